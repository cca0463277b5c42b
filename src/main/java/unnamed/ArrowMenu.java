/*
 * Menu that reports focus changes to a GameMenu as choice codes and draws up and down arrow labels
 * only while rows lie outside the visible window; a hidden arrow has its touch bounds moved past
 * the bottom-right corner.
 */
package unnamed;

import core.logic.App;
import core.logic.ImageLoader;

import javax.microedition.lcdui.Graphics;

import game.main.Layout;
import game.main.Main;

final class ArrowMenu 
extends ScrollableMenu {

	private final App app;
	private final GameMenu owner;

	ArrowMenu(
		GameMenu owner,
		int x,
		int y,
		int width,
		int height,
		boolean menuIcons, 
		App app
	) {
		// The x argument and the menuIcons flag are not passed on: the menu always starts at x 0
		// without icon highlighting.
		super(
			0,
			y,
			width,
			height,
			false
		);

		this.owner = owner;
		this.app = app;
	}

	/**
	 * Command 1 passes through; in trial mode other commands become -(command + 1) × 10, so 3
	 * becomes -40.
	 */
	public final void onFocusChanged(int command) {
		switch (command) {
			case 1:
				owner.setChoice(command);

				break;
			default:
				if (((Main)app).isTrial()) {
					// trial builds pass a negative code for locked entries
					command += 1;
					command *= -10;

					owner.setChoice(command);
				} else {
					owner.setChoice(command);
				}

				break;
		}
	}

	public final void paintOverlay(Graphics graphics) {
		if (!labels.isEmpty()) {
			ImageLoader loader = ImageLoader.getInstance();

			// The step is the menuContinuous height plus the menu height. topIndicatorY is what is
			// left of getMargin() after whole rows: a step of 30 and a height of 70 give 10.
			int rowsAbove = getMargin() / (
				loader.getImage("menuContinuous").getHeight() + 
				Layout.getMenuHeight()
			);

			int topIndicatorY = getMargin() - rowsAbove * (
				loader.getImage("menuContinuous").getHeight() + 
				Layout.getMenuHeight()
			);

			// The bottom arrow sits on the last whole row that fits, e.g. margin 70, height 250
			// and a step of 30 give (250 − 70) / 30 = 6 rows and y 70 + 5 × 30 = 220.
			int visibleCapacity = (getBounds().getHeight() - getMargin()) / 
				(loader.getImage("menuContinuous").getHeight() + 
				Layout.getMenuHeight());

			int bottomIndicatorY = getMargin() +
				((visibleCapacity) - 1) * 
				(loader.getImage("menuContinuous").getHeight() + 
				Layout.getMenuHeight());

			ImageView arrowUp = (ImageView)labels.findById("arrowUp");

			// The up arrow hides when focus minus getMargin()/step is below 0 and focus plus
			// (height − margin)/step is above 0, e.g. focus 1, margin 60 and step 30 give 1 − 2 <
			// 0.
			if (
				0 > focusIndex - 
				getMargin() / (itemHeight + itemSpacing) &&
				0 < focusIndex + 
				(bounds.getHeight() - getMargin()) / (itemHeight + itemSpacing)
			) {
				arrowUp.hide();

				arrowUp.setBounds(
					bounds.getRight() + 1,
					bounds.getBottom() + 1,
					arrowUp.getWidth(),
					arrowUp.getHeight()
				);
			} else {
				arrowUp.show();

				arrowUp.setPosition(
					getBounds().getWidth() / 2 - arrowUp.getWidth() / 2,
					getBounds().getY() + topIndicatorY
				);

				arrowUp.setBounds(
					arrowUp.getRect().getX(),
					arrowUp.getRect().getY(),
					arrowUp.getWidth(),
					arrowUp.getHeight()
				);
			}

			ImageView arrowDown = (ImageView)labels.findById("arrowDown");

			// The down arrow hides when the rows below the focus fit, e.g. 5 items, focus 2,
			// height 300, margin 60 and step 30 give 2 + 8 = 10 > 5.
			if (
				items.size() - 1 >= focusIndex - 
				getMargin() / (itemHeight + itemSpacing) &&
				items.size() < focusIndex + 
				(bounds.getHeight() - getMargin()) /
				(itemHeight + itemSpacing)
			) {
				arrowDown.hide();

				arrowDown.setBounds(
					bounds.getRight() + 1,
					bounds.getBottom() + 1,
					arrowDown.getWidth(),
					arrowDown.getHeight()
				);
			} else {
				arrowDown.show();

				arrowDown.setPosition(
					getBounds().getWidth() / 2 -
					loader.getImage("arrowDown").getWidth() / 2,
					getBounds().getY() + bottomIndicatorY
				);

				arrowDown.setBounds(
					arrowDown.getRect().getX(),
					arrowDown.getRect().getY(),
					arrowDown.getWidth(),
					arrowDown.getHeight()
				);
			}
		}

		// The isEmpty check guards the findById casts; painting then walks every label.
		labels.rewind();
		ImageView label = (ImageView)labels.current();

		while (label != null) {
			label.paint(graphics, bounds);
			labels.next();

			label = (ImageView)labels.current();
		}
	}

}

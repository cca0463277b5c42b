/*
 * Scrollable menu that reports focus changes to its MainMenuScreen and, in its overlay, places an
 * up and a down arrow from the margin and the row pitch. Each arrow is shown or hidden by
 * comparing the focus index with how many rows fit above and below the margin.
 */
package unnamed;

import core.logic.ImageLoader;
import game.main.Layout;

import javax.microedition.lcdui.Graphics;

/**
 * shows arrows for notifying users of the scrolling of the
 * options on this menu-screen
 */
final class ScrollArrows
	extends ScrollableMenu
{
	private final MainMenuScreen handler;

	ScrollArrows (MainMenuScreen handler, int x, int y, int w, int h, boolean append)
	{
		super( 0, y, w, h, true );
		this.handler = handler;
	}
	
	public final void onFocusChanged (int newPos)
	{
		// The new focus position becomes the handler's selected index.
		this.handler.setSelected( newPos );
	}

	public final void paintOverlay (Graphics g)
	{
		// A non-empty labels list must hold views tagged arrowUp and arrowDown, since findById
		// returns null for a missing tag.
		if (!this.labels.isEmpty()) {
			final ImageLoader loader = ImageLoader.getInstance();
			// Example: height 100, pitch 30 (20 + 10) gives rowsAbove = 3 full rows and
			// topIndicatorY = 10 leftover pixels, the up arrow's y offset.
			final int rowsAbove = this.getMargin() / (loader.getImage( "menuBasic0" ).getHeight() + Layout.getMenuHeight());
			final int topIndicatorY = this.getMargin() - rowsAbove * (loader.getImage( "menuBasic0" ).getHeight() + Layout.getMenuHeight());
			// Example: bounds height 190 gives visibleCapacity = 90 / 30 = 3 hidden rows, so
			// bottomIndicatorY = 100 + 2 * 30 = 160 for the down arrow.
			final int visibleCapacity = (this.getBounds().getHeight() - this.getMargin()) / (loader.getImage( "menuBasic0" ).getHeight() + Layout.getMenuHeight());
			final int bottomIndicatorY = this.getMargin() + (visibleCapacity - 1) * (loader.getImage( "menuBasic0" ).getHeight() + Layout.getMenuHeight());
			ImageView btn = (ImageView)this.labels.findById( "arrowUp" );

			// With pitch itemHeight plus itemSpacing 30, margin 100, bounds height 190 and
			// focusIndex 2: 2 - 3 = -1 < 0 and 2 + 3 = 5 > 0, so the up arrow is hidden and its
			// bounds moved just past the menu's bottom-right corner.
			if (0 > this.focusIndex - this.getMargin() / (this.itemHeight + this.itemSpacing) && 0 < this.focusIndex + (this.bounds.getHeight() - this.getMargin()) / (this.itemHeight + this.itemSpacing)) {
				btn.hide();
				btn.setBounds(this.bounds.getRight() + 1, this.bounds.getBottom() + 1, btn.getWidth(), btn.getHeight());
			} else {
				btn.show();
				btn.setPosition( this.getBounds().getWidth() / 2 - btn.getWidth() / 2, this.getBounds().getY() + topIndicatorY );
				btn.setBounds( btn.getRect().getX(), btn.getRect().getY(), btn.getWidth(), btn.getHeight());
			}

			btn = (ImageView)this.labels.findById( "arrowDown" );
			// With those numbers, 4 items give 3 >= -1 and 4 < 5, hiding the down arrow; 6 items
			// fail 6 < 5, so it shows centred at bounds y plus bottomIndicatorY.
			if (( this.items.size()-1) >= (this.focusIndex -  (this.getMargin() / (this.itemHeight + this.itemSpacing))) && (this.items.size() )< (this.focusIndex + (this.bounds.getHeight() - this.getMargin()) / (this.itemHeight + this.itemSpacing))) {
				btn.hide();
				btn.setBounds(this.bounds.getRight() + 1, this.bounds.getBottom() + 1, btn.getWidth(), btn.getHeight());
			} else {
				btn.show();
				btn.setPosition( this.getBounds().getWidth() / 2 - loader.getImage( "arrowDown" ).getWidth() / 2, this.getBounds().getY() + bottomIndicatorY );
				btn.setBounds( btn.getRect().getX(), btn.getRect().getY(), btn.getWidth(), btn.getHeight());
			}

		}
		// Every label, arrows included, is painted clipped to the menu bounds; hidden ones draw
		// nothing.
		this.labels.rewind();
		ImageView img;
		while ((img = (ImageView)this.labels.current()) != null)
		{
			img.paint( g, this.bounds );
			this.labels.next();
		}
	}
}

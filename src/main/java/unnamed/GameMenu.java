/*
 * Menu screen listing rows labelled with two-digit icons in three groups under hidden header rows,
 * with arrow buttons and a select and back strip. Actions attached to rows and buttons receive
 * this screen; update reads choice, set through setChoice, and on a recognised value stops the
 * repaint loop and switches screen. Rows are indexed in the order added: hidden row 0, row 1 with
 * 3 and 0, rows 2 to 4, hidden 5, rows 6 to 9, hidden 10, rows 11 to 14.
 */
package unnamed;

import core.logic.App;
import core.logic.ImageLoader;

import game.main.Layout;
import game.main.Main;

public final class GameMenu extends GameScreen {

	private static GameMenu instance = null;

	public static GameMenu open(App app, int initialMenu) {
		// Unlike the about screen, each open builds a new menu and a new repaint loop.
		instance = new GameMenu(app, initialMenu);
		return instance;
	}

	private RepaintLoop repaintLoop;

	private CircleAnimation backdrop = CircleAnimation.getInstance(screenWidth, screenHeight);
	
	private int choice = -1;

	private GameMenu(App app, int initialMenu) {
		super(app);
		ImageLoader il = ImageLoader.getInstance();
		repaintLoop = new RepaintLoop(this);
		ViewPanel vp = new ViewPanel(0, 0, screenWidth, screenHeight, false);

		backdrop = CircleAnimation.getInstance(screenWidth, screenHeight);
		vp.addImageView(backdrop.getBuffer(), 0, 0);

		ImageBuffer ib = new ImageBuffer();
		ib.setImage(il.getImage("background"));
		int bgScaledHeight = screenHeight * 80 / 100;
		int bgScaledWidth = (bgScaledHeight * il.getImage("background").getWidth()) / il.getImage("background").getHeight();
		ib.scaleTo(bgScaledWidth, bgScaledHeight);
		vp.addImageView(ib.getImage(), 0, 0);

		vp.placeCurrent(-10002, -10003);
		vp.offsetCurrent(Layout.lineSpacing);

		vp.addImageView(il.getImage("menuAdvanced0"), 0, il.getImage("headline").getHeight());
		vp.placeCurrent(-10002, -10003);
	
		addSprite(vp);
		
		// topOffset is Layout.lineSpacing percent of the screen height.
		int topOffset = screenHeight * (Layout.lineSpacing) / 100;

		// The menu is inset by bgScaledHeight/Layout.itemWidth at top and bottom. For example,
		// 256 and 8 give a 32 margin and a height of 192.
		final ScrollableMenu scrollMenu = new ArrowMenu(this, 0, topOffset + bgScaledHeight / (Layout.itemWidth), screenWidth, bgScaledHeight - 2 * (bgScaledHeight / (Layout.itemWidth)), false, app);
		scrollMenu.setItemHeight(il.getImage("menuContinuous").getHeight());
		// Called after setItemHeight, so Panel's setSpacing rule decides the page count.
		scrollMenu.setSpacing(Layout.getMenuHeight());
		int cons = il.getImage("menuBasic0").getHeight() / 2;
		// The first row's margin is half bgScaledHeight, less half a menuBasic0 height, less the
		// top inset: 256, a 40-high image and itemWidth 8 give 128 - 20 - 32 = 76.
		scrollMenu.addEntryAt("menuSmooth", bgScaledHeight / 2 - cons - bgScaledHeight / (Layout.itemWidth)).hide();
		scrollMenu.addEntry("menuMode");
		scrollMenu.addIcon("num3");
		scrollMenu.addIcon("num0");

		scrollMenu.addAction(new MenuCommandAction(this, scrollMenu));
		
		for(int i = 31; i <= 33; i++) {
			// In trial mode each row shows the lock image first, with the menuMode image moved in
			// among its icons.
			if(((Main) app).isTrial()) {
				scrollMenu.addEntry("lock");
				scrollMenu.addIcon("menuMode");
				scrollMenu.addIcon("num" + (i / 10));
				scrollMenu.addIcon("num" + (i % 10));
			} else {
			scrollMenu.addEntry("menuMode");
			scrollMenu.addIcon("num" + (i / 10));
			scrollMenu.addIcon("num" + (i % 10));
			}

			// i - 29 equals the row index the entry takes: 31 to 33 land on rows 2 to 4.
			scrollMenu.addAction(new ValueSetterTwo(this, scrollMenu, i - 29));
		}
		
		scrollMenu.addEntry("menuSpeeding_up").hide();
		for(int i = 34; i <= 37; i++) {
			if(((Main) app).isTrial()) {
				scrollMenu.addEntry("lock");
				scrollMenu.addIcon("menuMode");
				scrollMenu.addIcon("num" + (i / 10));
				scrollMenu.addIcon("num" + (i % 10));
			} else  {
			scrollMenu.addEntry("menuMode");
			scrollMenu.addIcon("num" + (i / 10));
			scrollMenu.addIcon("num" + (i % 10));
			}

			// i - 28 maps 34 to 37 onto rows 6 to 9, past the hidden header at 5.
			scrollMenu.addAction(new ValueSetterOne(this, scrollMenu, i - 28));
		}
		
		scrollMenu.addEntry("menuCrazy").hide();
		for(int i = 38; i <= 41; i++) {
			if(((Main) app).isTrial()) {
				scrollMenu.addEntry("lock");
				scrollMenu.addIcon("menuMode");
				scrollMenu.addIcon("num" + (i / 10));
				scrollMenu.addIcon("num" + (i % 10));
			} else  {
			scrollMenu.addEntry("menuMode");
			scrollMenu.addIcon("num" + (i / 10));
			scrollMenu.addIcon("num" + (i % 10));
			}

			// i - 27 maps 38 to 41 onto rows 11 to 14.
			scrollMenu.addAction(new ValueSetterThree(this, scrollMenu, i - 27));
		}

		// The arrows go into the label list, so they add no rows and shift no indices; each
		// bindAction call attaches to the arrow just added.
		scrollMenu.addEntryPositioned("arrowUp", 0, 0);

		scrollMenu.bindAction(new EnableToggle(this, scrollMenu));
		scrollMenu.addEntryPositioned("arrowDown", 0, 0);

		scrollMenu.bindAction(new DisableToggle(this, scrollMenu));
		
		scrollMenu.activate(0);
		scrollMenu.setFocus(initialMenu);
		addSprite(scrollMenu);
		
		int buttonHeight = il.getImage("select").getHeight();
		
		// TouchHandler is also given the scroll menu; the select button's action is ValueReporter
		// and the back button's is BackAction2.
		ViewPanel vpButtons = new TouchHandler(this, 0, screenHeight - (buttonHeight << 1), screenWidth, buttonHeight << 1, false, 
				scrollMenu);

		vpButtons.addImageView(il.getImage("select"), buttonHeight, buttonHeight / 2);
        vpButtons.processActions(new ValueReporter(this, scrollMenu));

        vpButtons.addImageView(il.getImage("back"), screenWidth - buttonHeight - il.getImage("back").getWidth(), buttonHeight / 2);
        vpButtons.processActions(new BackAction2(this));

        addSprite(vpButtons);
	}

	public final boolean update(long tpf) {
		super.update(tpf);
		backdrop.animate();
		
		// Only -2 also clears the singleton before going back to the main menu with 1.
		if(choice == -2) {
			// back
			repaintLoop.stop();
			instance = null;
			app.setScreen(MainMenuScreen.create(app, 1));
		} else if(choice == -10) {
			repaintLoop.stop();
			app.setScreen(ActivationScreen.getInstance(app, 1, -1 - choice / 10));
			return true;
		} else if(choice == 1) {
			repaintLoop.stop();
			app.setScreen(AnimationScreen.create(app, 30 + choice));
		} else if(choice == 2) {
			repaintLoop.stop();
			app.setScreen(AnimationScreen.create(app, 30 + choice));
		} else if(choice == 3) {
			repaintLoop.stop();
			app.setScreen(AnimationScreen.create(app, 30 + choice));
		} else if(choice == 4) {
			repaintLoop.stop();
			app.setScreen(AnimationScreen.create(app, 30 + choice));
		} else if(choice == 6) {
			repaintLoop.stop();
			app.setScreen(AnimationScreen.create(app, 30 + choice - 1));
		} else if(choice == 7) {
			repaintLoop.stop();
			app.setScreen(AnimationScreen.create(app, 30 + choice - 1));
		} else if(choice == 8) {
			repaintLoop.stop();
			app.setScreen(AnimationScreen.create(app, 30 + choice - 1));
		} else if(choice <= -10 && choice % 10 == 0) {
			repaintLoop.stop();
			app.setScreen(ActivationScreen.getInstance(app, 1, (-1 - (choice / 10))));
			return true;
		} else if(choice == 9) {
			repaintLoop.stop();
			app.setScreen(AnimationScreen.create(app, 30 + choice - 1));
		} else if(choice == 11) {
			repaintLoop.stop();
			app.setScreen(AnimationScreen.create(app, 30 + choice - 2));
		} else if(choice == 12) {
			repaintLoop.stop();
			app.setScreen(AnimationScreen.create(app, 30 + choice - 2));
		} else if(choice == 13) {
			repaintLoop.stop();
			app.setScreen(AnimationScreen.create(app, 30 + choice - 2));
		} else if(choice == 14) {
			repaintLoop.stop();
			app.setScreen(AnimationScreen.create(app, 30 + choice - 2));
		}
		
		return true;
	}

	/**
	 * Sets the value the next update acts on.
	 */
	public final void setChoice(int value) {
		choice = value;
	}
}

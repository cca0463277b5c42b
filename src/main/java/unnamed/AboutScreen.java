/*
 * Singleton about screen made of stacked view panels: the circle backdrop, the background scaled
 * to 80% of the screen height, the headline images, a white text block and a button strip with one
 * back button. Each update advances the backdrop; once assignChoice has set choice to -2, the next
 * update stops the repaint loop, clears the singleton and switches to the main menu, passing 2.
 */
package unnamed;

import core.logic.App;
import core.logic.ImageLoader;

import game.main.Layout;

public final class AboutScreen extends GameScreen {

	private static AboutScreen instance = null;

	public static AboutScreen open(App app) {
		if(instance == null)
	    	instance = new AboutScreen(app);
	    return instance;
	}

	private RepaintLoop repaintLoop;

	private CircleAnimation backdrop = CircleAnimation.getInstance(screenWidth, screenHeight);

	private int choice = -1;

	private AboutScreen(App app) {
	    super(app);

	    ImageLoader il = ImageLoader.getInstance();

	    repaintLoop = new RepaintLoop(this);
	    ViewPanel vp = new ViewPanel(0, 0, screenWidth, screenHeight, false);

	    backdrop = CircleAnimation.getInstance(screenWidth, screenHeight);
	    vp.addImageView(backdrop.getBuffer(), 0, 0);

	    ImageBuffer ib = new ImageBuffer();
	    ib.setImage(il.getImage("background"));

	    int bgScaledHeight = screenHeight * 80 / 100;
	    // The width keeps the background's aspect ratio: a 320-high screen gives 256, and a
	    // 200x160 image then scales to 256*200/160 = 320 wide.
	    int bgScaledWidth = (bgScaledHeight * il.getImage("background").getWidth()) / il.getImage("background").getHeight();

	    ib.scaleTo(bgScaledWidth, bgScaledHeight);
	    vp.addImageView(ib.getImage(), 0, 0);
	    vp.placeCurrent(-10002, -10003);
	    vp.offsetCurrent(Layout.lineSpacing);

	    vp.addImageView(il.getImage("menuAbout0"), 0, il.getImage("headline").getHeight());
	    vp.placeCurrent(-10002, -10003);
	    addSprite(vp);

	    int textOffset = screenWidth / 20;
	    // The text panel starts below the headline plus three menu heights and is inset by a
	    // twentieth of the screen width.
	    int textHeight = il.getImage("headline").getHeight() + 3 * Layout.getMenuHeight();
	    ViewPanel vpText = new ViewPanel(textOffset, textHeight, screenWidth, screenHeight / 2, false);
	    vpText.addTextView("Made by Sample Works Ltd.\n\ninfo@sampleworks.example", -10000, -10003, screenWidth - 2 * textOffset, screenHeight / 2 - 2 * textHeight);
	    ((TextView)vpText.currentView()).resetColor(0xffffff);
	    addSprite(vpText);


	    int buttonHeight = il.getImage("select").getHeight();
	    // The strip is two button heights tall at the screen bottom, and the back image sits one
	    // button height from its right edge.
	    ViewPanel vpButtons = new ButtonPanel2(this, 0, screenHeight - (buttonHeight << 1), screenWidth, 
	    		buttonHeight << 1, false);

	    vpButtons.addImageView(il.getImage("back"), screenWidth - buttonHeight - il.getImage("back").getWidth(), buttonHeight / 2);
	    vpButtons.processActions(new BackAction(this));

	    addSprite(vpButtons);
	}

	public final boolean update(long tpf) {
		super.update(tpf);
		backdrop.animate();

		if(choice == -2) {
			repaintLoop.stop();
			// Clearing instance makes the next open build a fresh screen with a new repaint loop.
			instance = null;
			app.setScreen(MainMenuScreen.create(app, 2));
		}
		
		return true;
	}

	/**
	 * Sets the choice that the next update acts on; -2 goes back to the main menu.
	 */
	static void assignChoice(AboutScreen screen, int choice) {
		screen.choice = choice;
	}
}

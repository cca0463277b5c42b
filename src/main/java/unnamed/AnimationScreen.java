/*
 * Shows a looping five-image animation over a circle backdrop, with a "vibrating" image and a back
 * strip, while a VibrationPlayer runs for the given mode. The constructor scales the images and
 * builds two view panels, and the first update starts the player on its own thread. Tapping the
 * back strip stores -2 through setState. The next update then stops the repaint loop and the
 * player, drops the images and the static instance, and switches to a menu chosen from mode.
 */
package unnamed;

import core.logic.App;
import core.logic.ImageLoader;

import javax.microedition.lcdui.Image;

public final class AnimationScreen extends GameScreen {

	private static AnimationScreen instance = null;

	/**
	 * Each call replaces the static instance with the new screen.
	 */
	public static AnimationScreen create(App app, int mode) {
		instance = new AnimationScreen(app, mode);
		return instance;
	}

	private VibrationPlayer player;
	private boolean started = false;

	private final int mode;
	/**
	 * -1 while running; update acts only on -2, which setState stores.
	 */
	private int state = -1;

	private CircleAnimation backdrop = CircleAnimation.getInstance(
		screenWidth,
		screenHeight
	);

	private RepaintLoop animator;

	private Image frame1 = null;
	private Image frame2 = null;
	private Image frame3 = null;
	private Image frame4 = null;
	private Image frame5 = null;

	private AnimationScreen(App app, int mode) {
		super(app);

		this.mode = mode;
		animator = new RepaintLoop(this);

		ImageLoader loader = ImageLoader.getInstance();

		frame1 = loader.loadImage("/anim/1.png");
		frame2 = loader.loadImage("/anim/2.png");
		frame3 = loader.loadImage("/anim/3.png");
		frame4 = loader.loadImage("/anim/4.png");
		frame5 = loader.loadImage("/anim/5.png");

		ViewPanel composite = new ViewPanel(
			0,
			0,
			screenWidth,
			screenHeight,
			false
		);

		backdrop = CircleAnimation.getInstance(screenWidth, screenHeight);
		composite.addImageView(backdrop.getBuffer(), 0, 0);

		// The 24 slots repeat the five scaled images: the first fills 4 slots (0–3) and each of
		// the other four fills 5, so 4 + 4 × 5 = 24 and the first image stays up for fewer ticks.
		Image[] frames = new Image[24];
		ImageBuffer buffer = new ImageBuffer();

		// All five images are scaled to 70% of the screen width using frame1's aspect ratio, e.g.
		// a 240-wide screen and a 100×50 frame1 give 168×84.
		int width = screenWidth * 70 / 100;
		int height = width * frame1.getHeight() / frame1.getWidth();

		// One ImageBuffer is reused, so each scaled result is taken with getImage before the next
		// setImage.
		buffer.setImage(frame1);
		buffer.scaleTo(width, height);

		Image scaledFrame1 = buffer.getImage();
		frames[0] = scaledFrame1;
		frames[1] = scaledFrame1;
		frames[2] = scaledFrame1;
		frames[3] = scaledFrame1;

		buffer.setImage(frame2);
		buffer.scaleTo(width, height);

		Image scaledFrame2 = buffer.getImage();
		frames[4] = scaledFrame2;
		frames[5] = scaledFrame2;
		frames[6] = scaledFrame2;
		frames[7] = scaledFrame2;
		frames[8] = scaledFrame2;

		buffer.setImage(frame3);
		buffer.scaleTo(width, height);

		Image scaledFrame3 = buffer.getImage();
		frames[9] = scaledFrame3;
		frames[10] = scaledFrame3;
		frames[11] = scaledFrame3;
		frames[12] = scaledFrame3;
		frames[13] = scaledFrame3;

		buffer.setImage(frame4);
		buffer.scaleTo(width, height);

		Image scaledFrame4 = buffer.getImage();
		frames[14] = scaledFrame4;
		frames[16] = scaledFrame4;
		frames[15] = scaledFrame4;
		frames[17] = scaledFrame4;
		frames[18] = scaledFrame4;

		buffer.setImage(frame5);
		buffer.scaleTo(width, height);

		Image scaledFrame5 = buffer.getImage();
		frames[19] = scaledFrame5;
		frames[20] = scaledFrame5;
		frames[21] = scaledFrame5;
		frames[22] = scaledFrame5;
		frames[23] = scaledFrame5;

		Animation animation = new Animation(0, 0);
		animation.setFrames(frames);
		animation.restart(3);

		// Only a 320×240 screen centres the animation from the current image's size; both branches
		// pass twice the image size as the view's width and height.
		if (screenWidth == 320 && screenHeight == 240) {
			composite.addAnimatedView(
				animation,
				(320 - animation.currentImage().getWidth()) / 2,
				((240 - animation.currentImage().getHeight()) / 2 - 260),
				animation.currentImage().getWidth() << 1,
				animation.currentImage().getHeight() << 1
			);
		} else {
			composite.addAnimatedView(
				animation,
				-10002,
				-screenHeight / 2,
				scaledFrame5.getWidth() << 1,
				scaledFrame5.getHeight() << 1
			);
		}

		Image vibrating = loader.getImage("vibrating");

		// Centred horizontally at three quarters of the height; the division comes first, so a
		// 250-high screen gives 62 × 3 = 186.
		composite.addImageView(
			vibrating,
			screenWidth / 2 - vibrating.getWidth() / 2,
			screenHeight / 4 * 3
		);

		addSprite(composite);

		Image backArrow = loader.getImage("back");

		// The strip is twice the back image's height and sits at the screen bottom; the image is
		// drawn half its height down, its right edge inset by its height, e.g. a 20-high image
		// gives a 40-high strip and y 10.
		int backtrackY = backArrow.getHeight();
		int backtrackH = backtrackY << 1;

		ViewPanel backtrack = new TouchDispatchList(
			this,
			0,
			screenHeight - backtrackH,
			screenWidth,
			backtrackH,
			false
		);

		backtrack.addImageView(
			loader.getImage("back"),
			(screenWidth - backtrackY) - loader.getImage("back").getWidth(),
			(backtrackY / 2)
		);

		backtrack.processActions(new ExitAnimationAction(this));
		addSprite(backtrack);
	}

	public final boolean update(long delta) {
		super.update(delta);

		// started limits the player thread to one per screen.
		if (!started) {
			started = true;

			// the player runs on its own thread, started on the first update
			player = new VibrationPlayer(app, mode);

			Thread thread = new Thread(player);
			thread.start();
		}

		switch (state) {
			case -2: {
				animator.stop();
				VibrationPlayer.stop();

				frame1 = null;
				frame2 = null;
				frame3 = null;
				frame4 = null;
				frame5 = null;

				instance = null;

				// return to the menu that belongs to the finished mode
				switch (mode) {
					case 2:
						app.setScreen(SettingsMenu.create(app, 1));

						break;
					case 3:
					case 4:
					case 5:
					case 6:
						app.setScreen(SettingsMenu.create(app, mode));

						break;
					case 7:
					case 8:
					case 9:
					case 10:
						app.setScreen(SettingsMenu.create(app, mode + 1));

						break;
					case 11:
					case 12:
					case 13:
					case 14:
						app.setScreen(SettingsMenu.create(app, mode + 2));

						break;
					case 15:
					case 16:
					case 17:
					case 18:
						app.setScreen(SettingsMenu.create(app, mode + 3));

						break;
					case 19:
					case 20:
					case 21:
					case 22:
						app.setScreen(SettingsMenu.create(app, mode + 4));

						break;
					case 23:
					case 24:
					case 25:
					case 26:
						app.setScreen(SettingsMenu.create(app, mode + 5));

						break;
					case 27:
					case 28:
					case 29:
					case 30:
						app.setScreen(SettingsMenu.create(app, mode + 6));

						break;
					case 31:
					case 32:
					case 33:
					case 34:
						app.setScreen(GameMenu.open(app, mode - 30));

						break;
					case 35:
					case 36:
					case 37:
					case 38:
						app.setScreen(GameMenu.open(app, mode - 29));

						break;
					case 39:
					case 40:
					case 41:
					case 42:
						app.setScreen(GameMenu.open(app, mode - 28));

						break;
				}
			}

			break;
		}

		return true;
	}

	// always requests the exit state, whatever value is passed
	static int setState(AnimationScreen screen, int state) {
		// Static and package-level so ExitAnimationAction can reach the private field; the change
		// is acted on at the next update.
		screen.state = -2;
		return -2;
	}

}

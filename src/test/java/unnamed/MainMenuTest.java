package unnamed;

import static org.junit.Assert.*;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import org.junit.Test;

/**
 * The main menu at 176 x 220: rows 28 pixels apart, 80 wide and centred, the focused row at y 106.
 */
public class MainMenuTest {

	@Test
	public void keysMoveTheFocusAndChooseARow() throws Exception {
		Phone.start();
		GameScreen menu = Phone.home();
		Phone.press(Phone.DOWN);
		Phone.press(Phone.DOWN);
		assertEquals(2, Phone.focus(menu));
		Phone.press(Phone.UP);
		assertEquals(1, Phone.focus(menu));
		Phone.press(Phone.FIRE);
		Phone.waitFor(GameMenu.class);
		Phone.press(Phone.BACK);
		assertEquals(1, Phone.focus(Phone.waitFor(MainMenuScreen.class)));
	}

	@Test
	public void aTapChoosesTheRowUnderIt() throws Exception {
		Phone.start();
		Phone.home();
		// the right end of the Advanced row, one row below the focused Basic row
		Phone.tap(126, 140);
		Phone.waitFor(GameMenu.class);
		Phone.press(Phone.BACK);
		Phone.waitFor(MainMenuScreen.class);

		// Advanced is focused now, About below it; a press held over several updates, then
		// released, is still a tap
		Phone.post(new StateHolder[] {new TouchEvent(1, 88, 140)});
		Thread.sleep(400);
		Phone.post(new StateHolder[] {new TouchEvent(3, 88, 140)});
		Phone.waitFor(AboutScreen.class);
		Phone.press(Phone.BACK);
		Phone.waitFor(MainMenuScreen.class);
	}

	@Test
	public void aDragMovesTheFocusByWholeRows() throws Exception {
		Phone.start();
		GameScreen menu = Phone.home();
		Phone.drag(88, 140, 84);
		assertEquals(2, Phone.focus(menu));
		// a drag back down by half a row and more snaps to the next row
		Phone.drag(88, 100, 116);
		assertEquals(1, Phone.focus(menu));
	}

	@Test
	public void keysAreHandledWhileTheScreenIsPainted() throws Exception {
		Phone.start();
		final GameScreen menu = Phone.home();
		final Graphics graphics = Image.createImage(176, 220).getGraphics();
		Thread display = new Thread() {
			public void run() {
				while (!isInterrupted())
					menu.paint(graphics);
			}
		};
		display.start();
		for (int i = 0; i < 8; i++) {
			Phone.press(Phone.DOWN);
			Phone.press(Phone.UP);
		}
		display.interrupt();
		display.join();
		Phone.press(Phone.DOWN);
		assertEquals(1, Phone.focus(menu));
	}
}

/*
 * Drives the Basic menu, the first main menu row, in the same way as the Advanced tests. In trial
 * the first mode plays and mode 2 opens the offer. In full, a drag reaches index 36 and that mode
 * plays. The last test builds an ItemGroup by hand and checks where an added item is placed after
 * the row's touch area moves.
 */
package unnamed;

import static org.junit.Assert.*;

import org.junit.Test;

import core.logic.ImageLoader;

/**
 * Basic at 176 x 220: the focused row at y 106, rows 28 pixels apart, Select at (16, 196).
 */
public class BasicMenuTest {

	@Test
	public void continuousPlaysAndLockedModesOpenTheActivationInTrial() throws Exception {
		Phone.start().setTrial(true);
		GameScreen basic = Phone.open(0, SettingsMenu.class);
		assertEquals(1, Phone.focus(basic));
		Phone.press(Phone.FIRE);
		Phone.waitFor(AnimationScreen.class);
		Phone.press(Phone.BACK);
		basic = Phone.waitFor(SettingsMenu.class);
		assertEquals(1, Phone.focus(basic));
		// over the Softest header to mode 2
		Phone.press(Phone.DOWN);
		// Index 2 is that header, so one DOWN moves the focus from 1 to 3.
		assertEquals(3, Phone.focus(basic));
		Phone.press(Phone.FIRE);
		Phone.waitFor(ActivationScreen.class);
		Phone.press(Phone.BACK);
		assertEquals(3, Phone.focus(Phone.waitFor(SettingsMenu.class)));
		Phone.press(Phone.BACK);
		assertEquals(0, Phone.focus(Phone.waitFor(MainMenuScreen.class)));
	}

	@Test
	public void tapsAndSelectKeepLockedModesLocked() throws Exception {
		Phone.start().setTrial(true);
		Phone.open(0, SettingsMenu.class);
		Phone.press(Phone.DOWN);
		// mode 3, below the focused mode 2
		Phone.tap(88, 140);
		Phone.waitFor(ActivationScreen.class);
		Phone.press(Phone.BACK);
		// The tap moved the focus to index 4, mode 3, and Back returns to it there.
		assertEquals(4, Phone.focus(Phone.waitFor(SettingsMenu.class)));
		Phone.tap(30, 204);
		Phone.waitFor(ActivationScreen.class);
		Phone.press(Phone.BACK);
		Phone.waitFor(SettingsMenu.class);
		Phone.press(Phone.BACK);
		Phone.waitFor(MainMenuScreen.class);
	}

	@Test
	public void scrollStopsAtBothEndsAndTheLastModePlaysInFull() throws Exception {
		Phone.start().setTrial(false);
		GameScreen basic = Phone.open(0, SettingsMenu.class);
		Phone.press(Phone.UP);
		assertEquals(1, Phone.focus(basic));
		// a drag far past the end
		Phone.drag(88, 1200, 0);
		// 36 is the last index, so the DOWN after it leaves the focus there.
		assertEquals(36, Phone.focus(basic));
		Phone.press(Phone.DOWN);
		assertEquals(36, Phone.focus(basic));

		Phone.press(Phone.FIRE);
		Phone.waitFor(AnimationScreen.class);
		// Phone keeps each length asked of the vibrator; this mode asks for a 5 ms vibration among
		// others.
		assertTrue(Phone.vibrated(5));
		Phone.press(Phone.BACK);
		assertEquals(36, Phone.focus(Phone.waitFor(SettingsMenu.class)));
		Phone.press(Phone.BACK);
		Phone.waitFor(MainMenuScreen.class);
	}

	@Test
	public void aRowKeepsItsPlaceWhenItsTouchAreaMoves() throws Exception {
		Phone.start();
		// The row image is placed at x 10, y 20 and is 40 wide.
		ItemGroup row = new ItemGroup(new ImageView(ImageLoader.getInstance().getImage("menuMode"), 10, 20, 40, 16));
		row.setListener(new BackOption(null));
		row.notifyBounds();
		// as a paint moves the touch area of a row out of view
		row.notifyRegion(200, 300, 40, 16);
		ImageView icon = new ImageView(ImageLoader.getInstance().getImage("num1"), 0, 0, 8, 16);
		row.addItem(icon);
		// Placement follows the row's own bounds, 10 + 40 = 50 at y 20, not the moved touch area
		// at (200, 300).
		assertEquals(50, icon.getLocation().getX());
		assertEquals(20, icon.getLocation().getY());
	}
}

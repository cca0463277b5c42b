/*
 * Drives the Advanced menu, the second main menu row, in trial and in full. It checks which modes
 * play and which open the activation offer, and where the focus comes back after Back. It also
 * checks how far key presses and drags move the focus. Coordinates follow the 176 x 220 layout in
 * the class comment.
 */
package unnamed;

import static org.junit.Assert.*;

import org.junit.Test;

import core.logic.ImageLoader;

/**
 * Advanced at 176 x 220: the focused row at y 106, rows 28 pixels apart, Select at (16, 196).
 */
public class AdvancedMenuTest {

	@Test
	public void modeThirtyPlaysAndLockedModesOpenTheActivationInTrial() throws Exception {
		Phone.start().setTrial(true);
		GameScreen advanced = Phone.open(1, GameMenu.class);
		assertEquals(1, Phone.focus(advanced));
		// the down arrow keeps its image's size from paint to paint
		ImageView arrow = (ImageView) ((Panel) Phone.sprite(advanced, ArrowMenu.class)).labels.findById("arrowDown");
		// Five reads 130 ms apart, so several paints go by between them.
		for (int i = 0; i < 5; i++, Thread.sleep(130))
			assertEquals(ImageLoader.getInstance().getImage("arrowDown").getWidth(), arrow.getRect().getWidth());
		Phone.press(Phone.FIRE);
		Phone.waitFor(AnimationScreen.class);
		Phone.press(Phone.BACK);
		advanced = Phone.waitFor(GameMenu.class);
		assertEquals(1, Phone.focus(advanced));
		Phone.press(Phone.DOWN);
		Phone.press(Phone.FIRE);
		Phone.waitFor(ActivationScreen.class);
		Phone.press(Phone.BACK);
		assertEquals(2, Phone.focus(Phone.waitFor(GameMenu.class)));
		Phone.press(Phone.BACK);
		assertEquals(1, Phone.focus(Phone.waitFor(MainMenuScreen.class)));
	}

	@Test
	public void tapsAndSelectKeepLockedModesLocked() throws Exception {
		Phone.start().setTrial(true);
		Phone.open(1, GameMenu.class);
		// A tap at y 140, one row below the focused row at 106, chooses index 2, a locked mode,
		// and the focus stays on it afterwards.
		Phone.tap(88, 140);
		Phone.waitFor(ActivationScreen.class);
		Phone.press(Phone.BACK);
		assertEquals(2, Phone.focus(Phone.waitFor(GameMenu.class)));
		// A tap near Select at (16, 196) fires the focused row, which is still the locked one.
		Phone.tap(30, 204);
		Phone.waitFor(ActivationScreen.class);
		Phone.press(Phone.BACK);
		Phone.waitFor(GameMenu.class);
		Phone.press(Phone.BACK);
		Phone.waitFor(MainMenuScreen.class);
	}

	@Test
	public void theLastModePlaysInFullAndScrollSkipsHeaders() throws Exception {
		Phone.start().setTrial(false);
		GameScreen advanced = Phone.open(1, GameMenu.class);
		Phone.press(Phone.UP);
		assertEquals(1, Phone.focus(advanced));
		// A drag from y 600 up to 0 scrolls past the end, and the focus stops at 14, the last
		// mode.
		Phone.drag(88, 600, 0);
		assertEquals(14, Phone.focus(advanced));

		Phone.press(Phone.FIRE);
		Phone.waitFor(AnimationScreen.class);
		Phone.press(Phone.BACK);
		advanced = Phone.waitFor(GameMenu.class);
		assertEquals(14, Phone.focus(advanced));
		// Four presses up from 14 land on 9, not 10, so one step skips a header row.
		for (int i = 0; i < 4; i++)
			Phone.press(Phone.UP);
		// over the Crazy header
		assertEquals(9, Phone.focus(advanced));
		Phone.press(Phone.BACK);
		Phone.waitFor(MainMenuScreen.class);
	}
}

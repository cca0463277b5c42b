/*
 * Checks vibration playback. The continuous mode vibrates while its AnimationScreen is shown and
 * stops after Back. Single modes reach a known length when VibrationPlayer runs on its own thread.
 * GameTables builds its delay arrays as pause and vibration pairs.
 */
package unnamed;

import static org.junit.Assert.*;

import org.junit.Test;

public class PlaybackTest {

	@Test
	public void continuousVibratesUntilBack() throws Exception {
		Phone.start().setTrial(true);
		Phone.open(0, SettingsMenu.class);
		Phone.press(Phone.FIRE);
		Phone.waitFor(AnimationScreen.class);
		assertTrue(Phone.vibrated(100));
		Phone.press(Phone.BACK);
		assertEquals(1, Phone.focus(Phone.waitFor(SettingsMenu.class)));
		Phone.vibrations.clear();
		// No length is recorded in the 300 ms after Back, so playback ended with the screen.
		Thread.sleep(300);
		assertTrue(Phone.vibrations.isEmpty());
		Phone.press(Phone.BACK);
		Phone.waitFor(MainMenuScreen.class);
	}

	/** Plays the mode on its own thread as AnimationScreen does, until it vibrates for the length. */
	private static void play(int mode, int length) throws Exception {
		Phone.vibrations.clear();
		// Waits up to 100 polls of 20 ms for the length; the player is then halted through the
		// static stop and joined, so no playback outlives the call.
		Thread player = new Thread(new VibrationPlayer(Phone.start(), mode));
		player.start();
		for (int i = 0; i < 100 && !Phone.vibrated(length); i++)
			Thread.sleep(20);
		VibrationPlayer.stop();
		player.join();
		assertTrue("mode " + mode + " vibrates " + length + ": " + Phone.vibrations, Phone.vibrated(length));
	}

	@Test
	public void eachModeReadsItsTable() throws Exception {
		play(13, 200);
		play(33, 1);
		play(35, 158);
	}

	@Test
	public void delaysAreBuiltAsPauseAndVibrationPairs() {
		GameTables.initDelays();
		long[] a = GameTables.dynamicDelaysA[2];
		// 151 entries are a leading 0 and 75 pairs.
		assertEquals(151, a.length);
		assertEquals(0, a[0]);
		assertEquals(1, a[1]);
		assertEquals(1, a[2]);
		assertEquals(90, a[149]);
		assertEquals(135, a[150]);

		long[] b = GameTables.dynamicDelaysB[0];
		assertEquals(158, b[1]);
		assertEquals(316, b[2]);
		assertEquals(80, b[79]);
		assertEquals(160, b[80]);

		long[] random = GameTables.randomDelays[1];
		assertEquals(101, random.length);
		// Odd entries are random from 5 to 154, and each one is followed by that value plus 50.
		for (int i = 1; i < random.length; i += 2) {
			assertTrue(random[i] >= 5 && random[i] < 155);
			assertEquals(random[i] + 50, random[i + 1]);
		}
	}
}

/*
 * Presses down three times and fires from the main menu, then waits up to 2 seconds (100 polls of
 * 20 ms) for Main to stop being the current MIDlet.
 */
package unnamed;

import static org.junit.Assert.*;

import org.junit.Test;
import org.microemu.MIDletBridge;

import game.main.Main;

public class QuitTest {

	@Test
	public void quitEndsTheMidlet() throws Exception {
		Phone.start();
		Phone.press(Phone.DOWN);
		Phone.press(Phone.DOWN);
		Phone.press(Phone.DOWN);
		Phone.press(Phone.FIRE);
		for (int i = 0; i < 100 && MIDletBridge.getCurrentMIDlet() instanceof Main; i++)
			Thread.sleep(20);
		assertFalse(MIDletBridge.getCurrentMIDlet() instanceof Main);
	}
}

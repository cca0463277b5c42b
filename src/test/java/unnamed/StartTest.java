/*
 * Checks the state after start: trial, with the main menu shown and the images loaded. Then it
 * checks that the full version follows from an unknown or absent SMS centre, or from a saved
 * activation.
 */
package unnamed;

import static org.junit.Assert.*;

import org.junit.Test;

import core.logic.ImageLoader;
import game.main.Main;

public class StartTest {

	@Test
	public void startsInTrialWithEveryImageLoaded() throws Exception {
		Main main = Phone.start();
		assertTrue(main.isTrial());
		assertTrue(main.getCurrentScreen() instanceof MainMenuScreen);
		String[] names = {"background", "headline", "menuQuit1", "menuCrazy", "vibrating", "num9", "arrowUp", "back", "lock"};
		for (int i = 0; i < names.length; i++)
			assertNotNull(names[i], ImageLoader.getInstance().getImage(names[i]));
	}

	@Test
	public void fullWhenAnActivationIsSavedOrTheSmsCentreIsUnknown() throws Exception {
		Phone.start();
		assertFalse(Node.isFirstRun());
		// No row of SmsUtil matches +7, so the app counts as full, as it does with no centre at
		// all.
		System.setProperty("wireless.messaging.sms.smsc", "+70000000000");
		assertTrue(Node.isFirstRun());
		System.clearProperty("wireless.messaging.sms.smsc");
		assertTrue(Node.isFirstRun());
		System.setProperty("wireless.messaging.sms.smsc", "+33609001390");

		// Once the state is saved, the check holds even with the French centre back.
		Node.saveState();
		assertTrue(Node.isFirstRun());
	}
}

/*
 * Drives the activation offer from the mode menus in trial. It checks what the offer says for each
 * SMS centre number, and that Yes goes back to the menu and leaves the trial on. It also checks
 * what SmsUtil.parseSmsc and getTerms give for known, unknown and null numbers.
 */
package unnamed;

import static org.junit.Assert.*;

import org.junit.Test;

public class ActivationTest {

	@Test
	public void yesLeavesTheTrialOnWhenTheSmsIsNotSent() throws Exception {
		// Phone starts with a French SMS centre, so the FR row of SmsUtil sets the code, number
		// and price.
		Phone.start().setTrial(true);
		Phone.open(0, SettingsMenu.class);
		Phone.press(Phone.DOWN);
		Phone.press(Phone.FIRE);
		String text = Phone.text(Phone.waitFor(ActivationScreen.class)).replace("|", "");
		assertTrue(text, text.startsWith("Activate all 41 vibration modes by sending sms 'VIBRA' to 81234 price 1.50 EUR?"));
		assertTrue(text, text.endsWith("Support:support@vendor.example+330000000000"));
		// The left soft key is Yes; with no SMS sent, the app stays in trial and focus is back on
		// index 3.
		Phone.press(Phone.LEFT_SOFT);
		assertEquals(3, Phone.focus(Phone.waitFor(SettingsMenu.class)));
		assertTrue(Phone.main().isTrial());
		assertFalse(Node.isFirstRun());
		Phone.press(Phone.BACK);
		Phone.waitFor(MainMenuScreen.class);
	}

	/**
	 * Sets or clears the SMS centre, opens the row below the first Advanced mode, which is locked
	 * in trial, and goes back to the main menu before returning the text, so each call starts from
	 * the same place.
	 */
	private static String offer(String smsc) throws Exception {
		if (smsc == null)
			System.clearProperty("wireless.messaging.sms.smsc");
		else
			System.setProperty("wireless.messaging.sms.smsc", smsc);
		Phone.open(1, GameMenu.class);
		Phone.press(Phone.DOWN);
		Phone.press(Phone.FIRE);
		String text = Phone.text(Phone.waitFor(ActivationScreen.class)).replace("|", "");
		Phone.press(Phone.BACK);
		Phone.waitFor(GameMenu.class);
		Phone.press(Phone.BACK);
		Phone.waitFor(MainMenuScreen.class);
		return text;
	}

	@Test
	public void eachCountryGetsItsOfferAndTerms() throws Exception {
		Phone.start().setTrial(true);
		assertTrue(offer("+447700900000").contains("'VIBRA' to 80123 price 1.50 GBP?Click 'Yes' to continue.Standard network rates"));
		assertTrue(offer("+12125550100").contains("to 23333 price 1.99 USD?Click 'Yes' to continue.Complete terms:Cost is 1.99 USD."));
		assertTrue(offer("+14165550100").contains("to 88188 price 1.99 CAD?Click 'Yes' to continue.Complete terms:Cost is 1.99 CAD."));
		// DE is the one row with its terms in SmsUtil; the screen's lines are joined without
		// breaks, so the newlines are removed here too.
		assertTrue(offer("+4915100000000").endsWith("to 81212 price 1.99 EUR?Click 'Yes' to continue." + SmsUtil.getTerms("DE").replace("\n", "")));
		// With no SMS centre the screen asks for a SIM instead of an offer.
		assertEquals("Please, insert your SIM card.", offer(null));
		// Puts back the French centre that Phone.start set, for the later tests in this JVM.
		System.setProperty("wireless.messaging.sms.smsc", "+33609001390");
	}

	@Test
	public void theSmsCentreTellsTheCountry() {
		assertArrayEquals(new String[] {"VIBRA", "81234", "1.50 EUR", "FR"}, SmsUtil.parseSmsc("+33609001390"));
		// +1604 matches a Canadian row before the bare +1, while +1650 falls through to US.
		assertEquals("CA", SmsUtil.parseSmsc("+16045550100")[3]);
		assertEquals("US", SmsUtil.parseSmsc("+16505550100")[3]);
		assertNull(SmsUtil.parseSmsc("+70000000000"));
		assertNull(SmsUtil.parseSmsc(null));
		assertNotNull(SmsUtil.getTerms("DE"));
		assertNull(SmsUtil.getTerms("CA"));
		assertNull(SmsUtil.getTerms("XX"));
	}
}

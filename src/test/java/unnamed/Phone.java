package unnamed;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Set;

import org.microemu.MIDletBridge;
import org.microemu.app.Headless;
import org.microemu.device.j2se.J2SEDevice;

import game.main.Main;

import static org.junit.Assert.assertTrue;

/**
 * Test helper, the phone: runs the real MIDlet in MicroEmulator's Headless in this JVM, as a French
 * phone with a SIM, so in trial. Keys and gestures are posted to EventHub as GameScreen posts them,
 * and every length the MIDlet asks of the vibrator is kept.
 */
public class Phone extends J2SEDevice {

	static final int UP = 1, DOWN = 2, LEFT_SOFT = 3, BACK = 4, FIRE = 5;

	static final Set vibrations = new HashSet();

	public boolean vibrate(int duration) {
		synchronized (vibrations) {
			vibrations.add(new Integer(duration));
		}
		return false;
	}

	static boolean vibrated(int duration) {
		synchronized (vibrations) {
			return vibrations.contains(new Integer(duration));
		}
	}

	static Main start() throws Exception {
		if (!(MIDletBridge.getCurrentMIDlet() instanceof Main)) {
			System.setProperty("wireless.messaging.sms.smsc", "+33609001390");
			Headless.main(new String[] {"--rms", "memory", "--device", "unnamed.Phone", "--appclassloader", "system", "game.main.Main"});
		}
		waitFor(MainMenuScreen.class);
		return main();
	}

	static Main main() {
		return (Main) MIDletBridge.getCurrentMIDlet();
	}

	/** Waits for the screen, then for its first updates, so that the next key reaches it. */
	static GameScreen waitFor(Class screen) throws Exception {
		for (int i = 0; i < 500 && !screen.isInstance(main().getCurrentScreen()); i++)
			Thread.sleep(20);
		assertTrue(screen.getSimpleName() + " expected, showing " + main().getCurrentScreen(), screen.isInstance(main().getCurrentScreen()));
		Thread.sleep(300);
		return main().getCurrentScreen();
	}

	/**
	 * Posts the events together right after an update has emptied the queue, so that the next
	 * update reads them all: an event posted while an update dispatches is flushed unread.
	 */
	static void post(StateHolder[] events) throws Exception {
		EventHub.post(new KeyEvent(-2, 0));
		for (int i = 0; i < 1000 && !EventHub.getQueue().isEmpty(); i++)
			Thread.sleep(1);
		for (int i = 0; i < events.length; i++)
			EventHub.post(events[i]);
		Thread.sleep(250);
	}

	static void press(int key) throws Exception {
		post(new StateHolder[] {new KeyEvent(-1, key), new KeyEvent(-2, key)});
	}

	static void tap(int x, int y) throws Exception {
		post(new StateHolder[] {new TouchEvent(1, x, y), new TouchEvent(3, x, y)});
	}

	/** A press, a drag through the middle and a release, from y to y2. */
	static void drag(int x, int y, int y2) throws Exception {
		post(new StateHolder[] {new TouchEvent(1, x, y), new TouchEvent(2, x, (y + y2) / 2), new TouchEvent(3, x, y2)});
	}

	/** The main menu, whatever row was focused, with the first row focused. */
	static GameScreen home() throws Exception {
		GameScreen menu = waitFor(MainMenuScreen.class);
		press(UP);
		press(UP);
		press(UP);
		return menu;
	}

	/** From the main menu, opens the screen of the given row. */
	static GameScreen open(int row, Class screen) throws Exception {
		home();
		for (int i = 0; i < row; i++)
			press(DOWN);
		press(FIRE);
		return waitFor(screen);
	}

	static Object field(Object object, Class owner, String name) throws Exception {
		Field field = owner.getDeclaredField(name);
		field.setAccessible(true);
		return field.get(object);
	}

	/** The first sprite of the screen that is of the given type. */
	static Object sprite(GameScreen screen, Class type) throws Exception {
		ObjectList sprites = (ObjectList) field(screen, GameScreen.class, "sprites");
		for (int i = 0; i < sprites.size(); i++)
			if (type.isInstance(sprites.getAt(i)))
				return sprites.getAt(i);
		return null;
	}

	static int focus(GameScreen screen) throws Exception {
		return ((ScrollableMenu) sprite(screen, ScrollableMenu.class)).getSelectedIndex();
	}

	/** The lines of the screen's text. */
	static String text(GameScreen screen) throws Exception {
		ObjectList sprites = (ObjectList) field(screen, GameScreen.class, "sprites");
		StringBuffer text = new StringBuffer();
		for (int i = 0; i < sprites.size(); i++)
			for (int j = 0; j < ((ViewPanel) sprites.getAt(i)).views.size(); j++)
				if (((ViewPanel) sprites.getAt(i)).views.getAt(j) instanceof TextView) {
					String[] lines = (String[]) field(((ViewPanel) sprites.getAt(i)).views.getAt(j), TextView.class, "lines");
					for (int k = 0; k < lines.length; k++)
						text.append(lines[k]).append('|');
				}
		return text.toString();
	}
}

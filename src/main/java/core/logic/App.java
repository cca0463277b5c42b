/*
 * Base MIDlet that, on start, takes the shared EventHub instance and the display, then shows the
 * start screen a subclass supplies. Screens switch by calling setScreen on the app, which makes
 * the new screen current and updates it once.
 */
package core.logic;

import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

import unnamed.Bootstrap;
import unnamed.EventHub;
import unnamed.FileManager;
import unnamed.GameScreen;

public abstract class App extends MIDlet {
	private Display display;
	private GameScreen currentScreen;
        private EventHub inputHandler;
	
	private FileManager fileManager = new FileManager();

	public void startApp() {
                inputHandler = EventHub.getInstance();
		display = Display.getDisplay( this );
		setScreen(getStartScreen());
	}

	public abstract GameScreen getStartScreen();
	

	public void pauseApp() {
	}

	public void destroyApp( boolean unconditional ) {
	}
	
	public FileManager getFileManager() {
		return fileManager;
	}
	public Bootstrap getState() {
		return null;
	}
	
        public void setScreen(GameScreen v) {
		if(v==null) throw new IllegalArgumentException("Screen must not be null");
                currentScreen = v;
                // display is only assigned in startApp, so setScreen relies on that having run
                // first.
                display.setCurrent(currentScreen);
                // The first update gets 1000 as its elapsed time.
                currentScreen.update(1000);
        }
        
        public GameScreen getCurrentScreen() {
        	return currentScreen;
        }
        
        public EventHub getInputHandler() {
        	return inputHandler;
        }
}

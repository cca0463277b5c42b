/*
 * App subclass that opens the game on the screen ResourceLoader builds for it, and holds a trial
 * flag and a start counter that other code reads and sets.
 */
package game.main;

import core.logic.App;
import unnamed.GameScreen;
import unnamed.Node;
import unnamed.ResourceLoader;

public class Main
	extends App
{
	private boolean trial;

	private byte numberOfStarts;

	public Main () {
		super();

		// Trial mode is on unless Node.isFirstRun() reports a first run; the counter starts at 0.
		this.trial = !Node.isFirstRun();
		this.numberOfStarts = 0;
	}
	
	public GameScreen getStartScreen ()
	{
		return ResourceLoader.create( this );
	}

	public boolean isTrial () {
		return this.trial;
	}

	public void setTrial (boolean mode) {
		this.trial = mode;
	}

	public void setNumberOfStarts (final byte num) {
		this.numberOfStarts = num;
	}

	public byte getNumbeOfStarts () {
		return this.numberOfStarts;
	}
}

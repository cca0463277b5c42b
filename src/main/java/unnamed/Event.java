/*
 * Base input event holding an integer value and a consumed flag; nothing here clears the flag once
 * consume sets it.
 */
package unnamed;

public class Event {

	private int value;
	private boolean consumed = false;

	public final int getValue() {
		return this.value;
	}

	public final void setValue(int value) {
		this.value = value;
	}

	public final void consume() {
		consumed = true;
	}

	public final boolean isConsumed() {
		return this.consumed;
	}

}

/*
 * Event that also carries a key code, which ScrollableMenu reads for navigation.
 */
package unnamed;

public final class KeyEvent2 extends Event {

	private int key;

	public KeyEvent2(int key) {
		this.key = key;
	}

	public final int getKey() {
		return this.key;
	}

}

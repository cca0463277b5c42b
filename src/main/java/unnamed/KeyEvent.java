/*
 * Key input event whose type is stored as the inherited value, which getValue returns, alongside
 * the key code.
 */
package unnamed;

public final class KeyEvent extends StateHolder {
	
	private int keyCode;

	public KeyEvent(int type, int keyCode) {
		super();
		super.setValue(type);
		this.keyCode = keyCode;
	}
	
        public final int getKeyCode() {
        	return keyCode;
        }

        public final String toString() {
            return "KeyEvent - type: " + getValue() +  "keyCode: " + keyCode;
        }
}

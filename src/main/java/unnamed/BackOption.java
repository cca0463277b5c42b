/*
 * Clicking it hands -2 to the settings menu as its pending action.
 */
package unnamed;

final class BackOption extends HitArea {
	
	private final SettingsMenu sm;
	
	BackOption(SettingsMenu sm) {
		this.sm = sm;
	}
	
	public final void onClick() {
		sm.setPendingAction(-2);
	}
}

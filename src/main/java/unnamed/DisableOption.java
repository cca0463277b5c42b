/*
 * Clicking it scrolls the shared menu by one step, with false as the scroll's first argument.
 */
package unnamed;

final class DisableOption extends HitArea {
	
	private final ScrollableMenu scrollMenu;
	
	DisableOption(SettingsMenu sm, ScrollableMenu scrollMenu) {
		this.scrollMenu = scrollMenu;
	}
	
	public final void onClick() {
		scrollMenu.scroll(false, 1);
	}
}

/*
 * Clicking it scrolls the shared menu by one step, with true as the scroll's first argument.
 */
package unnamed;

final class EnableOption extends HitArea {
	
	private final ScrollableMenu scrollMenu;
	
	EnableOption(SettingsMenu sm, ScrollableMenu scrollMenu) {
		this.scrollMenu = scrollMenu;
	}
	
	public final void onClick() {
		scrollMenu.scroll(true, 1);
	}
}

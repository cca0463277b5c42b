package unnamed;

final class SelectOption extends HitArea {
	
	private final SettingsMenu sm;
	private final ScrollableMenu scrollMenu;
	
	SelectOption(SettingsMenu sm, ScrollableMenu scrollMenu) {
		this.sm = sm;
		this.scrollMenu = scrollMenu;
	}
	
	public final void onClick() {
		// Same effect as key 3 on the menu, which passes locked rows on as trial codes.
		scrollMenu.onFocusChanged(scrollMenu.getSelectedIndex());
	}
}

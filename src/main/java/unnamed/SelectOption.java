package unnamed;

final class SelectOption extends HitArea {
	
	private final SettingsMenu sm;
	private final ScrollableMenu scrollMenu;
	
	SelectOption(SettingsMenu sm, ScrollableMenu scrollMenu) {
		this.sm = sm;
		this.scrollMenu = scrollMenu;
	}
	
	public final void onClick() {
		// Same effect as key 3 in ButtonPanel.
		sm.setPendingAction(scrollMenu.getSelectedIndex());
	}
}

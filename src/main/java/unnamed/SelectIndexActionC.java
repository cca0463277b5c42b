package unnamed;

/**
 * Click target that passes its fixed index to the menu's onFocusChanged.
 */
final class SelectIndexActionC extends HitArea {
    private final ScrollableMenu menu;
    private final int index;


    SelectIndexActionC(SettingsMenu settings, ScrollableMenu scrollableMenu, int i) {
        menu = scrollableMenu;
        index = i;
    }

    public final void onClick() {
        menu.onFocusChanged(index);
    }
}

package unnamed;

/**
 * Click target that passes its fixed index to the menu's onFocusChanged.
 */
final class SelectIndexActionB extends HitArea {
    private final ScrollableMenu menu;
    private final int index;


    SelectIndexActionB(SettingsMenu settings, ScrollableMenu scrollableMenu, int i) {
        menu = scrollableMenu;
        index = i;
    }

    public final void onClick() {
        menu.onFocusChanged(index);
    }
}

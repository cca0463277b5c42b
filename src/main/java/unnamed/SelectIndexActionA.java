package unnamed;

/**
 * Click target that passes its fixed index to the menu's onFocusChanged.
 */
final class SelectIndexActionA extends HitArea {
    private final ScrollableMenu menu;
    private final int index;


    SelectIndexActionA(SettingsMenu settings, ScrollableMenu scrollableMenu, int i) {
        menu = scrollableMenu;
        index = i;
    }

    public final void onClick() {
        // The index is fixed when the action is built, so each entry needs its own instance.
        menu.onFocusChanged(index);
    }
}

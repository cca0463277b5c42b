/*
 * Click target that scrolls the menu one step with the flag true; the screen is ignored.
 */
package unnamed;

final class ToggleOnAction extends HitArea {
    private final ScrollableMenu menu;


    ToggleOnAction(MainMenuScreen screen, ScrollableMenu scrollableMenu) {
        menu = scrollableMenu;
    }

    public final void onClick() {
       menu.scroll(true, 1);
    }
}

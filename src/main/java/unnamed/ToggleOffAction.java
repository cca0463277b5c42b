/*
 * Click target that scrolls the menu one step with the flag false; the screen argument is ignored.
 */
package unnamed;

final class ToggleOffAction extends HitArea {
    private final ScrollableMenu menu;


    ToggleOffAction(MainMenuScreen mainmenuscreen, ScrollableMenu optionsContainer) {
        menu = optionsContainer;
    }

    public final void onClick() {
          menu.scroll(false, 1);
    }
}

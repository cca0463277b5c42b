/*
 * Click target that marks mode 0 as selected on the main screen.
 */
package unnamed;

final class ModeAction0 extends HitArea {
    private final MainMenuScreen screen;


    ModeAction0(MainMenuScreen screen) {
        this.screen = screen;
    }

    public final void onClick() {
        screen.setSelected(0);
    }
}

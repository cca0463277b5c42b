/*
 * Click target that marks mode 3 as selected on the main screen.
 */
package unnamed;

final class ModeAction3 extends HitArea {
    private final MainMenuScreen screen;


    ModeAction3(MainMenuScreen screen) {
        this.screen = screen;
    }

    public final void onClick() {
        screen.setSelected(3);
    }
}

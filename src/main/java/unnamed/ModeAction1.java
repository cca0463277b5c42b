/*
 * Click target that marks mode 1 as selected on the main screen.
 */
package unnamed;

final class ModeAction1 extends HitArea {
    private final MainMenuScreen screen;


    ModeAction1(MainMenuScreen screen) {
        this.screen = screen;
    }

    public final void onClick() {
        screen.setSelected(1);
    }
}

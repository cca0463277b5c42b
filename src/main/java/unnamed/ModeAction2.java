/*
 * Click target that marks mode 2 as selected on the main screen.
 */
package unnamed;

final class ModeAction2 extends HitArea {
    private final MainMenuScreen screen;


    ModeAction2(MainMenuScreen screen) {
        this.screen = screen;
    }

    public final void onClick() {
        screen.setSelected(2);
    }
}

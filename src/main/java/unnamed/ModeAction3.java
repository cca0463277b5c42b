package unnamed;

/**
 * Click target that selects mode 3 on the main menu screen.
 */
final class ModeAction3 extends HitArea {
    private final MainMenuScreen screen;


    ModeAction3(MainMenuScreen screen0) {
        screen = screen0;
    }

    public final void onClick() {
        screen.setSelected(3);
    }
}

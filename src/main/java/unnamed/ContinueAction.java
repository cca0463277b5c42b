/*
 * Click target that asks the settings menu for pending action 1.
 */
package unnamed;

final class ContinueAction extends HitArea {
    private final SettingsMenu settings;


    ContinueAction(SettingsMenu settings) {
        this.settings = settings;
    }

    public final void onClick() {
        settings.setPendingAction(1);
    }
}

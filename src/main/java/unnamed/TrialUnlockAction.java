/*
 * On click, sends an SMS from labels 0, 1 and 3 through the ActivationScreen, and if that succeeds
 * clears the trial flag and saves state. The screen then closes with -2 either way.
 */
package unnamed;

import core.logic.App;

import game.main.Main;

final class TrialUnlockAction
        extends HitArea
{
    private final String[] labels;
    private final App app;
    private final ActivationScreen menu;

    TrialUnlockAction(ActivationScreen menu, String[] labels, App app)
    {
        super();
        this.menu = menu;
        this.labels = labels;
        this.app = app;
    }

    public final void onClick()
    {
        boolean sent;
        if ((sent = ActivationScreen.sendSms(menu, labels[0], labels[1], labels[3])))
        {
            ((Main) app).setTrial(false);
            Node.saveState();
        }

        ActivationScreen.finish(menu, -2);
    }
}

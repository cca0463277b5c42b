/*
 * Routes input for an ActivationScreen. A pointer press (value 0) inside the bounds goes to the
 * first registered hit area containing the point. A key event with value -1 and key 4 closes the
 * screen with -2. With key 3 or 5, it tries to send an SMS built from labels 0, 1 and 3, clears
 * the trial flag and saves state if sending succeeded, and then closes the screen.
 */
package unnamed;

import core.logic.App;

import game.main.Main;

final class MenuPanel
        extends ViewPanel
{
    private final String[] labels;
    private final App app;
    private final ActivationScreen menu;

    MenuPanel(ActivationScreen menu, int x, int y, int width, int height, boolean visible, String[] labels, App app)
    {
        // The x and visible arguments are ignored, so the panel's left edge is always 0 and false
        // is passed.
        super(0, y, width, height, false);

        this.menu = menu;
        this.labels = labels;
        this.app = app;
    }

    /**
     Handles an incoming Event.
     @param event The incoming event.
     @return True if we've handled the event, false otherwise.
     */
    public final boolean handleEvent(Event event)
    {
        // A null event is reported as handled.
        if (event == null)
        {
            return true;
        }

        // Events whose isConsumed is true are cast to PointerEvent and all others to KeyEvent2.
        if (event.isConsumed())
        {
            PointerEvent pe = (PointerEvent) event;
            if (pe.getValue() == 0)
            {
                if (pe.getPosition().getX() >= bounds.getX() && pe.getPosition().getX() <= bounds.getRight() &&
                        pe.getPosition().getY() >= bounds.getY() && pe.getPosition().getY() <= bounds.getBottom())
                {
                    Point position = pe.getPosition();
                    HitArea ha;

                    actions.rewind();

                    ha = (HitArea) actions.current();

                    while (ha != null)
                    {
                        if (ha.contains(position.getX(), position.getY()))
                        {
                            ha.onClick();
                            return true;
                        }

                        actions.next();
                        ha = (HitArea) actions.current();
                    }

                    // A press inside the bounds that hits no area still returns true, while a
                    // press outside returns false.
                    return true;
                }
                else
                {
                    return false;
                }
            }
        }
        else
        {
            KeyEvent2 ke;
            if ((ke = ((KeyEvent2) event)).getValue() == -1)
            {
                if (ke.getKey() == 4)
                {
                    ActivationScreen.finish(menu, -2);
                    return true;
                }
                else
                {
                    if (ke.getKey() == 3 ||
                            ke.getKey() == 5)
                    {
                        boolean sent;
                        // labels must hold at least four entries, since index 3 is read.
                        if ((sent = ActivationScreen.sendSms(menu, labels[0], labels[1], labels[3])))
                        {
                            ((Main) app).setTrial(false);
                            Node.saveState();
                        }

                        // The screen closes with -2 whether or not the SMS was sent.
                        ActivationScreen.finish(menu, -2);
                        return true;
                    }
                }
            }
        }

        return false;
    }
}

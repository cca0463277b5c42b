/*
 * Base for drawable items, each holding a Rect, an optional title and an optional click action.
 * setAction hands this widget's own rect to the action through setBox. Subclasses supply paint,
 * which receives a clipping or parent rect.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

public abstract class Widget {
    protected Rect rect;
    private String title = null;
    private HitArea action = null;


    public Widget() {
        rect = new Rect();
    }

    public final String getTitle() {
        return title;
    }

    public final void setTitle(String s) {
        title = s;
    }

    public final int getWidth() {
        return rect.getWidth();
    }

    public final int getHeight() {
        return rect.getHeight();
    }

    /**
     * Returns a new Point on each call, so changing it does not move the widget.
     */
    public final Point getLocation() {
        return new Point(rect.getX(), rect.getY());
    }

    public final Rect getRect() {
        return rect;
    }

    public final void setAction(HitArea action) {
        this.action = action;
        if (action != null)
            action.setBox(rect);
    }

    /**
     * Moves only the rect; the action sees the change only if setBox made it share this rect.
     */
    public final void setPosition(int x, int y) {
        rect.setPosition(x, y);
    }

    /**
     * Changes only the action's bounds, never the rect; with no action set, it does nothing.
     */
    public final void setBounds(int x, int y, int width, int height) {
        if (action != null)
            action.setBounds(x, y, width, height);
    }

    public abstract void paint(Graphics graphics, Rect rect);
}

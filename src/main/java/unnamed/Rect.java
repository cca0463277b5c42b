/*
 * Mutable rectangle storing a position and a size; the right and bottom edges are derived from
 * these, and a hit test checks the edges.
 */
package unnamed;

public final class Rect {
    private int x;
    private int y;
    private int width;
    private int height;
    /**
     * Only the initializer writes this field, so it starts true and stays true.
     */
    private boolean visible = true;


    /**
     * Empty rectangle at the origin; contains still matches the single point (0,0).
     */
    public Rect() {
        x = 0;
        y = 0;
        width = 0;
        height = 0;
    }

    public Rect(int x, int y, int width, int height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    public final int getHeight() {
        return height;
    }

    public final int getWidth() {
        return width;
    }

    public final int getX() {
        return x;
    }

    public final int getY() {
        return y;
    }

    public final void setHeight(int height) {
        this.height = height;
    }

    public final void setWidth(int width) {
        this.width = width;
    }

    public final void setX(int x) {
        this.x = x;
    }

    public final void setY(int y) {
        this.y = y;
    }

    public final void setPosition(int x, int y) {
        this.x = x;
        this.y = y;
    }

    public final void setBounds(int x, int y, int width, int height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    public final int getRight() {
        return x + width;
    }

    public final int getBottom() {
        return y + height;
    }

    /**
     * Edges are inclusive: for x 10 and width 20, every px from 10 through 30 hits, which is
     * width+1 columns.
     */
    public final boolean contains(int px, int py) {
        if (x <= px && getRight() >= px && y <= py && getBottom() >= py && visible)
            return true;
        return false;
    }

    /**
     * Used only for text output; it shows size, not the visible flag.
     */
    public final java.lang.String toString() {
        return "Rect x: " + x + " y: " + y + " width: " + width + " height: " +
                height;
    }
}

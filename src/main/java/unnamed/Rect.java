package unnamed;

public final class Rect {
    private int x;
    private int y;
    private int width;
    private int height;
    private boolean visible = true;


    public Rect() {
        x = 0;
        y = 0;
        width = 0;
        height = 0;
    }

    public Rect(int i, int i1, int i2, int i3) {
        x = i;
        y = i1;
        width = i2;
        height = i3;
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

    public final void setHeight(int i) {
        height = i;
    }

    public final void setWidth(int i) {
        width = i;
    }

    public final void setX(int i) {
        x = i;
    }

    public final void setY(int i) {
        y = i;
    }

    public final void setPosition(int i, int i1) {
        x = i;
        y = i1;
    }

    public final void setBounds(int i, int i1, int i2, int i3) {
        x = i;
        y = i1;
        width = i2;
        height = i3;
    }

    public final int getRight() {
        return x + width;
    }

    public final int getBottom() {
        return y + height;
    }

    public final boolean contains(int i, int i1) {
        // Edges count as inside. Example: x 0, width 10 matches x from 0 to 10, which is 11
        // pixels.
        if (x <= i && getRight() >= i && y <= i1 && getBottom() >= i1 && visible)
            return true;
        return false;
    }

    public final java.lang.String toString() {
        return "Rect x: " + x + " y: " + y + " width: " + width + " height: " +
                height;
    }
}

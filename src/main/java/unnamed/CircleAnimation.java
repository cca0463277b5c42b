/*
 * Draws five nested filled circles into one shared offscreen image. On every third call, animate
 * moves each circle's offset one step along its own fixed line. When an inner circle drifts too
 * far from the circle around it, both velocities flip and the step is undone. The buffer is then
 * repainted. The base positions centre each circle inside the next larger one, and the offsets are
 * added on top.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class CircleAnimation {
    private final int width;
    private final int height;
    /**
     * The X/Y fields are offsets from each circle's centred base position; velocities are always
     * +1 or -1.
     */
    private int largeX;
    private int largeY;
    private int largeVelocity;
    private int mediumX;
    private int mediumY;
    private int mediumVelocity;
    private int smallX;
    private int smallY;
    private int smallVelocity;
    private int tinyX;
    private int tinyY;
    private int tinyVelocity;
    private int dotX;
    private int dotY;
    private int dotVelocityX;
    private final int largeDiameter;
    private final int mediumDiameter;
    private final int smallDiameter;
    private final int tinyDiameter;
    private final int dotDiameter;
    private int frame;
    private Image buffer;
    private static CircleAnimation instance = null;


    /**
     * The first caller's width and height fix the buffer size for good.
     */
    public static CircleAnimation getInstance(int width, int height) {
        if (instance == null)
            instance = new CircleAnimation(width, height);
        return instance;
    }

    private CircleAnimation(int width, int height) {
        frame = 0;
        largeVelocity = 1;
        mediumX = 0;
        mediumY = 0;
        mediumVelocity = 1;
        smallX = 0;
        smallY = 0;
        smallVelocity = 1;
        tinyX = 0;
        tinyY = 0;
        tinyVelocity = 1;
        dotY = 0;
        dotVelocityX = 1;
        this.width = width;
        this.height = height;
        buffer = Image.createImage(width, height);
        // For a height of 200, the diameters are 220, 140, 100, 80 and 60; the largest is wider
        // than the buffer's height and is clipped.
        largeDiameter = height * 110 / 100;
        mediumDiameter = height * 70 / 100;
        smallDiameter = height * 50 / 100;
        tinyDiameter = height * 40 / 100;
        dotDiameter = height * 30 / 100;
    }

    public final Image getBuffer() {
        return buffer;
    }

    public final void animate() {
        // only every third call moves the circles
        if (frame < 2) {
            frame++;
            return;
        }
        frame = 0;
        // The dot moves along y = x - 5, and the tiny circle along y = -x.
        dotX += 1 * dotVelocityX;
        dotY = -5 + dotX;
        tinyX += 1 * tinyVelocity;
        tinyY = -tinyX;
        // Compares 4 times the squared offset distance with the squared half-gap of the diameters;
        // at 80 and 60 the half-gap is 10, so the test trips once that distance squared exceeds
        // 25.
        if (4 * ((dotX - tinyX) * (dotX - tinyX) + (dotY - tinyY) * (dotY -
                tinyY)) > (tinyDiameter - dotDiameter) / 2 * ((tinyDiameter - dotDiameter) / 2)) {
            // Flipping and stepping again with the new sign undoes this frame's move for both
            // circles.
            dotVelocityX = -dotVelocityX;
            tinyVelocity = -tinyVelocity;
            dotX += 1 * dotVelocityX;
            dotY = -5 + dotX;
            tinyX += 1 * tinyVelocity;
            tinyY = -tinyX;
        } 
        smallX += 1 * smallVelocity;
        smallY = smallX;
        // tinyVelocity may flip a second time here, but only the small circle is stepped back.
        if (4 * ((tinyX - smallX) * (tinyX - smallX) + (tinyY - smallY) * (tinyY -
                smallY)) > (smallDiameter - tinyDiameter) / 2 * ((smallDiameter - tinyDiameter) / 2)) {
            tinyVelocity = -tinyVelocity;
            smallVelocity = -smallVelocity;
            smallX += 1 * smallVelocity;
            smallY = smallX;
        } 
        mediumX += 1 * mediumVelocity;
        mediumY = (-2 * mediumX);
        // Same test with weight 5 against the small circle's y = x line and the medium circle's y
        // = -2x line.
        if (5 * ((smallX - mediumX) * (smallX - mediumX) + (smallY - mediumY) * (smallY -
                mediumY)) > (mediumDiameter - smallDiameter) / 2 * ((mediumDiameter - smallDiameter) / 2)) {
            smallVelocity = -smallVelocity;
            mediumVelocity = -mediumVelocity;
            mediumX += 1 * mediumVelocity;
            mediumY = (-2 * mediumX);
        } 
        largeX += 1 * largeVelocity;
        // Integer division truncates toward zero, so for largeX -1 and 1, largeY is 2 both times.
        largeY = 1 * largeX / 2 + 2;
        if (7 * ((mediumX - largeX) * (mediumX - largeX) + (mediumY - largeY) * (mediumY -
                largeY)) > (largeDiameter - mediumDiameter) / 2 * ((largeDiameter - mediumDiameter) / 2)) {
            mediumVelocity = -mediumVelocity;
            largeVelocity = -largeVelocity;
            largeX += 1 * largeVelocity;
            largeY = 1 * largeX / 2 + 2;
        } 
        Graphics g = buffer.getGraphics();
        // Each base origin centres a circle inside the one around it, so the offsets alone make
        // the circles drift apart.
        final int largeX_ = (width - largeDiameter) / 2;
        final int largeY_ = (height - largeDiameter) / 2;
        final int mediumX_ = largeX_ + (largeDiameter - mediumDiameter) / 2;
        final int mediumY_ = largeY_ + (largeDiameter - mediumDiameter) / 2;
        final int smallX_ = mediumX_ + (mediumDiameter - smallDiameter) / 2;
        final int smallY_ = mediumY_ + (mediumDiameter - smallDiameter) / 2;
        final int tinyX_ = smallX_ + (smallDiameter - tinyDiameter) / 2;
        final int tinyY_ = smallY_ + (smallDiameter - tinyDiameter) / 2;
        final int dotX_ = tinyX_ + (tinyDiameter - dotDiameter) / 2;
        final int dotY_ = tinyY_ + (tinyDiameter - dotDiameter) / 2;
        g.setColor(202, 0, 40);
        // Filling the whole buffer first erases the last frame; the reds brighten toward the
        // innermost circle.
        g.fillRect(0, 0, width, height);
        g.setColor(210, 0, 42);
        g.fillArc(largeX_ + largeX, largeY_ + largeY, largeDiameter, largeDiameter, 0, 360);
        g.setColor(219, 0, 44);
        g.fillArc(mediumX_ + mediumX, mediumY_ + mediumY, mediumDiameter, mediumDiameter, 0, 360);
        g.setColor(231, 0, 46);
        g.fillArc(smallX_ + smallX, smallY_ + smallY, smallDiameter, smallDiameter, 0, 360);
        g.setColor(236, 0, 47);
        g.fillArc(tinyX_ + tinyX, tinyY_ + tinyY, tinyDiameter, tinyDiameter, 0, 360);
        g.setColor(255, 0, 51);
        g.fillArc(dotX_ + dotX, dotY_ + dotY, dotDiameter, dotDiameter, 0, 360);
    }
}

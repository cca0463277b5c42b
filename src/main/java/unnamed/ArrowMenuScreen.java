package unnamed;

import core.logic.App;
import core.logic.ImageLoader;

import game.main.Layout;
import game.main.Main;

import javax.microedition.lcdui.Graphics;

/**
 * Scrollable menu that reports choices to the settings menu and draws up/down arrows when entries
 * lie outside the view.
 */
final class ArrowMenuScreen extends ScrollableMenu {
    private final App app;
    private final SettingsMenu settings;


    ArrowMenuScreen(SettingsMenu settings, int x, int y, int width, int height, boolean menuIcons, App app) {
        super(0, y, width, height, false);
        this.settings = settings;
        this.app = app;
    }

    public final void onFocusChanged(int i) {
        switch (i) {
            case 1:
              // Entry 1 is always passed through unchanged, even in trial mode.
              settings.setPendingAction(i);
                return;

            // Trial example: i = 2 is sent as 2 * -10 - 10 = -30; i = 3 gives -40.
            default:
                // in trial mode the choice is passed on as a negative code
                if (!((Main) app).isTrial())
                    settings.setPendingAction(i);
                else
                    settings.setPendingAction(i * -10 -10);
                return;
        }
    }

    public final void paintOverlay(Graphics graphics) {
        if (!labels.isEmpty()) {
            ImageLoader imageLoader = ImageLoader.getInstance();
            // Rows that fit in the margin, with a row being one image height plus spacing.
            // Example: margin 50, height 16, spacing 4 gives a row of 20 and rowsAbove = 2.
            int rowsAbove = getMargin() / (imageLoader.getImage("menuContinuous").getHeight() + Layout.getMenuHeight());
            // What is left of the margin after whole rows, used as the up arrow's y offset. From
            // the example above: 50 - 2 * 20 = 10.
            int topIndicatorY = getMargin() - rowsAbove * (imageLoader.getImage("menuContinuous").getHeight() + Layout.getMenuHeight());
            // Whole rows that fit below the margin. Example: bounds height 200 gives 150 / 20 = 7.
            int visibleCapacity = (getBounds().getHeight() - getMargin()) /
                    (imageLoader.getImage("menuContinuous").getHeight() + Layout.getMenuHeight());
            // Offset of the last full row, used for the down arrow. Example: 50 + 6 * 20 = 170.
            int bottomIndicatorY = getMargin() + (visibleCapacity - 1) *
                    (imageLoader.getImage("menuContinuous").getHeight() + Layout.getMenuHeight());
            ImageView imageView = (ImageView) labels.findById("arrowUp");
            // The up arrow is hidden when index 0 falls strictly inside the window worked out from
            // focusIndex.
            if (0 > focusIndex - (getMargin() / (itemHeight + itemSpacing)) && 0 < focusIndex +
                            (bounds.getHeight() - getMargin()) / (itemHeight + itemSpacing)) {
                imageView.hide();
                // A hidden arrow's bounds move just past the bottom-right corner so its hit area
                // cannot catch touches inside the menu.
                imageView.setBounds(bounds.getRight() + 1, bounds.getBottom() + 1,
                        imageView.getWidth(), imageView.getHeight());
            } else {
                imageView.show();
                imageView.setPosition(getBounds().getWidth() / 2 - imageView.getWidth() / 2, getBounds()
                        .getY() + topIndicatorY);
                imageView.setBounds(imageView.getRect().getX(), imageView.getRect().getY(),
                        imageView.getWidth(), imageView.getHeight());
            } 
            imageView = (ImageView) labels.findById("arrowDown");
            // The down arrow is hidden when the window worked out from focusIndex reaches past
            // the last entry.
            if (items.size() - 1 >= focusIndex - (getMargin() / (itemHeight + itemSpacing)) &&
                    items.size() < focusIndex + (bounds.getHeight() - getMargin()) / (itemHeight + itemSpacing)) {
                imageView.hide();
                imageView.setBounds(bounds.getRight() + 1, bounds.getBottom() + 1,
                        imageView.getWidth(), imageView.getHeight());
            } else {
                imageView.show();
                imageView.setPosition((getBounds().getWidth() / 2) - (imageLoader.getImage("arrowDown").getWidth() / 2), getBounds().getY() + bottomIndicatorY);
                imageView.setBounds(imageView.getRect().getX(), imageView.getRect().getY(),
                        imageView.getWidth(), imageView.getHeight());
            }
        }

        // All labels are painted whether or not the arrow placement above ran.
        labels.rewind();
        for (ImageView imageView = (ImageView) labels.current(); imageView != null; imageView =
                (ImageView) labels.current()) {
            imageView.paint(graphics, bounds);
            labels.next();
        }
    }
}

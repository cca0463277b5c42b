/*
 * Panel that routes input. A consumed event is read as a pointer event and passed to the first
 * action whose area holds the point. Any other event is read as a key event, and value -1 with key
 * 4 sets the screen's state to -2.
 */
package unnamed;

final class TouchDispatchList extends ViewPanel {
    private final AnimationScreen screen;


    TouchDispatchList(AnimationScreen animationScreen, int x, int y, int width, int height, boolean visible) {
        // The x and visible arguments are dropped, so the panel always sits at x 0 and is passed
        // false.
        super(0, y, width, height, false);
        screen = animationScreen;
    }

    public final boolean handleEvent(Event event) {
        if (event == null) {
            return true;
        }
        if (event.isConsumed()) {
            // The cast assumes consumed events are always pointer events; any other type throws.
            PointerEvent pointerEvent = (PointerEvent) event;
            if (pointerEvent.getValue() != 0) {
                return false;
            }
            // Bounds are inclusive on all four edges, matching Rect.contains.
            if (pointerEvent.getPosition().getX() < bounds.getX() || pointerEvent.getPosition().getX() > bounds.getRight() ||
                    pointerEvent.getPosition().getY() < bounds.getY() || pointerEvent.getPosition().getY() > bounds.getBottom()) {
                return false;
            }
            Point position = pointerEvent.getPosition();
            actions.rewind();
            HitArea hitArea = (HitArea) actions.current();
            // Actions are checked in list order and the first hit wins; a miss inside the bounds
            // still returns true.
            while (hitArea != null) {
                if (hitArea.contains(position.getX(), position.getY())) {
                    hitArea.onClick();
                    return true;
                }
                actions.next();
                hitArea = (HitArea) actions.current();
            }
            return true;
        }
        KeyEvent2 keyEvent2 = (KeyEvent2) event;
        if (keyEvent2.getValue() != -1 || keyEvent2.getKey() != 4) {
            return false;
        } else {
            AnimationScreen.setState(screen, -2);
            return true;
        }
    }
}

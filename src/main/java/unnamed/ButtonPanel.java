/*
 * Bottom button strip of the settings menu that routes input either to its hit areas or to the
 * menu's pending action.
 */
package unnamed;

final class ButtonPanel extends ViewPanel {
	
	private final SettingsMenu sm;
	private final ScrollableMenu scrollMenu;
	
	ButtonPanel(SettingsMenu sm, int i, int buttonsTop, int screenWidth, int h, boolean b, ScrollableMenu scrollMenu) {
		super(0, buttonsTop, screenWidth, h, false);
		this.sm = sm;
		this.scrollMenu = scrollMenu;
	}
	
	public final boolean handleEvent(Event e) {
		if(e == null) {
			return true;
		} else if(e.isConsumed()) {
			// Events flagged by isConsumed are read as pointer events; only value 0 is handled,
			// and only inside the strip's bounds, edges included.
			PointerEvent pointerEvent = (PointerEvent)e;
			
			if(pointerEvent.getValue() == 0) {
				if(pointerEvent.getPosition().getX() >= bounds.getX() && pointerEvent.getPosition().getX() <= bounds.getRight() &&
					pointerEvent.getPosition().getY() >= bounds.getY() && pointerEvent.getPosition().getY() <= bounds.getBottom()) {
					
					Point position = pointerEvent.getPosition();
					// Scans the hit areas from the start and clicks only the first one holding the
					// point; a press inside the strip is taken even when none matches.
					actions.rewind();
					HitArea ha = (HitArea) actions.current();
		
		            while(ha != null) {
		                if(ha.contains(position.getX(), position.getY())) {
		                    ha.onClick();
		                	return true;
		                }
		                actions.next();
				        ha = (HitArea) actions.current();
		            }
		            return true;
				} else {
					return false;
				}
			} else {
				return false;
			}
		}

		KeyEvent2 keyEvent = (KeyEvent2)e;

		// Key events with value -1: key 3 passes the menu's selected index, key 4 passes -2.
		if(keyEvent.getValue() == -1) {
			switch(keyEvent.getKey()) {
				case 3:
					sm.setPendingAction(scrollMenu.getSelectedIndex());
					return true;
				case 4:
					sm.setPendingAction(-2);
					return true;
			}
		}

		return false;
	}
}

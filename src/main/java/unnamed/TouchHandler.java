/*
 * Panel that feeds a GameMenu from key and pointer events. Unconsumed events are read as key
 * events: when getValue() is -1, key 3 sends the list's selected index to owner.setChoice and key
 * 4 sends -2. Consumed events are pointer events. When their getValue() is 0, a point inside the
 * bounds clicks the first HitArea in actions that contains it.
 */
package unnamed;

final class TouchHandler extends ViewPanel // NO_UCD
{
   private final ScrollableMenu menu;
   private final GameMenu owner;

   TouchHandler(GameMenu parent, int x, int y, int width, int height,
      boolean frame, ScrollableMenu menuRef)
   {
      super(0, y, width, height, false);
      this.owner = parent;
      this.menu = menuRef;
   }

   public final boolean handleEvent(Event event)
   {
      if (event == null)
      {
         // A null event counts as handled.
         return true;
      }
      if (!event.isConsumed())
      {
         KeyEvent2 currentKey = (KeyEvent2)event;
         if(currentKey.getValue() == -1)
         {
            switch(currentKey.getKey())
            {
               case 3 :   owner.setChoice(menu.getSelectedIndex());
                          return true;

               case 4 :   owner.setChoice(-2);
                          return true;
            }
         }
         return false;
      }
      PointerEvent action = (PointerEvent)event;
      if (action.getValue() == 0)
      {
         if(action.getPosition().getX() >= bounds.getX()
            && action.getPosition().getX() <= bounds.getRight())
         {
            if(action.getPosition().getY() >= bounds.getY()
               && action.getPosition().getY() <= bounds.getBottom())
            {
               Point pos = action.getPosition();
               HitArea current;
               // The list cursor is rewound first so each event searches from the first area; the
               // loop ends when current() returns null.
               actions.rewind();
               for (current = (HitArea) actions.current(); current != null;
                  current = (HitArea) actions.current())
               {
                  if (current.contains(pos.getX(), pos.getY()))
                  {
                    current.onClick();
                    return true;
                  }
                  actions.next();
               }
               // A point inside the bounds is reported as handled even when it hits no area.
               return true;
            }
         }
      }
      return false;
   }
}

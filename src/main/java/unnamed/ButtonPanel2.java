/*
 * Routes input for its AboutScreen owner. A pointer press (value 0) inside the bounds goes to the
 * first registered hit area containing the point. A key event with value -1 and key 4 hands the
 * owner the choice -2.
 */
package unnamed;

final class ButtonPanel2
        extends ViewPanel
{
   private final AboutScreen owner;

   ButtonPanel2(AboutScreen owner, int x, int y, int width, int height, boolean visible)
   {
      // The x and visible arguments are ignored, so the panel always starts at column 0 and is
      // created with false.
      super(0, y, width, height, false);

      this.owner = owner;
   }

   public final boolean handleEvent(Event event)
   {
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

               // A press inside the panel that hits no area still counts as handled.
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
         KeyEvent2 ke = (KeyEvent2) event;
         if (ke.getValue() == -1)
         {
            if (ke.getKey() == 4)
            {
               AboutScreen.assignChoice(owner, -2);

               return true;
            }
         }
      }

      return false;
   }


}

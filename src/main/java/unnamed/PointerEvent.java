/*
 * Pointer event keeping the press point and the current point. A press at (10, 40) moved to (30,
 * 25) gives a drag offset of (20, -15).
 */
package unnamed;

public final class PointerEvent extends Event // NO_UCD
{
   private int downX;
   private int downY;
   private int x;
   private int y;

   public PointerEvent()
   {
      super();
      // TouchHandler reads consumed events as pointer events and all others as key events.
      this.consume();
   }

   public final void setDownPoint(int x, int y)
   {
      this.downX = x;
      this.downY = y;
   }

   public final void setPosition(int x, int y)
   {
      this.x = x;
      this.y = y;
   }

   public final Point getPosition()
   {
      return new Point(this.x, this.y);
   }

   public final Point getDragOffset()
   {
      return new Point(this.x - this.downX, this.y - this.downY);
   }
}

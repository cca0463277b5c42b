package unnamed;

/**
 A TouchEvent represents an incoming touch input event together with
 the location of the touch on the screen.
 */
public final class TouchEvent
        extends StateHolder
{
   private int x;
   private int y;

   /**
    * Every touch event is flagged on creation, and its type is kept as the holder's value. The
    * coordinates cannot change afterwards.
    */
   public TouchEvent(int type, int x, int y)
   {
      super();

      markFlagged();
      setValue(type);

      this.x = x;
      this.y = y;
   }

   public final int getX()
   {
      return x;
   }

   public final int getY()
   {
      return y;
   }

   /**
    Returns a string representation of this object
    The string containing the values of the various data members
    @return A string representation of this object.
    */
   public final String toString()
   {
      return new StringBuffer().append("TouchEvent - type: ").append(getValue()).
              append(" x: ").append(x).append(" y: ").append(y).toString();
   }

}

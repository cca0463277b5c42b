/*
 * Clips an area rectangle to a surface rectangle one axis at a time and writes the result into a
 * single static Rect. Every call returns that same object, so a caller must copy the values before
 * the next call.
 */
package unnamed;

public final class RectClipper
{
   private static Rect temp;

   static
   {
      RectClipper.temp = new Rect(0, 0, 0, 0);
   }

   public static Rect intersect(Rect surface, Rect area)
   {
      // An area starting within the surface span keeps its x and is cut at the surface's right
      // edge: surface x 0 width 100 and area x 80 width 50 give x 80 width 20.
      if(area.getX() >= surface.getX()
         && area.getX() <= surface.getX() + surface.getWidth())
      {
            RectClipper.temp.setX(area.getX());
            if (area.getX() + area.getWidth() > surface.getX() + surface.getWidth())
            {
               RectClipper.temp.setWidth(surface.getWidth() + surface.getX() - area.getX());
            }
            else
            {
               RectClipper.temp.setWidth(area.getWidth());
            }
      }
      else
      {
         // An area starting left of the surface is moved to the surface's x and keeps its right
         // end: area x -10 width 30 gives x 0 width 20.
         if(area.getX() < surface.getX())
         {
            RectClipper.temp.setX(surface.getX());
            RectClipper.temp.setWidth(area.getX() + area.getWidth() - surface.getX());
         }
         else
         {
            // Starting past the right edge gives x -1 and width 0; the y axis below follows the
            // same three cases.
            RectClipper.temp.setX(-1);
            RectClipper.temp.setWidth(0);
         }
      }
      if(area.getY() >= surface.getY() && area.getY() <= surface.getHeight() + surface.getY())
      {
         RectClipper.temp.setY(area.getY());
         if(area.getY() + area.getHeight() > surface.getY() + surface.getHeight())
         {
            RectClipper.temp.setHeight(surface.getY() + surface.getHeight() - area.getY());
         }
         else
         {
            RectClipper.temp.setHeight(area.getHeight());
         }
      }
      else
      {
         if(area.getY() < surface.getY())
         {
            RectClipper.temp.setY(surface.getY());
            RectClipper.temp.setHeight(area.getY() + area.getHeight() - surface.getY());
         }
         else
         {
            RectClipper.temp.setY(-1);
            RectClipper.temp.setHeight(0);
         }
      }
      return RectClipper.temp;
   }
}

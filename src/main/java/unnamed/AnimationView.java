package unnamed;

import javax.microedition.lcdui.Graphics;

/**
 An animation view displays an animation and keeps a child list of animations.
 */
public final class AnimationView
        extends Widget
{
   /**
    The child list of animations.
    */
   private ObjectList children = null;

   /**
    The animation object.
    */
   private Animation animation;

   /**
    Indicates whether the view is visible or not.
    */
   private boolean visible = true;

   /**
    Creates a new animation view with given bounds.
    We create an empty children list.

    @param x The X co-ordinate of the view.
    @param y The Y co-ordinate of the view.
    @param width The width of the view.
    @param height The height of the view.
    */
   public AnimationView(int x, int y, int width, int height)
   {
      // The view keeps a child list even though paint draws only the assigned animation.
      super();

      //Create an empty array of references to animation objects.
      children = new ObjectList();
      //Set the view's bounds.
      rect = new Rect(x, y, width, height);
   }

   /**
    Moves the child animation by this view's location and adds it to the current list of children.
    @param child The child animation to be added to the current list of children.
    */
   public final void addChild(Animation child)
   {
      if (child != null)
      {
         Rect bounds = child.getBounds();
         // The child is shifted by this view's origin, so add it after the view's bounds are set.
         child.setPosition(bounds.getX() + rect.getX(), bounds.getBottom() + rect.getY());
         children.add(child);
      }
   }

   /**
    Assigns an animation to the animation view at hand and starts it.
    @param animation The new animation to display.
    */
   public final void setAnimation(Animation animation)
   {
      // A null animation is accepted; paint then draws nothing.
      this.animation = animation;

      if (this.animation != null)
      {
         this.animation.start();
         this.animation.resetRepeats();
      }
   }

   /**
    Paints the next frame of the animation, clipped to this view.

    @param graphics The graphics context.
    @param clip The absolute clip area.
    */

   public final void paint(Graphics graphics, Rect clip)
   {
      Rect drawRectangle;

      if (visible && animation != null)
      {
         drawRectangle = RectClipper.intersect(clip, rect);
         // The clip stays narrowed to this view after painting, so views painted later in the same
         // panel inherit it.
         graphics.setClip(drawRectangle.getX(), drawRectangle.getY(), drawRectangle.getWidth(), drawRectangle.getHeight());
         graphics.drawImage(animation.nextFrame(), animation.getBounds().getX(), animation.getBounds().getY(), Graphics.TOP | Graphics.LEFT);
      }

      if (animation == null)
      {
         System.err.println("Err");
      }
   }
}

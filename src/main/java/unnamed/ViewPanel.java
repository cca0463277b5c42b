package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * A view panel is basically one or more widget elements, displayed at a specific location on the screen.
 * This class provides services to insert a widget element into the panel that is positioned depending on our current
 * location.
 * Alignment values: -10000 left, -10001 right, -10002 center, -10003 top, -10004 bottom.
 *
 */
public class ViewPanel
{
   /**
    * Stays null when the no-argument constructor is used, as does actions, so paint and
    * processActions need the five-argument constructor.
    */
   protected Rect bounds;
   protected ObjectList views = new ObjectList();
   private int centerX;
   private int centerY;

   /**
    * Position computed by the last add or align call; later calls like placeCurrent and
    * offsetCurrent read it again, so call order matters.
    */
   protected int posX;
   protected int posY;
   protected ObjectList actions;

   private static int instanceCounter = 0;

   private int margin = 0;

   /**
    Creates a new empty panel.
    */
   public ViewPanel()
   {
      super();
   }

   /**
    Creates a new panel with the specified bounds.

    @param x The X co-ordinate of the panel.
    @param y The Y co-ordinate of the panel.
    @param width The panel's width.
    @param height The panel's height.
    @param visible Not used.
    */
   public ViewPanel(int x, int y, int width, int height, boolean visible)
   {
      bounds = new Rect(x, y, width, height);
      actions = new ObjectList();
      // Integer centre of the panel, used by centre alignment; for x 0 and width 240 this is 120.
      centerX = (x + (width / 2));
      centerY = (y + (height / 2));

      // Steps by 40 modulo 250 on every panel created: 0, 40, ..., 240, then 30.
      instanceCounter = (instanceCounter + 40) % 250;
   }

   /**
    Paints all registered panel elements.

    @param graphics The graphics context.
    Sets the clip to the panel's bounds, renders all registered panel elements and then the overlay.
    */
   public void paint(Graphics graphics)
   {
      // Clip to the panel before any view draws. Views draw in insertion order, so later views
      // appear on top.
      graphics.setClip(bounds.getX(), bounds.getY(), bounds.getWidth(), bounds.getHeight());

      Widget view;
      // The list keeps one cursor, so it must be rewound before each walk; the walk stops when
      // current() returns null.
      views.rewind();

      while ((view = (Widget) views.current()) != null)
      {
         view.paint(graphics, bounds);
         views.next();
      }

      // The overlay draws last, above all views, under the same clip unless a view changed it.
      paintOverlay(graphics);
   }

   /**
    Overlays additional content over the panel's existing view objects.

    @param graphics The graphics context.
    This is an optional, so a default empty method is provided.
    */
   public void paintOverlay(Graphics graphics)
   {}

   /**
    Binds the given action object to the most recently added view and registers it with the panel.

    @param action The action object.
    */
   public final void processActions(HitArea action)
   {
      Widget view;
      // The action is bound to the tail view, so call this right after adding the view it belongs
      // to; on an empty panel the action is not registered.
      if ((view = (Widget) views.getTail()) != null)
      {
         Point position = view.getLocation();

         action.setClip(bounds);
         action.setBoundsAt(position.getX(), position.getY(), view.getWidth(), view.getHeight(), view, 0);
         // Registration order decides which hit area wins when areas overlap, because the first
         // match takes the click.
         actions.add(action);
         view.setAction(action);
      }
   }

   /**
    Adds a view into the panel.

    @param image The image that will rendered into this panel.
    @param horizontal The offset of the image within the panel.
    @param vertical The offset of the image within the panel.
    The view is wrapped into a new ImageView class and stored in a list of panel widget elements for rendering.
    */
   public final void addImageView(Image image, int horizontal, int vertical)
   {
      if (image != null)
      {
         int width = image.getWidth();
         int height = image.getHeight();

         // Sets posX and posY, which the new view then uses.
         alignImage(image, horizontal, vertical, width, height);

         views.add(new ImageView(image, posX, posY, width, height));
      }
      else
      {
         System.err.println("Error - Panel - addImageView: image is NULL");
      }
   }

   /**
    Adds a view into the panel.

    @param text The text that will rendered into this panel.
    @param horizontal The offset of the text within the panel.
    @param vertical The offset of the text within the panel.
    The view is wrapped into a new TextView class and stored in a list of panel widget elements for rendering.
    */
   public final void addTextView(String text, int horizontal, int vertical, int width, int height)
   {
      if (text != null)
      {
         // With a width of 0 or less, alignment is skipped and the view takes posX and posY from
         // the previous call.
         if (width > 0)
         {
            switch (horizontal)
            {
               case -10000:
                  posX = bounds.getX();
                  break;
               case -10001:
                  posX = bounds.getRight() - width;
                  break;
               case -10003:
                  throw new IllegalArgumentException("cannot allign TOP horizontaly");
               case -10004:
                  throw new IllegalArgumentException("cannot allign BOTTOM horizontaly");
               case -10002:
                  // For example, with centerX 120 and width 100, posX is 70.
                  posX = centerX - (width / 2);
                  break;
               default:
                  posX = horizontal + bounds.getX();
            }

            switch (vertical)
            {
               case -10003:
                  posY = bounds.getY();
                  break;
               case -10004:
                  posY = bounds.getBottom() - height;
                  break;
               case -10000:
                  throw new IllegalArgumentException("cannot allign LEFT verticaly");
               case -10001:
                  throw new IllegalArgumentException("cannot allign RIGHT verticaly");
               case -10002:
                  posY = centerY - (height / 2);
                  break;
               default:
                  posY = vertical + bounds.getY();
            }
         }

         views.add(new TextView(text, posX, posY, width, height));
      }
      else
      {
         System.err.println("Error - Panel - addImageView: image is NULL");
      }
   }

   /**
    Adds a view into the panel.

    @param animation The animation that will rendered into this panel.
    @param horizontal The offset of the animation within the panel.
    @param vertical The offset of the animation within the panel.
    The view is wrapped into a new AnimationView class and stored in a list of panel widget elements for rendering.
    */
   public final void addAnimatedView(Animation animation, int horizontal, int vertical, int width, int height)
   {
      if (animation != null)
      {
         alignImage(animation.currentImage(), horizontal, vertical, width, height);

         views.add(new AnimationView(posX, posY, width, height));

         AnimationView animView = (AnimationView) views.getTail();

         animView.addChild(animation);
         animView.setAnimation(animation);
      }
      else
      {
         System.err.println("Error - Panel - addAnimatedView: animation is NULL");
      }
   }

   /**
    Computes the position of a view of the given size from the alignment or offset values.

    @param image The image to place; nothing is done if it is null.
    @param horizontal The horizontal alignment or offset within the panel.
    @param vertical The vertical alignment or offset within the panel.
    @param width The width used for horizontal alignment.
    @param height The height used for vertical alignment.
    */
   private void alignImage(Image image, int horizontal, int vertical, int width, int height)
   {
      // For a null image, posX and posY keep their previous values.
      if (image == null)
      {
         return;
      }

      // Values -10000 to -10004 are alignments; any other value is an offset from the panel's
      // top-left corner.
      switch (horizontal)
      {
         case -10000:
            posX = bounds.getX();
            break;
         case -10001:
            // For example, with a right edge of 240 and a width of 50, posX is 190.
            posX = bounds.getRight() - width;
            break;
         case -10003:
            throw new IllegalArgumentException("cannot allign TOP horizontaly");
         case -10004:
            throw new IllegalArgumentException("cannot allign BOTTOM horizontaly");
         case -10002:
            posX = centerX - (width / 2);
            break;
         default:
            posX = horizontal + bounds.getX();
            break;
      }

      switch (vertical)
      {
         case -10003:
            posY = bounds.getY();
            break;
         case -10004:
            posY = bounds.getBottom() - height;
            break;
         case -10000:
            throw new IllegalArgumentException("cannot allign LEFT verticaly");
         case -10001:
            throw new IllegalArgumentException("cannot allign RIGHT verticaly");
         case -10002:
            posY = centerY - (height / 2);
            break;
         default:
            posY = vertical + bounds.getY();
            break;
      }
   }

   public final void addLabeledImage(Image image, int horizontal, int vertical, int space, String label)
   {
      if (image != null)
      {
         // Reset so that a direction the switch does not handle leaves the image at 0,0.
         posX = 0;
         posY = 0;

         // The image is always placed below the previous view and centered to it.
         int direction = -10004;
         int align = -10002;

         boolean alignDirectly = true;

         Widget view;

         if ((view = (Widget) views.getTail()) != null)
         {
            placement:
            {
               switch (direction)
               {
                  case -10000:
                     posX = view.getLocation().getX() - image.getWidth() - space;
                     posY = view.getLocation().getY();
                     break;
                  case -10001:
                     posX = view.getLocation().getX() + view.getWidth() + space;
                     posY = view.getLocation().getY();
                     break;
                  case -10003:
                     posY = view.getLocation().getY() - image.getHeight() - space;
                     posX = view.getLocation().getX();
                     alignDirectly = false;
                     break;
                  case -10004:
                     posX = view.getLocation().getX();
                     posY = view.getLocation().getY() + view.getHeight() + space;
                     alignDirectly = false;
                     break;
                  default:
                     System.err.println("Error - View - Wrong direction set");
                     break placement;
               }

               if (!alignDirectly)
               {
                  switch (align)
                  {
                     case -10003:
                     case -10004:
                        System.err.println("Error - View cannot set align to TOP or BOTTOM");
                        break;
                     case -10000:
                        break;
                     case -10001:
                        posX = posX + view.getWidth() - image.getWidth();
                        break;
                     case -10002:
                        // Centres the image on the previous view, for example 20 + 100/2 - 40/2 =
                        // 50.
                        posX = posX + (view.getWidth() / 2) - (image.getWidth() / 2);
                  }
               }
               else
               {
                  switch (align)
                  {
                     case -10003:
                        break;
                     case -10004:
                        posY = posY + view.getHeight() - image.getHeight();
                        break;
                     case -10000:
                     case -10001:
                        System.err.println("Error - View cannot set align to LEFT or RIGHT");
                        break;
                     case -10002:
                        posY = posY + (view.getHeight() / 2) - (image.getHeight() / 2);
                  }
               }
            }
         }
         else
         {
            // The first view goes to the top of the panel, pushed down by the margin.
            posX = bounds.getX();
            posY = bounds.getY() + margin;

            switch (align)
            {
               case -10000:
                  break;
               case -10001:
                  posX = posX + (bounds.getWidth() - image.getWidth());
                  break;
               case -10002:
                  // For example, with bounds x 0, width 240 and an image 40 wide, posX is 100.
                  posX = posX + (bounds.getWidth() / 2) - (image.getWidth() / 2);
            }
         }

         views.add(new ImageView(image, posX, posY, image.getWidth(), image.getHeight(), label));
      }
      else
      {
         System.err.println("Error - Panel - addImageView: image is NULL");
      }
   }

   public final Object currentView()
   {
      return views.getTail();
   }

   /**
    * Both arguments are ignored. The tail view is centred horizontally at the current posY, so the
    * panel needs at least one view.
    */
   public final void placeCurrent(int horizontal, int vertical)
   {
      Widget view = (Widget) views.getTail();

      view.setPosition((centerX - (view.getWidth() / 2)), posY);
   }

   public final void setMargin(int value)
   {
      margin = value;
   }

   public final int getMargin()
   {
      return margin;
   }

   /**
    * Moves the tail view down by a percentage of the panel height, measured from posY rather than
    * from the view's own y. For example, height 320 at 10 percent adds 32.
    */
   public final void offsetCurrent(int percent)
   {
      Widget view;

      view = (Widget) views.getTail();

      view.setPosition(view.getLocation().getX(), ((bounds.getHeight() * percent) / 100) + posY);
   }

   public final Rect getBounds()
   {
      return bounds;
   }

   /**
    * By default nothing is handled, so the event stays available to others.
    */
   public boolean handleEvent(Event event)
   {
      return false;
   }

}

package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

/**
 A view that draws a text, wrapped into lines that fit the view's width.
 */
public final class TextView
        extends Widget
{
   private String text;
   /**
    * The same font is used to measure lines and to draw them, so wrapping matches what is painted.
    */
   private Font font = Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_PLAIN, Font.SIZE_MEDIUM);
   private String[] lines;
   private int color = 0xFFFFFF;

   /**
    Creates a new text view with given text and bounds, and splits the text into lines.

    @param text The text to display.
    @param x The X co-ordinate of the view.
    @param y The Y co-ordinate of the view.
    @param width The width of the view.
    @param height The height of the view.
    */
   public TextView(String text, int x, int y, int width, int height)
   {
      this.text = text;

      rect = new Rect(x, y, width, height);

      int length = text.length();
      char character;
      StringBuffer buffer = new StringBuffer();
      Vector vector = new Vector();
      // A line ends at a newline or carriage return, at the last character, or once it measures
      // the view width minus 20 pixels; a 200-pixel view wraps at 180. "a\r\nb" gives "a", an
      // empty line, and "b".
      for (int i = 0; i < length; i++)
      {
         //Get the current char.
         character = this.text.charAt(i);
         //Add to buffer.
         buffer.append(character);
         //Check for char width.
         int stringWidth = font.stringWidth(buffer.toString());

         /*
         * If we reached the last char or we found a new line
          * or we found a string that exceeds the width
          * of the hosting container, we want to add a new line to our line string array,
          * which will be used to print our text to screen.
         * */
         if ((character == '\n' || (character == '\r') || i == (length - 1) || stringWidth >= (rect.getWidth() - 20)))
         {
            //If we found no new line, wrap at the width limit.
            String line;
            if(!(character == '\n' || (character == '\r')))
            {
               // On overflow, characters are dropped back to the last space, and i moves back so
               // the dropped characters are read again for the next line. The space stays at the
               // end of the kept line.
               if (stringWidth >= (rect.getWidth() - 20))
               {
                  System.out.println("TED");
                  line = buffer.toString();
                  //Remove the last chars until the last word is removed and a new line can be added to the head.
                  while (buffer.length() != 0)
                  {
                     System.out.println("TEST" + buffer);
                     //If the current char is a space, then we found the last word of the sentence.
                     if (text.charAt(i) == ' ')
                     {
                        break;
                     }

                     //Else, remove the current char and decrease the counter.
                     buffer.deleteCharAt(buffer.length() - 1);
                     i--;
                  }

                  if (buffer.length() > 0)
                  {
                     line = buffer.toString();
                  }
                  else
                  {
                     // No space in the line: the word is cut here and goes on in the next line.
                     i += line.length();
                  }
               }
               else
               {
                  line = buffer.toString();
               }
            }
            else
            {
               //Remove the new line character at end.
               buffer.deleteCharAt(buffer.length() - 1);
               line = buffer.toString();
            }
            //Add to text vector.
            vector.addElement(line);
            //Clear buffer.
            buffer = new StringBuffer();
         }
      }

      //Init array using previously filled array.
      lines = new String[vector.size()];
      vector.copyInto(lines);
      //Print the resulting lines.
      for (int i = 0; i < lines.length; i++)
      {
         System.out.println(lines[i]);
      }
   }

   /**
    Draws the text lines to the graphics context.

    @param graphics The graphics context.
    @param clip The absolute clip area.
    Unless the colour was changed, the text is drawn in white.
    */
   public final void paint(Graphics graphics, Rect clip)
   {
      // Lines are spaced by the font height and limited only by the current clip, not by the
      // view's height.
      graphics.setFont(font);
      //Draw the font using the current color.
      graphics.setColor(color);

      int offset = 0;
      //Draw the lines one below the other.
      for (int i = 0; i < lines.length; i++)
      {
         graphics.drawString(lines[i], rect.getX(), rect.getY() + offset, Graphics.TOP | Graphics.LEFT);
         offset += font.getHeight();
      }
   }

   /**
    Resets the text colour to white; the argument is ignored.
    @param colour_ Not used.
    */
   public final void resetColor(int colour_)
   {
      color = 0xFFFFFF;
   }
}

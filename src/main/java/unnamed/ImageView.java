/*
 * Widget that draws one image at its rect's top-left, clipped to that rect or to its overlap with
 * a parent rect, and can be hidden and shown again without losing the image.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class ImageView extends Widget
{
	private Image image;
	private boolean visible;
	
	public ImageView (final Image img, final int x, final int y, final int w, final int h) {
		super();
		
		this.visible = true;
		
		this.image = img;
		if (img != null)
		{
			// The constructors take the rect size from the caller rather than from the image;
			// setImage instead sizes the rect to the image.
			this.rect = new Rect( x, y, w, h );
		}
		else
		{
			throw new IllegalArgumentException( "unable to add NULL image to ImageView" );
		}
	}
	
	public ImageView (Image img, final int x, final int y, final int w, final int h, final String title)
	{
		this.visible = true;
		
		this.image = img;
		if (img != null)
		{
			this.rect = new Rect( x, y, w, h );
		}
		else
		{
			throw new IllegalArgumentException( "unable to add NULL image to ImageView" );
		}
		
		this.setTitle( title );
	}
	
	public final void paint (final Graphics g, Rect parent)
	{
		if (this.visible) 
		{
			if (this.image != null) {
				
				if (parent != null) {
					// The clip stays set on g after drawing, so later drawing through the same
					// Graphics remains clipped unless it sets its own clip.
					parent = RectClipper.intersect( parent, this.rect );
					
					g.setClip( 
							parent.getX(), 
							parent.getY(),
							parent.getWidth(),
							parent.getHeight()
							);
				} else {
					g.setClip( 
							this.rect.getX(),
							this.rect.getY(),
							this.rect.getWidth(),
							this.rect.getHeight()
							);
				}
				
				g.drawImage( this.image, this.rect.getX(), this.rect.getY(), Graphics.TOP | Graphics.LEFT );
			}
		}
		
		if (this.image == null) 
		{
			// This report is printed whether or not the view is visible.
			System.err.println( "Error - ImageView - trying to paint when no image is set" );
		}
	}
	
	public final void show ()
	{
		this.visible = true;
	}

	public final void hide ()
	{
		this.visible = false;
	}
	
	public final void setImage (final Image img, final int x, final int y)
	{
		this.image = img;
		
		if (img != null)
		{
			this.rect = new Rect( x, y, img.getWidth(), img.getHeight() );
		}
		else
		{
			throw new IllegalArgumentException( "unable to add NULL image to ImageView" );
		}
	}
}

/*
 * Singleton that loads images from a resource folder picked by screen size and keeps loaded images
 * in a list tagged by id for later lookup. setScreenSize has to run before loadImage, or both
 * sizes stay zero and the /162x128 folder is used.
 */
package core.logic;

import java.io.IOException;

import javax.microedition.lcdui.Image;

import unnamed.ObjectList;

public final class ImageLoader {

	private static ImageLoader instance = new ImageLoader();

	private ObjectList cache = new ObjectList();
	
	private int screenWidth;
	private int screenHeight;

	public static ImageLoader getInstance() {
		return instance;
	}

	public final void setScreenSize(int width, int height) {
		screenWidth = width;
		screenHeight = height;
	}

	public final Image loadImage(String name) {
		Image image = null;
		try {
			// Width picks the band and height the folder within it: 200x240 is under 240 wide and
			// at least 220 high, so it reads from /220x176.
			if (screenWidth < 176) {
				image = Image.createImage("/162x128" + name);
			} else if (screenWidth < 240) {
				if(screenHeight < 220)
					image = Image.createImage("/208x176" + name);
				else 
					image = Image.createImage("/220x176" + name);
			} else if (screenWidth < 360) {
				if(screenHeight < 400)
					image = Image.createImage("/320x240" + name);
				else
					image = Image.createImage("/400x240" + name);
			} else {
				image = Image.createImage("/640x360" + name);
			}
		} catch (IOException ioe) {
			ioe.printStackTrace();
		}
		return image;
	}

	public final void putImage(Image image, String id) {
		cache.add(image);
		cache.tagLast(id);
	}
	
	public final Image getImage(String id) {
		return (Image) cache.findById(id);
	}
}

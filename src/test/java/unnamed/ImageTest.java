/*
 * Checks that ImageLoader picks its image folder for each screen size and gives null for a missing
 * file. It then checks ImageBuffer's row insertion and scaling on a tiny image of known pixels.
 */
package unnamed;

import static org.junit.Assert.*;

import javax.microedition.lcdui.Image;

import org.junit.Test;

import core.logic.ImageLoader;

public class ImageTest {

	@Test
	public void theFolderIsChosenByWidthThenHeight() throws Exception {
		Phone.start();
		ImageLoader loader = ImageLoader.getInstance();
		// the placeholder backgrounds are half as high as their folder's screen
		int[][] sizes = {{128, 160, 81}, {176, 208, 104}, {176, 220, 110}, {240, 320, 160}, {240, 400, 200}, {360, 640, 320}};
		for (int i = 0; i < sizes.length; i++) {
			// Each row holds width, height and expected background height, so 176 x 208 and 176 x
			// 220 tell apart two folders of the same width.
			loader.setScreenSize(sizes[i][0], sizes[i][1]);
			assertEquals(sizes[i][2], loader.loadImage("/background/silueta.png").getHeight());
		}
		// Back to 176 x 220, the size the other tests lay out for.
		loader.setScreenSize(176, 220);
		assertNull(loader.loadImage("/missing.png"));
	}

	private static int[] pixels(ImageBuffer buffer) {
		Image image = buffer.getImage();
		int[] pixels = new int[image.getWidth() * image.getHeight()];
		image.getRGB(pixels, 0, image.getWidth(), 0, 0, image.getWidth(), image.getHeight());
		return pixels;
	}

	@Test
	public void rowsAreInsertedAndImagesScaled() throws Exception {
		Phone.start();
		int a = 0xff000001, b = 0xff000002, c = 0xff000003, d = 0xff000004;
		ImageBuffer buffer = new ImageBuffer();
		buffer.setImage(Image.createRGBImage(new int[] {a, a, b, b, c, d}, 2, 3, true));
		buffer.insertRows(2, 1, 1);
		assertEquals(3, buffer.getImage().getHeight());
		buffer.insertRows(5, 1, 1);
		// After both calls the middle row of b appears three times, and the image is five rows of
		// two pixels.
		assertArrayEquals(new int[] {a, a, b, b, b, b, b, b, c, d}, pixels(buffer));

		buffer.scaleTo(1, 2);
		// Scaling to 1 x 2 keeps a from the top and b from the middle and drops c and d; scaling
		// to 2 x 4 then doubles each pixel across and down.
		assertArrayEquals(new int[] {a, b}, pixels(buffer));
		buffer.scaleTo(2, 4);
		assertArrayEquals(new int[] {a, a, a, a, b, b, b, b}, pixels(buffer));
	}
}

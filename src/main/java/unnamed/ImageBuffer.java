/*
 * Keeps an image together with its width, height and ARGB pixel copy, and replaces the image when
 * resized. Both resizing methods end by calling setImage, which refreshes all four fields, so
 * later calls see the new size. scaleTo samples the nearest source pixel; insertRows lengthens the
 * image by repeating its second row.
 */
package unnamed;

import javax.microedition.lcdui.Image;

public final class ImageBuffer {
	
	private Image image;
	
	private int width;
	private int height;
	private int[] pixels;
	
	/* Loading the image into the buffer */
	
	public final void setImage(Image image) {
		this.image = image;
		width = this.image.getWidth();
		height = this.image.getHeight();
		pixels = new int[width * height];
		this.image.getRGB(pixels, 0, this.image.getWidth(), 0, 0, this.image.getWidth(), this.image.getHeight());
	}
	
	public final Image getImage() {
		return image;
	}
	
	/* Scaling the image to the specified size */
		
	private static int[][] splitRows(int[] arr, int width, int initialHeight, int partsHeight, boolean horizontal) {
		// Splits a row-major array after partsHeight rows: the first array gets those rows, the
		// second the rest.
		int pixels = width * initialHeight;
		int[] part1 = new int[width * partsHeight];
		int[] part2 = new int[width * (initialHeight - partsHeight)];
		
		for(int i = 0; i < pixels; i++) {
			if(i < width * partsHeight)
				part1[i] = arr[i];
			else
				part2[i - width * partsHeight] = arr[i];
		}
		int[][] result = {part1, part2};
		return result;
	}
	
	private static int[] joinRows(int[] arr1, int[] arr2, int width, int height, boolean horizontal) {
		// Copies arr1, then fills the rest of width*height from arr2.
		int[] res = new int[width * height];
		int pixels = width * height;
		
		for(int i = 0; i < pixels; i++) {
			if(i < arr1.length)
				res[i] = arr1[i];
			else
				res[i] = arr2[i - arr1.length]; 
		}
		
		return res;
	}
	
	public final void insertRows(int scaledHeight, int where, int lineHeight) {
		if(scaledHeight <= height) return;
		int initialWidth = width;
		int initialHeight = height;
		
		// Traced with height 10 and scaledHeight 15: 6 copies of row 1 go between row 0 and rows 2
		// to 9, giving 1 + 6 + 8 = 15 rows.
		int remainingPixels = scaledHeight - (initialHeight - 1);
		
		// extracting the line to be multiplied...
		int[][] division1 = splitRows(pixels, initialWidth, initialHeight, 1, true);
		int[] line = division1[0];
		
		int[][] division2 = splitRows(division1[1], initialWidth, initialHeight - 1, 1, true);
		
		remainingPixels = remainingPixels * initialWidth * 1;
		
		int[] insertion = new int[remainingPixels]; 
		
		for(int i = 0; i < insertion.length; i++) {
			int rowIndex = i / initialWidth;
			int elemIndex = i % initialWidth;
			
			// rowIndex % 1 is always 0, so every inserted row copies row 1.
			insertion[i] = division2[0][rowIndex % 1 * initialWidth + elemIndex];
		}
		
		int[] secondPart = division2[1];
		
		int[] scaledPixels = joinRows(line, joinRows(insertion, secondPart, width, scaledHeight - 1, true), width, scaledHeight, true);
		
		setImage(Image.createRGBImage(scaledPixels, width, scaledHeight, true));
	}
	
	public final void scaleTo(int scaledWidth, int scaledHeight) {
		int initialWidth = width;
		int initialHeight = height;
		
		int[] line = new int[initialWidth];
		int[] result = new int[scaledWidth * scaledHeight];
		
		for(int i = 0; i < scaledHeight; i++) {
			// Nearest-neighbour by integer division: 4 rows scaled to 6 read rows 0, 0, 1, 2, 2,
			// 3; rows are read from the image, not from pixels.
			int rowIndex = i * initialHeight / scaledHeight;
			image.getRGB(line, 0, initialWidth, 0, rowIndex, initialWidth, 1);
		
			for(int j = 0; j < scaledWidth; j++) {
				int columnIndex = j * initialWidth / scaledWidth;
			
				result[i * scaledWidth + j] = line[columnIndex];
			}
		}
		
		setImage(Image.createRGBImage(result, scaledWidth, scaledHeight, true));
	}
}

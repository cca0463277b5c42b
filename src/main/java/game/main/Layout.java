/*
 * Keeps the screen size given by setSize and derives a menu height from it on first request,
 * caching that value.
 */
package game.main;

public final class Layout
{
	private static int width = 0;
	private static int height = 0;
	
	public static int lineSpacing = 12;
	public static int itemWidth = 50;
	public static int gap = 5;
	
	/*
	 * computed lazily on first request, -1 while not yet computed
	 */
	private static int menuHeight = -1;
	
	public static void setSize (final int w, final int h) {
		Layout.width = w;
		Layout.height = h;
	}
	
	/**
	 * Width up to 15 gives 3/4 of height, up to 22 the full height, wider 3/2; e.g. height 40 at
	 * width 30 gives 60. Later setSize calls leave the cached value unchanged.
	 */
	public static int getMenuHeight () {
		if (menuHeight == -1)
		{
			if (Layout.width <= 15) {
				menuHeight = 3 * Layout.height / 4;
			} else if (Layout.width <= 22) {
				menuHeight = Layout.height;
			} else {
				menuHeight = 3 * Layout.height / 2;
			}
		}

		return menuHeight;
	}
}

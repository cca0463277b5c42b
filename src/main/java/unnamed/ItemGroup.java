/*
 * Groups ImageViews into one horizontal row that ScrollableMenu treats as a single entry. Added
 * views are placed at the right edge and widen the bounds. layout later re-chains them at a new
 * origin, and a HitArea listener is given a rectangle through notifyBounds or notifyRegion.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

public final class ItemGroup {

	private ObjectList items;
	private Rect bounds;
	private boolean visible = true;

	private HitArea listener = null;

	/**
	 * bounds starts as the first view's rectangle.
	 */
	public ItemGroup(ImageView view) {
		items = new ObjectList();

		if (view != null) {
			items.add(view);
		}

		bounds = new Rect();
		bounds.setX(view.getRect().getX());
		bounds.setY(view.getRect().getY());
		bounds.setWidth(view.getWidth());
		bounds.setHeight(view.getHeight());
	}

	public final void paint(Graphics graphics, Rect bounds) {
		graphics.setClip(
			bounds.getX(),
			bounds.getY(),
			bounds.getWidth(),
			bounds.getHeight()
		);

		items.rewind();
		ImageView item = (ImageView)items.current();

		while (item != null) {
			item.paint(graphics, bounds);
			items.next();

			item = (ImageView)items.current();
		}
	}

	/**
	 * For example, a 40×24 group plus a 30×20 view becomes 70×24.
	 */
	public final void addItem(ImageView view) {
		view.setPosition(bounds.getRight(), bounds.getY());
		items.add(view);

		bounds.setWidth(bounds.getWidth() + view.getWidth());
		bounds.setHeight(Math.max(bounds.getHeight(), view.getHeight()));
	}

	public final ObjectList getItems() {
		return this.items;
	}

	public final int getWidth() {
		return this.bounds.getWidth();
	}

	public final int getHeight() {
		return this.bounds.getHeight();
	}

	public final Point getOrigin() {
		return new Point(
			((ImageView)items.getHead()).getLocation().getX(),
			((ImageView)items.getHead()).getLocation().getY()
		);
	}

	/**
	 * Only the views move; bounds keeps its first position, so callers pass the laid-out rectangle
	 * to notifyRegion.
	 */
	public final void layout(int x, int y) {
		((ImageView)items.getAt(0)).setPosition(x, y);

		for (int i = 1; i < items.size(); i++) {
			ImageView current = (ImageView)items.getAt(i);
			ImageView previous = (ImageView)items.getAt(i - 1);

			current.setPosition(previous.getRect().getRight(), y);
		}
	}

	/**
	 * No method here makes a group visible again; scroll and setFocus in ScrollableMenu skip
	 * hidden groups.
	 */
	public final void hide() {
		this.visible = false;
	}

	public final boolean isVisible() {
		return this.visible;
	}

	public final void setListener(HitArea action) {
		this.listener = action;
	}

	public final void notifyBounds() {
		if (this.listener != null) {
			listener.setBounds(bounds.getX(), bounds.getY(), bounds.getWidth(), bounds.getHeight());
		}
	}

	public final void notifyRegion(int x, int y, int width, int height) {
		if (listener != null) {
			listener.setBounds(x, y, width, height);
		}
	}

}

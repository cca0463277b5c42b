/*
 * Base for list panels: addEntry appends a row group built from a cached image, addIcon adds
 * images to the right of the newest row, and addAction makes that row a touch target clipped to
 * the panel. Images from addEntryPositioned go to a separate label list, take hit areas through
 * bindAction and count as no row. focusIndex is not changed in this class.
 */
package unnamed;

import javax.microedition.lcdui.Image;

import core.logic.ImageLoader;

public abstract class Panel extends ViewPanel {
	
	protected int focusIndex = 0;
	protected ObjectList items = new ObjectList();
	protected ObjectList labels = new ObjectList();
	protected int itemHeight = 0;
	protected int itemSpacing = 0;
	private int pages = 0;
	protected int activeRowY;
	
	public Panel() {
		super();
	}
	
	public Panel(int x, int y, int w, int h, int orientation) {
		bounds = new Rect(x, y, w, h);
		views = new ObjectList();
		actions = new ObjectList();
	}
	
	/**
	 * pages counts item+spacing slots that fit, plus a last slot only when the leftover exceeds
	 * the spacing. For example, 100 high with 20+5 gives 4.
	 * Both values at zero would divide by zero.
	 */
	public final void setItemHeight(int itemHeight) {
		this.itemHeight = itemHeight;
		pages = bounds.getHeight() / (this.itemHeight + itemSpacing);
		if((bounds.getHeight() % (this.itemHeight + itemSpacing)) - itemSpacing > 0)
			pages++;
	}
	
	/**
	 * Unlike setItemHeight, any remainder adds a page, so whichever setter runs last decides
	 * pages: 103 high with 20+5 gives 5 here but 4 there.
	 */
	public final void setSpacing(int itemSpacing) {
		this.itemSpacing = itemSpacing;
		pages = bounds.getHeight() / (itemHeight + this.itemSpacing);
		if((bounds.getHeight() % (itemHeight + this.itemSpacing)) != 0)
			pages++;
	}
	
	public final ItemGroup addEntry(String id) {
		ImageLoader il = ImageLoader.getInstance();
		Image image = il.getImage(id);
		addLabeledImage(image, -10004, -10002, itemSpacing, id);
		ImageView iv = new ImageView(image, posX, posY, image.getWidth(), image.getHeight(), id);
		ItemGroup group = new ItemGroup(iv);
		items.add(group);
		items.tagLast(id);

		// the first entry defines the item height
		if(itemHeight == 0)
			setItemHeight(group.getHeight());

		return group;
	}
	
	public final ItemGroup addEntryAt(String id, int positionIndex) {
		setMargin(positionIndex);
		return addEntry(id);
	}
	
	public final void addIcon(String subId) {
		ImageLoader il = ImageLoader.getInstance();
		Image sub = il.getImage(subId);
		
		// Needs an earlier addEntry; the icon sits right of the group's current width and is
		// centred on its height: a 40-high group and a 16-high icon give posY + 12.
		ItemGroup ig = (ItemGroup)items.getTail();
		ig.addItem(new ImageView(sub, posX + ig.getWidth(), posY + ig.getHeight() / 2 - sub.getHeight() / 2, sub.getWidth(), sub.getHeight(), subId));
	}
	
	public final void addAction(HitArea ha) {
		ItemGroup ig = (ItemGroup)items.getTail();
		
		if(ig == null) return;
		
		Point p = ig.getOrigin();
		// Clipping to the panel bounds makes presses outside the panel miss even where the row box
		// reaches past it.
		ha.setClip(bounds);
		ha.setBounds(p.getX(), p.getY(), ig.getWidth(), ig.getHeight());
		actions.add(ha);
		ig.setListener(ha);
		ig.notifyBounds();
	}
	
	public final void addEntryPositioned(String id, int x, int y) {
		ImageLoader il = ImageLoader.getInstance();
		Image image = il.getImage(id);
		ImageView iv = new ImageView(image, x, y, image.getWidth(), image.getHeight(), id);
		labels.add(iv);
		labels.tagLast(id);
	}
	
	public final void bindAction(HitArea ha) {
		ImageView iv = (ImageView)labels.getTail();
		
		if(iv == null) return;
		
		Point p = iv.getLocation();
		ha.setClip(bounds);
		// The hit box covers the label image at its placed location.
		ha.setBoundsAt(p.getX(), p.getY(), iv.getWidth(), iv.getHeight(), iv, 0);
		actions.add(ha);
		iv.setAction(ha);
	}
	
	/* Getters: */
	
	public final int getSelectedIndex() {
		return focusIndex;
	}
	
	/* Other: */
	
	public void onFocusChanged(int newIndex) {}	
}

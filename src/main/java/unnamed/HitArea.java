/*
 * Touch target for panels: a rectangle plus an optional clip rectangle, with subclasses supplying
 * onClick. Panels set the bounds, then on a press test contains and call onClick on a match.
 */
package unnamed;

public abstract class HitArea {

	private Rect box = new Rect();
	private Rect clip;

	public HitArea() {
	}

	public abstract void onClick();

	public final void setClip(Rect rect) {
		clip = rect;
	}

	public final void setBounds(int x, int y, int w, int h) {
		if(this.box == null)
			this.box = new Rect();
		this.box.setBounds(x, y, w, h);
	}

	public final void setBox(Rect box) {
		this.box = box;
	}
	
	public final void setBoundsAt(int x, int y, int w, int h, Widget widget, int state) {
		setBounds(x, y, w, h);
	}

	/**
	 * A point outside the clip is rejected even when it lies inside the box; a null box matches
	 * nothing.
	 */
	public final boolean contains(int x, int y) {
		if(clip != null && !clip.contains(x, y))
			return false;
		if(box != null && box.contains(x, y))
			return true;
		return false;
	}
	
	public String toString() {
		return "ColBox x: " + box.getX() + " y: " + box.getY() + " w: " + box.getWidth() + " h: " + box.getHeight();
	}
}

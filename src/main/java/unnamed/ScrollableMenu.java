/*
 * Keeps a focus index over the inherited items list, which holds ItemGroup entries and plain
 * ImageViews, and moves it on key events and pointer drags. Only visible ItemGroups can take focus
 * through scroll. paint draws the highlight, places and paints rows near the focus, moves the
 * touch regions of other rows outside the bounds, and settles a finished drag. handleDrag and
 * paint share offset, modulo, factor and drag. activate must run before rows are drawn, and
 * ArrowMenu overrides onFocusChanged and paintOverlay.
 */
package unnamed;

import core.logic.ImageLoader;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import game.main.Layout;

/**
 * Vertical list whose rows are centred horizontally. Each row takes itemHeight + itemSpacing
 * pixels, and the focused row is drawn getMargin() below the top of the bounds.
 */
public class ScrollableMenu extends Panel {

	/**
	 * offset sums the drag y since the last settle, factor counts the whole rows already scrolled
	 * for it, modulo holds the leftover pixels, and drag asks the next paint to snap.
	 */
	private int offset = 0;
	private int modulo = 0;
	private int factor = 0;
	private int activeRow = -1;
	private boolean drag = false;
	private boolean menuIcons = false;

	public ScrollableMenu() {
	}

	public ScrollableMenu(
		int x,
		int y,
		int width,
		int height,
		boolean menuIcons
	) {
		super(x, y, width, height, -10002);
		this.menuIcons = menuIcons;
	}

	/**
	 * Moves by amount past hidden groups and plain ImageViews. If that runs off the end, it takes
	 * the selectable entry nearest that end, and it keeps the focus when there is none in between.
	 * Example: with [group, image, group], focus 2 and scroll(true, 1), index 1 is skipped and
	 * focus lands on 0.
	 */
	public final void scroll(boolean decrement, int amount) {
		// The old entry's image is set to state 0 before moving, and the new entry's to state 1
		// after.
		if (menuIcons) {
			updateHighlight(0);
		}

		if (decrement) {
			int minus = focusIndex - amount;

			// skip hidden groups and plain images
			while (
				minus >= 0 && (
					(
						items.getAt(minus) instanceof ItemGroup &&
						!((ItemGroup)items.getAt(minus)).isVisible()
					) ||
					items.getAt(minus) instanceof ImageView
				)
			) {
				minus--;
			}

			if (minus < 0) {
				int focus = 0;

				while (
					focus < focusIndex && (
						(
							items.getAt(focus) instanceof ItemGroup &&
							!((ItemGroup)items.getAt(focus)).isVisible()
						) ||
						items.getAt(focus) instanceof ImageView
					)
				) {
					focus++;
				}

				if (focus < focusIndex) {
					focusIndex = focus;
				}
			} else {
				focusIndex = minus;
			}
		} else {
			int incremented = focusIndex + amount;

			while (
				incremented <= items.size() - 1 && (
					(
						items.getAt(incremented) instanceof ItemGroup &&
						!((ItemGroup)items.getAt(incremented)).isVisible()
					) ||
					items.getAt(incremented) instanceof ImageView
				)
			) {
				incremented++;
			}

			if (incremented > items.size() - 1) {
				int focus = items.size() - 1;

				while (
					focus > focusIndex && (
						(
							items.getAt(focus) instanceof ItemGroup &&
							!((ItemGroup)items.getAt(focus)).isVisible()
						) || 
						items.getAt(focus) instanceof ImageView
					)
				) {
					focus--;
				}

				if (focus > focusIndex) {
					focusIndex = focus;
				}
			} else {
				focusIndex = incremented;
			}
		}

		if (menuIcons) {
			updateHighlight(1);
		}
	}

	public final void paint(Graphics graphics) {
		graphics.setClip(
			bounds.getX(),
			bounds.getY(),
			bounds.getWidth(),
			bounds.getHeight()
		);

		// The highlight is drawn only after activate has set activeRow.
		if (activeRow != -1) {
			graphics.setColor(94, 43, 127);

			Object object = items.getAt(focusIndex);
			int highlightWidth;

			if (object instanceof ItemGroup) {
				highlightWidth = ((ItemGroup)object).getWidth();
			} else if (object instanceof ImageView) {
				highlightWidth = ((ImageView)object).getWidth();
			} else {
				highlightWidth = 0;
			}

			graphics.setClip(
				(bounds.getWidth() / 2) - highlightWidth / 2 - 
				Layout.gap,
				this.activeRowY + getMargin() - Layout.gap,
				highlightWidth + (Layout.gap << 1),
				this.itemHeight + (Layout.gap << 1)
			);

			graphics.fillRect(
				(bounds.getWidth() / 2) - highlightWidth / 2 - 
				Layout.gap,
				this.activeRowY + getMargin() - Layout.gap,
				highlightWidth + (Layout.gap << 1),
				this.itemHeight + (Layout.gap << 1)
			);
		}

		int row = 0;
		// Row y values are laid out so the focused row lands getMargin() below the top, e.g. top
		// 20, margin 60, step 30 and focus 3 put row 0 at -10 and row 3 at 80.
		int y = bounds.getY() + getMargin() - (focusIndex) * (itemHeight + itemSpacing);

		items.rewind();
		Object object = items.current();

		while (object != null) {
			// Only rows from focus+1-getMargin/step up to, but not including,
			// focus-1+(boundsHeight-getMargin)/step are shown. For example, a step of 30,
			// getMargin 60, bounds height 300 and focus 3 show rows 2–9.
			if (
				row < 1 + (focusIndex) -
				getMargin() / (itemHeight + itemSpacing) ||
				row >= -1 + (focusIndex) + 
				(bounds.getHeight() - getMargin()) /
				(itemHeight + itemSpacing)
			) {
				// rows outside the visible window get their touch area moved off screen
				if (object instanceof ItemGroup) {
					if (((ItemGroup)object).isVisible()) {
						((ItemGroup)object).notifyRegion(
							bounds.getRight() + 1,
							bounds.getBottom() + 1,
							((ItemGroup)object).getWidth(),
							((ItemGroup)object).getHeight()
						);
					}
				} else if (object instanceof ImageView) {
					((ImageView)object).setBounds(
						bounds.getRight() + 1,
						bounds.getBottom() + 1,
						((ImageView)object).getWidth(),
						((ImageView)object).getHeight()
					);
				}
			} else {
				// With activeRow 0, as activate sets it, this reduces to row + focusIndex >= 0.
				if (
					activeRow != -1 && 
					row - activeRow + (focusIndex) >= 0
				) {
					// Hidden groups are still laid out and painted, but their touch region is not
					// updated.
					if (object instanceof ItemGroup) {
						((ItemGroup)object).layout(
							(bounds.getWidth() / 2 -
							((ItemGroup)object).getWidth() / 2),
							y
						);

						((ItemGroup)object).paint(graphics, bounds);

						if (((ItemGroup)object).isVisible()) {
							((ItemGroup)object).notifyRegion(
								(bounds.getWidth() / 2 -
								((ItemGroup)object).getWidth() / 2),
								y,
								((ItemGroup)object).getWidth(),
								((ItemGroup)object).getHeight()
							);
						}
					} else if (object instanceof ImageView) {
						((ImageView)object).setPosition(
							bounds.getWidth() / 2 - 
							((ImageView)object).getWidth() / 2,
							y
						);

						((ImageView)object).paint(graphics, bounds);

						((ImageView)object).setBounds(
							(bounds.getWidth() / 2 -
							((ImageView)object).getWidth() / 2),
							y,
							((ImageView)object).getWidth(),
							((ImageView)object).getHeight()
						);
					}
				}
			}

			items.next();
			object = items.current();

			row++;
			y += itemHeight + itemSpacing;
		}

		// A finished drag snaps by one row when the leftover passes half a step: with a step of
		// 30, modulo 16 scrolls back and -16 scrolls forward.
		if (drag) {
			if (modulo > (itemHeight + itemSpacing) / 2) {
				scroll(true, 1);
			} else if (modulo < -((itemHeight + itemSpacing) / 2)) {
				scroll(false, 1);
			}

			offset = 0;
			modulo = 0;
			factor = 0;
			drag = false;
		}

		paintOverlay(graphics);
	}

	public void paintOverlay(Graphics graphics) {
		labels.rewind();
		ImageView label = (ImageView)labels.current();

		while (label != null) {
			label.paint(graphics, bounds);
			labels.next();

			label = (ImageView)labels.current();
		}
	}

	private void handleDrag(PointerEvent event) {
		// Dragging up makes offset negative and delta positive. delta truncates toward zero, so
		// with a step of 30 a total of -70 gives delta 2 and modulo -10. Only the change from
		// factor is scrolled, so each row is applied once per gesture.
		int delta = -(offset += event.getDragOffset().getY()) /
			(itemHeight + itemSpacing);

		modulo = offset % (itemHeight + itemSpacing);

		if (delta - factor != 0) {
			if (delta - factor < 0) {
				scroll(true, -(delta - factor));
			}

			if (delta - factor > 0) {
				scroll(false, delta - factor);
			}

			factor = delta;
		}

		// Values 1 and 4 reach here from handleEvent and mark the gesture for settling at the next
		// paint.
		if (
			event.getValue() == 4 ||
			event.getValue() == 1 ||
			event.getValue() == 5
		) {
			drag = true;
		}
	}

	/**
	 * Consumed events are read as PointerEvent and others as KeyEvent2. A press inside the bounds
	 * clicks the first HitArea that contains it and returns true even if none does; a press
	 * outside returns false. Key events act only when their value is -1.
	 */
	public final boolean handleEvent(Event event) {
		if (event == null) {
			return true;
		} else if (event.isConsumed()) {
			PointerEvent pointer = (PointerEvent)event;

			switch (pointer.getValue()) {
				case 0:
					if (
						pointer.getPosition().getX() >= 
						bounds.getX() &&
						pointer.getPosition().getX() <=
						bounds.getRight() &&
						pointer.getPosition().getY() >=
						bounds.getY() &&
						pointer.getPosition().getY() <= 
						bounds.getBottom()
					) {
						Point point = pointer.getPosition();

						actions.rewind();
						HitArea action = (HitArea)actions.current();

						while (action != null) {
							if (action.contains(
								point.getX(),
								point.getY()
							)) {
								action.onClick();
								return true;
							}

							actions.next();
							action = (HitArea)actions.current();
						}

						return true;
					} else {
						return false;
					}
				case 1:
					handleDrag(pointer);
					return true;
				case 2:
					handleDrag(pointer);
					return true;
				case 3:
					handleDrag(pointer);
					return true;
				case 4:
					handleDrag(pointer);
					return true;
				case 5:
					return true;
				default:
					return false;
			}
		} else {
			KeyEvent2 key = (KeyEvent2)event;

			if (key.getValue() == -1) {
				switch (key.getKey()) {
					case 1:
						scroll(true, 1);
						return true;
					case 2:
						scroll(false, 1);
						return true;
					case 3:
					case 5:
						onFocusChanged(focusIndex);
						return true;
					default:
						return false;
				}
			} else {
				return false;
			}
		}
	}

	/**
	 * The focused entry must be an ItemGroup, and only indices 0 and 1 change anything; e.g. a
	 * title "row1" with index 0 loads image "row0".
	 */
	public final void updateHighlight(int index) {
		if (index == 0 || index == 1) {
			ImageLoader loader = ImageLoader.getInstance();

			ItemGroup menuItem = (ItemGroup)items.getAt(focusIndex);
			ImageView imageView = 
				(ImageView)menuItem.getItems().getHead();

			// swap the last character of the image name for the highlight state
			String name = imageView.getTitle();
			name = name.substring(0, name.length() - 1);
			name += index;

			Image image = loader.getImage(name);

			imageView.setImage(image, image.getWidth(), image.getHeight());
		}
	}

	/**
	 * The row is always 0: activeRowY becomes bounds.y and focus starts at the first entry.
	 */
	public final void activate(int index) {
		index = 0;

		activeRow = index;
		activeRowY = bounds.getY() + (itemHeight + itemSpacing) * index;
		setFocus(0);

		if (menuIcons) {
			updateHighlight(1);
		}
	}

	/**
	 * The entry at index must be an ItemGroup. If it is hidden, focus tries one step back and, if
	 * that does not move it, one step forward.
	 */
	public final void setFocus(int index) {
		this.focusIndex = index;
		ItemGroup group = (ItemGroup)items.getAt(index);

		if (!group.isVisible()) {
			int focus = this.focusIndex;
			scroll(true, 1);

			if (focus == this.focusIndex) {
				scroll(false, 1);
			}
		}
	}

}

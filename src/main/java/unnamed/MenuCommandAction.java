/*
 * Touch area whose click calls onFocusChanged(1) on the menu; gameMenu is not kept.
 */
package unnamed;

final class MenuCommandAction 
extends HitArea {

	private final ScrollableMenu menu;

	MenuCommandAction(GameMenu gameMenu, ScrollableMenu menu) {
		this.menu = menu;
	}

	public final void onClick() {
		menu.onFocusChanged(1);
	}

}

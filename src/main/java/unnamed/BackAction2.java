/*
 * Touch area whose click sends choice -2 to its GameMenu.
 */
package unnamed;

final class BackAction2 
extends HitArea {

	private final GameMenu menu;

	BackAction2(GameMenu menu) {
		this.menu = menu;
	}

	public final void onClick() {
		menu.setChoice(-2);
	}

}

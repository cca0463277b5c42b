/*
 * Touch area whose click puts its AnimationScreen into exit state -2.
 */
package unnamed;

final class ExitAnimationAction 
extends HitArea {

	private final AnimationScreen screen;

	ExitAnimationAction(AnimationScreen screen) {
		this.screen = screen;
	}

	public final void onClick() {
		AnimationScreen.setState(screen, -2);
	}

}

/*
 * Clicking it ends the activation screen through ActivationScreen.finish, passing -2.
 */
package unnamed;

final class ExitOption extends HitArea {
	
	private final ActivationScreen cs;
	
	ExitOption(ActivationScreen cs) {
		this.cs = cs;
	}
	
	public final void onClick() {
		ActivationScreen.finish(cs, -2);
	}
}

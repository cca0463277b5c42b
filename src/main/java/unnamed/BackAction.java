/*
 * A hit area whose click hands the owning AboutScreen the choice -2.
 */
package unnamed;

final class BackAction
        extends HitArea
{
   private final AboutScreen owner;

   BackAction(AboutScreen owner)
   {
      super();
      this.owner = owner;
   }

   public final void onClick()
   {
      AboutScreen.assignChoice(owner, -2);
   }
}

/*
 * Hit area that, when clicked, calls scroll(false, 1) on the menu it was given.
 */
package unnamed;

final class DisableToggle extends HitArea // NO_UCD
{
   private final ScrollableMenu menu;
   DisableToggle(GameMenu parent, ScrollableMenu menuRef)
   {
      super();
      this.menu = menuRef;
   }
   public final void onClick()
   {
      this.menu.scroll(false, 1);
   }
}

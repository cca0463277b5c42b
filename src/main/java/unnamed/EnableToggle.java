/*
 * Hit area that, when clicked, calls scroll(true, 1) on the menu it was given.
 */
package unnamed;

final class EnableToggle extends HitArea // NO_UCD
{
   private final ScrollableMenu menu;

   EnableToggle(GameMenu parent, ScrollableMenu menuRef)
   {
      super();
      this.menu = menuRef;
   }
   public final void onClick()
   {
      this.menu.scroll(true, 1);
   }
}

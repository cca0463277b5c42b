/*
 * Hit area that passes its fixed id to the menu's onFocusChanged on click; SettingsMenu gives it
 * ids 13 to 16.
 */
package unnamed;

final class ValueSetterFive extends HitArea // NO_UCD
{
   private final ScrollableMenu menu;
   private final int value;

   ValueSetterFive(SettingsMenu parent, ScrollableMenu menuRef, int id)
   {
      super();
      this.menu = menuRef;
      this.value = id;
   }
   public final void onClick()
   {
      this.menu.onFocusChanged(this.value);
   }
}

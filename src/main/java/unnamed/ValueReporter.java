package unnamed;

/**
 * On click, reports the menu's focused index through the menu, which passes locked rows on to the
 * owner as trial codes.
 */
final class ValueReporter extends HitArea // NO_UCD
{
   private final ScrollableMenu menu;
   private final GameMenu owner;
   ValueReporter(GameMenu parent, ScrollableMenu menuRef)
   {
      super();
      this.owner = parent;
      this.menu = menuRef;
   }
   public final void onClick()
   {
      this.menu.onFocusChanged(this.menu.getSelectedIndex());
   }
}

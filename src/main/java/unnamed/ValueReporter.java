package unnamed;

/**
 * On click, reports the menu's focused index as the owner's choice.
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
      owner.setChoice(this.menu.getSelectedIndex());
   }
}

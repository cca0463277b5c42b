package unnamed;

import core.logic.App;
import core.logic.ImageLoader;

import game.main.Layout;

/**
 The main menu mode class.
 */
public final class MainMenuScreen
        extends GameScreen
{
   private static MainMenuScreen instance = null;

   private int selected = -1;

   private RepaintLoop repaintLoop;
   private CircleAnimation background = CircleAnimation.getInstance(GameScreen.screenWidth, GameScreen.screenHeight);


   /**
    Creates a new MainMenuScreen object using the singleton pattern.
    @param app The central app object.
    @param selectedItem The item in the menu to highlight.
    */
   public static MainMenuScreen create(App app, int selectedItem)
   {
      // Each call replaces the stored instance with a fresh screen.
      instance = new MainMenuScreen(app, selectedItem);

      return instance;
   }

   /**
    Creates a new MainMenuScreen object.
    @param app The central app object.
    @param selectedItem The item in the menu to highlight.
    */
   private MainMenuScreen(App app, int selectedItem)
   {
      super(app);

      repaintLoop = new RepaintLoop(this);
      ImageLoader loader = ImageLoader.getInstance();

      ViewPanel panel = new ViewPanel(0, 0, GameScreen.screenWidth, GameScreen.screenHeight, false);

      background = CircleAnimation.getInstance(GameScreen.screenWidth, GameScreen.screenHeight);
      // Added first, so the animated background draws beneath everything else.
      panel.addImageView(background.getBuffer(), 0, 0);

      ImageBuffer backdropBuffer = new ImageBuffer();

      backdropBuffer.setImage(loader.getImage("background"));
      // The backdrop takes 80 percent of the screen height, and its width keeps the image's aspect
      // ratio. For a 320-pixel screen and a 200x400 image, that gives 256 by 128.
      final int height = (80 * GameScreen.screenHeight) / 100;
      final int width = (height * loader.getImage("background").getWidth()) /
              loader.getImage("background").getHeight();

      backdropBuffer.scaleTo(width, height);

      panel.addImageView(backdropBuffer.getImage(), 0, 0);
      // placeCurrent ignores its arguments; it only centres the view horizontally.
      panel.placeCurrent(-10002, -10003);
      // Lowers the backdrop by lineSpacing percent of the screen height, the same amount as
      // headLineOffset in pixels.
      panel.offsetCurrent(Layout.lineSpacing);

      int headLineOffset = (Layout.lineSpacing * GameScreen.screenHeight) / 100;
      panel.addImageView(loader.getImage("headline"), 0, loader.getImage("headline").getHeight());
      panel.placeCurrent(-10002, -10003);

      addSprite(panel);

      ScrollableMenu scrollableMenu = new ScrollArrows(this, 0, headLineOffset, GameScreen.screenWidth, height, true);

      scrollableMenu.setItemHeight(loader.getImage("menuBasic0").getHeight());
      scrollableMenu.setSpacing(Layout.getMenuHeight());
      // The first item is centred vertically within the menu area.
      scrollableMenu.addEntryAt("menuBasic0", (height / 2) - (loader.getImage("menuBasic0").getHeight() / 2));
      scrollableMenu.addAction(new ModeAction0(this));
      scrollableMenu.addEntry("menuAdvanced0");
      scrollableMenu.addAction(new ModeAction1(this));
      scrollableMenu.addEntry("menuAbout0");
      scrollableMenu.addAction(new ModeAction2(this));
      scrollableMenu.addEntry("menuQuit0");
      scrollableMenu.addAction(new ModeAction3(this));
      scrollableMenu.addEntryPositioned("arrowUp", 0, 0);
      scrollableMenu.bindAction(new ToggleOnAction(this, scrollableMenu));
      scrollableMenu.addEntryPositioned("arrowDown", 0, 0);
      scrollableMenu.bindAction(new ToggleOffAction(this, scrollableMenu));
      scrollableMenu.activate(0);
      scrollableMenu.updateHighlight(0);
      scrollableMenu.setFocus(selectedItem);
      scrollableMenu.updateHighlight(1);
      addSprite(scrollableMenu);
   }

   /**
    Updates the game logic for the current mode.
    @param gameTime The length of the elapsed game time in milliseconds.
    @return True if, at the end of the call, drawing should occur, false if the frame should not be displayed
    on the device's screen.
    */
   public final boolean update(long gameTime)
   {
      super.update(gameTime);

      background.animate();

      // -1 means nothing has been chosen yet. Every choice stops the repaint loop before leaving
      // this screen, and 3 ends the application.
      switch (selected)
      {
         case -1:
            //Don't do nothing.
            break;
         case 0:
            repaintLoop.stop();
            app.setScreen(SettingsMenu.create(app, 0));
            break;
         case 1:
            repaintLoop.stop();
            app.setScreen(GameMenu.open(app, 0));
            break;
         case 2:
            repaintLoop.stop();
            app.setScreen(AboutScreen.open(app));
            break;
         case 3:
            repaintLoop.stop();
            app.notifyDestroyed();
            break;
         default:
            //Don't do nothing.
      }

      // Always requests a redraw.
      return true;
   }

   public final void setSelected(int selected)
   {
      this.selected = selected;
   }
}

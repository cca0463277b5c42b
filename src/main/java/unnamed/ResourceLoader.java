/*
 * Loads every image the menus use into the shared ImageLoader under string keys, then hands over
 * to the main menu. create builds the screen only on the first call, so the loading in the
 * constructor runs once and later calls return the same object. Each update switches straight to a
 * new MainMenuScreen with argument 0.
 */
package unnamed;

import core.logic.App;
import core.logic.ImageLoader;

import game.main.Layout;

import javax.microedition.lcdui.Image;

public final class ResourceLoader extends GameScreen // NO_UCD
{
   private static ResourceLoader instance = null;

   public static ResourceLoader create(App app)
   {
      if(instance == null)
      {
          instance = new ResourceLoader(app);
      }
      return instance;
   }

   private ResourceLoader(App newApp)
   {
      super(newApp);
      ImageLoader loader = ImageLoader.getInstance();
      // The loader gets the screen size before the first image is loaded.
      loader.setScreenSize(this.screenWidth, this.screenHeight);
      Image grayScaleBackground = loader.loadImage("/background/silueta.png");
      ImageBuffer buff = new ImageBuffer();
      buff.setImage(grayScaleBackground);

      String path = "/words/";
      // The silhouette image goes through an ImageBuffer with the screen height before it is
      // stored under the background key, which SettingsMenu reads and scales.
      buff.insertRows(this.screenHeight, 1, 1);
      loader.putImage(buff.getImage(), "background");
      loader.putImage(loader.loadImage(path + "phone_vibrator.png"), "headline");
      // Keys ending in 0 hold the off images and keys ending in 1 the on images of the four main
      // menu entries.
      loader.putImage(loader.loadImage(path + "basic_off.png"), "menuBasic0");
      loader.putImage(loader.loadImage(path + "advanced_off.png"), "menuAdvanced0");
      loader.putImage(loader.loadImage(path + "about_off.png"), "menuAbout0");
      loader.putImage(loader.loadImage(path + "quit_off.png"), "menuQuit0");
      loader.putImage(loader.loadImage(path + "basic_on.png"), "menuBasic1");
      loader.putImage(loader.loadImage(path + "advanced_on.png"), "menuAdvanced1");
      loader.putImage(loader.loadImage(path + "about_on.png"), "menuAbout1");
      loader.putImage(loader.loadImage(path + "quit_on.png"), "menuQuit1");
      // Kept in a local because its height later sets the menu row size.
      Image continuous = loader.loadImage(path + "continuous.png");
      loader.putImage(continuous, "menuContinuous");
      loader.putImage(loader.loadImage(path + "mode.png"), "menuMode");
      loader.putImage(loader.loadImage(path + "softest.png"), "menuSoftest");
      loader.putImage(loader.loadImage(path + "softer.png"), "menuSofter");
      loader.putImage(loader.loadImage(path + "soft.png"), "menuSoft");
      loader.putImage(loader.loadImage(path + "medium.png"), "menuMedium");
      loader.putImage(loader.loadImage(path + "fast.png"), "menuFast");
      loader.putImage(loader.loadImage(path + "faster.png"), "menuFaster");
      loader.putImage(loader.loadImage(path + "fastest.png"), "menuFastest");
      loader.putImage(loader.loadImage(path + "smooth.png"), "menuSmooth");
      loader.putImage(loader.loadImage(path + "speeding_up.png"), "menuSpeeding_up");
      loader.putImage(loader.loadImage(path + "crazy.png"), "menuCrazy");
      loader.putImage(loader.loadImage(path + "vibrating.png"), "vibrating");
      // Digits num0 to num9 are combined to show numbers; SettingsMenu builds two-digit labels
      // from num(i / 10) and num(i % 10).
      loader.putImage(loader.loadImage(path + "0.png"), "num0");
      loader.putImage(loader.loadImage(path + "1.png"), "num1");
      loader.putImage(loader.loadImage(path + "2.png"), "num2");
      loader.putImage(loader.loadImage(path + "3.png"), "num3");
      loader.putImage(loader.loadImage(path + "4.png"), "num4");
      loader.putImage(loader.loadImage(path + "5.png"), "num5");
      loader.putImage(loader.loadImage(path + "6.png"), "num6");
      loader.putImage(loader.loadImage(path + "7.png"), "num7");
      loader.putImage(loader.loadImage(path + "8.png"), "num8");
      loader.putImage(loader.loadImage(path + "9.png"), "num9");
      loader.putImage(loader.loadImage(path + "arrow_down.png"), "arrowDown");
      loader.putImage(loader.loadImage(path + "arrow_up.png"), "arrowUp");
      loader.putImage(loader.loadImage(path + "select.png"), "select");
      loader.putImage(loader.loadImage(path + "back.png"), "back");
      loader.putImage(loader.loadImage(path + "lock.png"), "lock");


      // Number of rows of this image's height that fit on the screen, rounded down: a 320-pixel
      // screen and a 24-pixel image give 13.
      int rows = this.screenHeight / continuous.getHeight();
      Layout.setSize(rows, continuous.getHeight());
   }

   public final boolean update(long delta)
   {
      super.update(delta);
      // Any update call replaces this screen with the main menu.
      this.app.setScreen(MainMenuScreen.create(
            this.app, 0));
      return true;
   }
}

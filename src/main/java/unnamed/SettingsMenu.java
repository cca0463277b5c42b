/*
 * Builds the pattern picker screen: an animated circle backdrop and a scaled background at the
 * top, a scrolling list of numbered pattern rows grouped under hidden heading rows, and select and
 * back buttons at the bottom. Actions store a code through setPendingAction, and update acts on it
 * on its next call, stopping the repaint loop before it switches screens. Row codes become an
 * AnimationScreen pattern id. Codes that are multiples of ten at or below -10 open an
 * ActivationScreen, and -2 returns to the main menu.
 */
package unnamed;

import core.logic.App;
import core.logic.ImageLoader;

import game.main.Layout;
import game.main.Main;

public final class SettingsMenu extends GameScreen // NO_UCD
{
   private static SettingsMenu instance = null;

   private CircleAnimation backdrop = CircleAnimation.getInstance(screenWidth, screenHeight);
   /**
    * -1 means nothing is pending: it matches no case in update and is above -10.
    */
   private int pendingAction = -1;
   /**
    * Stopped before every screen change that update makes.
    */
   private RepaintLoop repaintLoop = new RepaintLoop(this);

   public static SettingsMenu create(App newApp, int focusIndex)
   {
      // Always builds a new screen, unlike ResourceLoader.create, so the list is rebuilt with the
      // given focusIndex each time.
      instance = new SettingsMenu(newApp, focusIndex);
      return instance;
   }

   private SettingsMenu(App newApp, int focusIndex)
   {
      super(newApp);
         ImageLoader loader = ImageLoader.getInstance();
         ViewPanel mainContainer = new ViewPanel(0, 0, this.screenWidth, this.screenHeight, false);

         this.backdrop = CircleAnimation.getInstance(this.screenWidth, this.screenHeight);
         mainContainer.addImageView(this.backdrop.getBuffer(), 0, 0);

         ImageBuffer backgroundScaler = new ImageBuffer();
         backgroundScaler.setImage(loader.getImage("background"));

         // The background is scaled to 80% of the screen height, keeping its aspect ratio.
         int logoHeight = this.screenHeight * 80 / 100;
         int logoWidth = logoHeight * loader.getImage("background").getWidth()
            / loader.getImage("background").getHeight();
         backgroundScaler.scaleTo(logoWidth, logoHeight);
         mainContainer.addImageView(backgroundScaler.getImage(), 0, 0);
         mainContainer.placeCurrent(-10002, -10003);
         mainContainer.offsetCurrent(Layout.lineSpacing);

         // Layout.lineSpacing is read as a percent of screen height: 320 pixels at 5 gives 16.
         int lineSpacing = this.screenHeight * Layout.lineSpacing / 100;

         mainContainer.addImageView(loader.getImage("menuBasic0"), 0, loader.getImage("headline").getHeight());
         mainContainer.placeCurrent(-10002, -10003);

         addSprite(mainContainer);
         // The list starts below a margin of logoHeight / Layout.itemWidth, and its height loses
         // that margin at both top and bottom.
         ScrollableMenu slider = new ArrowMenuScreen(this, 0, lineSpacing + (logoHeight / Layout.itemWidth),
            this.screenWidth, logoHeight - 2 * (logoHeight / Layout.itemWidth), false, newApp);
         slider.setItemHeight(loader.getImage("menuContinuous").getHeight());
         slider.setSpacing(Layout.getMenuHeight());

         // Counting rows in the order they are added, this hidden row is first, and each group
         // below opens with its own hidden heading row.
         slider.addEntryAt("menuContinuous", logoHeight / 2
            - loader.getImage("menuBasic0").getHeight() / 2 - logoHeight / Layout.itemWidth).hide();
         slider.addEntry("menuMode");
         slider.addIcon("num1");
         slider.addAction(new ContinueAction(this));
         slider.addEntry("menuSoftest").hide();
         // Each pass adds one row. A trial build shows a lock row with the mode image and digits
         // as icons, and a full build shows the mode image with the digit. The ids 3 to 6 leave
         // out 2, the place of the hidden heading added just before.
         for (int i = 2; i <= 5; i++)
         {
            // The cast requires the App to be a Main; any other App would throw ClassCastException
            // here.
            if(((Main)newApp).isTrial()){
                slider.addEntry("lock");
                slider.addIcon("menuMode");
                slider.addIcon("num" + (i));
            }else{
                slider.addEntry("menuMode");
                slider.addIcon("num" + (i));
            }
            slider.addAction(new SelectIndexActionD(this, slider, i + 1));
         }
         slider.addEntry("menuSofter").hide();
         // The offset of 2 steps over two headings: mode 6 gets id 8 and mode 9 gets id 11.
         for (int i = 6; i < 10; i++)
         {
            if(((Main)newApp).isTrial()){
                slider.addEntry("lock");
                slider.addIcon("menuMode");
                slider.addIcon("num" + (i));
            }else{
                slider.addEntry("menuMode");
                slider.addIcon("num" + (i));
            }
            slider.addAction(new SelectIndexActionE(this, slider, i + 2));
         }
         slider.addEntry("menuSoft").hide();
         // Two-digit modes use a tens icon and a units icon, so 13 gives num1 then num3; the
         // offset of 3 turns mode 10 into id 13.
         for (int i = 10; i <= 13; i++)
         {
            if(((Main)newApp).isTrial()){
                slider.addEntry("lock");
                slider.addIcon("menuMode");
                slider.addIcon("num" + (i / 10));
                slider.addIcon("num" + (i % 10));
            }else{
                slider.addEntry("menuMode");
                slider.addIcon("num" + (i / 10));
                slider.addIcon("num" + (i % 10));
            }
            slider.addAction(new ValueSetterFive(this, slider, i + 3));
         }
         slider.addEntry("menuMedium").hide();
         for (int i = 14; i <= 17; i++)
         {
            if(((Main)newApp).isTrial()){
                slider.addEntry("lock");
                slider.addIcon("menuMode");
                slider.addIcon("num" + (i / 10));
                slider.addIcon("num" + (i % 10));
            }else{
                slider.addEntry("menuMode");
                slider.addIcon("num" + (i / 10));
                slider.addIcon("num" + (i % 10));
            }
            slider.addAction(new SelectIndexActionA(this, slider, i + 4));
         }
         slider.addEntry("menuFast").hide();
         for (int i = 18; i <= 21; i++)
         {
            if(((Main)newApp).isTrial()){
                slider.addEntry("lock");
                slider.addIcon("menuMode");
                slider.addIcon("num" + (i / 10));
                slider.addIcon("num" + (i % 10));
            }else{
                slider.addEntry("menuMode");
                slider.addIcon("num" + (i / 10));
                slider.addIcon("num" + (i % 10));
            }
            slider.addAction(new SelectIndexActionB(this, slider, i + 5));
         }
         slider.addEntry("menuFaster").hide();
         for (int i = 22; i <= 25; i++)
         {
            if(((Main)newApp).isTrial()){
                slider.addEntry("lock");
                slider.addIcon("menuMode");
                slider.addIcon("num" + (i / 10));
                slider.addIcon("num" + (i % 10));
            }else{
                slider.addEntry("menuMode");
                slider.addIcon("num" + (i / 10));
                slider.addIcon("num" + (i % 10));
            }
            slider.addAction(new SelectIndexActionC(this, slider, i + 6));
         }
         slider.addEntry("menuFastest").hide();
         for (int i = 26; i <= 29; i++)
         {
            if(((Main)newApp).isTrial()){
                slider.addEntry("lock");
                slider.addIcon("menuMode");
                slider.addIcon("num" + (i / 10));
                slider.addIcon("num" + (i % 10));
            }else{
                slider.addEntry("menuMode");
                slider.addIcon("num" + (i / 10));
                slider.addIcon("num" + (i % 10));
            }
            slider.addAction(new ValueSetterFour(this, slider, i + 7));
         }
         slider.addEntryPositioned("arrowUp", 0, 0);
         slider.bindAction(new EnableOption(this, slider));
         slider.addEntryPositioned("arrowDown", 0, 0);
         slider.bindAction(new DisableOption(this, slider));
         slider.activate(0);
         // focusIndex restores the focused row passed to create.
         slider.setFocus(focusIndex);

         addSprite(slider);
         int buttonHeight = loader.getImage("select").getHeight();
         // The button strip is two button heights tall and sits at the bottom of the screen;
         // select starts one button height from the left.
         ButtonPanel buttons = new ButtonPanel(this, 0,
            this.screenHeight - buttonHeight * 2, this.screenWidth,
            buttonHeight * 2, false, slider);
         buttons.addImageView(loader.getImage("select"), buttonHeight, buttonHeight / 2);
         buttons.processActions(new SelectOption(this, slider));
         // Back is right-aligned with a margin of one button height: screen width 240, button
         // height 20 and image width 40 put it at x 180.
         buttons.addImageView(loader.getImage("back"), this.screenWidth - buttonHeight
            - loader.getImage("back").getWidth(), buttonHeight / 2);
         buttons.processActions(new BackOption(this));
         addSprite(buttons);
   }
   public final boolean update(long delta)
   {
      super.update(delta);
      this.backdrop.animate();
      // Codes -10, -20, -30 and so on become ActivationScreen indexes 0, 1, 2 and so on: -30 gives
      // -1 - (-3) = 2.
      if (pendingAction <= -10 && (pendingAction % 10 == 0))
      {
         repaintLoop.stop();
         this.app.setScreen(ActivationScreen.getInstance(
            this.app, 0, -1 - (pendingAction / 10)));
         return true;
      }
      // Each group's cases subtract one more than the group before, which cancels the skipped
      // heading rows. The pattern id is the mode number plus 1: code 1 gives 2, 3 gives 3, 8 gives
      // 7, 13 gives 11 and 36 gives 30.
      switch(pendingAction)
      {
         case 1  : repaintLoop.stop();
                   this.app.setScreen(AnimationScreen.create(app,
                     2 + pendingAction - 1));
                   break;

         case 3  : case 4  : case 5  : case 6  :
                   repaintLoop.stop();
                   this.app.setScreen(AnimationScreen.create(app,
                     2 + pendingAction - 2));
                   break;

         case 8  : case 9  : case 10 : case 11 :
                   repaintLoop.stop();
                   this.app.setScreen(AnimationScreen.create(app,
                     2 + pendingAction - 3));
                   break;

         case 13 : case 14 : case 15 : case 16 :
                   repaintLoop.stop();
                   this.app.setScreen(AnimationScreen.create(app,
                     2 + pendingAction - 4));
                   break;

         case 18 : case 19 : case 20 : case 21 :
                   repaintLoop.stop();
                   this.app.setScreen(AnimationScreen.create(app,
                     2 + pendingAction - 5));
                   break;

         case 23 : case 24 : case 25 : case 26 :
                   repaintLoop.stop();
                   this.app.setScreen(AnimationScreen.create(app,
                     2 + pendingAction - 6));
                   break;

         case 28 : case 29 : case 30 : case 31 :
                   repaintLoop.stop();
                   this.app.setScreen(AnimationScreen.create(app,
                     2 + pendingAction - 7));
                   break;

         case 33 : case 34 : case 35 : case 36 :
                   repaintLoop.stop();
                   this.app.setScreen(AnimationScreen.create(app,
                     2 + pendingAction - 8));
                   break;

         // Clearing instance drops the static reference before going back to the main menu.
         case -2 : repaintLoop.stop();
                   instance = null;
                   this.app.setScreen(MainMenuScreen.create(
                      this.app, 0));
                   break;
      }
      return true;
   }
   public final void setPendingAction(int action)
   {
      this.pendingAction = action;
   }
}

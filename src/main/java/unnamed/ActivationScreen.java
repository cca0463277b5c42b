/*
 * Builds a single shared screen that offers a paid SMS unlock and then hands control back to a
 * menu. The constructor stacks the animated circle backdrop, a scaled background image, a headline
 * image, a text panel holding the offer and country terms, and a bottom menu. update advances the
 * animation on every tick. Once finish sets pendingResult to -2, update stops the ticker, clears
 * the singleton and opens the settings or game menu chosen by mode. sendSms builds a payload from
 * its arguments, a fixed token and the bundled "/get" resource, and sends it through the wireless
 * messaging API.
 */
package unnamed;

import core.logic.App;
import core.logic.ImageLoader;

import game.main.Layout;

import java.io.DataInputStream;

import javax.microedition.io.Connector;
import javax.wireless.messaging.MessageConnection;
import javax.wireless.messaging.TextMessage;

public final class ActivationScreen extends GameScreen {
    /**
     * CircleAnimation is a singleton, so this initializer and the call in the constructor get the
     * same object, sized by whichever call came first.
     */
    private CircleAnimation circleAnimation = CircleAnimation.getInstance(ActivationScreen.screenWidth, ActivationScreen.screenHeight);
    private RepaintLoop ticker;
    /**
     * -1 means keep showing this screen; -2, set only through finish, makes the next update leave
     * it.
     */
    private int pendingResult = -1;
    /**
     * 0 returns to the settings menu, 1 to the game menu, and any other value leaves the current
     * screen in place.
     */
    private int mode = -1;
    private int index = -1;
    private static ActivationScreen instance = null;


      /**
       * While an instance exists, app_, i and i2 are ignored, so a later caller gets the old mode
       * and index until update clears instance.
       */
      public static ActivationScreen getInstance(App app_, int i, int i2) {
        if (instance == null)
            instance = new ActivationScreen(app_, i, i2);
        return instance;
    }

    private ActivationScreen(App app_, int i, int i2) {
        super(app_);
        mode = i;
        index = i2;
        ticker = new RepaintLoop(this);
        final ImageLoader loader = ImageLoader.getInstance();
        ViewPanel root = new ViewPanel(0, 0, ActivationScreen.screenWidth, ActivationScreen.screenHeight, false);
        circleAnimation = CircleAnimation.getInstance(ActivationScreen.screenWidth, ActivationScreen.screenHeight);
        root.addImageView(circleAnimation.getBuffer(), 0, 0);
        ImageBuffer imagebuff = new ImageBuffer();
        imagebuff.setImage(loader.getImage("background"));
        // Scales the background to 80% of screen height and keeps its aspect ratio; for a 320 px
        // screen and a 200x400 image, backSize is 256 and the width 128.
        final int backSize = ActivationScreen.screenHeight * 80 / 100;
        imagebuff.scaleTo(backSize * loader.getImage("background").getWidth() / loader.getImage("background").getHeight(), backSize);
        root.addImageView(imagebuff.getImage(), 0, 0);
        root.placeCurrent(-10002, -10003);
        root.offsetCurrent(Layout.lineSpacing);
        root.addImageView(loader.getImage("menuAbout0"), 0, loader.getImage("headline").getHeight());
        root.placeCurrent(-10002, -10003);
        addSprite(root);
        // As used below, a non-null result gives the code at [0], the destination at [1], the
        // price at [2] and the country at [3]; null shows only the SIM prompt.
        final String[] parsedSMSC = SmsUtil.parseSmsc(System.getProperty("wireless.messaging.sms.smsc"));
        final int unitSize = loader.getImage("select").getHeight();
        // The panel starts a quarter of the way down and stops two menu units above the bottom,
        // leaving room for the menu.
        ViewPanel panel = new ViewPanel(10, ActivationScreen.screenHeight / 4, ActivationScreen.screenWidth - 20, ActivationScreen.screenHeight * 3 / 4 - (unitSize << 1), true);
        StringBuffer textBuffer = new StringBuffer();
        if (parsedSMSC != null) {
            final String access_code = parsedSMSC[0];
            final String dest = parsedSMSC[1];
            final String countryCode = parsedSMSC[3];
            textBuffer.append("Activate all 41 vibration modes by sending sms '");
            textBuffer.append(access_code);
            textBuffer.append("' to ");
            textBuffer.append(dest);
            textBuffer.append(" price ");
            textBuffer.append(parsedSMSC[2]);
            textBuffer.append("?\n\nClick 'Yes' to continue.");
            // FR, GB, US and CA get inline terms; any other country gets text from getTerms,
            // appended only when it is non-null.
            if (countryCode.equals("FR"))
                textBuffer.append("\n\n\nSupport:\nsupport@vendor.example\n+330000000000");
            else
            if (parsedSMSC[3].equals("GB"))
                textBuffer.append("\n\n\nStandard network rates for sending sms may apply. This is one time final fee. This is not a subscription service.\n\nService promoted by:\nvendor.example\nExample House\nSample Park\nSampletown\nAB1 2CD\n\nSupport:\nsupport@vendor.example\n01000000000");
            else
              if (countryCode.equals("US")) {
                textBuffer.append("\n\n\nComplete terms:\nCost is ");
                textBuffer.append(parsedSMSC[2]);
                textBuffer.append(". Standard message rates for sending sms may apply. This is not a subscription service. The charge will be billed to your wireless phone bill or deducted from your prepaid balance. You confirm you have read and agree to this Terms and Conditions, and are the owner of the phone. If you are under 18, you confirm that you have parental permission to incur this charge. Supported carriers: AT&T, Sprint, T-mobile, Verizon, Alltel, Cingular, Dobson, Nextel, Boost, Virgin mobile, Cricket, US Cellular. For more information text HELP to 23333 or call us toll free at 1(866)555-0100. ");
              } else
                if (countryCode.equals("CA")) {
                    textBuffer.append("\n\n\nComplete terms:\nCost is ");
                    textBuffer.append(parsedSMSC[2]);
                    textBuffer.append(". Standard message rates for sending sms may apply. The charge will be billed to your wireless phone bill or deducted from your prepaid balance. You confirm you have read and agreed to these Terms and Conditions, and are the owner of the phone or have permission of the owner to incur this charge. If you are under 18, you confirm that you have parental permission and consent to incur this charge. Supported Carriers Include: Aliant Mobility, Bell Mobility, Fido, MTS, Northern Tel Mobility, Rogers Wireless, SaskTel Mobility, Télébec Mobilité, TELUS Mobility and Virgin Mobile Canada. For more information text ‘HELP’, ‘AIDE’ or ‘INFO’ to short code 88188 or call us toll free at +1 866 555 0100.");
                } else
                if (SmsUtil.getTerms(countryCode) != null) {
                    textBuffer.append("\n\n\n");
                    textBuffer.append(SmsUtil.getTerms(countryCode));
                }
        } else {
            textBuffer.append("Please, insert your SIM card.");
        }
        panel.addTextView(textBuffer.toString(), 0, 0, ActivationScreen.screenWidth, ActivationScreen.screenHeight);
        addSprite(panel);

        // The menu fills the bottom strip of height 2*unitSize, the same strip the text panel
        // stops short of.
        ViewPanel menu = new MenuPanel(this, 0, ActivationScreen.screenHeight - (unitSize << 1), ActivationScreen.screenWidth, unitSize << 1, false, parsedSMSC, app_);
        // The select image and unlock action exist only when the SMSC parsed, but back and exit
        // are always added.
        if (parsedSMSC != null) {
            
            menu.addImageView(loader.getImage("select"), unitSize, unitSize / 2);
            menu.processActions(new TrialUnlockAction(this, parsedSMSC, app_));
        }
        // Right-aligns the back image with a one-unit margin from the screen edge.
        menu.addImageView(loader.getImage("back"), ActivationScreen.screenWidth - unitSize - loader.getImage("back").getWidth(), unitSize / 2);
        menu.processActions(new ExitOption(this));
        addSprite(menu);
    }

    /**
     * Always returns true; the pendingResult switch only does something after finish has set -2.
     */
    public final boolean update(long time_) {
        super.update(time_);
        circleAnimation.animate();
        switch (pendingResult) {
            case -2:
                ticker.stop();
                // Clearing the singleton makes the next getInstance build a fresh screen with new
                // mode and index.
                instance = null;
                switch (mode) {
                    case 0:
                        app.setScreen(SettingsMenu.create(app, index));
                        break;
                    case 1:
                        app.setScreen(GameMenu.open(app, index));
                        break;
                    // For an unknown mode the ticker is already stopped and the singleton cleared,
                    // but no new screen is set.
                    default:
                        return true;
                }
                break;
        }
        return true;
    }

    private boolean sendActivationSms(java.lang.String s, java.lang.String s1, java.lang.String s2) {
        try {
            String message = s + " " + "VqVgraf1";
            message += "qR" + "16";
            message += "q" + readResourceText();
            message += "q" + s2;
            MessageConnection mc = (MessageConnection) Connector.open("sms://" + s1);
            TextMessage textmessage = (TextMessage) mc.newMessage("text");
            textmessage.setPayloadText(message);
            mc.send(textmessage);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    private java.lang.String readResourceText() {
        String get = "";
        try {
            // If "/get" is missing, the stream is null and read throws; the catch below turns that
            // into an empty string.
            DataInputStream is = new DataInputStream(getClass().getResourceAsStream("/get"));
            StringBuffer b = new StringBuffer();
            int i;
            while ((i = is.read()) != -1) {
                // Each byte becomes one char, so byte values 0 to 255 map straight to those
                // character codes.
                b.append((char) i);
            }
            get = b.toString();
        } catch (Exception e) {
            return "";
        }
        return get;
    }

    /**
     * Lets package classes end the screen; i is ignored, and the next update performs the switch.
     */
    static int finish(ActivationScreen availmodes, int i) {
        availmodes.pendingResult = -2;
        return -2;
    }

    /**
     * Static bridge so the unlock action can reach the private sender.
     */
    static boolean sendSms(ActivationScreen availmodes, String s, String s1, String s2) {
        return availmodes.sendActivationSms(s, s1, s2);
    }
}

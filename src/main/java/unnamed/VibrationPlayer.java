/*
 * Plays a vibration pattern until stop is called. run prepares the tables, raises the shared
 * playing flag and then plays the timing row chosen by patternId again and again. Because playing
 * is static, stop ends every player at once, and a player started later sets it to true again.
 */
package unnamed;

import core.logic.App;

import javax.microedition.lcdui.Display;

public final class VibrationPlayer implements Runnable // NO_UCD
{
    /**
     * Volatile so that a stop from another thread is seen by the running loops.
     */
    private static volatile boolean playing = false;
    private App app;
    private int patternId;

    public VibrationPlayer(App app, int pattern)
    {
        this.app = app;
        this.patternId = pattern;
    }

    public final void run()
    {
        // Called on every run, before any table is read.
        GameTables.initDelays();

        playing = true;

        while(playing)
        {

            long[] timings;
            // Ids must be 2..42. 2 is the pause pattern, and each later table takes four ids: 13
            // reads tier3Delays[2]. Any other id leaves timings null, and timings.length then
            // throws NullPointerException.
            switch(this.patternId)
            {
                case 2: timings = GameTables.pauseTimings;
                        break;

                case 3: case 4: case 5:
                case 6: timings = GameTables.tier1Delays[
                                                (this.patternId - 3)];
                        break;

                case 7: case 8: case 9:
                case 10: timings = GameTables.tier2Delays[
                                                (this.patternId - 7)];
                         break;

                case 11: case 12: case 13:
                case 14: timings = GameTables.tier3Delays[
                                                (this.patternId - 11)];
                         break;

                case 15: case 16: case 17:
                case 18: timings = GameTables.tier4Delays[
                                                (this.patternId - 15)];
                         break;

                case 19: case 20: case 21:
                case 22: timings = GameTables.tier5Delays[
                                                (this.patternId - 19)];
                         break;

                case 23: case 24: case 25:
                case 26: timings = GameTables.tier6Delays[
                                                (this.patternId - 23)];
                         break;

                case 27: case 28: case 29:
                case 30: timings = GameTables.tier7Delays[
                                                (this.patternId - 27)];
                         break;

                case 31: case 32: case 33:
                case 34: timings = GameTables.dynamicDelaysA[
                                                (this.patternId - 31)];
                         break;

                case 35: case 36: case 37:
                case 38: timings = GameTables.dynamicDelaysB[
                                                (this.patternId - 35)];
                         break;

                case 39: case 40: case 41:
                case 42: timings = GameTables.randomDelays[
                                                (this.patternId - 39)];
                         break;

                default: timings = null;
            }
            // Starting at 1, the inner loop runs one pass and then ends; the outer loop plays the
            // pattern again for as long as playing stays true.
            int repeats = 1;
            while (repeats != 0 && playing)
            {
                // Even entries are pauses, odd entries are vibration lengths.
                for (int i = 0; i < timings.length && playing; i++)
                {
                    // Display.vibrate returns at once and vibrates in the background, so each
                    // vibration overlaps the pause after it. The timings {500, 200, 300, 100} wait
                    // 500 ms, start 200 ms of vibration, wait 300 ms, start 100 ms, then repeat.
                    if( i % 2 == 0)
                    {
                        try
                        {
                            Thread.sleep(timings[i]);
                        }
                        catch(InterruptedException ie)
                        {
                            // An interrupt only cuts that pause short. Stopping goes through the
                            // flag, which is checked between entries, so it can lag by up to one
                            // pause.
                            System.out.println("ERROR: Vibrate Pattern Exception");
                        }
                    }
                    else
                    {
                        Display.getDisplay(app).vibrate(
                           (int)timings[i]);
                    }
                }
                if (repeats > 0)
                {
                    repeats--;
                }
            }
        }
    }

    public static void stop()
    {
        // Only clears the flag; a running loop ends at its next check.
        playing = false;
    }
}

/*
 * Plays an array of images as a frame animation whose bounds take the size of the first image.
 * setFrames loads the images and resets to play-once mode with no repeat limit, while restart
 * switches to bouncing between the first and last frame. Each nextFrame call returns the frame at
 * frameIndex as it was on entry, then moves frameIndex according to playMode, counting repeatsLeft
 * down at the end of each cycle. Once repeatsLeft reaches 0, nextFrame keeps returning the same
 * frame.
 */
package unnamed;

import javax.microedition.lcdui.Image;

public final class Animation
{
    private Image[] frames;
    private Rect bounds;
    private int frameCount;
    /**
     * Index of the frame the next nextFrame call returns; playMode moves it after that read.
     */
    private int frameIndex;
    private int direction;
    /**
     * Turning point for modes 1, 2 and 3; only restart sets it, to frameCount - 1.
     */
    private int lastFrame;
    /**
     * Mode 0, and any value other than 1 to 3, plays up to the last frame and holds there. Mode 1
     * loops forward, mode 2 loops backward and mode 3 bounces between 0 and lastFrame.
     */
    private int playMode;
    /**
     * Cycles still to play. It is only decremented while positive, so -1 never runs out; at 0
     * nextFrame stops advancing.
     */
    private int repeatsLeft;
    private int pendingRepeats;
    private boolean running;
    /**
     * Travel direction for mode 3, cleared at lastFrame and set again at frame 0.
     */
    private boolean forward;

    public Animation()
    {
        this.running = true;
        this.forward = true;
        this.frames = null;
        this.bounds = new Rect();
    }

    public Animation(int x, int y)
    {
        this.running = true;
        this.forward = true;
        this.frames = null;
        this.bounds = new Rect(0, 0, 0, 0);
    }

    public final Image currentImage()
    {
        // Returns frame 0 whatever frameIndex is, or null before any frames are set.
        if (this.frames != null)
        {
            return this.frames[0];
        }
        return null;
    }

    public final Rect getBounds()
    {
        return this.bounds;
    }

    public final void setPosition(int x, int y)
    {
        this.bounds.setPosition(x, y);
    }

    public final void setFrames(Image[] frames)
    {
        // The array is kept even when it fails the check below. Only a non-null first image
        // resizes bounds and resets the index, mode 0 and unlimited repeats.
        this.frames = frames;
        if (frames == null || frames[0] == null)
        {
            System.err.println(
               "Error - Animation - loadFrames: adding NULL Animation");
            return;
        }
        this.bounds.setWidth(frames[0].getWidth());
        this.bounds.setHeight(frames[0].getHeight());
        this.frameCount = frames.length;
        this.frameIndex = 0;
        this.repeatsLeft = -1;
        this.playMode = 0;
    }

    public final Image nextFrame()
    {
        // Read before the switch moves frameIndex, so the caller gets the frame that was current
        // on entry.
        int nextIndex = this.frameIndex;

        if (this.repeatsLeft != 0 && this.running)
        {
            switch(this.playMode)
            {
                case 0 :
                                                if(this.frameIndex
                                                   != this.frameCount - 1)
                                                {
                                                   this.frameIndex += 1;
                                                }
                                                break;

                case 1 :
                                               // Mode 1 with lastFrame 2 and repeatsLeft 2 returns
                                               // frames 0, 1, 2, 0, 1, 2, 2, 2. Each pass through
                                               // lastFrame costs one repeat and wraps to 0 until
                                               // the count hits 0, which leaves frameIndex on
                                               // lastFrame.
                                               if(this.frameIndex
                                                  == this.lastFrame)
                                               {
                                                  if(this.repeatsLeft > 0)
                                                  {
                                                     this.repeatsLeft -= 1;
                                                  }
                                                  if(this.repeatsLeft != 0)
                                                  {
                                                     this.frameIndex = 0;
                                                  }
                                                  break;
                                               }
                                               this.frameIndex += 1;
                                               break;

                case 2 :
                                                         // Mode 2 mirrors mode 1: it walks down and jumps
                                                         // back to lastFrame from 0, spending a repeat at
                                                         // each jump.
                                                         if(this.frameIndex
                                                            == 0)
                                                        {
                                                            if(this.repeatsLeft > 0)
                                                            {
                                                               this.repeatsLeft -= 1;
                                                            }
                                                            if(this.repeatsLeft != 0)
                                                            {
                                                               this.frameIndex =
                                                                  this.lastFrame;
                                                            }
                                                            break;
                                                        }
                                                        this.frameIndex -= 1;
                                                        break;

                case 3 :
                                             // With lastFrame 2 and no repeat limit this yields 0,
                                             // 1, 2, 1, 0, 1 and so on. One repeat is spent each
                                             // time frameIndex is 0 here, including the very first
                                             // call.
                                             if(this.frameIndex
                                                == this.lastFrame)
                                             {
                                                this.forward = false;
                                             }
                                             if(this.frameIndex == 0)
                                             {
                                                this.forward = true;
                                                if(this.repeatsLeft
                                                   > 0)
                                                {
                                                   this.repeatsLeft -= 1;
                                                }
                                             }
                                             if(this.repeatsLeft != 0)
                                             {
                                                if(this.forward)
                                                {
                                                   this.frameIndex += 1;
                                                }
                                                else
                                                {
                                                   this.frameIndex -= 1;
                                                }
                                             }
                                             break;

                default : if(this.frameIndex != this.frameCount - 1)
                                {
                                     this.frameIndex += 1;
                                }
            }
            return this.frames[nextIndex];
        }
        // Reached when repeats are used up or running is false; the frame is returned without
        // moving.
        return this.frames[this.frameIndex];
    }

    public final void restart(int startFrame)
    {
        // Resets to bouncing play over all frames from frame 0, with repeatsLeft and
        // pendingRepeats at -1 so it never stops on its own.
        this.playMode = 3;
        this.direction = 0;
        this.lastFrame = this.frameCount - 1;
        int firstFrame = 0;
        this.frameIndex = firstFrame;
        if(firstFrame < 0)
        {
           this.frameIndex = 0;
        }
        if(firstFrame >= this.frameCount)
        {
           this.frameIndex = this.frameCount - 1;
        }
        this.repeatsLeft = -1;
        this.pendingRepeats = -1;
    }

    public final void start()
    {
        this.running = true;
    }

    public final void resetRepeats()
    {
       // After restart this is -1, making playback unlimited again.
       this.repeatsLeft = this.pendingRepeats;
    }

}

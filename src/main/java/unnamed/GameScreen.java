/*
 * Full-screen canvas that posts device key and pointer callbacks to EventHub, then on each update
 * reads that queue, turns pointer phases (1 press, 2 drag, 3 release) into gesture events, and
 * hands key and gesture events to its sprites before repainting. Key actions are -1 press and -2
 * release. screenWidth and screenHeight are static, so every instance shares the size last set by
 * any constructor or sizeChanged.
 */
package unnamed;

import core.logic.App;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Graphics;

public abstract class GameScreen 
	extends Canvas 
	implements CommandListener
{
	private ObjectList sprites;
	
	protected App app;
	protected static int screenWidth;
	protected static int screenHeight;
	
	/**
	 * A press left without a drag or release at the end of an update, carried over to the next
	 * update so a later release can still pair with it.
	 */
	private TouchEvent pendingPointer = null;
	
	public GameScreen (App app)
	{
		this.app = app;
		
		/*
		 * full-screen by default
		 */
		this.setFullScreenMode(true);
		
		screenWidth = this.getWidth();
		screenHeight = this.getHeight();
		
		this.sprites = new ObjectList();
	}
	
	public void paint (Graphics g)
	{
		ViewPanel sprite;
		
		this.sprites.rewind();
		while ((sprite = (ViewPanel)this.sprites.current()) != null)
		{
			sprite.paint( g );
			
			this.sprites.next();
		}
	}
	
	protected void sizeChanged (int w, int h)
	{
		screenWidth = w;
		screenHeight = h;
	}
	
	public final void addSprite (ViewPanel sprite)
	{
		this.sprites.add( sprite );
	}
	
	public boolean update (final long msDelta)
	{
		ViewPanel sprite;
		
		/*
		 * forward the queued input events to our sprites
		 */
		final ObjectList inputQueue = EventHub.getQueue();
		
		if (pendingPointer != null)
		{
			// Pushing puts it at the queue's head, so it is read before this update's own events.
			inputQueue.push( pendingPointer, 0 );
			pendingPointer = null;
		}
		
		final ObjectList forwardEventList;
		
		// pointerDown marks a press seen in the current gesture, pointerProcessing a drag; a
		// release resets both.
		boolean pointerDown = false;
		boolean pointerProcessing = false;
		
		forwardEventList = new ObjectList();
		
		StateHolder ev;
		PointerEvent currentMouseEvent = null;
		
		inputQueue.rewind();
		while ((ev = (StateHolder)inputQueue.current()) != null)
		{
			if (ev.isFlagged())
			{
				if (currentMouseEvent == null)
				{
					currentMouseEvent = new PointerEvent();
				}
				
				TouchEvent ev2;
				
				ev2 = (TouchEvent)ev;
				// Only the first press or drag of a gesture sets the down point; later presses,
				// and drags after the first, change no state.
				if (ev2.getValue() == 1 && 
					!pointerDown && !pointerProcessing)
				{
					pointerDown = true;
					
					currentMouseEvent.setDownPoint( ev2.getX(), ev2.getY());
				}
				else if(ev2.getValue() == 2 && 
					!pointerDown && !pointerProcessing)
				{
					pointerProcessing = true;
					
					currentMouseEvent.setDownPoint( ev2.getX(), ev2.getY());
				}
				else if(ev2.getValue() == 2 && 
					!pointerProcessing)
				{
					pointerProcessing = true;
				}
				else if(ev2.getValue() == 3)
				{
					currentMouseEvent.setPosition( ev2.getX(), ev2.getY());
					if (pointerDown && !pointerProcessing)
					{
						currentMouseEvent.setValue( 0 );
					}
					else if (pointerDown && pointerProcessing)
					{
						currentMouseEvent.setValue( 1 );
					}
					else if (!pointerDown && pointerProcessing)
					{
						currentMouseEvent.setValue( 4 );
					}
					else if (!pointerDown && !pointerProcessing)
					{
						currentMouseEvent.setValue( 5 );
						currentMouseEvent.setDownPoint( ev2.getX(), ev2.getY() ); 
					}
					
					forwardEventList.add( currentMouseEvent );
					currentMouseEvent= null;
					
					pointerProcessing = false;
					pointerDown = false;
				}
			}
			else
			{
				// Entries that are not flagged are key events, copied into KeyEvent2 with the same
				// code and press or release value.
				KeyEvent k1 = (KeyEvent)ev;
				KeyEvent2 k2 = new KeyEvent2( k1.getKeyCode() );
				k2.setValue( k1.getValue() );
				forwardEventList.add( k2 );
			}
			
			inputQueue.next();
		}
		
		/*
		 * an unfinished pointer gesture is completed from the newest pointer event
		 */
		if (pointerDown || pointerProcessing)
		{
			// toTail then previous walks from the tail toward the head, so the first pointer entry
			// met is the one used.
			inputQueue.toTail();
			
			while ((ev = (StateHolder)inputQueue.current()) != null)
			{
				if (ev.isFlagged())
				{
					TouchEvent ev2 = (TouchEvent)ev;
					
					// A trailing press is held back: nothing is forwarded now, and if the next
					// update brings its release the pair becomes value 0.
					if (ev2.getValue() == 1 && 
							pointerDown)
					{
						this.pendingPointer = ev2;
						break;
					}
					
					// A trailing drag forwards a mid-gesture event at its position, 2 after a
					// press and 3 without one. Only a held press survives to the next update, so a
					// drag gesture spanning updates later arrives as 3.
					if(ev2.getValue() == 2 && 
							pointerDown)
					{
						currentMouseEvent.setValue( 2 );
					}
					else if(ev2.getValue() == 2 && 
							!pointerDown)
					{
						currentMouseEvent.setValue( 3 );
					}
					
					currentMouseEvent.setPosition(ev2.getX(), ev2.getY());
					forwardEventList.add( currentMouseEvent );
					break;
				}
				inputQueue.previous();
			}
		}
		
		if (forwardEventList != null)
		{
			Event event;
			
			forwardEventList.rewind();

			for (int i=0; i<forwardEventList.size(); i++)
			{
				event = (Event)forwardEventList.current();

				// Each event goes to the sprites in the order they were added, and stops at the
				// first sprite that returns true. They are read by index, so a paint walking the
				// list's cursor meanwhile does not disturb this walk.
				for (int j=0; j<this.sprites.size(); j++)
				{
					sprite = (ViewPanel)this.sprites.getAt(j);
					if (sprite.handleEvent( event ))
					{
						break;
					}
				}

				forwardEventList.next();
			}
		}
		
		EventHub.flush();
		
		repaint();
		// serviceRepaints waits until the requested paint has run, so the frame is drawn before
		// update returns.
		serviceRepaints();
		
		return true;
	}
	
	protected void keyPressed (int keyCode)
	{
		this.dispatchKey( keyCode, -1 );
	}
	
	protected void keyReleased (int keyCode)
	{
		this.dispatchKey( keyCode, -2 );
	}
	
	private void dispatchKey (int keyCode, int action)
	{
		KeyEvent ev;
		int vcode = -1;
		
		// Several device codes map onto one game code, e.g. -9999, -11 and -8 all become 6; any
		// other code posts nothing.
		switch (keyCode)
		{
			/*
			 * convert device key codes to the game's key codes
			 */
			case -9999:
			case -11:
			case -8: vcode = 6; break;
			case -31:
			case -2: vcode = 2; break;
			case -30:
			case -1: vcode = 1; break;
			case -22:
			case -7: vcode = 4; break;
			case -21:
			case -10:
			case -6: vcode = 3; break;
			case -20:
			case -5: vcode = 5; break;
			default: vcode = -1; break;
		}
		
		if (vcode != -1)
		{
			ev = new KeyEvent( action, vcode );
			EventHub.post( ev );
		}
	}
	
	protected void pointerPressed (int x, int y)
	{
		this.dispatchPointer( 1, x, y );
	}
	
	protected void pointerDragged (int x, int y)
	{
		this.dispatchPointer( 2, x, y );
	}
	
	protected void pointerReleased (int x, int y)
	{
		this.dispatchPointer( 3, x, y );
	}
	
	private void dispatchPointer (int phase, final int x, final int y)
	{
		TouchEvent ev;
		ev = new TouchEvent( phase, x, y );
		EventHub.post( ev );
	}

	public void commandAction (Command c, Displayable d) { }
}

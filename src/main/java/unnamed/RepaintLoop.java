/*
 * Drives a screen on its own thread, started in the constructor: update with the elapsed
 * milliseconds, repaint and wait for painting, then sleep. stop clears the volatile flag, so the
 * loop ends after its current pass.
 */
package unnamed;

public final class RepaintLoop implements Runnable {

	private Thread t;
	private GameScreen screen;
	private volatile boolean running;
	
	public RepaintLoop(GameScreen screen) {
		this.screen = screen;
		
		t = new Thread(this);
		t.start();
	}
	
	public final void run() {
		synchronized(this) {
			long tpf = System.currentTimeMillis();
			
			running = true;
			
			while(running) {
	            tpf = System.currentTimeMillis() - tpf;
	            screen.update(tpf);

				long tpfStart = System.currentTimeMillis();

				screen.repaint();
	            screen.serviceRepaints();
	            	            
	            try {
	            	// Frames of 30 ms sleep 70, frames of 150 sleep 50, and 200 or more sleep 1.
	            	long tpf2 = (tpf > 100) ? (200 - tpf) : (100 - tpf);
	            	Thread.sleep(Math.max(tpf2, 1));
	            } catch(InterruptedException e) {
	            	e.printStackTrace();
	            }
	            tpf = tpfStart;
			}
		}
	}
	
	public final void stop() {
		running = false;
	}
}

package calrarel;

import javax.microedition.io.ConnectionNotFoundException;

/**
 * The game's MIDlet base. The host only knows CalraRel, so requests to the device go to the MIDlet
 * that CalraRel runs as.
 */
public abstract class FakeMIDlet {
	protected abstract void startApp();

	protected abstract void pauseApp();

	protected abstract void destroyApp(boolean unconditional);

	public final boolean platformRequest(String url) throws ConnectionNotFoundException {
		return CalraRel.current.platformRequest(url);
	}

	/** Cleans the game's static state, then ends the real MIDlet. */
	public final void notifyDestroyed() {
		CalraRel.cleanClasses();
		CalraRel.current.notifyDestroyed();
	}
}

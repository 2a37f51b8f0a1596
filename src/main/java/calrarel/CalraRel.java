package calrarel;

import java.io.IOException;
import java.io.InputStream;
import java.io.PrintStream;
import java.util.Vector;

import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDlet;
import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;

import main.MainMidlet;

import calrarel.misc.PublicKeys;

/**
 * The MIDlet the emulator launches. It stands between the game and the MIDP host: it hands keys,
 * resources and record stores on, and records each game class as it loads so that a quit can clean
 * the game's static state and the next start in the same JVM can set it up again.
 */
public class CalraRel extends MIDlet {
	public static PrintStream out = System.out;

	static MIDlet current;
	private static Vector loaded = new Vector();
	private static Vector cleaned = new Vector();

	public FakeMIDlet game;

	protected void startApp() {
		current = this;
		Vector keys;
		synchronized (loaded) {
			keys = cleaned;
			cleaned = new Vector();
		}
		for (int i = 0; i < keys.size(); i++) {
			ClassManager.reinitClass((String) keys.elementAt(i));
		}
		if (game == null) {
			game = new MainMidlet();
		}
		game.startApp();
	}

	protected void pauseApp() {
		if (game != null) {
			game.pauseApp();
		}
	}

	protected void destroyApp(boolean unconditional) {
		if (game != null) {
			game.destroyApp(unconditional);
		}
	}

	/** Records the key a game class registers under, once. */
	public static void classLoaded(String key) {
		synchronized (loaded) {
			if (!loaded.contains(key)) {
				loaded.addElement(key);
			}
		}
	}

	/** Cleans every recorded class and keeps its key for the next start's re-initialisation. */
	static void cleanClasses() {
		Vector keys;
		synchronized (loaded) {
			keys = loaded;
			loaded = new Vector();
			for (int i = 0; i < keys.size(); i++) {
				cleaned.addElement(keys.elementAt(i));
			}
		}
		for (int i = 0; i < keys.size(); i++) {
			ClassManager.cleanClass((String) keys.elementAt(i));
		}
	}

	public static void globalKeyPressed(PublicKeys target, int keyCode) {
		target.__keyPressed(keyCode);
	}

	public static void globalKeyRepeated(PublicKeys target, int keyCode) {
		target.__keyRepeated(keyCode);
	}

	public static void globalKeyReleased(PublicKeys target, int keyCode) {
		target.__keyReleased(keyCode);
	}

	public static Image createImage(String name, String classKey) throws IOException {
		return Image.createImage(name);
	}

	public static InputStream getResourceAsStream(Class owner, String name, String classKey) {
		return owner.getResourceAsStream(name);
	}

	public static RecordStore openRecordStore(String name, boolean create, String classKey)
			throws RecordStoreException {
		return RecordStore.openRecordStore(name, create);
	}
}

/*
 * Builds the display handle and one GameCanvas in the constructor, and on each startApp shows a
 * new MainCanvas around that same canvas; the static block and the reinit hook both report
 * "main.MainMidlet" to CalraRel.
 */
package main;

import calrarel.FakeDisplay;
import calrarel.FakeMIDlet;
import calrarel.CalraRel;

import unnamed.GameCanvas;
import unnamed.MainCanvas;

public class MainMidlet extends FakeMIDlet{
    public GameCanvas gameCanvas;
    public FakeDisplay display;

	private boolean initialized = false;

	static {
		CalraRel.classLoaded("main.MainMidlet");
	}

    public MainMidlet() {
        display = FakeDisplay.getDisplay(this);
		gameCanvas = new GameCanvas(this);
    }

    protected void destroyApp(boolean x) {
	}

    protected void pauseApp() {
    }

    protected void startApp() {
        display.setCurrent(new MainCanvas(this, gameCanvas));
    }

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("main.MainMidlet");
	}

	public static void staticSuperCleaningRoutine() {
	}
}

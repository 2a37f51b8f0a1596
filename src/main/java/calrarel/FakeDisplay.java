package calrarel;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;

/**
 * The real MIDP Display of the MIDlet that CalraRel runs as.
 */
public class FakeDisplay {
	private Display display;

	private FakeDisplay(Display display) {
		this.display = display;
	}

	public static FakeDisplay getDisplay(FakeMIDlet midlet) {
		return new FakeDisplay(Display.getDisplay(CalraRel.current));
	}

	public void setCurrent(Displayable displayable) {
		display.setCurrent(displayable);
	}
}

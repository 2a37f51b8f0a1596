package unnamed;

import javax.microedition.lcdui.Image;

public final class IdleUnit extends Mover implements Actor2 {

	public IdleUnit(String s, Image image) {
		super(s, image);
		this.active = false;
	}

	public final void addScore(int i) {
	}

	public final void reset() {
		// Plays the frames once while active. On the last frame it deactivates, yet step still
		// runs that tick.
		if (active) {
			if (getFrameIndex() == getFrameCount() - 1) {
				setActive(false);
			}
			step();
		}
	}
	
	static{
		calrarel.CalraRel.classLoaded("n");
	  }
	public static void staticClinitSuperClone() {
		calrarel.CalraRel.classLoaded("n");
	}

	public static void staticSuperCleaningRoutine() {
	}
}

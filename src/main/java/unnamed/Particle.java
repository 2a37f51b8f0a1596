package unnamed;

import calrarel.CalraRel;

/**
 * Registered with ClassManager under "x"; it holds nothing else.
 */
public final class Particle {
  static {
    CalraRel.classLoaded("x");
  }

  public static void staticClinitSuperClone() {
    CalraRel.classLoaded("x");
  }

  public static void staticSuperCleaningRoutine() {
  }
}

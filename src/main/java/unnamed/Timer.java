package unnamed;

import calrarel.CalraRel;

/**
 * Registered with ClassManager under "u"; it holds nothing else.
 */
public final class Timer {
  static {
    CalraRel.classLoaded("u");
  }

  public static void staticClinitSuperClone() {
    CalraRel.classLoaded("u");
  }

  public static void staticSuperCleaningRoutine() {
  }
}

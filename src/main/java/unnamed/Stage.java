package unnamed;

import calrarel.CalraRel;

/**
 * Registered with ClassManager under "i"; it holds nothing else.
 */
public final class Stage {
  static {
    CalraRel.classLoaded("i");
  }

  public static void staticClinitSuperClone() {
    CalraRel.classLoaded("i");
  }

  public static void staticSuperCleaningRoutine() {
  }
}

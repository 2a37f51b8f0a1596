package unnamed;

import calrarel.CalraRel;

/**
 * Registered with ClassManager under "v"; it holds nothing else.
 */
public final class Animation {
  static {
    CalraRel.classLoaded("v");
  }

  public static void staticClinitSuperClone() {
    CalraRel.classLoaded("v");
  }

  public static void staticSuperCleaningRoutine() {
  }
}

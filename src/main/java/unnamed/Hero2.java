package unnamed;

import calrarel.CalraRel;

/**
 * Registered with ClassManager under "f"; it holds nothing else.
 */
public final class Hero2 {
  static {
    CalraRel.classLoaded("f");
  }

  public static void staticClinitSuperClone() {
    CalraRel.classLoaded("f");
  }

  public static void staticSuperCleaningRoutine() {
  }
}

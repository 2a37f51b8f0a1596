package unnamed;

import calrarel.CalraRel;

/**
 * Registered with ClassManager under "g"; it holds nothing else.
 */
public final class Enemy {
  static {
    CalraRel.classLoaded("g");
  }

  public static void staticClinitSuperClone() {
    CalraRel.classLoaded("g");
  }

  public static void staticSuperCleaningRoutine() {
  }
}

package unnamed;

import calrarel.CalraRel;

/**
 * Registered with ClassManager under "a"; it holds nothing else.
 */
public final class Menu {
  static {
    CalraRel.classLoaded("a");
  }

  public static void staticClinitSuperClone() {
    CalraRel.classLoaded("a");
  }

  public static void staticSuperCleaningRoutine() {
  }
}

package unnamed;

import calrarel.CalraRel;

/**
 * Registered with ClassManager under "y"; it holds nothing else.
 */
public final class Cursor {
  static {
    CalraRel.classLoaded("y");
  }

  public static void staticClinitSuperClone() {
    CalraRel.classLoaded("y");
  }

  public static void staticSuperCleaningRoutine() {
  }
}

package unnamed;

import calrarel.CalraRel;

/**
 * Registered with ClassManager under "h"; it holds nothing else.
 */
public final class Boss {
  static {
    CalraRel.classLoaded("h");
  }

  public static void staticClinitSuperClone() {
    CalraRel.classLoaded("h");
  }

  public static void staticSuperCleaningRoutine() {
  }
}

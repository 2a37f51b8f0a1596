package unnamed;

import calrarel.CalraRel;

/**
 * Registered with ClassManager under "j"; it holds nothing else.
 */
public final class Map {
  static {
    CalraRel.classLoaded("j");
  }

  public static void staticClinitSuperClone() {
    CalraRel.classLoaded("j");
  }

  public static void staticSuperCleaningRoutine() {
  }
}

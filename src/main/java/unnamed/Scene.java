package unnamed;

import calrarel.CalraRel;

/**
 * Registered with ClassManager under "r"; it holds nothing else.
 */
public final class Scene {
  static {
    CalraRel.classLoaded("r");
  }

  public static void staticClinitSuperClone() {
    CalraRel.classLoaded("r");
  }

  public static void staticSuperCleaningRoutine() {
  }
}

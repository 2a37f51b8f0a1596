package unnamed;

import calrarel.CalraRel;

/**
 * Registered with ClassManager under "s"; it holds nothing else.
 */
public final class Sound {
  static {
    CalraRel.classLoaded("s");
  }

  public static void staticClinitSuperClone() {
    CalraRel.classLoaded("s");
  }

  public static void staticSuperCleaningRoutine() {
  }
}

package unnamed;

import calrarel.CalraRel;

/**
 * Registered with ClassManager under "w"; it holds nothing else.
 */
public final class Effect {
  static {
    CalraRel.classLoaded("w");
  }

  public static void staticClinitSuperClone() {
    CalraRel.classLoaded("w");
  }

  public static void staticSuperCleaningRoutine() {
  }
}

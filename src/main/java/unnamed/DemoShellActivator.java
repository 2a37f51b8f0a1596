package unnamed;

import calrarel.CalraRel;

/**
 * Registered with ClassManager under "DemoShellActivator"; it holds nothing else.
 */
public final class DemoShellActivator {
  static {
    CalraRel.classLoaded("DemoShellActivator");
  }

  public static void staticClinitSuperClone() {
    CalraRel.classLoaded("DemoShellActivator");
  }

  public static void staticSuperCleaningRoutine() {
  }
}

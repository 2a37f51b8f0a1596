/*
 * Holds three package-visible integer offsets, x, y and z, with no behaviour beyond reporting its
 * class load.
 */
package unnamed;

import calrarel.CalraRel;

public final class Offsets {
  int offsetX;
  int offsetY;
  int offsetZ;

  static {
    CalraRel.classLoaded("be");
  }

  public static void staticClinitSuperClone() {
    CalraRel.classLoaded("be");
  }

  public static void staticSuperCleaningRoutine() {
  }
}

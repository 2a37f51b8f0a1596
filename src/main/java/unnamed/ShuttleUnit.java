package unnamed;

import javax.microedition.lcdui.Image;

public final class ShuttleUnit extends Mover implements Actor2 {

   public ShuttleUnit(String s, Image image) {
      super(s, image);
      // Starts inactive, so reset does nothing until the unit is activated.
      this.active = false;
   }

   /**
    * Ignores i; any call switches to state 1.
    */
   public final void addScore(int i) {
      setState((byte) 1);
   }

   public final void reset() {
      if (active) {
         // In move state 1 it stops on the last frame. Otherwise position shifts by 2 per tick,
         // and step still runs on the tick that deactivates it.
         if (getMoveState() == 1) {
            if (getFrameIndex() == getFrameCount() - 1) {
               setActive(false);
               setState((byte) 0);
            } else {
               step();
            }
         } else {
            if (forward) {
               position += 2;
            } else {
               position -= 2;
            }
            if (getFrameIndex() == getFrameCount() - 1) {
               setActive(false);
            }
            step();
         }
      }
   }

   public final boolean isActive() {
      return active;
   }
   
    static{
      calrarel.CalraRel.classLoaded("m");
        
    }
    public static void staticClinitSuperClone() {
      calrarel.CalraRel.classLoaded("m");
   }

    public static void staticSuperCleaningRoutine() {
   }
}

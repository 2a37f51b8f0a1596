package unnamed;

import javax.microedition.lcdui.Image;

/**
 * Position lives in posX/posY and the walk target in targetX/targetY. The pose follows unmirrored
 * through syncPose.
 */
public class Unit extends Sprite {
   int energy = 100;
   private int maxEnergy = 100;
   int distance = 0;
   private int hitbox = 5;
   private int moveSpeed = 5;
   int mode = 0;
   int pauseTicks = 0;
   int resetTime = 60;
   int timer = resetTime;
   private int stateDuration;
   int health = 0;
   int posX;
   int posY;
   int targetX;
   int targetY;
   int randomRange = 11;
   boolean dead = false;
   public boolean unmirrored = false;
   public byte state = 0;
   int attackRange = 0;
   Actor2 effect = null;

   public Unit(String name, Image image) {
      super(name, image);
   }

   /**
    * setFrame and getWidth share the hitbox field.
    */
   public final void setFrame(int frame) {
      hitbox = frame;
   }

   /**
    * setSpeed and getHeight share the moveSpeed field.
    */
   public final void setSpeed(int speed) {
      moveSpeed = speed;
   }

   public final void setEnergy(int energy) {
      this.energy = energy;
   }

   public final int getWidth() {
      return hitbox;
   }

   public final int getHeight() {
      return moveSpeed;
   }

   public final void showEffect(int x, int y) {
      effect.setPosition(x, y);
   }

   public final void setPosX(int i) {
      posX = i;
   }

   public final void setPosY(int i) {
      posY = i;
   }

   /**
    * getState returns posX and getMaxHp returns posY.
    */
   public final int getState() {
      return posX;
   }

   public final int getMaxHp() {
      return posY;
   }

   /**
    * Adds a delta rather than overwriting. Enemy2 steps one unit at a time through stepX for x
    * and stepY for y.
    */
   public final void stepX(int i) {
      posX += i;
   }

   public final void stepY(int i) {
      posY += i;
   }

   public final void setDead(boolean flag) {
      dead = flag;
   }

   public void setMode(int i) {
      mode = i;
   }

   public final int getMode() {
      return mode;
   }

   /**
    * Reports the dead flag, which Enemy2 sets once the last frame of its action 4 is reached.
    */
   public final boolean isDead() {
      return dead;
   }

   /**
    * Subtracts i from energy, so a negative i raises it.
    */
   public final void loseEnergy(int i) {
      energy -= i;
   }

   public final int getEnergy() {
      return energy;
   }

   public final byte getDirection() {
      return state;
   }

   public final void setVisible(boolean flag) {
      unmirrored = flag;
   }

   public final boolean isVisible() {
      return unmirrored;
   }

   // 根据朝向切换姿态
   public final void syncPose() {
      // unmirrored false maps to pose 2 and true to pose 0. setPose runs only when the pose
      // actually changes.
      if (!unmirrored) {
         if (getPose() != 2) {
            setPose((byte) 2);
         }
      } else if (getPose() != 0) {
         setPose((byte) 0);
      }
   }
   
   public final boolean isOnGround() {
      return active;
   }
   
   /**
    * Stores the walk target and the current position; the first argument is not used.
    */
   public final void place(int unused, int targetX, int targetY, int x, int y) {
      this.targetX = targetX;
      this.targetY = targetY;
      posX = x;
      posY = y;
   }
   
   public final void setAnimation(int hp) {
      health = hp;
   }
   
   public final boolean isEffectActive() {
      // False when effect is null instead of throwing. showEffect needs effect to be set.
      return effect != null && effect.isActive();
   }
   
   public final Actor2 getEffect() {
      return effect;
   }

   public boolean isReady() {
      return false;
   }

   public byte getX() {
      return 0;
   }

   public byte getY() {
      return 0;
   }
   
   public final void setPhase(int value) {
      stateDuration = value;
   }
   
   public final int getOffset() {
      return stateDuration;
   }
   
   public final void setOffsetValue(int value) {
      maxEnergy = value;
   }
   
   public final int getColumn() {
      return maxEnergy;
   }

   static {
      // Registers the class with CalraRel under "l". staticClinitSuperClone repeats the same call.
      calrarel.CalraRel.classLoaded("l");
   }

   public static void staticClinitSuperClone() {
      calrarel.CalraRel.classLoaded("l");
    
   }

   public static void staticSuperCleaningRoutine() {
   }
}

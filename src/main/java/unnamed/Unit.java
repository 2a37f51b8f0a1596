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
   Actor2 movable = null;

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

   public final void sendEvent(int i, int j) {
      movable.setPosition(i, j);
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
    * Adds a delta rather than overwriting. Enemy2 steps one unit at a time through setScore for x
    * and setLevelValue for y.
    */
   public final void setScore(int i) {
      posX += i;
   }

   public final void setLevelValue(int i) {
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
    * Subtracts i from energy, so a negative i raises it. getTimer reads the same field.
    */
   public final void setTimer(int i) {
      energy -= i;
   }

   public final int getTimer() {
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
    * Stores offsetX/offsetY as the target and width/height as the current position.
    */
   public final void setHitBox(int ox, int offsetX, int offsetY, int width, int height) {
      targetX = offsetX;
      targetY = offsetY;
      posX = width;
      posY = height;
   }
   
   public final void setAnimation(int hp) {
      health = hp;
   }
   
   public final boolean isAlive() {
      // False when movable is null instead of throwing. sendEvent needs movable to be set.
      return movable != null && movable.isActive();
   }
   
   public final Actor2 getRegion() {
      return movable;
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

/*
 * Drives one enemy's behaviour on a Board each tick, moving it through posX/posY and choosing its
 * animations. update branches first on mode, which is a scripted or free phase, and in mode 0 also
 * on state, which is the current action. Actions move on by calling changeState, which stores the
 * new state and switches to the animation for it. moveTowardTarget turns the direction field into
 * single-unit steps that the Board canMove checks allow, and action 33 aims that direction at
 * board.hero. The counter field paces idle choices and is refilled from resetValue.
 */
package unnamed;

import javax.microedition.lcdui.Image;

/**
 * mode picks the behaviour and state the current action. changeState maps each action to an
 * animation.
 */
public final class Enemy2 extends Unit implements Actor {

   /**
    * Movement code from 0 to 7 read by moveTowardTarget: 0 left-down, 1 left-up, 2 left, 3 up, 4
    * down, 5 right-up, 6 right, 7 right-down. The starting value 20 matches no case, so the enemy
    * does not move until action 0 or action 33 sets a direction.
    */
   private int direction;
   /**
    * The value counter is refilled with. With 5, the idle action makes a new choice every sixth
    * tick.
    */
   private int resetValue;
   /**
    * Ticks left before the next idle choice. Starting at 20, the first choice comes on the 21st
    * tick in action 0.
    */
   private int counter;
   private Board board;

   public Enemy2(String name, Image image , Board board) {
      super(name, image);
      this.direction=20;
      this.resetValue=5;
      this.counter =20;
      this.board=board;
   }

   private void resetCounter() {
      counter = resetValue;
   }

   /**
    * Stores newState as the action, then calls setState only when the mapped animation differs
    * from the current one, so asking again for the running action keeps its animation. Actions 0
    * to 6 use the animation with the same number, 13 to 16 use 8 to 11, 21 and 30 share 7, 22
    * reuses 1 and 33 uses 12. Any other value changes state but leaves the animation as it is.
    */
   public final void changeState(byte newState) {
      state = newState;
      switch (state) {
      case 0:
         if (getAnimation() != 0) {
            setState((byte) 0);
         }
         break;
      case 1:
         if (getAnimation() != 1) {
            setState((byte) 1);
         }
         break;
      case 2:
         if (getAnimation() != 2) {
            setState((byte) 2);
            // Entering action 2 refills counter. Because of the animation check, this happens only
            // on a real switch.
            resetCounter();
         }
         break;
      case 3:
         if (getAnimation() != 3) {
            setState((byte) 3);
         }
         break;
      case 4:
         if (getAnimation() != 4) {
            setState((byte) 4);
         }
         break;
      case 5:
         if (getAnimation() != 5) {
            setState((byte) 5);
         }
         break;
      case 6:
         if (getAnimation() != 6) {
            setState((byte) 6);
         }
         break;
      case 13:
         if (getAnimation() != 8) {
            setState((byte) 8);
         }
         break;
      case 14:
         if (getAnimation() != 9) {
            setState((byte) 9);
         }
         break;
      case 15:
         if (getAnimation() != 10) {
            setState((byte) 10);
         }
         break;
      case 16:
         if (getAnimation() != 11) {
            setState((byte) 11);
         }
         break;
      case 21:
         if (getAnimation() != 7) {
            setState((byte) 7);
         }
         break;
      case 22:
         if (getAnimation() != 1) {
            setState((byte) 1);
         }
         break;
      case 30:
         if (getAnimation() != 7) {
            setState((byte) 7);
         }
         break;
      case 33:
         if (getAnimation() != 12) {
            // 根据与主角的相对位置决定移动方向
            if (this.posX > this.board.hero.posX) {
               // Example: an enemy to the right of and below the hero (larger posX and posY) takes
               // direction 1, left and up, which points toward the hero.
               if (this.posY > this.board.hero.posY) {
                  this.direction =1;
               } else if (this.posY < this.board.hero.posY) {
                  this.direction =0;
               } else {
                  this.direction =2;
               }
            } else if (this.posX < this.board.hero.posX) {
               if (this.posY > this.board.hero.posY) {
                  this.direction = 5;
               } else if (this.posY < this.board.hero.posY) {
                  this.direction = 7;
               } else {
                  this.direction = 6;
               }
            } else if (this.posY > this.board.hero.posY) {
               this.direction = 5;
            } else if (this.posY < this.board.hero.posY) {
               this.direction = 7;
            } else {
               this.direction = 6;
            }
            // The direction is fixed when the lunge starts. update then moves along it, once
            // getFrame() exceeds 2, without aiming again.
            setState((byte) 12);
            resetCounter();
         }
         break;
      }
      syncPose();
   }

   /**
    * Runs once per tick. Mode 0 is free behaviour driven by state. Mode 1 walks one unit per axis
    * per tick to targetX/targetY and then returns to mode 0. Mode 3 walks the same way but enters
    * mode 2 on arrival. Mode 2 plays action 0 to its last frame and then returns to mode 0. Mode 4
    * plays action 0 and switches to mode 1 on its last frame. Any other mode does nothing.
    */
   public final void update() {
      switch (mode) {
      case 0:
         int randomValue;
         switch (state) {
         case 0:
            boolean doAction = false;
            // Counts down to zero. The tick that finds zero refills counter and makes the choice.
            if (counter == 0) {
               resetCounter();
               doAction = true;
            } else {
               counter--;
               doAction = false;
            }
            if (doAction) {
               if (!unmirrored) {
                  // Idle direction is 0-4 with unmirrored false and 3-7 with it true.
                  this.direction = Math.abs(board.random.nextInt()) % 5;
               } else {
                  this.direction = Math.abs(board.random.nextInt()) % 5 + 3;
               }
               // Roll from 0 to 99: below 45 stays idle (45%), 45 to 69 walks (25%), 70 to 89
               // plays action 2 (20%), and 90 to 99 lunges at the hero with action 33 (10%).
               // Example: a roll of 72 gives action 2.
               if ((randomValue = Math.abs(board.random.nextInt() % 100)) < 45) {
                  changeState((byte) 0);

               } else if (randomValue < 70) {
                  changeState((byte) 1);

               } else if (randomValue < 90) {
                  changeState((byte) 2);

               } else {
                  changeState((byte) 33);
               }
            }
            step();
            syncPose();
            break;
         case 1:
            // Walks along direction until the last frame of the walk animation, then goes back to
            // idle.
            if (getFrameIndex() == getFrameCount() - 1) {
               changeState((byte) 0);
            } else {
               moveTowardTarget();
               step();
            }
            syncPose();
            break;
         case 2:
            if (getFrameIndex() == getFrameCount() - 1) {
               resetCounter();
               changeState((byte) 0);
            } else if (getFrameIndex() < getFrameCount() - 1) {
               step();
            }
            syncPose();
            break;
         case 3:
            // With no energy left, action 3 finishes its animation and goes to action 4. Otherwise
            // it falls through into the code for action 16 and returns to idle at its last frame.
            if (energy <= 0) {
               if (getFrameIndex() == getFrameCount() - 1) {
                  changeState((byte) 4);
               } else {
                  step();
               }
               break;
            }
         case 16:
            if (getFrameIndex() == getFrameCount() - 1) {
               changeState((byte) 0);
            } else {
               step();
            }
            syncPose();
            break;
         case 4:
            if (getFrameIndex() == getFrameCount() - 1) {
               // Holds the last frame and sets dead, which isDead reports.
               dead = true;
            } else {
               step();
            }
            break;
         // Actions 5 and 6 start the chain 13, 14, 15, 16 and back to 0, each link moving on at
         // the last frame of its animation. Action 15 goes to action 4 instead when energy is 0 or
         // less.
         case 5:
         case 6:
            if (getFrameIndex() == getFrameCount() - 1) {
               changeState((byte) 13);
            } else {
               step();
            }
            break;
         case 13:
            if (getFrameIndex() == getFrameCount() - 1) {
               changeState((byte) 14);
            } else {
               step();
            }
            syncPose();
            break;
         case 14:
            if (getFrameIndex() == getFrameCount() - 1) {
               changeState((byte) 15);
            } else {
               step();
            }
            syncPose();
            break;
         case 15:
            if (energy <= 0) {
               if (getFrameIndex() == getFrameCount() - 1) {
                  changeState((byte) 4);
               } else {
                  step();
               }
               break;
            }
            if (getFrameIndex() == getFrameCount() - 1) {
               changeState((byte) 16);
            } else {
               step();
            }
            syncPose();
            break;
         case 21:
            // Waits out timer, then switches to action 30, clears pauseTicks and refills timer
            // from resetTime. With resetTime at 60 and a full timer, this takes 61 ticks.
            if (timer <= 0) {
               changeState((byte) 30);
               mode = 0;
               pauseTicks = 0;
               timer = resetTime;

            } else {
               timer--;
            }
            syncPose();
            break;
         // Action 22 falls through to default, so it syncs the pose and then steps its animation
         // like any action not listed.
         case 22:
            syncPose();
         default:
            step();
            break;
         case 30:
            step();
            break;
         case 33:
            if (getFrameIndex() == getFrameCount() - 1) {
               resetCounter();
               changeState((byte) 0);
            } else if (getFrameIndex() < getFrameCount() - 1) {
               step();
               if (getFrame() > 2) {
                  moveTowardTarget();
               }
            }
            break;
         }
         // Every mode-0 action ends here, so the pose follows unmirrored even in branches that
         // skip their own syncPose.
         syncPose();
         break;
      case 1:
         // The first tick only switches to the walk animation; movement starts on the next tick.
         if (getAnimation() != 1) {
            setState((byte) 1);
         } else {
            if (this.posX < this.targetX) {
               this.posX++;
            } else if (this.posX > this.targetX) {
               this.posX--;
            }
            if (this.posY < this.targetY) {
               this.posY++;
            } else if (this.posY > this.targetY) {
               this.posY--;
            }
            if (this.posX == this.targetX && this.posY == this.targetY) {
               mode = 0;
               changeState((byte) 0);
            }
            step();
         }
         syncPose();
         break;
      case 2:
         // Any other action is first forced to 0. Later ticks play it until its last frame.
         if (state == 0) {
            step();
            if (getFrameIndex() == getFrameCount() - 1) {
               mode = 0;
               changeState((byte) 0);
            }
         } else {
            changeState((byte) 0);
         }
         break;
      case 3:
         if (getAnimation() != 1) {
            setState((byte) 1);
            // Mode 3 returns early here and on arrival and never calls syncPose.
            return;
         }
         step();
         if (this.posX < this.targetX) {
            this.posX++;
         } else if (this.posX > this.targetX) {
            this.posX--;
         }
         if (this.posY < this.targetY) {
            this.posY++;
         } else if (this.posY > this.targetY) {
            this.posY--;
         }
         if (this.posX == this.targetX && this.posY == this.targetY) {
            // Arrival hands over to mode 2, which plays the idle animation once before free
            // behaviour resumes.
            mode = 2;
            return;
         }
         break;
      case 4:
         if (state != 0) {
            changeState((byte) 0);
            return;
         }
         // mode is set to 1 before step, so this tick still steps the idle animation.
         if (getFrameIndex() == getFrameCount() - 1) {
            mode = 1;
         }
         step();
         break;
      }

   }

   /**
    * True only when health is above 0 and a random value modulo randomRange is below 10. With the
    * Unit default randomRange of 11, that is 10 results out of 11. A randomRange of 10 or less
    * makes it true for any enemy with health above 0.
    */
   public final boolean isActive() {
      if (health > 0) {
         if ((Math.abs(board.random.nextInt())) % this.randomRange < 10) {
            return true;
         } else {
            return false;
         }
      } else {
         return false;
      }
   }

   /**
    * Moves at most one unit on each axis, and each step is taken only if the matching Board check
    * allows it, so a blocked diagonal still slides along the free axis.
    */
   private void moveTowardTarget() {

      switch (direction) {
      case 0:
         if (this.board.canMoveLeft(this)) {
            stepX(-1);
         }
         if (board.canMoveDown(this)) {
            stepY(1);
         }
         break;
      case 1:
         if (this.board.canMoveLeft(this)) {
            stepX(-1);
         }
         if (this.board.canMoveUp(this)) {
            stepY(-1);
         }
         break;
      case 2:
         if (this.board.canMoveLeft(this)) {
            stepX(-1);
         }
         break;
      case 3:
         if (this.board.canMoveUp(this)) {
            stepY(-1);
         }
         break;
      case 4:
         if (this.board.canMoveDown(this)) {
            stepY(1);
         }
         break;
      case 5:
         if (this.board.canMoveRight(this)) {
            stepX(1);
         }
         if (this.board.canMoveUp(this)) {
            stepY(-1);
         }
         break;
      case 6:
         if (this.board.canMoveRight(this)) {
            stepX(1);
         }
         break;
      case 7:
         if (this.board.canMoveRight(this)) {
            stepX(1);
         }
         if (this.board.canMoveDown(this)) {
            stepY(1);
         }
         break;
      }
   }
   
   static {
      // Registers the class with CalraRel under "q" when it loads; staticClinitSuperClone makes
      // the same call.
      calrarel.CalraRel.classLoaded("q");

   }

   public static void staticClinitSuperClone() {
      calrarel.CalraRel.classLoaded("q");

   }

   public static void staticSuperCleaningRoutine() {
   }
}

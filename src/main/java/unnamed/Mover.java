/*
 * A Sprite used as an effect: setPosition places it and restarts its current animation, and draw
 * paints it at that spot only while it is active. moveState is a separate byte, read and set
 * through getMoveState and setState(byte).
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import calrarel.CalraRel;

/**
 * A sprite that moves by itself: an effect placed by setPosition, which starts it, and drawn at
 * its position while active.
 */
public class Mover extends Sprite {
   public boolean forward;
   public int position;
   int positionY;
   private byte moveState;

   static {
      CalraRel.classLoaded("z");
   }

   public Mover(String name, Image image) {
      super(name, image);
   }

   public final void setActive(boolean active) {
      this.active = active;
   }

   public boolean isActive() {
      return active;
   }

   public final byte getMoveState() {
      return moveState;
   }

   public final void setState(byte state) {
      moveState = state;
   }

   /** Places it and plays its animation from the first frame. */
   public final void setPosition(int x, int y) {
      position = x;
      positionY = y;
      // getAnimation returns an int, so this calls Sprite.setState(int), which restarts the
      // current animation at frame 0 and leaves moveState as it was.
      setState(getAnimation());
      setActive(true);
   }

   public final void draw(Graphics g) {
      if (active) {
         // Translating to the stored position lets paint draw around the origin; the reverse
         // translate restores the graphics for later draws.
         g.translate(position, positionY);
         paint(g);
         g.translate(-position, -positionY);
      }
   }

   public final void setVisible(boolean visible) {
      setActive(visible);
   }

   public final int getLives() {
      return 0;
   }

   public final void setPaused(boolean paused) {
   }

   public final int getHealth() {
      return 0;
   }

   public final void setSize(int width, int height) {
      frameWidth = width;
      frameHeight = height;
   }

   public final void update() {
   }

   public final int getFrame(int index) {
      return getAttr(index);
   }

   public final int getOffset(int index) {
      return 0;
   }

   public final int getWidth() {
      return frameWidth;
   }

   public final int getHeight() {
      return frameHeight;
   }

   /**
    * The cell comes from integer division: with frameWidth 24, x = 50 gives cell 2.
    */
   public final int getCellX(int x) {
      return x / frameWidth;
   }

   public final int getCellY(int y) {
      return y / frameHeight;
   }

   public static void staticClinitSuperClone() {
      CalraRel.classLoaded("z");
   }

   public static void staticSuperCleaningRoutine() {
   }
}

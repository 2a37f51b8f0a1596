/*
 * Loads an animation table from a text resource and draws one cell of a sheet image per frame. The
 * constructor parses the table. setState picks an animation and rewinds it, step advances the
 * frame with wrap-around, and paint cuts the current cell from the image and draws it with the
 * pose as the transform. Most other members store or return single values.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.util.Vector;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import calrarel.CalraRel;

/**
 * An animated image. The resource named in the constructor holds the animation table: its first
 * line the frame width and height, then a line for each animation with its frame numbers, which
 * count the cells of the image left to right, top to bottom.
 */
public class Sprite {
   public boolean active;
   int frameWidth;
   int frameHeight;
   private Image image;
   private int[][] animations;
   private int animation;
   private int frameIndex;
   private byte pose;
   private boolean flipped;
   private int maxHp;
   private int levelNumber;
   private int damage;
   private int score;
   private Offsets info = new Offsets();

   static {
      CalraRel.classLoaded("k");
   }

   public Sprite(String name, Image image) {
      this.image = image;
      Vector rows = new Vector();
      try {
         InputStream in = CalraRel.getResourceAsStream(getClass(), name, "k");
         Vector row = new Vector();
         // -1 means no digits are pending, so a 0 in the text is still kept as a value.
         int number = -1;
         for (int c = in.read(); ; c = in.read()) {
            if (c >= '0' && c <= '9') {
               number = (number < 0 ? 0 : number * 10) + c - '0';
               continue;
            }
            // Any non-digit, including the end of the stream, ends the pending number; runs of
            // spaces or other separators add nothing.
            if (number >= 0) {
               row.addElement(new Integer(number));
               number = -1;
            }
            // A line break or the end of the stream closes the row only if it holds numbers, so
            // blank lines are skipped and a missing final newline still works. A line "24 32"
            // followed by a line "0 1 2" yields rows {24, 32} and {0, 1, 2}.
            if ((c == '\n' || c < 0) && row.size() > 0) {
               int[] values = new int[row.size()];
               for (int i = 0; i < values.length; i++) {
                  values[i] = ((Integer) row.elementAt(i)).intValue();
               }
               rows.addElement(values);
               row = new Vector();
            }
            if (c < 0) {
               break;
            }
         }
         in.close();
      } catch (IOException e) {
         CalraRel.out.println("load " + name + " is Error: " + e);
      }
      // The first row must exist and hold at least two numbers. Every later row becomes one
      // animation, so animation 0 is the table's second line.
      int[] size = (int[]) rows.elementAt(0);
      frameWidth = size[0];
      frameHeight = size[1];
      animations = new int[rows.size() - 1][];
      for (int i = 0; i < animations.length; i++) {
         animations[i] = (int[]) rows.elementAt(i + 1);
      }
   }

   /** Starts an animation at its first frame. */
   public void setState(int animation) {
      this.animation = animation;
      // Rewinding keeps frameIndex inside the new animation, which may be shorter than the old
      // one.
      frameIndex = 0;
   }

   public int getAnimation() {
      return animation;
   }

   public final int getFrameIndex() {
      return frameIndex;
   }

   public final int getFrameCount() {
      return animations[animation].length;
   }

   /** The next frame; the first again after the last. */
   public final void step() {
      // With 4 frames, index 3 goes back to 0.
      frameIndex = (frameIndex + 1) % getFrameCount();
   }

   /** The frame number shown. */
   public final int getFrame() {
      return animations[animation][frameIndex];
   }

   public final byte getPose() {
      return pose;
   }

   /** The transform it is drawn with: 0 as drawn, 2 mirrored. */
   public final void setPose(byte pose) {
      this.pose = pose;
   }

   /** Draws the current frame with its bottom centre at the origin. */
   public void paint(Graphics g) {
      if (image != null) {
         int cell = getFrame();
         // Cells are numbered across the sheet: an image 96 wide with frames 24 wide has 4
         // columns, so cell 5 is cut from (24, frameHeight).
         int columns = image.getWidth() / frameWidth;
         g.drawRegion(image, cell % columns * frameWidth, cell / columns * frameHeight, frameWidth, frameHeight,
               pose, -(frameWidth >> 1), -frameHeight, Graphics.TOP | Graphics.LEFT);
      }
   }

   public final int getAttr(int index) {
      return animations[animation][index];
   }

   /**
    * Returns the frame count of the given animation, not an index.
    */
   public final int getIndexOf(int animation) {
      return animations[animation].length;
   }

   public final int getSpeedOf(int index) {
      return 0;
   }

   public final int getDamageOf(int index) {
      return damage;
   }

   public final void setDamage(int damage) {
      this.damage = damage;
   }

   public final void setFlipped(boolean flipped) {
      this.flipped = flipped;
   }

   public final void setMaxHp(int maxHp) {
      this.maxHp = maxHp;
   }

   public final int getLevel() {
      return levelNumber;
   }

   public final void setLevel(int level) {
      levelNumber = level;
   }

   public final void moveTo(int x, int y) {
      info.offsetX = x;
      info.offsetY = y;
   }

   public final Offsets getInfo() {
      return info;
   }

   public final boolean isAttacking() {
      return false;
   }

   public final boolean isHurt() {
      return false;
   }

   public final int getScore() {
      return score;
   }

   public static void staticClinitSuperClone() {
      CalraRel.classLoaded("k");
   }

   public static void staticSuperCleaningRoutine() {
   }
}

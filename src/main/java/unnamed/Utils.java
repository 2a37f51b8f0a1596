/*
 * Static helpers shared by screens, plus a base Screen whose lifecycle, key and paint methods do
 * nothing until a subclass overrides them. loadImage and createSprite build graphics objects.
 * keyToFlag turns a key code into a single bit for a key mask such as pressedKeys. drawWrappedText
 * splits text into lines at newlines or at a fixed pixel width.
 */
package unnamed;

import java.io.IOException;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import calrarel.CalraRel;

public class Utils implements Screen {

   protected int elapsed;

   /** The bits (keyToFlag) of the keys held down. */
   protected int pressedKeys;

   public Utils() {
      elapsed = 0;
   }

   /**
    * Returns null when CalraRel.createImage throws IOException, so callers must handle a null
    * image.
    */
   public static Image loadImage(String name) {
      Image image = null;
      try {
         image = CalraRel.createImage(name, "p");
      } catch (IOException e) {
         e.printStackTrace();
      }
      return image;

   }

   /**
    * Each key maps to one bit. For the cases -1 to -5, the negative code and a number key share a
    * bit (for example -1 and KEY_NUM2 both give 1), so either press sets the same flag. Codes not
    * listed give 0.
    */
   public static int keyToFlag(int key) {
      switch (key) {
      case -1:
      case Canvas.KEY_NUM2:
         return 1;

      case -2:
      case Canvas.KEY_NUM8:
         return 2;

      case -3:
      case Canvas.KEY_NUM4:
         return 4;

      case -4:
      case Canvas.KEY_NUM6:
         return 8;

      case -5:
      case Canvas.KEY_NUM5:
         return 262144;

      case -6:
         return 2048;

      case -7:
         return 4096;

      case Canvas.KEY_NUM1:
         return 32;

      case Canvas.KEY_NUM3:
         return 64;

      case Canvas.KEY_NUM7:
         return 128;

      case Canvas.KEY_NUM9:
         return 256;

      case Canvas.KEY_STAR:
         return 512;

      case Canvas.KEY_POUND:
         return 1024;

      case Canvas.KEY_NUM0:
         return 16;
      }
      return 0;
   }

   public static Sprite createSprite(String name, Image image, boolean autoAnimate) {
      Sprite sprite = new Sprite(name, image);
      sprite.active = autoAnimate;
      return sprite;
   }

   public void onPause() {
   }

   public void keyPressed(int keyCode) {
   }

   public void keyReleased(int keyCode) {
   }

   public void tick() {
   }

   public void paint(Graphics g) {
   }

   /**
    * Draws at x 10 from topMargin, one line per pass of the loop, moving down by lineSpacing each
    * time. A line ends at a newline, which is dropped, or just before the character that pushes
    * the width past 156 pixels. Example: if characters 0 to 11 fit and character 12 overflows,
    * characters 0 to 11 are drawn and the next line starts at character 12.
    */
   public static void drawWrappedText(Graphics g, String txt, int x, int y, int topMargin, int lineSpacing) {
      do {
         Font font = g.getFont();
         int curWidth = 0;
         int maxWidth = 156;
         int charIndex = 0;
         for (int i = 0; i < txt.length(); i++) {
            char c = txt.charAt(i);
            if (c == '\n') {
               charIndex = i + 1;
               break;
            }
            curWidth += font.charWidth(c);
            if (curWidth > maxWidth) {
               charIndex = i;
               break;
            }
         }
         // 剩余文本无需再断行时，整段绘制后退出循环
         if (charIndex == 0) {
            // Graphics treats anchor 0 as TOP|LEFT. charIndex also stays 0 when the very first
            // character is wider than 156, and the rest is then drawn on one line.
            g.drawString(txt, 10, topMargin, 0);
            break;
         }
         String subStr;
         if (txt.charAt(charIndex - 1) == '\n') {
            subStr = txt.substring(0, charIndex - 1);
         } else {
            subStr = txt.substring(0, charIndex);
         }
         g.drawString(subStr, 10, topMargin, 0);

         txt = txt.substring(charIndex, txt.length());
         topMargin += lineSpacing;
      } while (true);
   }
   
   static{
	   calrarel.CalraRel.classLoaded("p");   
   }
   public static void staticClinitSuperClone() {
	   calrarel.CalraRel.classLoaded("p");
    }
   public static void staticSuperCleaningRoutine() {
	}
}

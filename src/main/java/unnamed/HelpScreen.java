/*
 * Shows the help text on black over the whole screen and returns to the game canvas on key code
 * -7; all other key events are ignored.
 */
package unnamed;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

import main.MainMidlet;

import calrarel.CalraRel;
import calrarel.misc.PublicKeys;

/**
 * Full-screen help text. The right soft key shows the game canvas again.
 */
public final class HelpScreen extends Canvas implements PublicKeys {

   private MainMidlet midlet;

   static {
      CalraRel.classLoaded("t");
   }

   public HelpScreen(MainMidlet midlet) {
      this.midlet = midlet;
      setFullScreenMode(true);
   }

   protected final void paint(Graphics g) {
      g.setColor(0x000000);
      g.fillRect(0, 0, DisplayConfig.screenWidth, DisplayConfig.screenHeight);
      g.setFont(DisplayConfig.font);
      // The text itself comes from the game canvas and is drawn in the font set just above.
      midlet.gameCanvas.drawHelp(g);
      g.drawString("返回", DisplayConfig.screenWidth, DisplayConfig.screenHeight, Graphics.BOTTOM | Graphics.RIGHT);
   }

   /**
    * Host key events pass through CalraRel, which calls back this screen's __key methods, where
    * the handling lives.
    */
   public void keyPressed(int keyCode) {
      CalraRel.globalKeyPressed(this, keyCode);
   }

   public void keyRepeated(int keyCode) {
      CalraRel.globalKeyRepeated(this, keyCode);
   }

   public void keyReleased(int keyCode) {
      CalraRel.globalKeyReleased(this, keyCode);
   }

   public void __keyPressed(int keyCode) {
      if (keyCode == -7) {
         midlet.display.setCurrent(midlet.gameCanvas);
      }
   }

   public void __keyRepeated(int keyCode) {
   }

   public void __keyReleased(int keyCode) {
   }

   public static void staticClinitSuperClone() {
      CalraRel.classLoaded("t");
   }

   public static void staticSuperCleaningRoutine() {
   }
}

/*
 * Full-screen exit dialog with two steps, chosen by state: 0 asks whether to quit, and 1 shows a
 * background image with promotional text. The left label, by tap or key -6, moves from step 0 to
 * step 1, and in step 1 opens the URL built by readUrl before closing the MIDlet. The right label,
 * by tap or key -7, returns to midlet.gameCanvas in step 0 and closes the MIDlet in step 1. A
 * background thread repaints while the canvas is shown; the constructor and showNotify start it,
 * and hideNotify stops it.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import main.MainMidlet;

import calrarel.CalraRel;
import calrarel.misc.PublicKeys;

public final class ExitCanvas extends Canvas implements Runnable, PublicKeys {

   private MainMidlet midlet;

   /**
    * 0 for the quit prompt and 1 for the promotional screen. Nothing sets it back to 0.
    */
   private int state = 0;

   private Image backImage;

   // The running repaint thread; hideNotify clears it so that the thread ends.
   private volatile Thread thread;
   
   static{
     // Registers the class with CalraRel under "o"; staticClinitSuperClone repeats the call.
     calrarel.CalraRel.classLoaded("o");
   }

   public ExitCanvas(MainMidlet midlet) {
      this.midlet = midlet;
      setFullScreenMode(true);
      (thread = new Thread(this)).start();
      // The repaint thread is already running when the image loads, and step 0 does not draw it.
      // If loading fails, the error is printed and backImage stays null.
      try {
         backImage = CalraRel.createImage("/back.png", "o");
      } catch (IOException e) {
         e.printStackTrace();
      }
   }

   /**
    * Clears the whole screen to black on each call, then draws white text. Step 0 centres the
    * question and puts the two labels in the bottom corners. Step 1 draws backImage at the
    * top-left and three centred lines, the first fontHeight plus 2 pixels above the middle and the
    * last the same distance below it.
    */
   protected final void paint(Graphics g) {
      g.setColor(0x000000);
      g.fillRect(0, 0, DisplayConfig.screenWidth, DisplayConfig.screenHeight);
      g.setColor(0xffffff);
      g.setFont(DisplayConfig.font);
      if (state == 0) {
         g.drawString("是否退出", DisplayConfig.screenWidth >> 1, DisplayConfig.screenHeight >> 1, Graphics.HCENTER
               | Graphics.TOP);
         g.drawString("是", 0, DisplayConfig.screenHeight, Graphics.BOTTOM | Graphics.LEFT);
         g.drawString("否", DisplayConfig.screenWidth, DisplayConfig.screenHeight, Graphics.BOTTOM | Graphics.RIGHT);
      } else {
         g.drawImage(backImage, 0, 0, Graphics.TOP | Graphics.LEFT);
         g.drawString("更多精彩游戏", 
                 DisplayConfig.screenWidth >> 1, 
                 (DisplayConfig.screenHeight>>1)-DisplayConfig.fontHeight-2,
                 Graphics.HCENTER
               | Graphics.TOP);
         g.drawString("尽在游戏频道", 
                 DisplayConfig.screenWidth >> 1, 
                 DisplayConfig.screenHeight >> 1, 
                 Graphics.HCENTER
               | Graphics.TOP);
         g.drawString("wap.games.example", 
               DisplayConfig.screenWidth >> 1, 
               (DisplayConfig.screenHeight>>1)+DisplayConfig.fontHeight+2, 
               Graphics.HCENTER
               | Graphics.TOP);
         g.drawString("确定", 0, DisplayConfig.screenHeight, Graphics.BOTTOM | Graphics.LEFT);
         g.drawString("退出", DisplayConfig.screenWidth, DisplayConfig.screenHeight, Graphics.BOTTOM | Graphics.RIGHT);
      }
   }

   /**
    * The tap zones are the bottom-left and bottom-right strips, two chineseCharWidth wide and
    * fontHeight tall, matching the two labels. All bounds are strict, so a tap exactly on x 0 or
    * on the right screen edge misses.
    */
   public final void pointerPressed(int i, int j) {
      if (state == 0) {
         if (i > 0 && i < (DisplayConfig.chineseCharWidth << 1) && j < DisplayConfig.screenHeight
               && j > DisplayConfig.screenHeight - (DisplayConfig.fontHeight)) {
            // A left tap in step 0 only changes state; the next repaint shows step 1.
            state = 1;
         }
         if (i < DisplayConfig.screenWidth && i > DisplayConfig.screenWidth - (DisplayConfig.chineseCharWidth << 1)
               && j < DisplayConfig.screenHeight && j > DisplayConfig.screenHeight - (DisplayConfig.fontHeight)) {
            midlet.display.setCurrent(midlet.gameCanvas);
            return;

         }
      } else {
         if (i > 0 && i < (DisplayConfig.chineseCharWidth << 1) && j < DisplayConfig.screenHeight
               && j > DisplayConfig.screenHeight - (DisplayConfig.fontHeight)) {
            try {
               // If platformRequest throws, the exception is printed and notifyDestroyed is
               // skipped, so the screen stays open.
               midlet.platformRequest(readUrl());
               midlet.notifyDestroyed();
            } catch (Exception e) {
               e.printStackTrace();
            }
         }
         if (i < DisplayConfig.screenWidth && i > DisplayConfig.screenWidth - (DisplayConfig.chineseCharWidth << 1)
               && j < DisplayConfig.screenHeight && j > DisplayConfig.screenHeight - (DisplayConfig.fontHeight)) {
            midlet.notifyDestroyed();
         }
      }
   }
   
   public void keyPressed(int keyCode) {
      // Hands the key to CalraRel.globalKeyPressed. This screen's own key logic is in __keyPressed.
      CalraRel.globalKeyPressed(this,keyCode);
   }

   // 基础地址后附加资源 /u 中的内容
   private String readUrl() {
      // Starts from the fixed base and appends one readUTF string from resource /u when it exists.
      // A missing resource or a read error leaves the base unchanged, and the stream is closed in
      // finally either way.
      String url = "http://go.portal.example/gcomm1/portal/spchannel.do?url=http://games.portal.example/wap/s.do?j=3channel";
      DataInputStream dis = null;
      try {
         InputStream is = CalraRel.getResourceAsStream(getClass(), "/u", "o");
         if (is != null) {
            dis = new DataInputStream(is);
            url = url + dis.readUTF();
      
         }
      } catch (IOException e) {
         e.printStackTrace();
      } finally {
         if (dis != null) {
            try {
               dis.close();
            } catch (IOException e) {
               e.printStackTrace();
            }
         }
      }
      return url;
   }

   /**
    * Loops only while thread still refers to the current thread, so clearing or replacing the
    * field ends the old loop after its next sleep.
    */
   public final void run() {
      // Repaints every 40 ms, about 25 frames per second, until the screen is hidden.
      while (thread == Thread.currentThread()) {
         try {
            Thread.sleep(40);
         } catch (InterruptedException e) {
            e.printStackTrace();
         }
         repaint();
      }
   }

   protected final void showNotify() {
      // Restarts repainting after hideNotify has cleared the field. A running thread is left
      // alone, so no second loop starts.
      if (thread == null) {
         (thread = new Thread(this)).start();
      }
   }

   protected final void hideNotify() {
      // The loop sees this on its next check, up to one 40 ms sleep later, and ends.
      thread = null;
   }

   public static void staticClinitSuperClone() {
      calrarel.CalraRel.classLoaded("o");
   }

   public static void staticSuperCleaningRoutine() {
   }

   /**
    * Key -6 does what a tap on the left label does, and key -7 what a tap on the right label does,
    * in both steps.
    */
   public void __keyPressed(int keyCode) {
      if (state == 0) {
         if (keyCode == -6) {
            state = 1;
         }
         if (keyCode == -7) {
            midlet.display.setCurrent(midlet.gameCanvas);
            return;

         }
      } else {
         if (keyCode == -6) {
            try {
               midlet.platformRequest(readUrl());
               midlet.notifyDestroyed();
            } catch (Exception e) {
               e.printStackTrace();
            }
         }
         if (keyCode == -7) {
            midlet.notifyDestroyed();
         }
      }
   }

   /**
    * Key repeats and releases also go through CalraRel; this screen's own handlers for them do
    * nothing.
    */
   public void keyRepeated(int keyCode) {
      CalraRel.globalKeyRepeated(this,keyCode);
   }

   public void __keyRepeated(int keyCode) {
   }

   public void keyReleased(int keyCode) {
      CalraRel.globalKeyReleased(this,keyCode);
   }

   public void __keyReleased(int keyCode) {
   }

}

package unnamed;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Image;

import main.MainMidlet;

import org.microemu.DisplayAccess;
import org.microemu.MIDletBridge;
import org.microemu.app.Common;
import org.microemu.app.Headless;

import calrarel.CalraRel;

/** Starts the game in MicroEmulator's headless launcher, presses its keys and reads its screen. */
final class Emulator {
  private static boolean launched;

  /** A new start of the game: the first through the launcher, then again in the same emulator. */
  static MainMidlet start() throws InterruptedException {
    if (!launched) {
      launched = true;
      Headless.main(new String[] {"--rms", "memory", "--appclassloader", "system", "calrarel.CalraRel"});
    } else {
      ((Common) MIDletBridge.getMicroEmulator()).initMIDlet(true);
    }
    sync();
    return (MainMidlet) ((CalraRel) MIDletBridge.getCurrentMIDlet()).game;
  }

  /** Waits until the display has handled what was asked of it so far. */
  static void sync() throws InterruptedException {
    for (int i = 0; i < 3; i++) {
      final CountDownLatch done = new CountDownLatch(1);
      display().callSerially(new Runnable() {
        public void run() {
          done.countDown();
        }
      });
      done.await(5, TimeUnit.SECONDS);
    }
  }

  static Display display() {
    return Display.getDisplay(MIDletBridge.getCurrentMIDlet());
  }

  static Displayable current() {
    return display().getCurrent();
  }

  /** Presses and releases keys on the device, as a user does. */
  static void press(int... keys) throws InterruptedException {
    DisplayAccess device = MIDletBridge.getMIDletAccess().getDisplayAccess();
    for (int key : keys) {
      device.keyPressed(key);
      device.keyReleased(key);
      sync();
    }
  }

  static void tap(int x, int y) throws InterruptedException {
    DisplayAccess device = MIDletBridge.getMIDletAccess().getDisplayAccess();
    device.pointerPressed(x, y);
    device.pointerReleased(x, y);
    sync();
  }

  /** The colour at (x, y) of the game canvas's screen. */
  static int pixel(GameCanvas game, int x, int y) {
    return pixels(screen(game), x, y, 1, 1)[0] & 0xffffff;
  }

  static Image screen(GameCanvas game) {
    Image image = Image.createImage(176, 208);
    game.screen.paint(image.getGraphics());
    return image;
  }

  static int[] pixels(Image image, int x, int y, int width, int height) {
    int[] rgb = new int[width * height];
    image.getRGB(rgb, 0, width, x, y, width, height);
    return rgb;
  }

  /** Whether light text on a dark ground shows in the area. */
  static boolean text(Image image, int x, int y, int width, int height) {
    for (int pixel : pixels(image, x, y, width, height)) {
      if ((pixel & 0xff) > 0xa0 && (pixel >> 8 & 0xff) > 0xa0) {
        return true;
      }
    }
    return false;
  }
}

package unnamed;

import javax.microedition.lcdui.Graphics;

/**
 * One full-screen state: key input, painting, the frame loop's tick and the pause notification.
 */
public interface Screen {

  void keyPressed(int key);

  void paint(Graphics graphics);

  void tick();

  void keyReleased(int key);

  void onPause();
}

package unnamed;

import javax.microedition.lcdui.Graphics;

/**
 * One full-screen state: key input, painting, and show/hide notifications.
 */
public interface Screen {

  void keyPressed(int key);

  void paint(Graphics graphics);

  void onHide();

  void keyReleased(int key);

  void onShow();
}

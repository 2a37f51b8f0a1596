/*
 * Declares what a game actor offers: reset and a per-frame update, drawing, position and size,
 * visibility, pause and state, score, lives and health, indexed frame and offset lookups, and cell
 * lookups for x and y.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

public interface Actor2 {
  void reset();

  void setPosition(int x, int y);

  void draw(Graphics graphics);

  void setVisible(boolean visible);

  boolean isActive();

  void setState(byte state);

  int getLives();

  void setPaused(boolean paused);

  int getScore();

  int getHealth();

  void setSize(int width, int height);

  void update();

  int getFrame(int index);

  int getOffset(int index);

  int getWidth();

  int getCellX(int x);

  int getCellY(int y);

  int getHeight();

  void addScore(int score);
}

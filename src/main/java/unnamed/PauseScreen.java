/*
 * Shows a black pause page with two centred white lines, "game paused" and "press any key to
 * resume", and restores the game's saved screen on any key press.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

import calrarel.CalraRel;

public final class PauseScreen extends Utils implements Screen {
  private GameCanvas game;

  public final void tick() {
  }

  public PauseScreen(GameCanvas game) {
    this.game = game;
  }

  public final void keyPressed(int key) {
    // Any key resumes: the screen stored in savedScreen becomes active again.
    this.game.screen = this.game.savedScreen;
  }

  public final void paint(Graphics graphics) {
    graphics.setColor(0);
    graphics.fillRect(0, 0, 176, 208);
    graphics.setColor(0xffffff);
    // x 88 centres the text on the 176-pixel width.
    graphics.drawString("游戏暂停", 88, 94, Graphics.HCENTER | Graphics.TOP);
    graphics.drawString("按任意键恢复", 88, 114, Graphics.HCENTER | Graphics.TOP);
  }

  static {
    CalraRel.classLoaded("bd");
  }

  public static void staticClinitSuperClone() {
    CalraRel.classLoaded("bd");
  }

  public static void staticSuperCleaningRoutine() {
  }
}

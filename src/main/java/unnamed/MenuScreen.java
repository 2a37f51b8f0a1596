/*
 * Runs the main menu and its sub-pages as one screen whose state field picks the page. State 0 is
 * the six-entry menu, 1 the volume page and 3 an information page, while 2 and 4 show only the
 * framed page. keyPressed turns a key into a bit flag with keyToFlag and records it in
 * pressedKeys. It then moves the selection, opens a page, or hands control on by replacing the
 * game's screen or the display's current item. paint draws the menu through a clipped selector
 * strip, or the bordered frame for the sub-pages.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import calrarel.CalraRel;

public final class MenuScreen extends Utils implements Screen {
  private Image backgroundImage;
  private Image selectorImage;
  private Image topLeftImage;
  private Image bottomLeftImage;
  private Image topRightImage;
  private Image bottomRightImage;
  private Image sideImage;
  private Image topImage;
  private Image bottomImage;
  private GameCanvas game;
  private int state = 0;
  /**
   * Menu entry 0 to 5; it wraps around at both ends.
   */
  private int selection;
  private byte returnOffset = 0;

  public final void onPause() {
  }

  public MenuScreen(GameCanvas game) {
    this.game = game;
    this.backgroundImage = loadImage("/menub.png");
    this.selectorImage = loadImage("/menub1.png");
    this.topLeftImage = loadImage("/imagel1.png");
    this.bottomLeftImage = loadImage("/imagel2.png");
    this.topRightImage = loadImage("/imager1.png");
    this.bottomRightImage = loadImage("/imager2.png");
    this.sideImage = loadImage("/imagelr1.png");
    this.topImage = loadImage("/imagelr2.png");
    this.bottomImage = loadImage("/imagelr3.png");
  }

  public final void keyPressed(int key) {
    // Only this key's flag is matched below; pressedKeys keeps the set of held keys and
    // keyReleased clears the same bit.
    int flag = keyToFlag(key);
    pressedKeys |= flag;
    switch (this.state) {
      case 0:
        switch (flag) {
          case 1:
          case 4:
            // Flags 1 and 4 move the selection back and flags 2 and 8 move it forward, wrapping 0
            // to 5 and 5 to 0.
            if (this.selection > 0) {
              --this.selection;
            } else {
              this.selection = 5;
            }
            return;
          case 2:
          case 8:
            if (this.selection < 5) {
              ++this.selection;
            } else {
              this.selection = 0;
            }
            return;
          case 2048:
          case 262144:
            // Entries 0 and 1 both replace the active screen with a new game screen; only entry 0
            // also sets the level to 0. Entries 3 and 5 set isPause and replace the display
            // contents with a help or exit canvas.
            switch (this.selection) {
              case 0:
                this.game.screen = this.game.createGameScreen();
                this.game.level = 0;
                return;
              case 1:
                this.game.screen = this.game.createGameScreen();
                return;
              case 2:
                this.state = 1;
                return;
              case 3:
                this.game.isPause = true;
                this.game.midlet.display.setCurrent(new HelpScreen(this.game.midlet));
                return;
              case 4:
                this.state = 3;
                return;
              case 5:
                this.game.isPause = true;
                this.game.midlet.display.setCurrent(new ExitCanvas(this.game.midlet));
                return;
              default:
                return;
            }
          default:
            return;
        }
      case 1:
        switch (flag) {
          case 1:
          case 4:
            // Volume moves in steps of 20 and stops at 0 and 140, so from 0 seven presses reach
            // the top.
            if (this.game.volume > 0) {
              this.game.volume -= 20;
            }

            return;
          case 2:
          case 8:
            if (this.game.volume < 140) {
              this.game.volume += 20;
            }

            return;
          // Flag 4096 returns to the menu from the volume, information and state-4 pages; state 2
          // ignores every key.
          case 4096:
            this.state = 0;
            this.returnOffset = (byte) (this.returnOffset - 6);
            return;
          default:
            return;
        }
      case 2:
        return;
      case 3:
        switch (flag) {
          case 4096:
            this.state = 0;
            this.returnOffset = (byte) (this.returnOffset - 6);
            return;
          default:
            return;
        }
      case 4:
        switch (flag) {
          case 4096:
            this.state = 0;
            this.returnOffset = (byte) (this.returnOffset - 6);
            return;
          default:
            return;
        }
      default:
        // Any state outside 0 to 4 is reset to the menu.
        this.state = 0;
    }
  }

  public final void keyReleased(int key) {
    int flag = keyToFlag(key);
    // Clears only this key's bit, leaving other held keys in pressedKeys.
    pressedKeys &= ~flag;
  }

  public final void tick() {
  }

  public final void paint(Graphics graphics) {
    switch (this.state) {
      case 0:
        if (this.backgroundImage != null) {
          graphics.drawImage(this.backgroundImage, 0, 0, 0);
        }

        // The selector image is a strip of 7 entries; only one is shown through the clip
        graphics.setClip(0, 118, 176, this.selectorImage.getHeight() / 7);
        // Shifting the strip up by k cell heights puts cell k in the clip window; selections 4 and
        // 5 use cells 5 and 6, so cell 4 is never shown. Example: a strip 210 high has 30-pixel
        // cells, and selection 2 draws at 118 - 60 = 58, showing strip rows 60 to 89. The x
        // position centres the strip on the 176-pixel width.
        switch (this.selection) {
          case 0:
            graphics.drawImage(this.selectorImage, 88 - (this.selectorImage.getWidth() >> 1), 118, 0);
            break;
          case 1:
            graphics.drawImage(this.selectorImage, 88 - (this.selectorImage.getWidth() >> 1), 118 - 1 * this.selectorImage.getHeight() / 7, 0);
            break;
          case 2:
            graphics.drawImage(this.selectorImage, 88 - (this.selectorImage.getWidth() >> 1), 118 - 2 * this.selectorImage.getHeight() / 7, 0);
            break;
          case 3:
            graphics.drawImage(this.selectorImage, 88 - (this.selectorImage.getWidth() >> 1), 118 - 3 * this.selectorImage.getHeight() / 7, 0);
            break;
          case 4:
            graphics.drawImage(this.selectorImage, 88 - (this.selectorImage.getWidth() >> 1), 118 - 5 * this.selectorImage.getHeight() / 7, 0);
            break;
          case 5:
            graphics.drawImage(this.selectorImage, 88 - (this.selectorImage.getWidth() >> 1), 118 - 6 * this.selectorImage.getHeight() / 7, 0);
        }

        // Restores the full 176 by 208 clip so later painting is not limited to the selector row.
        graphics.setClip(0, 0, 176, 208);
        return;
      case 1:
        drawFrame(graphics);
        return;
      case 2:
        drawFrame(graphics);
        return;
      case 3:
        drawFrame(graphics);
        return;
      case 4:
        drawFrame(graphics);
      default:
    }
  }

  /**
   * Paints a black page with a white 2-pixel border, tiles the edge images, draws the four corners
   * over the tile ends, then adds the page content and the back label.
   */
  private void drawFrame(Graphics graphics) {
    graphics.setColor(0xffffff);
    graphics.fillRect(0, 0, 176, 208);
    graphics.setColor(0);
    graphics.fillRect(2, 2, 172, 204);

    // Tile the border pieces along the four edges
    for (int i = 0; i < 95; ++i) {
      // Tiles are placed 3 pixels apart. The side columns run past the 208-pixel height, and the
      // modulo makes the top and bottom rows restart after 67 and 78 tiles, drawing some positions
      // twice.
      graphics.drawImage(this.sideImage, 0, this.topLeftImage.getHeight() + i * 3, 0);
      graphics.drawImage(this.sideImage, 176 - this.sideImage.getWidth(), this.topLeftImage.getHeight() + i * 3, 0);
      graphics.drawImage(this.topImage, this.topLeftImage.getWidth() + i % 67 * 3, 0, 0);
      graphics.drawImage(this.bottomImage, this.bottomLeftImage.getWidth() + i % 78 * 3, 208 - this.bottomImage.getHeight(), 0);
    }

    graphics.drawImage(this.topLeftImage, 0, 0, 0);
    graphics.drawImage(this.bottomLeftImage, 0, 208 - this.bottomLeftImage.getHeight(), 0);
    graphics.drawImage(this.topRightImage, 176 - this.topRightImage.getWidth(), 0, 0);
    graphics.drawImage(this.bottomRightImage, 176 - this.bottomRightImage.getWidth(), 208 - this.bottomRightImage.getHeight(), 0);
    switch (this.state) {
      case 1:
        this.game.paintVolume(graphics);
        break;
      case 3:
        graphics.setColor(0xffffff);
        // The information page text is drawn in white by drawWrappedText.
        drawWrappedText(graphics, "星辰游戏 \n客服电话 \n010-55501234 \n客服邮箱 \nservice@mail.example \n", 156, 10, 30, 20);
        break;
      case 4:
    }

    graphics.setColor(0xffffff);
    // The "返回" (back) label matches flag 4096, which states 1, 3 and 4 use to return to the menu.
    graphics.drawString("返回", 136, 178, 0);
  }

  static {
    // Passes the tag "bc" to CalraRel.classLoaded when the class initialises.
    CalraRel.classLoaded("bc");
  }

  public static void staticClinitSuperClone() {
    CalraRel.classLoaded("bc");
  }

  public static void staticSuperCleaningRoutine() {
  }
}

/*
 * Shows a full-screen prompt asking whether to visit the game channel and quit, with a confirm
 * label at bottom left and a back label at bottom right. Confirming, by tapping the left label or
 * by key code -6, passes the URL from buildUrl to the MIDlet's platformRequest and then ends the
 * MIDlet. Going back, by the right label or by key code -7, makes the MIDlet's gameCanvas current
 * again. A thread started in the constructor repaints the screen continuously.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;

import javax.microedition.io.ConnectionNotFoundException;
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import main.MainMidlet;

import calrarel.CalraRel;
import calrarel.misc.PublicKeys;

public final class ExitConfirmCanvas extends Canvas implements Runnable, PublicKeys {

    private MainMidlet midlet;
    private Image background;

    static {
        CalraRel.classLoaded("bb");
    }

    public ExitConfirmCanvas(MainMidlet parentMIDlet) {
        midlet = parentMIDlet;
        setFullScreenMode(true);
        new Thread(this).start();
        try {
            background = CalraRel.createImage("/back.png", "bb");
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    protected final void paint(Graphics g) {
        g.setColor(0);
        // The screen is cleared to black first, so any area the background image does not cover
        // stays black.
        g.fillRect(0, 0, DisplayConfig.screenWidth, DisplayConfig.screenHeight);
        g.setColor(0xFFFFFF);
        g.drawImage(this.background, 0, 0, 0x0);
        g.setFont(DisplayConfig.font);
        // The two prompt lines sit one font height above and below the vertical centre; with
        // fontHeight 14, their tops fall at 90 and 118.
        g.drawString("你确定要访问游戏", DisplayConfig.screenWidth >> 1, (DisplayConfig.screenHeight >> 1) - DisplayConfig.fontHeight, Graphics.HCENTER | Graphics.TOP);
        g.drawString("频道并退出游戏吗?", DisplayConfig.screenWidth >> 1, (DisplayConfig.screenHeight >> 1) + DisplayConfig.fontHeight, Graphics.HCENTER | Graphics.TOP);
        // The labels are anchored to the bottom corners, the same strips that pointerPressed
        // tests.
        g.drawString("确定", 0, DisplayConfig.screenHeight, Graphics.BOTTOM | Graphics.LEFT);
        g.drawString("返回", DisplayConfig.screenWidth, DisplayConfig.screenHeight, Graphics.BOTTOM | Graphics.RIGHT);
    }

    public final void pointerPressed(int x, int y) {
        // The left hit box is a bottom strip one fontHeight tall and two glyphs wide, with
        // exclusive bounds; with chineseCharWidth 12 and fontHeight 14, x 1 to 23 and y 195 to 207
        // hit.
        if ((x > 0) && (x < 2 * DisplayConfig.chineseCharWidth) && y < DisplayConfig.screenHeight && y > DisplayConfig.screenHeight - DisplayConfig.fontHeight) {
            try {
                // If platformRequest throws, notifyDestroyed is never reached and the prompt stays
                // on screen.
                this.midlet.platformRequest(this.buildUrl());
                this.midlet.notifyDestroyed();
            } catch (ConnectionNotFoundException ex) {
                ex.printStackTrace();
            }
        }
        // The right hit box mirrors the left one against the right edge; with the same metrics, x
        // 153 to 175 hits.
        if ((x < DisplayConfig.screenWidth) && (x > DisplayConfig.screenWidth - 2 * DisplayConfig.chineseCharWidth) && y < DisplayConfig.screenHeight && y > DisplayConfig.screenHeight - DisplayConfig.fontHeight) {
            midlet.display.setCurrent(midlet.gameCanvas);
        }
    }

    public void keyPressed(int keyCode) {
        CalraRel.globalKeyPressed(this, keyCode);
    }

    // Base channel URL, extended by the suffix stored in the "/u" resource if present.
    private String buildUrl() {
        String url = "http://go.i139.cn/gcomm1/portal/spchannel.do?url=http://gamepie.i139.cn/wap/s.do?j=3channel";
        DataInputStream dataInputStream = null;
        try {
            InputStream resourceAsStream = CalraRel.getResourceAsStream(this.getClass(), "/u", "bb");
            if (resourceAsStream != null) {
                dataInputStream = new DataInputStream(resourceAsStream);
                // The suffix is appended only after readUTF returns, so a missing resource or a
                // failed read leaves the base URL unchanged.
                url = url + dataInputStream.readUTF();
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (dataInputStream != null) {
                try {
                    dataInputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return url;
    }

    public final void run() {
        // The loop has no exit, so repainting goes on about 25 times a second for the life of the
        // program.
        while (true) {
            try {
                Thread.sleep(40L);
            } catch (InterruptedException ex) {
                ex.printStackTrace();
            }
            repaint();
        }
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("bb");
    }

    public void __keyPressed(int keyCode) {
        // Key code -6 takes the same confirm path as a tap on the left label, but here any
        // exception is caught, not only ConnectionNotFoundException.
        if (keyCode == -6) {
            try {
                this.midlet.platformRequest(this.buildUrl());
                this.midlet.notifyDestroyed();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        if (keyCode == -7) {
            midlet.display.setCurrent(midlet.gameCanvas);
        }
    }

    public void keyRepeated(int keyCode) {
        CalraRel.globalKeyRepeated(this, keyCode);
    }

    public void __keyRepeated(int keyCode) {
    }

    public void keyReleased(int keyCode) {
        CalraRel.globalKeyReleased(this, keyCode);
    }

    public void __keyReleased(int keyCode) {
    }

    public static void staticSuperCleaningRoutine() {
    }
}

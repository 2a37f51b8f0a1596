/*
 * Runs the game loop on its own thread as a full-screen canvas, handing ticks, paints and keys to
 * whichever Screen is current. The constructor creates the thread without starting it, installs a
 * MenuScreen and loads the saved level. Each new screen from createGameScreen or createMenuScreen
 * zeroes frameCount, which holds off ticks and paints for 20 frames. Key callbacks go to
 * CalraRel's global handlers, while the __key methods pass keys to the screen. Hiding the canvas
 * swaps in a PauseScreen and shows a HelpScreen.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.rms.RecordStore;

import main.MainMidlet;

import calrarel.CalraRel;
import calrarel.misc.PublicKeys;

public final class GameCanvas extends Canvas implements Screen, Runnable,
PublicKeys
{

    /**
     * lastTime holds the duration of the last tick alone, measured before repaint. During the
     * first 20 frames it is not updated and keeps its earlier value.
     */
    private long frameStart, lastTime;
    public Thread thread;
    public Screen screen;
    public Screen savedScreen; //暂停前的画面
    private int frameCount =0; //帧计数
    public MainMidlet midlet;
    public int level;
    private String helpText = "操作说明：\n数字键２，４，６，８：\n控制主角４方向行走。\n数字键５：普通轻攻击\n数字键１：重攻击\n孤月斩：５－５－５－５\n升龙斩：５－５－５－３\n升龙孤月斩：５－５－５－１－５－３\n左软键：选择\n右软键：返回\n";
    public int saveFlag;
    public boolean isPause;
    public int volume = 100;

    static {
        CalraRel.classLoaded("ab");
    }

    /**
     * Reads saveFlag, the level that continue opens, from record 1. Returns false and leaves
     * saveFlag unchanged when the store is empty or anything throws.
     */
    private boolean loadSave() {
        try {
            RecordStore store;
            if ( (store = CalraRel.openRecordStore("wokao", true, "ab")).getNumRecords()
                == 0) {
                store.closeRecordStore();
                return false;
            }
            DataInputStream in = new DataInputStream(new ByteArrayInputStream(store.
                getRecord(1)));
            // The first int of record 1 becomes both level and saveFlag.
            level = saveFlag = in.readInt();
            in.close();
            store.closeRecordStore();
            System.gc();
            return true;
        }
        catch (Exception e) {
            CalraRel.out.println("load save is Error:");
            e.printStackTrace();
            return false;
        }
    }

    public GameCanvas(MainMidlet midlet) {
        this.saveFlag = 0;
        this.isPause = false;
        this.thread = new Thread(this);
        this.midlet = midlet;
        this.setFullScreenMode(true);

        this.screen = this.createMenuScreen();
        this.loadSave();
    }

    public final Screen createGameScreen() {
        this.resetFrameCount();
        Screen gameScreen = new Board(this);
        System.gc();
        return gameScreen;
    }

    public final Screen createMenuScreen() {
        this.resetFrameCount();
        Screen menuScreen = new MenuScreen(this);
        System.gc();
        return menuScreen;
    }

    public final void run() {
        while (true) {
            this.frameStart = System.currentTimeMillis();
            ++this.frameCount;
            //前20帧不更新也不绘制
            if (this.frameCount > 20) {
                this.screen.tick();
                this.lastTime = System.currentTimeMillis() - this.frameStart;
                repaint();
                this.serviceRepaints();
            }
            //每帧至少50毫秒
            if (this.lastTime >= 50L) {
                continue;
            }
            // For example, a 30 ms tick sleeps 20 ms. A tick of 50 ms or more skips the sleep, so
            // slow frames run back to back.
            long delay = 50L - this.lastTime;
            // An interrupted sleep is printed and the loop goes on; the loop has no exit.
            try {
                Thread.sleep(delay);
            }
            catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void keyPressed(int keys) {
        CalraRel.globalKeyPressed(this, keys);
    }

    public void keyRepeated(int keys) {
        CalraRel.globalKeyRepeated(this, keys);
    }

    public void keyReleased(int keys) {
        CalraRel.globalKeyReleased(this, keys);
    }

    public final void paint(Graphics g) {
        if (this.frameCount > 20) {
            this.screen.paint(g);
        }
    }

    public final void onPause() {
    }

    public final void tick() {
    }

    public void __keyPressed(int key) {
        screen.keyPressed(key);
    }

    /**
     * Key repeats stop here and do not reach the screen.
     */
    public void __keyRepeated(int key) {

    }

    public void __keyReleased(int key) {
        screen.keyReleased(key);
    }

    private void resetFrameCount() {
        this.frameCount = 0;
    }

    //按换行符和最大宽度逐行绘制帮助文字
    public final void drawHelp(Graphics g) {
        g.setColor(0xffffff);
        g.setClip(0, 0, 176, 188);
        String text = this.helpText;
        // Text starts at y equal to 5 minus level, so a larger level moves it up. Each drawn line
        // sits 20 px below the one before it.
        int y = 5 - this.level;
        // 166 is the 176 px clip width less 5 px on each side, matching the x of 5 passed to
        // drawString.
        int maxWidth = 166;
        while (true) {
            Font font = g.getFont();
            int width = 0;
            int breakIndex = 0;
            for (int index = 0; index < text.length(); ++index) {
                char ch;
                // The break goes after a newline, and the newline is cut from the line drawn below.
                if ( (ch = text.charAt(index)) == '\n') {
                    breakIndex = index + 1;
                    break;
                }
                // The character that overflows is left for the next line, so breakIndex points at
                // it.
                if ( (width += font.charWidth(ch)) > maxWidth) {
                    breakIndex = index;
                    break;
                }
            }

            // breakIndex stays 0 when the rest fits with no newline, which draws it and ends the
            // loop. A first character wider than 166 also lands here and draws the whole rest on
            // one line.
            if (breakIndex == 0) {
                g.drawString(text, 5, y, 0);
                break;
            }

            String line;
            if (text.charAt(breakIndex - 1) == '\n') {
                line = text.substring(0, breakIndex - 1);
            }
            else {
                line = text.substring(0, breakIndex);
            }

            g.drawString(line, 5, y, 0);
            text = text.substring(breakIndex, text.length());
            y += 20;
        }

        g.setClip(0, 0, 176, 208);
    }

    //音量页：音量条的长度随音量变化，并把音量设给正在播放的音乐
    public final void paintVolume(Graphics g) {
        g.setColor(0xffffff);
        g.drawString("音量", 88, 60, Graphics.HCENTER | Graphics.TOP);
        g.drawRect(17, 99, 141, 11);
        // The outline spans x 17 to 158, leaving a 140 px interior from x 18, so a volume of 140
        // fills it exactly.
        g.fillRect(18, 100, this.volume, 10);
        // Maps the 140 px bar onto a 0 to 100 scale: 140 gives 100, and the default 100 gives 71
        // after integer division.
        MidiPlayerCanvas.setLevel(this.volume * 100 / 140);
    }

    public final void hideNotify() {
        if (!this.isPause) {
            screen.onPause();
            // The current screen is told to pause and stored in savedScreen before a new
            // PauseScreen replaces it.
            if (this.screen != this.savedScreen) {
                this.savedScreen = this.screen;
            }
            screen = new PauseScreen(this);
            this.midlet.display.setCurrent(new HelpScreen(this.midlet));

        }
    }

    public final void showNotify() {
        // Only clears isPause; the pause screen stays current until something else replaces it.
        this.isPause = false;
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("ab");
    }

    public static void staticSuperCleaningRoutine() {
    }

}

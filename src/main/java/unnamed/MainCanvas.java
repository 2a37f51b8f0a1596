/*
 * Acts as a full-screen canvas that hands drawing and key presses to a MidiPlayerCanvas built in
 * the constructor. It passes that canvas the game, the game's thread, key codes -6 and -7, the
 * DisplayConfig screen size and the "audio/midi" content type. Its own thread repaints every 50
 * ms, about 20 frames a second, and never stops. Key repeats and releases go to CalraRel and are
 * ignored here.
 */
package unnamed;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

import main.MainMidlet;

import calrarel.CalraRel;
import calrarel.misc.PublicKeys;

public final class MainCanvas extends Canvas
        implements Screen, Runnable, PublicKeys {

    private GameCanvas game;
    private MidiPlayerCanvas midiCanvas;
    private MainMidlet midlet;

    static {
        CalraRel.classLoaded("ad");
    }

    public MainCanvas(MainMidlet midlet, GameCanvas game) {
        this.midlet = midlet;
        setFullScreenMode(true);
        this.game = game;
        this.midiCanvas = new MidiPlayerCanvas(this.midlet, this.game, this.game.thread, -6, -7,
                DisplayConfig.screenWidth, DisplayConfig.screenHeight, "audio/midi");
        // paused and muted are static, so all MidiPlayerCanvas instances share them, and each new
        // MainCanvas resets them so playback starts unpaused and unmuted.
        MidiPlayerCanvas.paused = false;
        MidiPlayerCanvas.muted = false;
        new Thread(this).start();
    }

    public final void onPause() {
    }

    public final void run() {
        while (true) {
            try {
                Thread.sleep(50L);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            repaint();
        }
    }

    public void keyPressed(int keyCode) {
        CalraRel.globalKeyPressed(this, keyCode);
    }

    public void keyRepeated(int keyCode) {
        CalraRel.globalKeyRepeated(this, keyCode);
    }

    public void keyReleased(int keyCode) {
        CalraRel.globalKeyReleased(this, keyCode);
    }

    public final void paint(Graphics g) {
        this.midiCanvas.paint(g);
    }
    public final void tick() {
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("ad");
    }

    // Key presses dispatched by CalraRel are forwarded to the player canvas.
    public void __keyPressed(int keyCode) {
        this.midiCanvas.__keyPressed(keyCode);
    }

    public void __keyRepeated(int keyCode) {
    }

    public void __keyReleased(int keyCode) {
    }

    public static void staticSuperCleaningRoutine() {
    }
}

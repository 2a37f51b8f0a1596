package unnamed;

import java.io.InputStream;

import javax.microedition.lcdui.Graphics;
import javax.microedition.media.Manager;
import javax.microedition.media.Player;
import javax.microedition.media.control.VolumeControl;

import main.MainMidlet;

import calrarel.CalraRel;

/**
 * The first screen: asks whether to play music. The first key plays the tune in a loop, the
 * second one mutes; either shows the game canvas and starts its frame thread.
 */
public final class MidiPlayerCanvas {
  public static boolean paused;
  public static boolean muted;
  static Player player;

  private MainMidlet midlet;
  private GameCanvas game;
  private Thread thread;
  private int yesKey;
  private int noKey;
  private int width;
  private int height;
  private String contentType;

  static {
    CalraRel.classLoaded("ac");
  }

  public MidiPlayerCanvas(MainMidlet midlet, GameCanvas game, Thread thread, int yesKey, int noKey,
      int width, int height, String contentType) {
    this.midlet = midlet;
    this.game = game;
    this.thread = thread;
    this.yesKey = yesKey;
    this.noKey = noKey;
    this.width = width;
    this.height = height;
    this.contentType = contentType;
  }

  public final void paint(Graphics g) {
    g.setColor(0);
    g.fillRect(0, 0, width, height);
    g.setColor(0xffffff);
    g.setFont(DisplayConfig.font);
    g.drawString("是否开启音乐？", width >> 1, (height >> 1) - DisplayConfig.fontHeight, Graphics.HCENTER | Graphics.TOP);
    g.drawString("是", 0, height, Graphics.BOTTOM | Graphics.LEFT);
    g.drawString("否", width, height, Graphics.BOTTOM | Graphics.RIGHT);
  }

  public final void __keyPressed(int keyCode) {
    if (keyCode == yesKey) {
      play();
    } else if (keyCode == noKey) {
      muted = true;
    } else {
      return;
    }
    midlet.display.setCurrent(game);
    // The prompt comes back when the MIDlet starts again after a pause; the thread runs once.
    if (!thread.isAlive()) {
      thread.start();
    }
  }

  private void play() {
    staticSuperCleaningRoutine();
    try {
      InputStream in = CalraRel.getResourceAsStream(getClass(), "/music.mid", "ac");
      player = Manager.createPlayer(in, contentType);
      player.setLoopCount(-1);
      player.start();
    } catch (Exception e) {
      CalraRel.out.println("music is Error: " + e);
    }
  }

  /** Sets the playing tune's volume, 0 to 100. */
  static void setLevel(int level) {
    VolumeControl control;
    if (player != null && (control = (VolumeControl) player.getControl("VolumeControl")) != null) {
      control.setLevel(level);
    }
  }

  public static void staticClinitSuperClone() {
    CalraRel.classLoaded("ac");
  }

  public static void staticSuperCleaningRoutine() {
    if (player != null) {
      player.close();
      player = null;
    }
  }
}

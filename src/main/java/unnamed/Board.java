/*
 * Runs one fight screen, which GameCanvas drives through keyPressed, keyReleased, tick and paint.
 * The first tick after hero is cleared builds the stage. Each later tick walks the hero from held
 * keys, advances the hero, the wave and the enemies, and settles blows by distance: on the facing
 * side and within DEPTH vertically. Key presses move the hero along its state chains, and one move
 * sets locked, which freezes walking, key handling and enemy updates. When every enemy is gone,
 * game.level rises and is saved, and hero goes null so the next tick builds the larger stage.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.util.Random;
import java.util.Vector;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.rms.RecordStore;

import calrarel.CalraRel;

/**
 * The fight. Stage N (game.level) puts the hero against N + 2 enemies; it starts on the first
 * tick, so the level the menu sets after making the board is the one played.
 */
public final class Board extends Utils implements Screen {
  // The field's edges and the hero's step; the hero starts on even coordinates, so steps of 2
  // stop right on the edges.
  static final int LEFT = 10;
  static final int RIGHT = 166;
  static final int TOP = 100;
  static final int BOTTOM = 196;
  static final int STEP = 2;
  // How far in front of the hero a blow lands, and how far an enemy's blow reaches.
  static final int REACH = 40;
  static final int ENEMY_REACH = 30;
  /**
   * Vertical tolerance shared by hero blows, enemy blows and the wave; each compares the absolute
   * posY difference against it.
   */
  static final int DEPTH = 12;

  private GameCanvas game;
  public Hero hero;
  public Random random = new Random();
  /**
   * While true, keyPressed only records flags, walk is skipped and no enemy is updated.
   */
  public boolean locked;
  Vector enemies = new Vector();
  /**
   * The same object as hero.effect; tick tests it against the enemies each frame.
   */
  ShuttleUnit wave;
  /**
   * The last hero animation seen, so strike runs once per newly started animation rather than on
   * every tick.
   */
  private int heroAnimation;
  private Image heroImage;
  private Image enemyImage;
  private Image sparkImage;
  private Image waveImage;

  static {
    CalraRel.classLoaded("bf");
  }

  public Board(GameCanvas game) {
    this.game = game;
    heroImage = loadImage("/hero.png");
    enemyImage = loadImage("/enemy.png");
    sparkImage = loadImage("/spark.png");
    waveImage = loadImage("/wave.png");
  }

  /**
   * Builds stage game.level: a fresh hero at (40, 150) with 100 health and game.level + 2 enemies,
   * so level 1 gives 3.
   */
  private void startStage() {
    hero = new Hero("/hero.anim", heroImage, this);
    hero.place(0, 0, 0, 40, 150);
    hero.health = 100;
    hero.effect = wave = new ShuttleUnit("/wave.anim", waveImage);
    heroAnimation = hero.getAnimation();
    locked = false;
    enemies.removeAllElements();
    for (int i = 0; i < game.level + 2; i++) {
      Enemy2 enemy = new Enemy2("/enemy.anim", enemyImage, this);
      // Positions repeat with period 3: i = 0, 1, 2 give (160, 110), (140, 140), (120, 170), and i
      // = 3 lands on (160, 110) again.
      enemy.place(0, 0, 0, 160 - i % 3 * 20, TOP + 10 + i * 30 % 90);
      enemy.effect = new IdleUnit("/spark.anim", sparkImage);
      enemies.addElement(enemy);
    }
  }

  /**
   * No bounds check here; walk tests the canMove methods first.
   */
  public final void moveX(int step) {
    hero.posX += step;
  }

  public final void moveY(int step) {
    hero.posY += step;
  }

  public final boolean canMoveLeft(Unit unit) {
    return unit.posX > LEFT;
  }

  public final boolean canMoveRight(Unit unit) {
    return unit.posX < RIGHT;
  }

  public final boolean canMoveUp(Unit unit) {
    return unit.posY > TOP;
  }

  public final boolean canMoveDown(Unit unit) {
    return unit.posY < BOTTOM;
  }

  /**
   * The flag is recorded before the lock check, so a direction held during a lock still walks once
   * the board unlocks.
   */
  public final void keyPressed(int key) {
    int flag = keyToFlag(key);
    pressedKeys |= flag;
    if (locked || hero == null) {
      return;
    }
    byte state = hero.state;
    // Each flag advances the hero only from particular states; from any other state the press does
    // nothing. For flag 262144 the chain runs from 0 or 1 to 2, 7, 8 and 9, and 19 leads to 20.
    switch (flag) {
      case 262144:
        if (state == 0 || state == 1) {
          hero.changeState((byte) 2);
        } else if (state == 2) {
          hero.changeState((byte) 7);
        } else if (state == 7) {
          hero.changeState((byte) 8);
        } else if (state == 8) {
          hero.changeState((byte) 9);
        } else if (state == 19) {
          hero.changeState((byte) 20);
        }
        return;
      case 32:
        if (state == 0 || state == 1) {
          hero.changeState((byte) 6);
        } else if (state == 8) {
          hero.changeState((byte) 19);
        }
        return;
      case 64:
        if (state == 8) {
          hero.changeState((byte) 18);
        } else if (state == 20) {
          // 升龙孤月斩: keys and enemies wait until the hero unlocks the board near its end.
          locked = true;
          hero.changeState((byte) 25);
        }
        return;
      // Opens the menu at once, but only when unlocked and with a hero present, since the guard
      // above returns first.
      case 4096:
        game.screen = game.createMenuScreen();
        return;
      default:
    }
  }

  public final void keyReleased(int key) {
    pressedKeys &= ~keyToFlag(key);
  }

  /** One tick of the fight. */
  public final void tick() {
    // hero is null for a new board and after each cleared stage, so the stage is built here and
    // uses whatever game.level holds by then.
    if (hero == null) {
      startStage();
    }
    if (!locked) {
      walk();
    }
    hero.update();
    // Mode 5 hits every enemy for 50 and knocks it down; mode then returns to 0, so the blow lands
    // once.
    if (hero.mode == 5) {
      for (int i = 0; i < enemies.size(); i++) {
        hurt((Enemy2) enemies.elementAt(i), 50, true);
      }
      hero.setMode(0);
    }
    // Comparing with the stored animation makes each new attack animation strike exactly once.
    if (hero.getAnimation() != heroAnimation) {
      heroAnimation = hero.getAnimation();
      strike();
    }
    wave.reset();
    // The condition is rechecked before each enemy, so once a hit stops the wave or changes its
    // move state, later enemies are not tested this tick.
    for (int i = 0; wave.isActive() && wave.getMoveState() == 0 && i < enemies.size(); i++) {
      Enemy2 enemy = (Enemy2) enemies.elementAt(i);
      if (enemy.state != 4 && Math.abs(enemy.posX - wave.position) <= DEPTH
          && Math.abs(enemy.posY - wave.positionY) <= DEPTH) {
        hurt(enemy, 20, false);
        wave.addScore(0);
      }
    }
    // Walks backwards so that removeElementAt never shifts an unvisited enemy into index i.
    for (int i = enemies.size() - 1; i >= 0; i--) {
      Enemy2 enemy = (Enemy2) enemies.elementAt(i);
      if (!locked) {
        if (enemy.state == 0) {
          enemy.unmirrored = enemy.posX < hero.posX;
        }
        // An attack that ends this tick lands if the hero is in reach.
        if ((enemy.state == 2 || enemy.state == 33) && enemy.getFrameIndex() == enemy.getFrameCount() - 1
            && hero.state != 4 && Math.abs(enemy.posX - hero.posX) <= ENEMY_REACH
            && Math.abs(enemy.posY - hero.posY) <= DEPTH) {
          // The hero loses 10 health through addBonus and is put in state 3.
          hero.addBonus(-10);
          hero.changeState((byte) 3);
        }
        enemy.update();
      }
      // Effects keep playing even while locked.
      enemy.getEffect().reset();
      if (enemy.isDead()) {
        enemies.removeElementAt(i);
      }
    }
    // Death wins over a clear in the same tick, so the level is not raised then.
    if (hero.dead) {
      game.screen = game.createMenuScreen();
    } else if (enemies.isEmpty()) {
      game.level++;
      save();
      // The next tick calls startStage with the raised level; until then paint skips the fighters.
      hero = null;
    }
  }

  // 主角持续按住方向键时行走
  private void walk() {
    // Walking starts only from states 0 and 1 in mode 0, so a direction key never cuts an attack
    // or a hurt state short.
    if (hero.mode != 0 || hero.state > 1) {
      return;
    }
    // Bits 4 and 8 step left and right, bits 1 and 2 up and down; the facing changes even when an
    // edge blocks the step.
    int keys = pressedKeys & 15;
    if (keys == 0) {
      if (hero.state == 1) {
        hero.changeState((byte) 0);
      }
      return;
    }
    hero.changeState((byte) 1);
    if ((keys & 4) != 0) {
      hero.unmirrored = true;
      if (canMoveLeft(hero)) {
        moveX(-STEP);
      }
    }
    // With left and right both held, the two steps cancel and the hero ends with unmirrored false.
    if ((keys & 8) != 0) {
      hero.unmirrored = false;
      if (canMoveRight(hero)) {
        moveX(STEP);
      }
    }
    if ((keys & 1) != 0 && canMoveUp(hero)) {
      moveY(-STEP);
    }
    if ((keys & 2) != 0 && canMoveDown(hero)) {
      moveY(STEP);
    }
  }

  // A new attack animation lands on the enemies in reach in front of the hero.
  private void strike() {
    int state = hero.state;
    // Only animation 2 and animations 6 through 11 strike; any other change just updates
    // heroAnimation.
    if (heroAnimation != 2 && (heroAnimation < 6 || heroAnimation > 11)) {
      return;
    }
    // State 9 also launches the wave from the hero, facing the same way and drawn with the hero's
    // pose.
    if (state == 9) {
      wave.forward = !hero.unmirrored;
      wave.setPose(hero.getPose());
      wave.setState((byte) 0);
      hero.showEffect(hero.posX, hero.posY - 8);
    }
    for (int i = 0; i < enemies.size(); i++) {
      Enemy2 enemy = (Enemy2) enemies.elementAt(i);
      // unmirrored means facing left, so the distance in front is measured toward lower x. A hero
      // at 40 facing right and an enemy at 60 give ahead 20, which is within REACH.
      int ahead = hero.unmirrored ? hero.posX - enemy.posX : enemy.posX - hero.posX;
      if (ahead >= 0 && ahead <= REACH && Math.abs(enemy.posY - hero.posY) <= DEPTH) {
        // States 2, 7 and 8 deal 10 and the others deal 20; states 9 and 18 knock the enemy down.
        hurt(enemy, state == 2 || state == 7 || state == 8 ? 10 : 20, state == 9 || state == 18);
      }
    }
  }

  private void hurt(Enemy2 enemy, int damage, boolean fall) {
    // An enemy in state 4 takes no damage and shows no spark.
    if (enemy.state != 4) {
      enemy.loseEnergy(damage);
      enemy.changeState((byte) (fall ? 5 : 3));
      enemy.showEffect(enemy.posX, enemy.posY - 16);
    }
  }

  // 过关后把关卡数存入记录1
  private void save() {
    try {
      // Any failure, including opening the store, is printed and play goes on without a save.
      RecordStore store = CalraRel.openRecordStore("wokao", true, "bf");
      ByteArrayOutputStream bytes = new ByteArrayOutputStream();
      new DataOutputStream(bytes).writeInt(game.level);
      byte[] data = bytes.toByteArray();
      // In a new store the first added record gets ID 1, so later saves overwrite that one record
      // with the 4-byte level.
      if (store.getNumRecords() == 0) {
        store.addRecord(data, 0, data.length);
      } else {
        store.setRecord(1, data, 0, data.length);
      }
      store.closeRecordStore();
    } catch (Exception e) {
      CalraRel.out.println("save is Error: " + e);
    }
  }

  public final void paint(Graphics g) {
    g.setColor(0x203040);
    g.fillRect(0, 0, 176, 208);
    g.setColor(0x506040);
    // A ground band from y 80 (TOP - 20) to the bottom of the 208-pixel screen.
    g.fillRect(0, TOP - 20, 176, 208 - TOP + 20);
    if (hero == null) {
      return;
    }
    for (int i = 0; i < enemies.size(); i++) {
      Enemy2 enemy = (Enemy2) enemies.elementAt(i);
      draw(g, enemy);
      enemy.getEffect().draw(g);
    }
    draw(g, hero);
    wave.draw(g);
    g.setColor(0xff0000);
    // The bar is as wide as health inside a 100-pixel outline, so 100 health fills it.
    g.fillRect(4, 4, hero.health, 6);
    g.setColor(0xffffff);
    g.drawRect(4, 4, 100, 6);
  }

  private static void draw(Graphics g, Unit unit) {
    // Translating lets the unit paint relative to its own position; translating back keeps later
    // draws in screen coordinates.
    g.translate(unit.posX, unit.posY);
    unit.paint(g);
    g.translate(-unit.posX, -unit.posY);
  }

  public static void staticClinitSuperClone() {
    CalraRel.classLoaded("bf");
  }

  public static void staticSuperCleaningRoutine() {
  }
}

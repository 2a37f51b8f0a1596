/*
 * JUnit tests that start the game through the emulator, open a new game from the menu and drive
 * the fight by sending key codes to the game canvas and calling tick by hand. Helpers press and
 * release keys, and park all but one enemy so that each test controls distances exactly. The
 * checks cover the stage layout and drawn pixels, walking limits, the combo state chain, damage
 * and removal, enemy hits, saving and continuing, the locking move and the wave.
 */
package unnamed;

import static org.junit.Assert.*;

import javax.microedition.rms.RecordStore;

import main.MainMidlet;

import org.junit.Before;
import org.junit.Test;

/** The fight, through the game canvas's keys and the board's tick. */
public class BoardTest {
  static final int LEFT_SOFT = -6, ONE = 49, THREE = 51, FIVE = 53, SIX = 54, DOWN = 56;

  GameCanvas game;
  Board board;
  Hero hero;

  @Before
  public void newGame() throws Exception {
    MainMidlet midlet = Emulator.start();
    game = midlet.gameCanvas;
    // Set before the new game starts, so the first test can show that it is reset to 0.
    game.level = 3;
    game.keyPressed(LEFT_SOFT);
    board = (Board) game.screen;
    // The first tick builds the stage, so hero is read only after it.
    tick(1);
    hero = board.hero;
  }

  private void tick(int times) {
    for (int i = 0; i < times; i++) {
      game.screen.tick();
    }
  }

  private void press(int... keys) {
    for (int key : keys) {
      game.keyPressed(key);
      // Releasing at once keeps pressedKeys clear, so walk sees no held direction.
      game.keyReleased(key);
    }
  }

  private Enemy2 enemy(int index) {
    return (Enemy2) board.enemies.elementAt(index);
  }

  // Keeps one enemy at (x, y) and the others out of play; all of them stand still.
  private Enemy2 only(int x, int y) {
    for (int i = 0; i < board.enemies.size(); i++) {
      enemy(i).mode = 9;
      enemy(i).place(0, 0, 0, 0, 0);
    }
    Enemy2 enemy = enemy(0);
    enemy.place(0, 0, 0, x, y);
    return enemy;
  }

  @Test
  public void newGameOpensStageZeroWithTheHeroAndTwoEnemies() {
    assertEquals(0, game.level);
    assertEquals(2, board.enemies.size());
    assertEquals(100, hero.health);
    assertEquals(100, enemy(1).energy);
    assertEquals(60 << 16 | 120 << 8 | 230, Emulator.pixel(game, hero.posX, hero.posY - 4));
    assertEquals(220 << 16 | 50 << 8 | 50, Emulator.pixel(game, enemy(0).posX, enemy(0).posY - 4));
    // The bar runs from x 4 across health pixels, so x 103 lies inside it at full health.
    assertEquals(0xff0000, Emulator.pixel(game, 5 + hero.health - 2, 6));
  }

  @Test
  public void walkingMovesTheHeroUntilTheEdges() {
    only(100, 100);
    int x = hero.posX;
    game.keyPressed(SIX);
    tick(1);
    assertEquals(1, hero.state);
    assertEquals(x + 2, hero.posX);
    assertEquals(2, hero.getPose());
    game.keyPressed(DOWN);
    // 200 ticks are more than enough: from x 40 the hero needs 63 steps of 2 to reach 166, and
    // from y 150 it needs 23 to reach 196.
    tick(200);
    assertEquals(Board.RIGHT, hero.posX);
    assertEquals(Board.BOTTOM, hero.posY);
    game.keyReleased(SIX);
    game.keyReleased(DOWN);
    game.keyPressed(-3);
    tick(1);
    assertEquals(0, hero.getPose());
    assertEquals(Board.RIGHT - 2, hero.posX);
    game.keyReleased(-3);
    tick(1);
    assertEquals(0, hero.state);
  }

  @Test
  public void eachComboReachesItsState() {
    // The enemy stands 110 pixels from the hero, beyond REACH, so no blow interferes with the
    // chain.
    only(150, 190);
    int[][] combos = {{FIVE}, {FIVE, FIVE}, {FIVE, FIVE, FIVE}, {FIVE, FIVE, FIVE, FIVE}, {FIVE, FIVE, FIVE, THREE},
        {ONE}, {FIVE, FIVE, FIVE, ONE}, {FIVE, FIVE, FIVE, ONE, FIVE}, {FIVE, FIVE, FIVE, ONE, FIVE, THREE}};
    int[] states = {2, 7, 8, 9, 18, 6, 19, 20, 25};
    for (int i = 0; i < combos.length; i++) {
      press(combos[i]);
      assertEquals(states[i], hero.state);
      hero.changeState((byte) 0);
    }
    assertTrue(board.locked);
  }

  @Test
  public void aHitLowersEnergyAndADeadEnemyLeaves() {
    Enemy2 enemy = only(hero.posX + 20, hero.posY);
    enemy.mode = 0;
    press(FIVE);
    tick(1);
    // The first press gives state 2, which deals 10.
    assertEquals(90, enemy.energy);
    assertEquals(3, enemy.state);
    assertTrue(enemy.isEffectActive());
    enemy.setEnergy(10);
    tick(12);
    press(FIVE);
    tick(1);
    assertEquals(0, enemy.energy);
    tick(20);
    assertTrue(enemy.isDead());
    assertFalse(board.enemies.contains(enemy));
  }

  @Test
  public void anEnemyAttackHurtsTheHeroAndItsDeathReturnsToTheMenu() {
    // The enemy stands 20 pixels away, within ENEMY_REACH, so its finished attack costs the hero
    // 10 health.
    Enemy2 enemy = only(hero.posX + 20, hero.posY);
    enemy.mode = 0;
    enemy.changeState((byte) 2);
    tick(8);
    assertEquals(90, hero.health);
    assertEquals(3, hero.state);
    hero.health = 10;
    enemy.changeState((byte) 2);
    tick(30);
    assertTrue(hero.dead);
    assertTrue(game.screen instanceof MenuScreen);
    assertEquals(0, game.level);
  }

  @Test
  public void aClearedStageIsSavedAndContinueOpensItAfterARestart() throws Exception {
    board.enemies.removeAllElements();
    // With no enemies left, this tick raises the level from 0 to 1 and saves; the next tick builds
    // 1 + 2 = 3 enemies.
    tick(1);
    assertEquals(1, game.level);
    tick(1);
    assertEquals(3, board.enemies.size());
    RecordStore store = RecordStore.openRecordStore("wokao", false);
    // The saved record holds the level as one big-endian int.
    assertEquals(1, new java.io.DataInputStream(new java.io.ByteArrayInputStream(store.getRecord(1))).readInt());
    store.closeRecordStore();
    game = Emulator.start().gameCanvas;
    // After a restart these menu keys continue from the saved level 1, again giving 3 enemies.
    game.keyPressed(DOWN);
    game.keyPressed(FIVE);
    tick(1);
    assertEquals(3, ((Board) game.screen).enemies.size());
  }

  @Test
  public void theRisingMoonSlashLocksTheBoardAndHurtsEveryEnemy() {
    press(FIVE, FIVE, FIVE, ONE, FIVE, THREE);
    assertTrue(board.locked);
    int x = enemy(1).posX;
    boolean hit = false;
    // While locked, key presses are ignored and enemies are not updated, so SIX moves nothing and
    // enemy 1 keeps its x. Mode 5 hits both enemies for 50 and knocks them into state 5.
    for (int i = 0; i < 40 && board.locked; i++) {
      press(SIX);
      tick(1);
      hit |= enemy(0).energy == 50 && enemy(1).energy == 50;
    }
    assertTrue(hit);
    assertFalse(board.locked);
    assertEquals(x, enemy(1).posX);
    assertEquals(5, enemy(1).state);
  }

  @Test
  public void theWaveFliesToTheFirstEnemyAndTheSparkPlays() {
    // At 70 pixels the enemy is beyond REACH, so only the wave from the fourth blow, state 9, can
    // reach it.
    Enemy2 enemy = only(hero.posX + 70, hero.posY);
    press(FIVE, FIVE, FIVE, FIVE);
    tick(8);
    assertTrue(board.wave.isActive());
    int x = board.wave.position;
    tick(1);
    // The wave advances 2 pixels a tick.
    assertEquals(x + 2, board.wave.position);
    for (int i = 0; i < 40 && board.wave.getMoveState() == 0; i++) {
      tick(1);
    }
    assertTrue(board.wave.isActive());
    // One wave hit deals 20.
    assertEquals(80, enemy.energy);
    assertTrue(enemy.isEffectActive());
    tick(40);
    assertFalse(board.wave.isActive());
    assertFalse(enemy.isEffectActive());
  }
}

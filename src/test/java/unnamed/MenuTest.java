/*
 * Drives the sound prompt, the main menu and its pages through the Emulator helpers, which start
 * the midlet, press keys, tap points and read pixels of a freshly painted screen. Every test but
 * the first answers the prompt through toMenu. The selected entry is never read as an index, only
 * as the colour at one fixed point, so tests compare colours taken before and after key presses.
 * The checks also read game state directly: the thread, volume, screen and isPause, and static
 * fields of MidiPlayerCanvas and DisplayConfig.
 */
package unnamed;

import static org.junit.Assert.*;

import main.MainMidlet;

import org.junit.Before;
import org.junit.Test;

/** The sound prompt, the main menu and its pages, pressed through the emulator. */
public class MenuTest {
  // Soft keys, 5, 2 (up) and 8 (down) as the device sends them.
  static final int YES = -6, NO = -7, FIVE = 53, UP = 50, DOWN = 56;

  MainMidlet midlet;
  GameCanvas game;

  /**
   * Emulator.start launches on first use and re-initialises the midlet afterwards, so each test
   * begins at the sound prompt; game is read from the MainMidlet returned by that start.
   */
  @Before
  public void start() throws Exception {
    midlet = Emulator.start();
    game = midlet.gameCanvas;
  }

  /**
   * Precondition: the sound prompt, a MainCanvas, is current. After NO the game canvas must be
   * current.
   */
  private void toMenu() throws Exception {
    assertTrue(Emulator.current() instanceof MainCanvas);
    Emulator.press(NO);
    assertSame(game, Emulator.current());
  }

  // The selector row shows the colour of the strip row of the selected entry.
  private int selector() {
    // Paints the whole 176×208 screen and keeps one pixel's RGB, so two entries match only if they
    // draw the same colour there.
    return Emulator.pixel(game, 88, 128);
  }

  @Test
  public void yesPlaysTheTuneAndShowsTheMenu() throws Exception {
    // FIVE does not answer the prompt: it stays current and the game thread has not started.
    Emulator.press(FIVE);
    assertTrue(Emulator.current() instanceof MainCanvas);
    assertFalse(game.thread.isAlive());
    Emulator.press(YES);
    assertSame(game, Emulator.current());
    assertTrue(game.thread.isAlive());
    assertNotNull(MidiPlayerCanvas.player);
    assertFalse(MidiPlayerCanvas.muted);
  }

  @Test
  public void noMutesAndShowsTheMenu() throws Exception {
    toMenu();
    assertTrue(MidiPlayerCanvas.muted);
    assertTrue(game.thread.isAlive());
    assertTrue(game.screen instanceof MenuScreen);
  }

  @Test
  public void selectorMovesAndWraps() throws Exception {
    toMenu();
    int first = selector();
    Emulator.press(DOWN);
    int second = selector();
    assertNotEquals(first, second);
    // From the second entry, the first UP returns to the first entry and the second wraps to the
    // last.
    Emulator.press(UP, UP);
    int last = selector();
    assertNotEquals(first, last);
    assertNotEquals(second, last);
    Emulator.press(DOWN);
    assertEquals(first, selector());
    // Whatever these keys do one by one, together they must leave the selector on the second
    // entry.
    Emulator.press(-2, -2, -1, 52, 54);
    assertEquals(second, selector());
  }

  @Test
  public void volumeStepsByTwentyWithinItsRange() throws Exception {
    toMenu();
    // The third entry opens the volume page. Eight UPs push past zero to show that the volume
    // stops at 0.
    Emulator.press(DOWN, DOWN);
    int entry = selector();
    Emulator.press(FIVE);
    for (int i = 0; i < 8; i++) {
      Emulator.press(UP);
    }
    assertEquals(0, game.volume);
    assertEquals(0, Emulator.pixel(game, 20, 105));
    // One DOWN adds 20, filling the bar at x=20 while x=40 stays black.
    Emulator.press(DOWN);
    assertEquals(20, game.volume);
    assertEquals(0xffffff, Emulator.pixel(game, 20, 105));
    assertEquals(0, Emulator.pixel(game, 40, 105));
    for (int i = 0; i < 8; i++) {
      Emulator.press(DOWN);
    }
    // 20 plus eight steps of 20 would be 180, so the last two presses are held at the top of 140.
    assertEquals(140, game.volume);
    assertEquals(0xffffff, Emulator.pixel(game, 157, 105));
    Emulator.press(NO);
    assertEquals(entry, selector());
  }

  @Test
  public void helpShowsAndReturns() throws Exception {
    toMenu();
    // Help is shown as its own displayable while game.screen stays the menu. FIVE keeps it open,
    // NO leaves it, and the game is not left paused.
    Emulator.press(DOWN, DOWN, DOWN, FIVE);
    assertTrue(Emulator.current() instanceof HelpScreen);
    assertTrue(game.screen instanceof MenuScreen);
    Emulator.press(FIVE);
    assertTrue(Emulator.current() instanceof HelpScreen);
    Emulator.press(NO);
    assertSame(game, Emulator.current());
    assertFalse(game.isPause);
  }

  @Test
  public void contactPageShowsTextAndReturns() throws Exception {
    toMenu();
    int list = selector();
    // Two UPs from the first entry wrap to the second-to-last entry, the contact page.
    Emulator.press(UP, UP, FIVE);
    assertEquals(0, Emulator.pixel(game, 88, 150));
    assertTrue(Emulator.text(Emulator.screen(game), 10, 30, 100, 60));
    Emulator.press(FIVE);
    assertEquals(0, Emulator.pixel(game, 88, 150));
    Emulator.press(NO);
    assertNotEquals(list, selector());
    assertEquals(24 << 16 | 40 << 8 | 88, Emulator.pixel(game, 88, 150));
  }

  @Test
  public void exitAsksThenReturnsOrQuits() throws Exception {
    // Collects the text of MicroEmulator messages so that the quit can be checked for the channel
    // link.
    final StringBuffer asked = new StringBuffer();
    org.microemu.app.ui.Message.addListener(new org.microemu.app.ui.MessageListener() {
      public void showMessage(int level, String title, String text, Throwable throwable) {
        asked.append(text);
      }
    });
    toMenu();
    // The exit entry is last, so one UP wraps to it.
    Emulator.press(UP, FIVE);
    assertTrue(Emulator.current() instanceof ExitCanvas);
    Emulator.press(NO);
    assertSame(game, Emulator.current());
    Emulator.press(FIVE);
    Emulator.tap(170, 200);
    assertSame(game, Emulator.current());
    // The first YES leaves ExitCanvas showing. Only the second quits, which sets screenWidth to 0.
    Emulator.press(FIVE, YES);
    assertTrue(Emulator.current() instanceof ExitCanvas);
    assertEquals(176, DisplayConfig.screenWidth);
    Emulator.press(YES);
    assertEquals(0, DisplayConfig.screenWidth);
    // Gives the quit time to post its message before it is read.
    Thread.sleep(200);
    assertTrue(asked.toString(), asked.indexOf("spchannel.do?url=") > 0);
  }

  @Test
  public void exitPageQuitsWithoutTheChannel() throws Exception {
    toMenu();
    Emulator.press(UP, FIVE);
    // On this page a tap at the bottom-left comes first. After it, a tap at the bottom-right quits
    // at once.
    Emulator.tap(5, 200);
    Emulator.press(FIVE);
    assertTrue(Emulator.current() instanceof ExitCanvas);
    Emulator.tap(170, 200);
    assertEquals(0, DisplayConfig.screenWidth);
  }

  @Test
  public void hiddenGamePausesUntilAKey() throws Exception {
    toMenu();
    Emulator.press(DOWN);
    int entry = selector();
    // Showing another displayable hides the game, which then switches to its pause screen. After
    // NO the game is back but still paused, and FIVE resumes on the entry chosen before.
    Emulator.display().setCurrent(new ExitCanvas(midlet));
    Emulator.sync();
    assertTrue(Emulator.current() instanceof HelpScreen);
    assertTrue(game.screen instanceof PauseScreen);
    Emulator.press(NO);
    assertSame(game, Emulator.current());
    assertTrue(game.screen instanceof PauseScreen);
    Emulator.press(FIVE);
    assertEquals(entry, selector());
  }
}

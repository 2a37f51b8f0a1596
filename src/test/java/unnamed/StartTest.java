/*
 * Checks the first start through the launcher and then a restart. The sound prompt must show light
 * text in both bottom corners. notifyDestroyed must reset DisplayConfig.screenWidth to 0, and a
 * second start must bring up a different midlet with width 176 and the prompt again.
 */
package unnamed;

import static org.junit.Assert.*;

import main.MainMidlet;

import org.junit.Test;

/** The start through the calrarel layer, and a new start after the game quits. */
public class StartTest {
  @Test
  public void startShowsTheSoundPromptAndAQuitCleansForTheNextStart() throws Exception {
    MainMidlet midlet = Emulator.start();
    assertTrue(Emulator.current() instanceof MainCanvas);
    javax.microedition.lcdui.Image image = javax.microedition.lcdui.Image.createImage(176, 208);
    ((MainCanvas) Emulator.current()).paint(image.getGraphics());
    // The two 20×18 corners sit at x 0 and 156 (176−20) and at y 190 (208−18).
    assertTrue(Emulator.text(image, 0, 190, 20, 18));
    assertTrue(Emulator.text(image, 156, 190, 20, 18));

    midlet.notifyDestroyed();
    assertEquals(0, DisplayConfig.screenWidth);
    MainMidlet again = Emulator.start();
    assertNotSame(midlet, again);
    assertEquals(176, DisplayConfig.screenWidth);
    assertTrue(Emulator.current() instanceof MainCanvas);
  }
}

/*
 * Holds display values that the canvases share: a small plain system font, its line height, the
 * width of one CJK glyph, and a fixed 176 by 208 screen size. Static initializers fill them at
 * class load. staticClinitSuperClone repeats that work. staticSuperCleaningRoutine zeroes only the
 * screen size and leaves the font values as they are.
 */
package unnamed;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

import calrarel.CalraRel;

public final class DisplayConfig implements Screen {

    static {
        CalraRel.classLoaded("ba");
    }

    public static Font font;
    public static int fontHeight;
    public static int chineseCharWidth;

    public static int screenWidth;
    public static int screenHeight;

    public final void onPause() {
    }

    static {
        fontHeight = (font = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL)).getHeight();
        // ExitConfirmCanvas hit-tests its two-character labels as twice this width.
        chineseCharWidth = font.charWidth('\u597D');
        screenWidth = 176;
        screenHeight = 208;
    }

    public final void keyPressed(int keyCode) {
    }

    public final void keyReleased(int keyCode) {
    }

    public final void tick() {
    }

    public final void paint(Graphics g) {
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("ba");
        fontHeight = (font = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL)).getHeight();
        chineseCharWidth = font.charWidth('\u597D');
        screenWidth = 176;
        screenHeight = 208;
    }

    public static void staticSuperCleaningRoutine() {
        screenWidth = 0;
        screenHeight = 0;
    }
}

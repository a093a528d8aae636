/*
 * Draws a surface as a box filled with the given background colour around its content.
 */
package unnamed;

/**
 * Surface(modifier, shape, color, contentColor, elevation, content): a box of the colour with the
 * content in it (the screens colour their own texts).
 */
public final class ScreenSurface {
    /**
     * Only modifier, color and content affect the output. The replace group opened here is closed
     * by end before returning.
     */
    public static void draw(Modifier modifier, Object shape, long color, long contentColor, float elevation, Object content, Composer composer, int changed, int defaults) {
        composer.startReplaceGroup(-1164547968);
        Ui.box(composer, ViewModifier.background(modifier, color), content);
        composer.end(false);
    }
}

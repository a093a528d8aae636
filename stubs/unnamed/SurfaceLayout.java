package unnamed;

/**
 * Stand-in for material's Surface(onClick, modifier, enabled, content): a box in the theme's
 * surface colour; with onClick it is clickable while enabled, and drawn faded when not.
 */
public final class SurfaceLayout {
    private SurfaceLayout() {
    }

    public static void surface(Modifier m, boolean enabled, ValueProvider onClick, ComposableBlock content, Composer composer,
            int changed, int defaults) {
        Modifier modifier = ViewModifier.background(m, ColorPalette.of(composer).surface);
        if (onClick != null && enabled) {
            modifier = ViewModifier.clickable(modifier, onClick);
        }
        LayoutNode node = Ui.begin(composer, Ui.BOX, modifier);
        if (onClick == null || !enabled) {
            node.view.setOnClickListener(null);
        }
        node.view.setClickable(onClick != null && enabled);
        node.view.setEnabled(onClick == null || enabled);
        // The 0.6 alpha for a disabled clickable surface belongs to this stub; Material's Surface
        // only stops taking clicks and draws unchanged.
        node.view.setAlpha(onClick != null && !enabled ? 0.6f : 1f);
        ComposableBlock.run(content, composer);
        Ui.end(composer);
    }
}

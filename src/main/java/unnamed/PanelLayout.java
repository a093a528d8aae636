/*
 * Opens a field node with the given modifiers, runs the content inside it, then closes the node.
 */
package unnamed;

/** The text field's inner layout (SimpleLayout): an EditText node with the modifiers, set up by the content. */
public final class PanelLayout {
    private PanelLayout() {
    }

    public static void render(Modifier modifiers, Object content, Composer composer, int changed) {
        Ui.begin(composer, Ui.FIELD, modifiers);
        // The content runs between begin and end, so it works on the node just opened.
        ComposableBlock.run(content, composer);
        Ui.end(composer);
    }
}

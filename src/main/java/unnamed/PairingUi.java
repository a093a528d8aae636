/*
 * Composes the pairing form as a column: a title, a hint, two text fields, an optional error line
 * and a submit button. Edits go out through updateName and updateCode, and the current values come
 * back in through input on the next pass. The button hands its press to submit.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

/** The pairing screen of a new install: own name, the shared code, and the button that pairs. */
public final class PairingUi {
    public static void content(PairingInput input, String message, Function1 updateName, Function1 updateCode, ValueProvider submit, Composer composer, int changed) {
        // The restart group opened here must be closed by the endRestartGroup after the column, or
        // the composer's group structure breaks.
        composer.startRestartGroup(-1981312305);
        // The palette is read once, outside the column, and captured by the content lambda.
        ColorPalette palette = ColorPalette.of(composer);
        Ui.column(composer, LayoutHints.screen, (Ui.Content) c -> {
            Ui.text(c, LayoutHints.gap(4), "LitDrop", palette.text, 28, true);
            Ui.text(c, LayoutHints.gap(24), "Verbinde dich mit deinem Partner über einen gemeinsamen Code.", palette.muted, 15, false);
            Ui.textField(c, ViewModifier.tag(LayoutHints.gap(12), "pairing.name"), input.name, updateName, "Dein Name", true, palette.text);
            Ui.textField(c, ViewModifier.tag(LayoutHints.gap(12), "pairing.code"), input.code, updateCode, "Gemeinsamer Code", true, palette.text);
            // The replace group wraps the conditional message, so it appearing or vanishing does
            // not shift the groups after it; c.end closes that group.
            c.startReplaceGroup(-1981312306);
            // A null message shows no error line.
            if (message != null) {
                Ui.text(c, ViewModifier.tag(LayoutHints.gap(12), "pairing.message"), message, palette.error, 14, false);
            }
            c.end(false);
            Ui.button(c, ViewModifier.tag(LayoutHints.wide, "pairing.submit"), "Verbinden", true, submit);
        });
        composer.endRestartGroup();
    }
}

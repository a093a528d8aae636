/*
 * Draws one piece of the message dialog, chosen by caseIndex, using the palette read from the
 * composer.
 */
package unnamed;

import kotlin.Unit;

/**
 * Content of the message dialog: case 13 the confirm button, which clears the message on the
 * captured view model; case 14 the message text.
 */
public final class ContentLambda implements ContentFunction {
    public final int caseIndex;
    public final Object captured;

    public ContentLambda(int caseIndex, Object captured) {
        this.caseIndex = caseIndex;
        this.captured = captured;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ColorPalette palette = ColorPalette.of(composer);
        // Case 13 needs a view model as captured; every other case treats captured as the message
        // String, so a mismatched pair fails with a ClassCastException.
        if (caseIndex == 13) {
            ScreenViewModel viewModel = (ScreenViewModel) captured;
            // The button's action is a bound reference to clearTransientError on that view model.
            Ui.button(composer, ViewModifier.tag(EmptyModifier.INSTANCE, "dialog.confirm"), "OK", true,
                    new ScreenAction(0, viewModel, ScreenViewModel.class, "clearTransientError", "clearTransientError()V", 0, 13));
        } else {
            Ui.text(composer, ViewModifier.tag(LayoutHints.wide, "dialog.text"), (String) captured, palette.text, 16, false);
        }
        return Unit.INSTANCE;
    }
}

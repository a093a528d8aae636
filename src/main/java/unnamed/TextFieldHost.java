/*
 * Builds a basic text field in the composition. It turns Kotlin default-argument bits into the
 * enabled flag and the line limits, remembers the field's state and scroll pager across
 * recompositions, and wraps an inner editing node for the current text with the cursor at its end.
 * That inner field is then placed in a box with the caller's modifier, either inside the
 * decoration box or on its own.
 */
package unnamed;

/**
 * BasicTextField(value, onValueChange, modifier, enabled, textStyle, keyboardOptions,
 * keyboardActions, singleLine, maxLines, minLines, ..., cursorBrush, decorationBox): a box with the
 * modifier, in it the decoration box around the inner field (PanelContent, an EditText node).
 * defaults: Kotlin's default-argument bits (3 enabled, 8 singleLine, 9 maxLines, 10 minLines).
 */
public final class TextFieldHost {
    private TextFieldHost() {
    }

    public static void show(String value, Callback onValueChange, Modifier modifier, boolean enabled, TextAppearance style,
            KeyboardSettings keyboard, KeyboardActionsSpec actions, boolean singleLine, int maxLines, int minLines,
            Object visualTransformation, Object onTextLayout, Object interactionSource, SolidBrush cursorBrush,
            Object decorationBox, Composer composer, int changed, int changed1, int defaults) {
        // Bit 3 (value 8) set means enabled was not passed, so its default true applies.
        boolean isEnabled = (defaults & 8) != 0 || enabled;
        // Bit 8 (value 256) set means singleLine was not passed and defaults to false.
        boolean oneLine = (defaults & 256) == 0 && singleLine;
        // A single-line field is always capped at one line; otherwise bit 9 (512) means no cap,
        // e.g. defaults 512 with singleLine false gives Integer.MAX_VALUE.
        int max = oneLine ? 1 : (defaults & 512) != 0 ? Integer.MAX_VALUE : maxLines;
        // Bit 10 (1024) set falls back to a minimum of one line.
        int min = (defaults & 1024) != 0 ? 1 : minLines;
        PanelState state = (PanelState) composer.remember(PanelState.class, PanelState::new);
        // The remembered state outlives this call, so the callback is reassigned on every
        // composition to keep the newest one.
        state.onValueChange = onValueChange;
        // Remembered with oneLine as its key, so switching between one and several lines builds a
        // new pager: horizontal scrolling for one line, vertical for several.
        PanelPager pager = (PanelPager) composer.remember(oneLine,
                () -> new PanelPager(oneLine ? PanelOrientation.Horizontal : PanelOrientation.Vertical));
        // The selection is collapsed at the end of the text, e.g. "abc" gives the range (3, 3).
        LayoutConfig field = new LayoutConfig(new StyledText(value), PackedRange.of(value.length(), value.length()));
        PanelContent inner = new PanelContent(style, state, min, max, isEnabled, pager, field, DensityConfig.NONE,
                EmptyModifier.INSTANCE, EmptyModifier.INSTANCE, EmptyModifier.INSTANCE, EmptyModifier.INSTANCE, null,
                actions, isEnabled, style, null, keyboard, null, null);
        // The inner node is wrapped as a composable block cached under a fixed key; this block is
        // what the decoration box receives.
        ComposableBlock innerField = LambdaCache.cached(-1537155089, inner, composer);
        Ui.box(composer, modifier, (Ui.Content) c -> {
            // With a decoration box, the inner field is passed into it together with the composer
            // and the changed flags 6; without one, the inner field is drawn directly in the box.
            if (decorationBox != null) {
                ((ComposableLambda) decorationBox).invoke(innerField, c, 6);
            } else {
                innerField.invoke(c, 0);
            }
        });
    }
}

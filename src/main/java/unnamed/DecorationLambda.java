/*
 * Draws a text field's decoration: a full-width box holding a faded placeholder while the text is
 * blank, then the inner field drawn on top of it.
 */
package unnamed;

import kotlin.Unit;

/**
 * Kind 2: the text bar field's decoration box: the inner field centred, with the placeholder
 * "Text hinzufügen" (faded) behind it while the text is blank.
 */
public final class DecorationLambda implements ComposableLambda {
    public final int kind;
    public final String text;
    public final TextAppearance style;

    public DecorationLambda(int kind, String text, TextAppearance style) {
        this.kind = kind;
        this.text = text;
        this.style = style;
    }

    @Override
    public Object invoke(Object innerTextField, Object composer, Object changed) {
        Composer c = (Composer) composer;
        Ui.box(c, SizeModifiers.fillMaxWidth(EmptyModifier.INSTANCE, 1f), (Ui.Content) inner -> {
            if (StringUtils.isBlank(this.text)) {
                // The placeholder copies the field style with its colour at 72 % alpha, so it
                // matches the text's look but reads as a hint.
                TextLabel.render("Text hinzuf\u00fcgen", SizeModifiers.fillMaxWidth(EmptyModifier.INSTANCE, 1f), 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                        TextAppearance.copy(this.style, ColorValues.withAlpha(0.72F, this.style.color), 0L, null, null, 0L, 0L, null, 16777214), inner, 48, 0);
            }
            ((ContentFunction) innerTextField).invoke(inner, 0);
        });
        return Unit.INSTANCE;
    }
}

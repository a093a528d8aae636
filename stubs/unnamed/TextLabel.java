package unnamed;

import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

/**
 * Stand-in for Compose material's Text(text, modifier, color, fontSize, fontWeight, letterSpacing,
 * textDecoration, lineHeight, overflow, softWrap, maxLines, minLines, style): a TextView node. Unset
 * values come from the style, then from the theme (its text colour, 14 sp).
 */
public final class TextLabel {
    private TextLabel() {
    }

    public static void render(String text, Modifier m, long color, long fontSize, TextWeight weight, long letterSpacing,
            Object decoration, long lineHeight, int overflow, boolean softWrap, int maxLines, int minLines,
            TextAppearance style, Composer composer, int changed, int defaults) {
        // letterSpacing, decoration, overflow, softWrap, maxLines and minLines are ignored here,
        // while Compose's Text applies each of them.
        TextView view = (TextView) Ui.begin(composer, Ui.TEXT, m).view;
        style(view, text, color, fontSize, weight, lineHeight, style, composer);
        Ui.end(composer);
    }

    static void style(TextView view, CharSequence text, long color, long fontSize, TextWeight weight, long lineHeight,
            TextAppearance style, Composer composer) {
        if (style != null) {
            color = color != 0 ? color : style.color;
            fontSize = fontSize != 0 ? fontSize : style.fontSize;
            weight = weight != null ? weight : style.weight;
            lineHeight = lineHeight != 0 ? lineHeight : style.lineHeight;
            if (style.textAlign == 3) {
                view.setGravity(Gravity.CENTER_HORIZONTAL);
            }
        }
        float sp = fontSize != 0 ? TextUnit.c(fontSize) : 14f;
        if (text != null) {
            view.setText(text);
        }
        view.setTextColor(ColorValues.argb(color != 0 ? color : ColorPalette.of(composer).text));
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        view.setTypeface(weight != null ? weight.typeface() : null);
        if (lineHeight != 0) {
            view.setLineSpacing(0f, TextUnit.c(lineHeight) / sp);
        }
    }
}

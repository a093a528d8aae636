/*
 * Wraps a Spannable and forwards each setSpan call straight to it, so the spans land on that same
 * text object.
 */
package unnamed;

import android.text.Spannable;

/** Collects spans on a Spannable text; the result is the text with them. */
public final class SpanBuilder {
    public final Spannable text;

    public SpanBuilder(Spannable text) {
        this.text = text;
    }

    public void setSpan(Object span, int start, int end, int flags) {
        this.text.setSpan(span, start, end, flags);
    }
}

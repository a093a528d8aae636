package unnamed;

import kotlin.text.StringsKt;

/** Text helpers (kotlin.text). */
public final class TextHelpers {
    private TextHelpers() {
    }

    public static CharSequence trim(CharSequence text) {
        return StringsKt.trim(text);
    }
}

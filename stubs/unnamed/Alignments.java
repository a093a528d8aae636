package unnamed;

import android.view.Gravity;

/** Stand-in for Compose's Alignment constants. DEFAULT_ALIGNMENT is the centre. */
public final class Alignments {
    public static final HorizontalAlignment START = new HorizontalAlignment(Gravity.START);
    public static final HorizontalAlignment END = new HorizontalAlignment(Gravity.END);
    public static final BoxAlignment DEFAULT_ALIGNMENT = new BoxAlignment(Gravity.CENTER);

    private Alignments() {
    }
}

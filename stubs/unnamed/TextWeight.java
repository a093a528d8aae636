package unnamed;

import android.graphics.Typeface;

/** Stand-in for Compose's FontWeight: MEDIUM is 500, STRONG (bold) 700. */
public final class TextWeight {
    public static final TextWeight MEDIUM = new TextWeight(500);
    public static final TextWeight STRONG = new TextWeight(700);

    public final int weight;

    /**
     * No range check here, unlike Compose's FontWeight, which rejects any weight outside 1 to
     * 1000.
     */
    public TextWeight(int weight) {
        this.weight = weight;
    }

    public Typeface typeface() {
        return Typeface.create(Typeface.DEFAULT, weight, false);
    }
}

/*
 * Bundles the three objects a fade touches. iconView holds a Drawable and labelView a Paint; only
 * rootView is a View.
 */
package unnamed;

import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.view.View;

/** The parts a fade changes: the icon, the label's paint and the view drawing them. */
public final class FadeParts {
    public final Drawable iconView;
    public final Paint labelView;
    public final View rootView;

    public FadeParts(Drawable iconView, Paint labelView, View rootView) {
        this.iconView = iconView;
        this.labelView = labelView;
        this.rootView = rootView;
    }
}

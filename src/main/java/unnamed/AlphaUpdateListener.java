/*
 * Applies each animation frame's float value as one shared 0–255 alpha to an icon view and a label
 * view, then invalidates the root so both redraw.
 */
package unnamed;

import android.animation.ValueAnimator;

public final class AlphaUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final FadeParts binding;

    public AlphaUpdateListener(FadeParts binding) {
        this.binding = binding;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator va) {
        float originalValue = (float)(Float)va.getAnimatedValue();
        // The cast truncates: 0.5 gives 127.5, stored as 127, and 1.0 gives 255.
        int alpha = (int)(originalValue * 255.0F);
        FadeParts viewBinding = this.binding;
        viewBinding.iconView.setAlpha(alpha);
        viewBinding.labelView.setAlpha(alpha);
        viewBinding.rootView.invalidate();
    }
}

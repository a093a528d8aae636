package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import java.util.List;

/**
 * Stand-in for Compose UI's LayoutNode: each node is one Android view in the activity's window;
 * children go into {@link #group} (null for leaves). Modifiers set the size, weight, gravity and
 * padding kept here, which become the view's layout params inside its parent.
 */
public class LayoutNode {
    public static final int WRAP = ViewGroup.LayoutParams.WRAP_CONTENT;
    public static final int FILL = ViewGroup.LayoutParams.MATCH_PARENT;

    public final View view;
    public final ViewGroup group;
    public final float density;
    public int width;
    public int height;
    public float weight;
    public int gravity;
    public int padLeft, padTop, padRight, padBottom;
    /** Whatever the node's setters put here (measure policy, locals, hash...). */
    public Object policy, locals, extra;

    public LayoutNode(View view, ViewGroup group) {
        this.view = view;
        this.group = group;
        this.density = view.getResources().getDisplayMetrics().density;
        resetLayout();
    }

    public int px(float dp) {
        return Math.round(dp * density);
    }

    /** Before the modifiers of a pass are applied. */
    public void resetLayout() {
        width = WRAP;
        height = WRAP;
        weight = 0;
        gravity = -1;
        padLeft = padTop = padRight = padBottom = 0;
    }

    public void applyLayout() {
        view.setPadding(padLeft, padTop, padRight, padBottom);
    }

    public ViewGroup.LayoutParams params(ViewGroup parent) {
        if (parent instanceof LinearLayout) {
            LinearLayout.LayoutParams p = new LinearLayout.LayoutParams(width, height, weight);
            p.gravity = gravity;
            return p;
        }
        if (parent instanceof FrameLayout) {
            return new FrameLayout.LayoutParams(width, height, gravity);
        }
        return new ViewGroup.LayoutParams(width, height);
    }

    /** Puts the views of the nodes emitted in this pass into the group, in order. */
    public void setChildren(List<LayoutNode> kids) {
        if (group == null) {
            return;
        }
        boolean same = group.getChildCount() == kids.size();
        for (int i = 0; same && i < kids.size(); i++) {
            same = group.getChildAt(i) == kids.get(i).view;
        }
        if (!same) {
            group.removeAllViews();
            for (LayoutNode kid : kids) {
                if (kid.view.getParent() instanceof ViewGroup) {
                    ((ViewGroup) kid.view.getParent()).removeView(kid.view);
                }
                group.addView(kid.view);
            }
        }
        for (LayoutNode kid : kids) {
            kid.view.setLayoutParams(kid.params(group));
        }
    }
}

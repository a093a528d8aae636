package unnamed;

import android.annotation.SuppressLint;
import android.view.MotionEvent;

import java.util.function.BiConsumer;

/**
 * Stand-in for the Compose UI modifier elements (size, fill, weight, align, padding, background,
 * click, drag, test tag), each applied to the node's Android view. Sizes are in dp; colours are
 * Compose colour longs (ARGB in the high 32 bits).
 */
public final class ViewModifier implements Modifier {
    static final int WIDTH = 0, HEIGHT = 1, FILL_WIDTH = 2, FILL_HEIGHT = 3, WEIGHT = 4, ALIGN = 5,
            PADDING = 6, BACKGROUND = 7, CLICK = 8, DRAG = 9, TAG = 10;
    final int kind;
    final float a, b, c, d;
    final Object value;

    ViewModifier(int kind, float a, float b, float c, float d, Object value) {
        this.kind = kind;
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.value = value;
    }

    static Modifier add(Modifier m, int kind, float a, float b, float c, float d, Object value) {
        return (m == null ? EmptyModifier.INSTANCE : m).then(new ViewModifier(kind, a, b, c, d, value));
    }

    public static Modifier width(Modifier m, float dp) {
        return add(m, WIDTH, dp, 0, 0, 0, null);
    }

    public static Modifier height(Modifier m, float dp) {
        return add(m, HEIGHT, dp, 0, 0, 0, null);
    }

    public static Modifier size(Modifier m, float w, float h) {
        return height(width(m, w), h);
    }

    public static Modifier fillWidth(Modifier m) {
        return add(m, FILL_WIDTH, 0, 0, 0, 0, null);
    }

    public static Modifier fillHeight(Modifier m) {
        return add(m, FILL_HEIGHT, 0, 0, 0, 0, null);
    }

    public static Modifier fillSize(Modifier m) {
        return fillHeight(fillWidth(m));
    }

    public static Modifier weight(Modifier m, float weight) {
        return add(m, WEIGHT, weight, 0, 0, 0, null);
    }

    /** gravity: android.view.Gravity flags for the place inside the parent. */
    public static Modifier align(Modifier m, int gravity) {
        return add(m, ALIGN, gravity, 0, 0, 0, null);
    }

    public static Modifier padding(Modifier m, float left, float top, float right, float bottom) {
        return add(m, PADDING, left, top, right, bottom, null);
    }

    public static Modifier padding(Modifier m, float all) {
        return padding(m, all, all, all, all);
    }

    public static Modifier background(Modifier m, long color) {
        return add(m, BACKGROUND, 0, 0, 0, 0, color);
    }

    public static Modifier clickable(Modifier m, ValueProvider onClick) {
        return add(m, CLICK, 0, 0, 0, 0, onClick);
    }

    /** onDrag gets the move in dp since the last event. */
    public static Modifier draggable(Modifier m, BiConsumer<Float, Float> onDrag) {
        return add(m, DRAG, 0, 0, 0, 0, onDrag);
    }

    /** Names the view (its tag) so tests and the start output can find it. */
    public static Modifier tag(Modifier m, String tag) {
        return add(m, TAG, 0, 0, 0, 0, tag);
    }

    /** A Compose colour long as an Android ARGB int. */
    public static int argb(long color) {
        return (int) (color >>> 32);
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public void applyTo(LayoutNode node) {
        switch (kind) {
            // A later width or height replaces an earlier one here, while in Compose the first
            // size modifier in the chain wins.
            case WIDTH: node.width = node.px(a); break;
            case HEIGHT: node.height = node.px(a); break;
            case FILL_WIDTH: node.width = LayoutNode.FILL; break;
            case FILL_HEIGHT: node.height = LayoutNode.FILL; break;
            case WEIGHT: node.weight = a; break;
            case ALIGN: node.gravity = (int) a; break;
            // Padding adds to the node whatever its place in the chain, and the background always
            // fills the whole view; in Compose the order of padding and background decides whether
            // the padding is coloured.
            case PADDING:
                node.padLeft += node.px(a);
                node.padTop += node.px(b);
                node.padRight += node.px(c);
                node.padBottom += node.px(d);
                break;
            case BACKGROUND: node.view.setBackgroundColor(argb((Long) value)); break;
            case CLICK: node.view.setOnClickListener(v -> ((ValueProvider) value).get()); break;
            case DRAG: {
                float[] last = new float[2];
                node.view.setOnTouchListener((v, e) -> {
                    if (e.getActionMasked() != MotionEvent.ACTION_DOWN) {
                        @SuppressWarnings("unchecked")
                        BiConsumer<Float, Float> drag = (BiConsumer<Float, Float>) value;
                        drag.accept((e.getRawX() - last[0]) / node.density, (e.getRawY() - last[1]) / node.density);
                    }
                    last[0] = e.getRawX();
                    last[1] = e.getRawY();
                    return true;
                });
                break;
            }
            default: node.view.setTag(value);
        }
    }

}

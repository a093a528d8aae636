package unnamed;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import java.util.WeakHashMap;

/**
 * Stand-in for the Compose modifier elements the UI-internal files use (fill fraction, minimum and
 * fixed height, alignment, offset, pointer input, size-changed callback, focus), applied to the
 * node's Android view like ViewModifier. Sizes are in dp.
 */
final class NodeModifier implements Modifier {
    static final int FILL_FRACTION = 0, MIN_SIZE = 1, HEIGHT_IN = 2, ALIGN = 3, OFFSET = 4, POINTER = 5,
            SIZE_CHANGED = 6, FOCUS = 7;
    private static final WeakHashMap<View, Object[]> LISTENERS = new WeakHashMap<>();

    final int kind;
    final float a, b;
    final Object value;

    NodeModifier(int kind, float a, float b, Object value) {
        this.kind = kind;
        this.a = a;
        this.b = b;
        this.value = value;
    }

    static Modifier add(Modifier m, int kind, float a, float b, Object value) {
        return (m == null ? EmptyModifier.INSTANCE : m).then(new NodeModifier(kind, a, b, value));
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public void applyTo(LayoutNode node) {
        View view = node.view;
        switch (kind) {
            case FILL_FRACTION:
                // A width set further out wins, as the outer size constrains the inner in Compose.
                if (node.width == LayoutNode.WRAP) {
                    // The fraction is taken of the display width here, whereas Compose's
                    // fillMaxWidth takes it of the parent's maximum width.
                    node.width = a >= 1f ? LayoutNode.FILL
                            : Math.round(a * view.getResources().getDisplayMetrics().widthPixels);
                }
                break;
            case MIN_SIZE:
                if (!Float.isNaN(a)) {
                    view.setMinimumWidth(node.px(a));
                }
                if (!Float.isNaN(b)) {
                    view.setMinimumHeight(node.px(b));
                }
                break;
            case HEIGHT_IN:
                if (a == b) {
                    node.height = node.px(a);
                } else if (!Float.isNaN(a)) {
                    view.setMinimumHeight(node.px(a));
                }
                break;
            case ALIGN:
                node.gravity = (int) a;
                break;
            case OFFSET:
                view.setTranslationX(node.px(a));
                view.setTranslationY(node.px(b));
                break;
            case POINTER: {
                // Moves go to the handler; a press that did not move counts as a click.
                Object[] state = listenerState(view, 3);
                state[0] = value;
                if (state[1] == null) {
                    int slop = ViewConfiguration.get(view.getContext()).getScaledTouchSlop();
                    float[] last = new float[3];
                    state[1] = last;
                    view.setOnTouchListener((v, e) -> {
                        switch (e.getActionMasked()) {
                            case MotionEvent.ACTION_DOWN:
                                last[2] = 0;
                                break;
                            case MotionEvent.ACTION_MOVE: {
                                float dx = e.getRawX() - last[0];
                                float dy = e.getRawY() - last[1];
                                last[2] += Math.abs(dx) + Math.abs(dy);
                                if (last[2] > slop) {
                                    ((PointerInputEventHandler) state[0]).onDrag(dx, dy);
                                } else {
                                    return true;
                                }
                                break;
                            }
                            case MotionEvent.ACTION_UP:
                                if (last[2] <= slop) {
                                    v.performClick();
                                }
                                break;
                            default:
                        }
                        last[0] = e.getRawX();
                        last[1] = e.getRawY();
                        return true;
                    });
                }
                break;
            }
            case SIZE_CHANGED: {
                Object[] state = listenerState(view, 2);
                state[0] = value;
                if (state[1] == null) {
                    View.OnLayoutChangeListener listener = (v, l, t, r, bottom, ol, ot, or, ob) -> {
                        if (r - l != or - ol || bottom - t != ob - ot) {
                            ((Callback) state[0]).invoke(((long) (r - l) << 32) | ((bottom - t) & 0xffffffffL));
                        }
                    };
                    state[1] = listener;
                    view.addOnLayoutChangeListener(listener);
                }
                break;
            }
            default:
                // A box passes the focus on to the field inside it.
                ((ShapeHandle) value).view = view;
                if (!(view instanceof android.view.ViewGroup)) {
                    view.setFocusable(true);
                    view.setFocusableInTouchMode(true);
                }
        }
    }

    /** Per view, the current callback and the listener installed once for it. */
    private static Object[] listenerState(View view, int kind) {
        Object[] all = LISTENERS.computeIfAbsent(view, v -> new Object[8]);
        Object[] state = (Object[]) all[kind];
        if (state == null) {
            state = new Object[2];
            all[kind] = state;
        }
        return state;
    }
}

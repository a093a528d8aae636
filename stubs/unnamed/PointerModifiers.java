package unnamed;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

/** Stand-in for Modifier.pointerInput(key, handler): the handler gets the drags on the view. */
public final class PointerModifiers {
    private PointerModifiers() {
    }

    public static Modifier pointerInput(Modifier m, Object key, PointerInputEventHandler handler) {
        // key is ignored here; in Compose a changed key cancels the running handler and starts it
        // again.
        return NodeModifier.add(m, NodeModifier.POINTER, 0, 0, handler);
    }
}

/*
 * Compose's handler has one suspend invoke on a PointerInputScope instead of onDrag.
 */
package androidx.compose.ui.input.pointer;

/**
 * Stand-in for Compose UI's PointerInputEventHandler: the stand-in nodes are Android views, so the
 * handler is told of a pointer's moves (in pixels) while it is down instead of reading the events.
 */
public interface PointerInputEventHandler {
    void onDrag(float dx, float dy);
}

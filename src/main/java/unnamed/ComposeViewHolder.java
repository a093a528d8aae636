/*
 * Ties a node's View to an AttachListener owner while the node is entered. onEnter attaches the
 * view and resolves the composition state before the base class runs. onExit releases the view
 * once the listener's attach count drops to zero.
 */
package unnamed;

import android.view.View;

import java.util.WeakHashMap;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ComposeViewHolder extends BaseComposeView {
    public AttachListener attachListener;
    public Function1 resolver;

    @Override
    public final void onEnter() {
        View view = NodeViews.getView(this);
        WeakHashMap registry = AttachListener.registry;
        AttachListener listener = OwnerFinder.findOwner(view);
        listener.attach(view);
        // resolver must be set before onEnter. updateComposition runs only when the resolved state
        // differs from the current one by areEqual, which treats two nulls as equal.
        ComposeState state = (ComposeState) this.resolver.invoke(listener);
        if (!Intrinsics.areEqual(state, this.composition)) {
            this.composition = state;
            updateComposition();
        }
        this.attachListener = listener;
        super.onEnter();
    }

    @Override
    public final void onExit() {
        View view = NodeViews.getView(this);
        AttachListener listener = this.attachListener;
        // Counts down shared attachments: at attachCount 1 the decrement gives 0, and the view's
        // owner, saved state and attach-state listener are cleared; at 2 it only drops to 1. The
        // attachListener field itself is kept.
        if (listener != null && --listener.attachCount == 0) {
            WeakHashMap views = ViewRegistry.views;
            ViewOwners.setOwner(view, null);
            ViewCompatStore.setSavedState(view, null);
            view.removeOnAttachStateChangeListener(listener.listener);
        }
        super.onExit();
    }

    public ComposeViewHolder(ComposeState state) {
        super(state);
    }
}

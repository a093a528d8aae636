/*
 * A DispatchEvent subtype carrying one two-argument Kotlin function, fixed at construction.
 */
package unnamed;

/** An event whose work suspends: block runs in the dispatcher's scope. */
public final class DeferredEvent extends DispatchEvent {
    public final kotlin.jvm.functions.Function2 block;

    public DeferredEvent(kotlin.jvm.functions.Function2 block) {
        this.block = block;
    }
}

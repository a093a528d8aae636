/*
 * Static coroutine helpers that adapt between this code's Continuation and Kotlin's, plus one
 * modifier shortcut.
 */
package unnamed;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

/** Coroutine start helpers. */
public final class KernelUtils {
    private KernelUtils() {
    }

    /** The block as a not yet started coroutine on receiver that completes completion. */
    public static Continuation createContinuation(Object receiver, kotlin.coroutines.Continuation completion, kotlin.jvm.functions.Function2 block) {
        // The coroutine is created but neither started nor intercepted; resuming the result runs
        // block with receiver.
        return CoreUtils.adapt(IntrinsicsKt.createCoroutineUnintercepted(block, receiver, completion));
    }

    /** The continuation wrapped by its context's dispatcher. */
    public static kotlin.coroutines.Continuation intercepted(Continuation continuation) {
        return IntrinsicsKt.intercepted(CoreUtils.toKotlin(continuation));
    }

    /** Modifier.onSizeChanged: the callback gets the packed size (width high, height low) when it changes. */
    public static Modifier onLayoutChanged(Modifier modifier, Callback onSizeChanged) {
        // Registers through NodeModifier.add with kind SIZE_CHANGED and two zero arguments.
        return NodeModifier.add(modifier, NodeModifier.SIZE_CHANGED, 0, 0, onSizeChanged);
    }
}

/*
 * Bridges this code's Continuation type and Kotlin's, launches coroutines with default-argument
 * masks, and rethrows checked exceptions without declaring them. The four conversion methods work
 * in either direction and unwrap an adapter instead of wrapping it twice, so a Kotlin continuation
 * wrapped by adapt comes back as itself from toKotlin.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

/** Kotlin and kotlinx helpers the code calls under shrunk owners. */
public final class CoreUtils {
    private CoreUtils() {
    }

    /** Throws UninitializedPropertyAccessException for the lateinit property name. */
    public static void throwUninitialized(String name) {
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException(name);
    }

    /**
     * launch with Kotlin's default mask: bit 1 leaves the context empty, bit 2 starts DEFAULT.
     */
    public static Job launch(CoroutineScope scope, CoroutineContext context, CoroutineStart start, Function2 block, int mask) {
        // Mask value 1 or a null context gives the empty context, and mask value 2 or a null start
        // gives DEFAULT; for example mask 3 ignores both arguments.
        if ((mask & 1) != 0 || context == null) {
            context = EmptyCoroutineContext.INSTANCE;
        }
        if ((mask & 2) != 0 || start == null) {
            start = CoroutineStart.DEFAULT;
        }
        if (block instanceof SuspendLambda) {
            // its own invoke casts the receiver and continuation to this code's types
            Function2 lambda = block;
            // The SuspendLambda is wrapped so it receives, from kotlinx, a continuation already
            // converted to this code's type.
            block = (receiver, continuation) -> lambda.invoke(receiver, continuationOf(continuation));
        }
        return BuildersKt.launch(scope, context, start, block);
    }

    /** Resumes through the continuation's dispatcher with a successful value. */
    public static void resumeCancellable(kotlin.coroutines.Continuation continuation, Object value) {
        kotlinx.coroutines.internal.DispatchedContinuationKt.resumeCancellableWith(continuation, value);
    }

    /** The continuation as a Continuation of this code, wrapped when kotlinx made it. */
    public static Continuation adapt(kotlin.coroutines.Continuation continuation) {
        // Null and continuations already of this code's type pass through unchanged; anything else
        // is wrapped in an adapter.
        if (continuation == null || continuation instanceof Continuation) {
            return (Continuation) continuation;
        }
        return new ContinuationAdapter(continuation);
    }

    /** A continuation of either kind as a Kotlin one. */
    public static kotlin.coroutines.Continuation kotlinOf(Object continuation) {
        return continuation instanceof kotlin.coroutines.Continuation ? (kotlin.coroutines.Continuation) continuation : toKotlin((Continuation) continuation);
    }

    /** The continuation as a Kotlin one, for kotlinx suspend calls. */
    public static kotlin.coroutines.Continuation toKotlin(Continuation continuation) {
        // A value that already implements Kotlin's type passes through, and an adapter is
        // unwrapped to its delegate, so wrappers do not pile up when a continuation crosses back.
        if (continuation == null || continuation instanceof kotlin.coroutines.Continuation) {
            return (kotlin.coroutines.Continuation) continuation;
        }
        if (continuation instanceof ContinuationAdapter) {
            return ((ContinuationAdapter) continuation).delegate;
        }
        // Otherwise an anonymous Kotlin continuation forwards the context and results.
        return new kotlin.coroutines.Continuation<Object>() {
            @Override
            public CoroutineContext getContext() {
                return continuation.getContext();
            }

            @Override
            public void resumeWith(Object result) {
                continuation.resumeWith(result);
            }
        };
    }

    /** A continuation of either kind as a Continuation of this code. */
    public static Continuation continuationOf(Object continuation) {
        return continuation instanceof Continuation ? (Continuation) continuation : adapt((kotlin.coroutines.Continuation) continuation);
    }

    /** Throws any throwable without declaring it. */
    public static RuntimeException sneaky(Throwable thrown) {
        // raise's type parameter is inferred as RuntimeException and erasure removes the cast, so
        // the given throwable escapes whether checked or not; the outer throw is never reached but
        // lets callers write throw sneaky(e).
        throw CoreUtils.<RuntimeException>raise(thrown);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> T raise(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static final class ContinuationAdapter implements Continuation {
        final kotlin.coroutines.Continuation delegate;

        ContinuationAdapter(kotlin.coroutines.Continuation delegate) {
            this.delegate = delegate;
        }

        @Override
        public CoroutineContext getContext() {
            return delegate.getContext();
        }

        @Override
        public void resumeWith(Object result) {
            delegate.resumeWith(result);
        }
    }

    /** A new Compose paint (Paint()). */
    public static PaintHandle newPaint() {
        return new PaintHandle();
    }
}

/*
 * Serializes mutations through one coroutine mutex. Mutator.g starts a Mutation, a hand-written
 * suspend state machine. The Mutation locks the mutex, runs the caller's block with the mutator as
 * receiver, and unlocks when the block finishes or throws. Label values let a resumed call
 * continue where it stopped, instead of locking again or running the block twice.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

/** Owner of a mutator: a runs one mutation at a time. */
public final class MutatorOwner {
    public final Mutator a = new Mutator();

    /** Runs mutations one at a time, in the order they ask. */
    public static final class Mutator {
        final kotlinx.coroutines.sync.Mutex mutex = kotlinx.coroutines.sync.MutexKt.Mutex(false);

        /** Runs block (receiver: this mutator) once the running mutation is done. */
        public Object g(MutatePriority priority, jn1 block, Continuation continuation) {
            // Starts the mutation with Unit as its input result. The return is either the block's
            // value or the suspension marker.
            return new Mutation(this, block, continuation).t(Unit.INSTANCE);
        }
    }

    /** One mutation: label 0 locks, 1 runs the block, 2 has its value; the lock is then freed. */
    static final class Mutation extends h64 {
        private final Mutator owner;
        private final jn1 block;
        private int label;

        Mutation(Mutator owner, jn1 block, Continuation completion) {
            super(1, completion);
            this.owner = owner;
            this.block = block;
        }

        @Override
        public Object g(Object receiver, Object completion) {
            // Builds a fresh Mutation for the given completion and starts it; the receiver
            // argument is dropped, because r ignores its value.
            return ((Mutation) r((Continuation) completion, receiver)).t(Unit.INSTANCE);
        }

        @Override
        public Continuation r(Continuation completion, Object value) {
            return new Mutation(owner, block, completion);
        }

        @Override
        public Object t(Object result) {
            if (label == 0) {
                // The label moves to 1 before locking, so if lock suspends, the resumed call skips
                // locking and goes straight to the block.
                label = 1;
                Object locked = owner.mutex.lock(null, CoreUtils.toKotlin(this));
                if (locked == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                    return locked;
                }
            }
            try {
                // Rethrows a failed resumption result; the catch below unlocks before the failure
                // propagates.
                ResultUtils.throwOnFailure(result);
                if (label == 1) {
                    // Label 2 is set before the block runs, so a resumption after the block
                    // suspends returns the block's result rather than running it again.
                    label = 2;
                    result = block.g(owner, this);
                    if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                        return result;
                    }
                }
            } catch (Throwable failure) {
                // Unlocks before rethrowing, so a mutation whose block throws never leaves the
                // mutex held for the next one.
                owner.mutex.unlock(null);
                throw failure;
            }
            // Reached with the block's value, either at once or on resumption at label 2.
            // Unlocking here lets the next waiting mutation take the mutex.
            owner.mutex.unlock(null);
            return result;
        }
    }
}

/*
 * The helper a jumps to the target at once and never suspends, always returning Unit.
 */
package unnamed;

import kotlin.Unit;

/** An animated float value. */
public final class Animatable {
    public float value;

    /** Moves animatable to target (at once) and returns Unit. */
    public static Object a(Animatable animatable, Float target, AnimationSpec spec, Continuation continuation) {
        // Unboxing throws NullPointerException if target is null.
        animatable.value = target;
        return Unit.INSTANCE;
    }
}

package unnamed;

import kotlin.Unit;

/** An animated float value. */
public final class vd {
    public float value;

    /** Moves animatable to target (at once) and returns Unit. */
    public static Object a(vd animatable, Float target, ce spec, Continuation continuation) {
        animatable.value = target;
        return Unit.INSTANCE;
    }
}

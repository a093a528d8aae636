package unnamed;

/** The marker a suspend call returns when it suspended. */
public final class xn0 {
    public static final Object COROUTINE_SUSPENDED = kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED();

    private xn0() {
    }
}

package unnamed;

/** Small suspend lambdas: kind 2 waits until its coroutine is cancelled. */
public final class b4 implements jn1 {
    public final int kind;
    public final Object captured;

    public b4(int kind, Object captured) {
        this.kind = kind;
        this.captured = captured;
    }

    @Override
    public Object g(Object scope, Object continuation) {
        return kotlinx.coroutines.DelayKt.awaitCancellation(CoreUtils.kotlinOf(continuation));
    }
}

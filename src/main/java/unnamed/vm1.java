package unnamed;

/** Kotlin's Function1 with invoke also callable as b. New one-argument lambdas implement Callback. */
public interface vm1 extends kotlin.jvm.functions.Function1<Object, Object> {
    default Object b(Object argument) {
        return invoke(argument);
    }
}

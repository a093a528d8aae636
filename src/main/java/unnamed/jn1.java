package unnamed;

/** Kotlin's Function2 with invoke as g. */
public interface jn1 extends kotlin.jvm.functions.Function2<Object, Object, Object> {
    Object g(Object first, Object second);

    @Override
    default Object invoke(Object first, Object second) {
        return g(first, second);
    }
}

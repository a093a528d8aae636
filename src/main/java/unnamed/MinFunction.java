/*
 * Singleton function reference that returns the smaller of two numbers. Each argument is narrowed
 * with intValue first, so a Long or Double is converted to int before the comparison.
 */
package unnamed;

public final class MinFunction extends FunctionReference implements ContentFunction {
    public static final MinFunction INSTANCE = new MinFunction(2, MathFunctions.class, "min", "min(II)I", 1);

    @Override
    public final Object invoke(Object p1, Object p2) {
        return Math.min(
            ((Number)p1).intValue(),
            ((Number)p2).intValue()
        );
    }

    public MinFunction(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}

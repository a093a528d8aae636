package unnamed;

/** Collection index checks. */
public final class yd3 {
    private yd3() {
    }

    public static void W() {
        throw new ArithmeticException("Index overflow has happened.");
    }
}

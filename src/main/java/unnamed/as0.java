package unnamed;

/** Thrown where a call that returns Nothing came back. */
public final class as0 {
    private as0() {
    }

    public static void c() {
        throw new kotlin.KotlinNothingValueException();
    }
}

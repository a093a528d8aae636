package unnamed;

/** Kotlin's Unit under its shrunk name: a is the one value. */
public final class bk4 {
    public static final bk4 a = new bk4();

    private bk4() {
    }

    @Override
    public String toString() {
        return "kotlin.Unit";
    }
}

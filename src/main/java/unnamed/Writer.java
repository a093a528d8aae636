package unnamed;

/** Writes content into the node being built, and closes that node. */
public final class Writer {
    private Writer() {
    }

    public static void write(Output output, Composer composer, int changed) {
        output.invoke(composer, changed);
    }

    public static void close(Composer composer) {
        composer.end(true);
    }
}

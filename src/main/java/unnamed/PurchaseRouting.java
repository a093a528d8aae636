package unnamed;

/** Kotlin's closeFinally: closes, adding a close failure to the pending one. */
public final class PurchaseRouting {
    private PurchaseRouting() {
    }

    public static void closeAndAddSuppressed(AutoCloseable closeable, Throwable cause) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (Throwable closeError) {
            if (cause == null) {
                throw CoreUtils.sneaky(closeError);
            }
            cause.addSuppressed(closeError);
        }
    }
}

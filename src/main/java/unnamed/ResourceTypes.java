/*
 * reportUnknown never returns normally; it always throws an IllegalArgumentException without a
 * message.
 */
package unnamed;

/** The desugared AutoCloseable dispatch's failure for a type it does not know. */
public final class ResourceTypes {
    private ResourceTypes() {
    }

    public static void reportUnknown() {
        throw new IllegalArgumentException();
    }
}

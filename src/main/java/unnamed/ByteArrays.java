/*
 * joinToString puts the separator only between items, so an empty array gives an empty string, and
 * bytes {10, -1} joined with ":" and hex digits give "0a:ff".
 */
package unnamed;

/** Byte-array helpers (Kotlin's ByteArray.joinToString). */
public final class ByteArrays {
    private ByteArrays() {
    }

    /** The mask names the arguments left at their defaults: no prefix, postfix or limit. */
    public static String joinToString(byte[] bytes, String separator, ByteFormatter transform, int mask) {
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < bytes.length; i++) {
            if (i > 0) {
                out.append(separator);
            }
            out.append(transform.invoke(bytes[i]));
        }
        return out.toString();
    }
}

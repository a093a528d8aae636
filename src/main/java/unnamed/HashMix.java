/*
 * One static step for folding a value into a hash.
 */
package unnamed;

/** Hash combining as Kotlin data classes do it. */
public final class HashMix {
    private HashMix() {
    }

    /** (hash + value) * multiplier. */
    public static int combine(int value, int hash, int multiplier) {
        // For example, combine(3, 10, 31) gives 403; int overflow wraps.
        return (hash + value) * multiplier;
    }
}

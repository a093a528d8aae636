/*
 * Compares matchers by their key string alone, through Objects.equals and Objects.hashCode, so
 * matchers built from equal strings are interchangeable as hash keys.
 */
package unnamed;

/** Matches keys; ANY matches every key. */
public final class KeyMatcher {
    public static final KeyMatcher ANY = new KeyMatcher();

    /** The key matched; null for ANY. */
    public final String key;

    private KeyMatcher() {
        this.key = null;
    }

    /** Matches one key (camera-pipe's CameraId wrapper); equal for equal keys. */
    public KeyMatcher(String key) {
        this.key = key;
    }

    @Override
    public boolean equals(Object other) {
        // The class is final, so instanceof is an exact type check and equality stays symmetric.
        return other instanceof KeyMatcher && java.util.Objects.equals(key, ((KeyMatcher) other).key);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hashCode(key);
    }
}

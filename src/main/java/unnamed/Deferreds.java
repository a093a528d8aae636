/*
 * Static factory wrapping any value, null included, in a new HandedValue.
 */
package unnamed;

public final class Deferreds {
    private Deferreds() {
    }

    public static HandedValue wrap(Object value) {
        return new HandedValue(value);
    }
}

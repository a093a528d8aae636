/*
 * Static tests on a single pointer change: whether it was released, and a bounds check widened by
 * touch padding.
 */
package unnamed;

public final class PointerChanges {
    private PointerChanges() {
    }

    /** The pointer was down and has just gone up. */
    public static boolean wentUp(PointerChange change) {
        return change.previousPressed && !change.pressed;
    }

    /** The pointer lies outside the bounds (packed width, height) widened by the touch padding (packed x, y). */
    public static boolean isOutside(PointerChange change, long size, long padding) {
        // x and y are the two packed halves read as ints. For example, width 100 with padding x 8
        // accepts x from -8 to 108, and points on the edges count as inside.
        float x = (int) (change.position >> 32);
        float y = (int) change.position;
        int padX = (int) (padding >> 32);
        int padY = (int) padding;
        return x < -padX || x > (int) (size >> 32) + padX || y < -padY || y > (int) size + padY;
    }
}

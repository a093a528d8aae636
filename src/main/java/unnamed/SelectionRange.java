/*
 * Static helpers that forward a packed selection to PackedRange, so both read the packing the same
 * way.
 */
package unnamed;

/** A text field's selection, packed as PackedRange packs it. */
public final class SelectionRange {
    private SelectionRange() {
    }

    public static boolean isCollapsed(long selection) {
        return PackedRange.isCollapsed(selection);
    }

    public static int start(long selection) {
        return PackedRange.start(selection);
    }
}

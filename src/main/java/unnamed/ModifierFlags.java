/*
 * Three int bit constants, 1, 2 and 4, for combining with bitwise OR; the class cannot be
 * instantiated.
 */
package unnamed;

/** The modifier bits Util.modifiers reports: alt 1, ctrl 2, meta 4, shift 8. */
public final class ModifierFlags {
    public static final int LINE_NAV = 1;
    public static final int EDITING = 2;
    public static final int DELETION = 4;

    private ModifierFlags() {
    }
}

package unnamed;

/** Stand-in for Compose's TextUnit helpers: n.sp packed as TextUnit packs it. */
public final class TextUnits {
    public static final long SP = 1L << 32;

    private TextUnits() {
    }

    public static long sp(int value) {
        return Packing.pack(value, SP);
    }
}

package unnamed;

/** Stand-in for SolidColor(color), the text cursor's brush. */
public final class SolidBrush {
    public final long color;

    public SolidBrush(long color) {
        this.color = color;
    }
}

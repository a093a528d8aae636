package unnamed;

/** Stand-in for Alignment.Horizontal, as android.view.Gravity flags. */
public final class HorizontalAlignment {
    public final int gravity;

    public HorizontalAlignment(int gravity) {
        this.gravity = gravity;
    }
}

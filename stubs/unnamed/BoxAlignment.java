package unnamed;

/** Stand-in for a box's Alignment, as android.view.Gravity flags. */
public final class BoxAlignment {
    public final int gravity;

    public BoxAlignment(int gravity) {
        this.gravity = gravity;
    }
}

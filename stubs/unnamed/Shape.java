package unnamed;

/** Stand-in for Compose's Shape: the outline a background is drawn in. */
public interface Shape {
    /** A drawable of this shape filled with the ARGB colour. */
    android.graphics.drawable.Drawable fill(int argb);
}

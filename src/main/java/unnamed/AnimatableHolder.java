/*
 * Wraps one Animatable in a final field set at construction.
 */
package unnamed;

/** Holds an animated value. */
public final class AnimatableHolder {
    public final Animatable c;

    public AnimatableHolder(Animatable c) {
        this.c = c;
    }
}

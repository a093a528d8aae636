package unnamed;

/** Holds an animated value. */
public final class ic0 {
    public final vd c;

    public ic0(vd c) {
        this.c = c;
    }
}

package unnamed;

/** A velocity: a packs x and y as float bits; b reverses it. */
public final class f21 {
    public final long a;
    public final boolean b;

    public f21(long a, boolean b) {
        this.a = a;
        this.b = b;
    }
}

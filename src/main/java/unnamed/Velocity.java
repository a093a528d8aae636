/*
 * Stores the packed velocity bits and the reverse flag; no unpacking happens here.
 */
package unnamed;

/** A velocity: a packs x and y as float bits; b reverses it. */
public final class Velocity {
    public final long a;
    public final boolean b;

    public Velocity(long a, boolean b) {
        this.a = a;
        this.b = b;
    }
}

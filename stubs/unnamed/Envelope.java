package unnamed;

/** A message of kind 10 (a request dropped by a close-all) or 11 (an event superseded) with its subject. */
public final class Envelope {
    public final int kind;
    public final Object payload;

    public Envelope(int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }
}

package unnamed;

/** Holds the fling handler. */
public final class fp3 {
    public final np Q0;

    public fp3(np handler) {
        this.Q0 = handler;
    }
}

package unnamed;

/** Log tag of the network constraint tracker. */
public final class dw4 {
    public static final String a = "NetworkRequestConstraintController";

    private dw4() {
    }
}

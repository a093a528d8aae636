package unnamed;

/** Thrown where no when branch matched. */
public final class wl1 {
    private wl1() {
    }

    public static void c() {
        throw new rg0();
    }
}

package unnamed;

/** A value handed on for later use. */
public final class wb3 {
    public final Object value;

    public wb3(Object value) {
        this.value = value;
    }
}

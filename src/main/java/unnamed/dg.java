package unnamed;

/** A processing queue: Z is the suspend function each item is handed to. */
public final class dg {
    public final Object Z;

    public dg(Object processor) {
        this.Z = processor;
    }
}

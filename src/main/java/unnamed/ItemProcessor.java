/*
 * Abstract base whose fields are public and mutable; subclasses implement d, which takes the item,
 * two float sizes and a continuation.
 */
package unnamed;

/**
 * Processes the items of channel g one by one with d (a suspend function); c converts sizes to
 * pixels; h is the running job, cleared when processing ends.
 */
public abstract class ItemProcessor {
    public ChannelReceiver g;
    public Density c;
    public Object a;
    public Object h;

    public abstract Object d(Object a, ProcessingItem item, float large, float small, Continuation continuation);

    /** Converts sizes. */
    public interface Density {
        float z(float size);
    }
}

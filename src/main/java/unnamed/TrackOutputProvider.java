/*
 * Hands out ids in an arithmetic sequence, with the counter kept in one mutable field.
 */
package unnamed;

/** Hands out track ids: first, then first + increment, ... */
public final class TrackOutputProvider {
    private int nextId;
    private final int increment;

    public TrackOutputProvider(int firstId, int increment) {
        this.nextId = firstId;
        this.increment = increment;
    }

    /**
     * Returns the current id and then advances, e.g. first 1 with increment 2 gives 1, 3, 5; past
     * Integer.MAX_VALUE the int wraps to negative values.
     */
    public int generateNewId() {
        int id = nextId;
        nextId += increment;
        return id;
    }
}

/*
 * Implementations decide whether two keys count as the same, and prune the kept entries.
 */
package unnamed;

/** Which composed items a lazy layout keeps for reuse (SubcomposeSlotReusePolicy). */
public interface AgingPolicy {
    boolean haveSameKey(Object first, Object second);

    void ageEntries(TrackedSet entries);
}

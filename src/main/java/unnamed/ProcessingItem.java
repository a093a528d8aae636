package unnamed;

/** An item an ItemProcessor processes. */
public interface ProcessingItem {
}

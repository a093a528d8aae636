/*
 * One method maps an item to an object used as its key.
 */
package unnamed;

/** The content type of a lazy item, which decides what it may be reused for. */
public interface KeyMapper {
    Object keyOf(Object item);
}

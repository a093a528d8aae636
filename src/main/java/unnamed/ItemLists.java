/*
 * A static pair: create starts a ListBuilder, and freeze returns whatever that builder's freeze
 * gives.
 */
package unnamed;

/** Kotlin's createListBuilder() and build(). */
public final class ItemLists {
    private ItemLists() {
    }

    public static ListBuilder create() {
        return new ListBuilder();
    }

    public static ListBuilder freeze(ListBuilder builder) {
        return builder.freeze();
    }
}

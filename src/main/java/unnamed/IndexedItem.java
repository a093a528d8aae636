/*
 * Pairs the item found at position i of a list with a separately given index and label.
 */
package unnamed;

public final class IndexedItem {
    public final Item item;
    public final int index;
    public final String label;

    public IndexedItem(ItemList list, int i, int index, String label) {
        this.item = (Item) list.items.get(i);
        this.index = index;
        this.label = label;
    }
}

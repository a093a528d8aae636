/*
 * Describes one page of results: a count, its items, their keys and an index.
 */
package unnamed;

import java.util.List;

public interface PageData {
    public int getCount();

    public List getItems();

    public List getKeys();

    public int getIndex();
}

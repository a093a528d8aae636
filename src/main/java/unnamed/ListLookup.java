/*
 * indexOf treats a null list as one without the element, giving -1.
 */
package unnamed;

import java.util.List;

public final class ListLookup {
    public static int indexOf(List list, Object element) {
        return list == null ? -1 : list.indexOf(element);
    }
}

/*
 * Equality and hash follow the map's content, so two bundles with the same entries are equal.
 */
package unnamed;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/** Key-value data compared by content (WorkManager's Data). */
public final class Bundle {
    public static final Bundle EMPTY = new Bundle(Collections.emptyMap());
    public final Map data;

    public Bundle(Map data) {
        // The copy keeps later changes to the caller's map out of this bundle.
        this.data = new HashMap<>(data);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof Bundle && data.equals(((Bundle) other).data);
    }

    @Override
    public int hashCode() {
        return data.hashCode();
    }
}

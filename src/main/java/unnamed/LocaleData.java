/*
 * Value wrapper over a platform LocaleList. Equality and hash both delegate to the list, so
 * wrappers of equal lists are equal and interchangeable as map keys.
 */
package unnamed;

import android.os.LocaleList;

/** The platform locale list a LocaleListWrapper holds; equal when the lists are equal. */
public final class LocaleData {
    public final LocaleList value;

    public LocaleData(LocaleList value) {
        this.value = value;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof LocaleData && value.equals(((LocaleData) other).value);
    }

    @Override
    public int hashCode() {
        return value.hashCode();
    }
}

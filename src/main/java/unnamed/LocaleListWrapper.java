/*
 * Wraps a LocaleData so it can be compared, hashed and printed as a value: equality delegates to
 * LocaleData.equals, while hashCode and toString use its value field.
 */
package unnamed;

import android.os.LocaleList;

import java.util.Locale;

public final class LocaleListWrapper {
    public final LocaleData locales;

    /**
     * localeData must be non-null, because equals, hashCode and toString all dereference it.
     */
    public LocaleListWrapper(LocaleData localeData) {
        this.locales = localeData;
    }

    @Override
    public boolean equals(Object other) {
        if (other instanceof LocaleListWrapper) {
            LocaleData otherLocales = ((LocaleListWrapper)other).locales;
            if (this.locales.equals(otherLocales)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        return this.locales.value.hashCode();
    }

    @Override
    public String toString() {
        return this.locales.value.toString();
    }

    static {
        new LocaleList(new Locale[0]);
    }
}

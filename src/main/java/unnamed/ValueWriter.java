/*
 * Both write methods return a ValueWriter, so calls can be chained, e.g.
 * writeString(name).writeBoolean(flag).
 */
package unnamed;

import java.io.IOException;

/** Where a ValueEncoder writes one bare value. */
public interface ValueWriter {
    ValueWriter writeString(String value) throws IOException;

    ValueWriter writeBoolean(boolean value) throws IOException;
}

/*
 * Single-method interface: encode writes value through writer and may throw IOException.
 */
package unnamed;

import java.io.IOException;

/** Writes an object of one class as one bare value. */
public interface ValueEncoder {
    void encode(Object value, ValueWriter writer) throws IOException;
}

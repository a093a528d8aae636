/*
 * Strategy that writes one object's fields through the given field writer.
 */
package unnamed;

import java.io.IOException;

/** Writes the fields of an object of one class. */
public interface ObjectEncoder {
    void encode(Object value, ObjectFieldWriter writer) throws IOException;
}

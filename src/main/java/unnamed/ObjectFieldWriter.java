/*
 * Sink for encoded fields. Each write method takes a field descriptor and returns a writer, so
 * calls can be chained.
 */
package unnamed;

import java.io.IOException;

/** Where an ObjectEncoder writes an object's fields. */
public interface ObjectFieldWriter {
    ObjectFieldWriter writeObjectField(FieldInfo field, Object value) throws IOException;

    ObjectFieldWriter writeIntField(FieldInfo field, int value) throws IOException;

    ObjectFieldWriter writeLongField(FieldInfo field, long value) throws IOException;
}

/*
 * Serialises Java values to JSON through android.util.JsonWriter, serving both as the top-level
 * value writer and as the field writer passed to encoders. writeValue picks an encoding by
 * checking, in order: null, Number, arrays, collections, String-keyed maps, a registered
 * ObjectEncoder for the exact class, a registered ValueEncoder, enums, and finally the fallback
 * encoder. Named fields go through writeNamedValue, which applies the skipNulls rule before
 * recursing into writeValue. Encoders call back into this same instance, so nested objects share
 * the single JsonWriter and its nesting state.
 */
package unnamed;

import android.util.Base64;
import android.util.JsonWriter;

import java.io.BufferedWriter;
import java.io.IOException;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public final class JsonValueWriter implements ObjectFieldWriter, ValueWriter {
    public final Map typeAdapters;
    public final Map typeConverters;
    public final boolean skipNulls;
    public final ObjectEncoder fallbackWriter;
    public final JsonWriter jsonWriter;
    /**
     * Set to true in the constructor and final, so checkActive cannot fail for instances built
     * here.
     */
    public final boolean active;

    public JsonValueWriter(BufferedWriter writer, HashMap typeAdapters, HashMap typeConverters, FallbackObjectEncoder fallbackWriter, boolean skipNulls) {
        this.active = true;
        this.jsonWriter = new JsonWriter(writer);
        this.typeAdapters = (Map)typeAdapters;
        this.typeConverters = (Map)typeConverters;
        this.fallbackWriter = fallbackWriter;
        this.skipNulls = skipNulls;
    }

    @Override
    public final ObjectFieldWriter writeObjectField(FieldInfo fieldInfo, Object fieldValue) throws IOException {
        // The field's name becomes the JSON key, and the value follows the same null and type
        // rules as writeNamedValue.
        return this.writeNamedValue(fieldValue, fieldInfo.name);
    }

    @Override
    public final ValueWriter writeString(String value) throws IOException {
        this.checkActive();
        this.jsonWriter.value(value);
        return this;
    }

    @Override
    public final ValueWriter writeBoolean(boolean value) throws IOException {
        this.checkActive();
        this.jsonWriter.value(value);
        return this;
    }

    @Override
    public final ObjectFieldWriter writeIntField(FieldInfo fieldInfo, int value) throws IOException {
        String name = fieldInfo.name;
        this.checkActive();
        JsonWriter jsonWriter2 = this.jsonWriter;
        jsonWriter2.name(name);
        this.checkActive();
        // The int is widened and written through the long overload, so it appears as plain integer
        // digits.
        jsonWriter2.value((long)value);
        return this;
    }

    @Override
    public final ObjectFieldWriter writeLongField(FieldInfo fieldInfo, long value) throws IOException {
        String name = fieldInfo.name;
        this.checkActive();
        JsonWriter jsonWriter2 = this.jsonWriter;
        jsonWriter2.name(name);
        this.checkActive();
        jsonWriter2.value(value);
        return this;
    }

    public final JsonValueWriter writeValue(Object value) throws IOException {
        JsonWriter writer = this.jsonWriter;
        if (value == null) {
            writer.nullValue();
            return this;
        }
        if (value instanceof Number) {
            // JsonWriter rejects NaN and infinite numbers unless it is lenient, so such a Number
            // throws here.
            writer.value((Number)value);
            return this;
        }
        Class clazz = value.getClass();
        if (clazz.isArray()) {
            // byte[] is handled before beginArray, so it becomes a single Base64 string without
            // line breaks rather than a JSON array.
            if (value instanceof byte[]) {
                this.checkActive();
                writer.value(Base64.encodeToString((byte[])value, Base64.NO_WRAP));
                return this;
            }
            writer.beginArray();
            if (value instanceof int[]) {
                for (int item : (int[])value) {
                    writer.value((long)item);
                }
            } else if (value instanceof long[]) {
                for (long item : (long[])value) {
                    this.checkActive();
                    writer.value(item);
                }
            } else if (value instanceof double[]) {
                for (double item : (double[])value) {
                    writer.value(item);
                }
            } else if (value instanceof boolean[]) {
                for (boolean item : (boolean[])value) {
                    writer.value(item);
                }
            } else if (value instanceof Number[]) {
                // Number and Object elements recurse through writeValue, so null elements become
                // JSON null and nested arrays nest.
                for (Number item : (Number[])value) {
                    this.writeValue(item);
                }
            } else {
                for (Object item : (Object[])value) {
                    this.writeValue(item);
                }
            }
            writer.endArray();
            return this;
        }
        if (value instanceof Collection) {
            writer.beginArray();
            Iterator it = ((Collection)value).iterator();
            while (it.hasNext()) {
                Object item = it.next();
                this.writeValue(item);
            }
            writer.endArray();
            return this;
        }
        if (value instanceof Map) {
            writer.beginObject();
            // Each entry becomes a named field; a non-String key fails the cast and is rethrown as
            // an EncodingException naming the key and its type.
            for (Map.Entry entry : (Set<Map.Entry>) ((Map)value).entrySet()) {
                Object key = entry.getKey();
                try {
                    String string = (String)key;
                    this.writeNamedValue(entry.getValue(), string);
                }
                catch (ClassCastException e) {
                    throw new EncodingException(String.format("Only String keys are currently supported in maps, got %s of type %s instead.", key, key.getClass()), e);
                }
            }
            writer.endObject();
            return this;
        }
        // Lookup uses the exact runtime class, so an encoder registered for a superclass does not
        // match a subclass.
        ObjectEncoder objectEncoder = (ObjectEncoder)this.typeAdapters.get((Object)clazz);
        if (objectEncoder != null) {
            writer.beginObject();
            objectEncoder.encode(value, this);
            writer.endObject();
            return this;
        }
        ValueEncoder valueEncoder = (ValueEncoder)this.typeConverters.get((Object)clazz);
        if (valueEncoder != null) {
            valueEncoder.encode(value, this);
            return this;
        }
        // Enums without a registered encoder are written as their constant name.
        if (value instanceof Enum) {
            String string = ((Enum)value).name();
            this.checkActive();
            writer.value(string);
            return this;
        }
        // The fallback encoder writes the members of an object that this method opens and closes
        // around it.
        writer.beginObject();
        this.fallbackWriter.encode(value, this);
        writer.endObject();
        return this;
    }

    public final JsonValueWriter writeNamedValue(Object value, String key) throws IOException {
        boolean bl = this.skipNulls;
        JsonWriter jsonWriter2 = this.jsonWriter;
        // With skipNulls, a null value drops both name and value; without it, the output is "key":
        // null.
        if (bl) {
            if (value == null) {
                return this;
            }
            this.checkActive();
            jsonWriter2.name(key);
            return this.writeValue(value);
        }
        this.checkActive();
        jsonWriter2.name(key);
        if (value == null) {
            jsonWriter2.nullValue();
            return this;
        }
        return this.writeValue(value);
    }

    public final void checkActive() {
        if (!this.active) {
            ContextChecks.fail("Parent context used since this context was created. Cannot use this context anymore.");
        }
    }
}

/*
 * Names one field for the encoder; only the name is carried.
 */
package unnamed;

/** Describes a field to encode: its name. */
public final class FieldInfo {
    public final String name;

    public FieldInfo(String name) {
        this.name = name;
    }
}

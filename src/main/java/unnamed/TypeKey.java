/*
 * Identifies a type together with a tag class as one value with equality, hashing and a readable
 * form; forType fills in DefaultTag as the tag.
 */
package unnamed;

public final class TypeKey {
    public final Class tag;
    public final Class type;

    public TypeKey(Class tag, Class type) {
        this.tag = tag;
        this.type = type;
    }

    public static TypeKey forType(Class type) {
        return new TypeKey(DefaultTag.class, type);
    }

    @Override
    public boolean equals(Object other) {
        // Only another TypeKey of exactly this class can be equal, and then only when both type
        // and tag match.
        if (this == other) {
            return true;
        } else if (other != null && TypeKey.class == other.getClass()) {
            TypeKey otherKey = (TypeKey)other;
            if (this.type.equals(otherKey.type)) {
                return this.tag.equals(otherKey.tag);
            }
        }

        return false;
    }

    @Override
    public int hashCode() {
        int typeHash = this.type.hashCode();
        // The result is 31 times the type hash plus the tag hash, with int overflow wrapping.
        int result = 31 * typeHash;
        return result + this.tag.hashCode();
    }

    @Override
    public String toString() {
        if (this.tag == DefaultTag.class) {
            return this.type.getName();
        } else {
            String tagName = this.tag.getName();
            // Example: tag java.lang.Deprecated with type java.lang.String gives
            // "@java.lang.Deprecated java.lang.String", while a DefaultTag key prints just the
            // type name.
            return "@" + tagName + ' ' + this.type.getName();
        }
    }
}

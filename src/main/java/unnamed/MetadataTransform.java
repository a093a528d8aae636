/*
 * Value holder around a Transform created per instance, with equality based on the identity of
 * that Transform and a fixed text form.
 */
package unnamed;

public final class MetadataTransform {

    public final Transform transformFn;

    public MetadataTransform() {
        Transform transform = new Transform(16);
        this.transformFn = transform;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MetadataTransform)) {
            return false;
        }
        MetadataTransform other2 = (MetadataTransform) other;
        // Reference comparison: since each constructor call makes its own Transform, two
        // separately constructed instances are never equal.
        if (this.transformFn != other2.transformFn) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.transformFn.hashCode() + Utils.hashCombineInt(0, Integer.hashCode(0) * 31, 31);
    }

    @Override
    public final String toString() {
        return "MetadataTransform(past=0, future=0, transformFn=" + this.transformFn + ")";
    }
}

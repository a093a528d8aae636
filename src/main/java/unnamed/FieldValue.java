/*
 * An immutable text-field value. The constructor keeps the selection within the text, and equals
 * and hashCode use all three fields.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

/** A text field's value (TextFieldValue): the text, the selection and the composing region (or null). */
public final class FieldValue {
    public final StyledText text;
    public final long selection;
    public final PackedRange composition;

    public FieldValue(StyledText text, long selection, PackedRange composition) {
        int length = text.length();
        this.text = text;
        // Each end is clamped to 0..length on its own: with length 5, (3, 9) becomes (3, 5) and
        // (-2, 1) becomes (0, 1). The composition is stored unchecked.
        this.selection = PackedRange.of(Math.max(0, Math.min(PackedRange.start(selection), length)),
                Math.max(0, Math.min(PackedRange.end(selection), length)));
        this.composition = composition;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof FieldValue)) {
            return false;
        }
        FieldValue o = (FieldValue) other;
        // The cheap long comparison comes first; the composition is compared null-safely.
        return o.selection == this.selection && o.text.equals(this.text) && Intrinsics.areEqual(o.composition, this.composition);
    }

    @Override
    public int hashCode() {
        // A null composition adds 0, which keeps this consistent with equals.
        return (this.text.hashCode() * 31 + Long.hashCode(this.selection)) * 31 + (this.composition == null ? 0 : this.composition.hashCode());
    }
}

/*
 * Mutable pair of mirroring flags, both false by default, whose toString prints them under
 * mIs-prefixed names.
 */
package unnamed;

/** What is written with a captured image (ImageCapture.Metadata): mirroring and location. */
public final class OutputMetadata {
    public boolean reversedHorizontal;
    public boolean reversedVertical;

    @Override
    public String toString() {
        return "Metadata{mIsReversedHorizontal=" + reversedHorizontal + ", mIsReversedVertical=" + reversedVertical + "}";
    }
}

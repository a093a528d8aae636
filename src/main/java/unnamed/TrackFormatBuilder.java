/*
 * Mutable field that is set before the builder is handed to TrackFormat's constructor.
 */
package unnamed;

/** Media3's Format.Builder as far as the DTS check goes. */
public final class TrackFormatBuilder {
    public String sampleMimeType;
}

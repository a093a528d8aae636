/*
 * Holds a track's sample MIME type; buildUpon copies it into a new builder, so a changed format
 * can be built without touching this one.
 */
package unnamed;

/** Media3's Format as far as the DTS check goes. */
public final class TrackFormat {
    public final String sampleMimeType;

    public TrackFormat(TrackFormatBuilder builder) {
        this.sampleMimeType = builder.sampleMimeType;
    }

    public TrackFormatBuilder buildUpon() {
        TrackFormatBuilder builder = new TrackFormatBuilder();
        builder.sampleMimeType = sampleMimeType;
        return builder;
    }
}

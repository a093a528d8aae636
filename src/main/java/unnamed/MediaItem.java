/*
 * Immutable value for a capture under review. Equality and hashing cover all four fields, and a
 * copy helper chooses, field by field, between the item's old values and new ones.
 */
package unnamed;

import java.io.File;
import java.util.List;

/** A capture under review (also CapturedMedia and Recording): the photo or video file, its text bars and its photo filter. */
public final class MediaItem {
    public final File file;
    public final MediaKind kind;
    public final List textBars;
    public final PhotoFilter filter;

    public MediaItem(File file, MediaKind kind, List textBars, PhotoFilter filter) {
        this.file = file;
        this.kind = kind;
        this.textBars = textBars;
        this.filter = filter;
    }

    /** Data-class copy: a set mask bit keeps the field (bit 1 kind, bit 2 text bars, bit 3 filter); the file always stays. */
    public static MediaItem copy(MediaItem item, Object kind, List textBars, PhotoFilter filter, int mask) {
        // For example, mask 10 (bits 2 and 8) keeps the item's kind and filter and takes the new
        // text bars, while mask 0 takes all three new values. The kind argument is cast, so it
        // must be a MediaKind or null.
        return new MediaItem(item.file, (mask & 2) != 0 ? item.kind : (MediaKind) kind, (mask & 4) != 0 ? item.textBars : textBars, (mask & 8) != 0 ? item.filter : filter);
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof MediaItem)) {
            return false;
        }
        MediaItem that = (MediaItem) other;
        // Kind and filter are compared by identity; the file and the text bars are compared with
        // equals.
        return file.equals(that.file) && kind == that.kind && textBars.equals(that.textBars) && filter == that.filter;
    }

    @Override
    public int hashCode() {
        // Combines the hashes of the same four fields that equals compares, using the usual
        // multiply-by-31 scheme.
        return ((file.hashCode() * 31 + kind.hashCode()) * 31 + textBars.hashCode()) * 31 + filter.hashCode();
    }
}

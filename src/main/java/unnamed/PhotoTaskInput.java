/*
 * Immutable pair of the captured photo file and the filter to render it with.
 */
package unnamed;

import java.io.File;

/** What the photo render gets: the captured file and its filter. */
public final class PhotoTaskInput {
    public final File source;
    public final PhotoFilter effect;

    public PhotoTaskInput(File source, PhotoFilter effect) {
        this.source = source;
        this.effect = effect;
    }
}

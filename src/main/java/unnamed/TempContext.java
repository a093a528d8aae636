/*
 * Carries the TempFileFactory that the photo render writes into, fixed once at construction.
 */
package unnamed;

/** Where the photo render puts its output file. */
public class TempContext {
    public final TempFileFactory tempFileFactory;

    public TempContext(TempFileFactory tempFileFactory) {
        this.tempFileFactory = tempFileFactory;
    }
}

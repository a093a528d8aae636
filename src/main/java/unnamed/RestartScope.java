/*
 * Holds one mutable field, updateBlock, which stays null until something assigns it.
 */
package unnamed;

/** What endRestartGroup returns; updateBlock is the function that runs the group again. */
public final class RestartScope {
    public ContentFunction updateBlock;
}

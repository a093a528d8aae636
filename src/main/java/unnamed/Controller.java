/*
 * Posts a block to run, or hands out a further executor for work outside frames.
 */
package unnamed;

/** Runs work outside a frame; getOutOfFrameExecutor is null where none is attached. */
public interface Controller {
    Controller getOutOfFrameExecutor();

    void post(ValueProvider block);
}

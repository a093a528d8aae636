/*
 * Single-method callback: show receives the SeekTarget whose menu is to appear.
 */
package unnamed;

/** Shows the text context menu for a data provider (the dropdown provider). */
public interface ThreadSafePlayer {
    void show(SeekTarget target);
}

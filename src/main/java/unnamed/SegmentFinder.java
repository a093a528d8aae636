/*
 * Cursor lookups in each direction, in a plain and a checked form, each returning an index or -1.
 */
package unnamed;

/** Finds the text positions around a cursor (Compose text's SegmentFinder); -1 where there is none. */
public interface SegmentFinder {
    int cursorAfter(int cursor);

    int cursorBefore(int cursor);

    int checkedCursorAfter(int cursor);

    int checkedCursorBefore(int cursor);
}

/*
 * Holds one immutable text bar; for example x 0.5 and position 0.25 place its centre mid-width, a
 * quarter of the way down.
 */
package unnamed;

/** A text bar on a capture: x and position are the centre as fractions of width and height. */
public final class TextBarItem {
    public final String id;
    public final String text;
    public final float x;
    public final float position;

    public TextBarItem(String id, String text, float x, float position) {
        this.id = id;
        this.text = text;
        this.x = x;
        this.position = position;
    }
}

/*
 * A singleton Screen value; the private constructor keeps INSTANCE the only instance.
 */
package unnamed;

/** The drops of the pairing (InboxScreen). */
public final class TimelineScreen extends Screen {
    public static final TimelineScreen INSTANCE = new TimelineScreen();

    private TimelineScreen() {
    }
}

/*
 * A stateless screen marker; the private constructor leaves INSTANCE as its only value.
 */
package unnamed;

/** Text bars and filter before sending. */
public final class ReviewScreen extends Screen {
    public static final ReviewScreen INSTANCE = new ReviewScreen();

    private ReviewScreen() {
    }
}

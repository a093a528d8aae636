package unnamed;

/** Joined; waiting for the partner (ConnectingScreen). */
public final class WaitingScreen extends Screen {
    public static final WaitingScreen INSTANCE = new WaitingScreen();

    private WaitingScreen() {
    }
}

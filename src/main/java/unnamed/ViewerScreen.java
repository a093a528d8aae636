package unnamed;

/** One opened drop. */
public final class ViewerScreen extends Screen {
    public static final ViewerScreen INSTANCE = new ViewerScreen();

    private ViewerScreen() {
    }
}

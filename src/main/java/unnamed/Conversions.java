package unnamed;

/** The view model's scope as a TaskScope, and Compose's Key for a native key code. */
public final class Conversions {
    private Conversions() {
    }

    public static TaskScope scopeOf(ScreenViewModel viewModel) {
        return ViewModelScopes.scopeOf(viewModel);
    }

    /** Key(nativeKeyCode): the key code in the upper 32 bits. */
    public static long keyOf(int keyCode) {
        return (long) keyCode << 32;
    }
}

/*
 * Two small conversions: a view model to its coroutine scope, and an int key code to a long key.
 */
package unnamed;

import kotlinx.coroutines.CoroutineScope;

/** The view model's scope as a CoroutineScope, and Compose's Key for a native key code. */
public final class Conversions {
    private Conversions() {
    }

    public static CoroutineScope scopeOf(ScreenViewModel viewModel) {
        return ViewModelScopes.scopeOf(viewModel);
    }

    /** Key(nativeKeyCode): the key code in the upper 32 bits. */
    public static long keyOf(int keyCode) {
        // The lower 32 bits stay zero: key code 66 becomes 66 << 32 = 283467841536.
        return (long) keyCode << 32;
    }
}

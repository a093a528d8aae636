/*
 * Base type of the screen singletons that ScreenState.screen holds. Its package-private
 * constructor keeps subclasses inside this package.
 */
package unnamed;

/** The screen ScreenContent shows; each one is a singleton subclass. */
public abstract class Screen {
    Screen() {
    }
}

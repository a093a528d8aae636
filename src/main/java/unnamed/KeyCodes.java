/*
 * Precomputes the packed key value for each platform key code a text field reacts to, once when
 * the class loads. Key handlers then compare a handled event's key against these longs with
 * matches, with no repacking per event. Every constant goes through the same Conversions.keyOf, so
 * two constants are equal only if their platform codes pack to the same value.
 */
package unnamed;

import android.view.KeyEvent;

/** Compose's Key values for the keys a text field handles: the Android key code in the upper 32 bits. */
public final class KeyCodes {
    public static final long BACKSLASH = Conversions.keyOf(KeyEvent.KEYCODE_BACKSLASH);
    /**
     * The platform's KEYCODE_DEL is the backspace key; the forward-deleting key is
     * KEYCODE_FORWARD_DEL, used for DELETE below.
     */
    public static final long BACKSPACE = Conversions.keyOf(KeyEvent.KEYCODE_DEL);
    public static final long COPY = Conversions.keyOf(KeyEvent.KEYCODE_COPY);
    public static final long CUT = Conversions.keyOf(KeyEvent.KEYCODE_CUT);
    public static final long DELETE = Conversions.keyOf(KeyEvent.KEYCODE_FORWARD_DEL);
    public static final long DIRECTION_CENTER = Conversions.keyOf(KeyEvent.KEYCODE_DPAD_CENTER);
    public static final long DIRECTION_DOWN = Conversions.keyOf(KeyEvent.KEYCODE_DPAD_DOWN);
    public static final long DIRECTION_LEFT = Conversions.keyOf(KeyEvent.KEYCODE_DPAD_LEFT);
    public static final long DIRECTION_RIGHT = Conversions.keyOf(KeyEvent.KEYCODE_DPAD_RIGHT);
    public static final long DIRECTION_UP = Conversions.keyOf(KeyEvent.KEYCODE_DPAD_UP);
    public static final long ENTER = Conversions.keyOf(KeyEvent.KEYCODE_ENTER);
    public static final long INSERT = Conversions.keyOf(KeyEvent.KEYCODE_INSERT);
    public static final long KEY_A = Conversions.keyOf(KeyEvent.KEYCODE_A);
    public static final long KEY_C = Conversions.keyOf(KeyEvent.KEYCODE_C);
    public static final long KEY_H = Conversions.keyOf(KeyEvent.KEYCODE_H);
    public static final long KEY_V = Conversions.keyOf(KeyEvent.KEYCODE_V);
    public static final long KEY_X = Conversions.keyOf(KeyEvent.KEYCODE_X);
    public static final long KEY_Y = Conversions.keyOf(KeyEvent.KEYCODE_Y);
    public static final long KEY_Z = Conversions.keyOf(KeyEvent.KEYCODE_Z);
    public static final long MOVE_END = Conversions.keyOf(KeyEvent.KEYCODE_MOVE_END);
    public static final long MOVE_HOME = Conversions.keyOf(KeyEvent.KEYCODE_MOVE_HOME);
    /**
     * The numeric keypad constants are named by each digit's navigation role on a keypad: 8 up, 2
     * down, 4 left, 6 right, 7 home, 1 end, 9 page up, 3 page down and 0 insert. They hold the
     * digit key codes, so they match the digit keys themselves.
     */
    public static final long NUMPAD_DOWN = Conversions.keyOf(KeyEvent.KEYCODE_NUMPAD_2);
    public static final long NUMPAD_END = Conversions.keyOf(KeyEvent.KEYCODE_NUMPAD_1);
    public static final long NUMPAD_ENTER = Conversions.keyOf(KeyEvent.KEYCODE_NUMPAD_ENTER);
    public static final long NUMPAD_HOME = Conversions.keyOf(KeyEvent.KEYCODE_NUMPAD_7);
    public static final long NUMPAD_INSERT = Conversions.keyOf(KeyEvent.KEYCODE_NUMPAD_0);
    public static final long NUMPAD_LEFT = Conversions.keyOf(KeyEvent.KEYCODE_NUMPAD_4);
    public static final long NUMPAD_PAGE_DOWN = Conversions.keyOf(KeyEvent.KEYCODE_NUMPAD_3);
    public static final long NUMPAD_PAGE_UP = Conversions.keyOf(KeyEvent.KEYCODE_NUMPAD_9);
    public static final long NUMPAD_RIGHT = Conversions.keyOf(KeyEvent.KEYCODE_NUMPAD_6);
    public static final long NUMPAD_UP = Conversions.keyOf(KeyEvent.KEYCODE_NUMPAD_8);
    public static final long PAGE_DOWN = Conversions.keyOf(KeyEvent.KEYCODE_PAGE_DOWN);
    public static final long PAGE_UP = Conversions.keyOf(KeyEvent.KEYCODE_PAGE_UP);
    public static final long PASTE = Conversions.keyOf(KeyEvent.KEYCODE_PASTE);
    public static final long TAB = Conversions.keyOf(KeyEvent.KEYCODE_TAB);

    /**
     * Only static constants and helpers; no instances.
     */
    private KeyCodes() {
    }

    /**
     * Plain equality of packed values: a key from a handled event matches only when it was packed
     * the same way as the constant, e.g. matches(key, KeyCodes.ENTER).
     */
    public static boolean matches(long key, long expected) {
        return key == expected;
    }
}

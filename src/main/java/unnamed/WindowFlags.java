/*
 * Builds an immutable set of window parameters from focus, secure-mode and clipping choices. It
 * folds them into one integer of flag bits plus an inherit marker. equals compares instances by
 * all six stored values, and hashCode is derived from the same values.
 */
package unnamed;

public final class WindowFlags {
    public final int windowFlags;
    public final boolean inheritPolicy;
    public final boolean isEnabled;
    public final boolean isVisible;
    public final boolean isFocusable;
    public final int requestCode;

    public WindowFlags(boolean focusable, SecureMode secureMode, boolean clippingEnabled) {
        WindowPolicy windowPolicy = WindowConstants.defaultPolicy;
        // The non-focusable value is the focusable one plus bit 8, since 262152 = 262144 | 8. For
        // example, focusable with SecureOn and clipping off gives 262144 | 8192 | 512 = 270848.
        int flags = focusable ? 262144 : 262152;
        if (secureMode == SecureMode.SecureOn) {
            flags |= 8192;
        }
        // Inherit adds no bit to windowFlags; it is recorded only in inheritPolicy.
        boolean inherit = secureMode == SecureMode.Inherit;
        flags = !clippingEnabled ? flags | 512 : flags;
        this.windowFlags = flags;
        this.inheritPolicy = inherit;
        // These four are constants for every instance. isFocusable stays true whatever focusable
        // was, because that argument only affects windowFlags.
        this.isEnabled = true;
        this.isVisible = true;
        this.isFocusable = true;
        this.requestCode = 1002;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other instanceof WindowFlags) {
            WindowFlags k = (WindowFlags) other;
            return this.windowFlags == k.windowFlags && this.inheritPolicy == k.inheritPolicy && this.isEnabled == k.isEnabled && this.isVisible == k.isVisible && this.isFocusable == k.isFocusable && this.requestCode == k.requestCode;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int combineBool = this.windowFlags;
        combineBool = Utils.hashCombineBool(combineBool * 31, 31, this.inheritPolicy);
        combineBool = Utils.hashCombineBool(combineBool, 31, this.isEnabled);
        combineBool = Utils.hashCombineBool(combineBool, 31, this.isVisible);
        combineBool = Utils.hashCombineBool(combineBool, 31, this.isFocusable);
        // A constant false is folded in after the four stored booleans; it is the same for every
        // instance, so objects that are equal under equals still get equal hashes.
        combineBool = Utils.hashCombineBool(combineBool, 31, false);
        return (combineBool + this.requestCode) * 31;
    }
}

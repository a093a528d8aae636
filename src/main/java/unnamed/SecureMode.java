/*
 * The three secure-flag choices a popup window can take.
 */
package unnamed;

/** A popup window's secure-flag policy. */
public enum SecureMode implements WindowPolicy {
    Inherit,
    SecureOn,
    SecureOff
}

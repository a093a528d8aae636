package unnamed;

/** A key-to-command mapping of a text field (Compose's KeyMapping); the mapping itself is inlined where keys are handled. */
public final class KeyMapping {
}

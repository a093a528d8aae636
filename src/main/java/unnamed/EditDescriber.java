/*
 * describe prefixes the failing command, matched by identity rather than equals, with a marker,
 * and every other command with padding of equal width.
 */
package unnamed;

/** Writes an edit command for the error log, marking the one that failed (toStringForLog). */
public final class EditDescriber {
    public final BufferEdit failed;
    public final VariantHolder processor;

    public EditDescriber(BufferEdit failed, VariantHolder processor) {
        this.failed = failed;
        this.processor = processor;
    }

    public final String describe(Object command) {
        return (command == failed ? " > " : "   ") + command;
    }
}

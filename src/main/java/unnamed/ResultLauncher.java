/*
 * Ties a key and a contract to a registry, so callers launch with only the input.
 */
package unnamed;

/** Launches the request of a registered result key (ActivityResultLauncher, kind 0). */
public final class ResultLauncher {
    public final ResultRegistry registry;
    public final String key;
    public final ResultContract contract;
    public final int kind;

    public ResultLauncher(ResultRegistry registry, String key, ResultContract contract, int kind) {
        this.registry = registry;
        this.key = key;
        this.contract = contract;
        this.kind = kind;
    }

    public final void launch(Object input) {
        // Throws IllegalStateException if the registry holds no request code for key; kind is not
        // used.
        registry.launch(key, contract, input);
    }
}

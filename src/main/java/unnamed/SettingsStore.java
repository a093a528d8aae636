/*
 * Receives a settings value, tagged with the part that applies it.
 */
package unnamed;

/** The target of the two undispatched launches of PhotoTaskContinuation label 3: part 1, then part 2. */
public interface SettingsStore {
    void apply(SettingsValue value, int part);
}

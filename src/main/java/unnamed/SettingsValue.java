package unnamed;

/** The value handed to both parts of PhotoTaskContinuation label 3. */
public class SettingsValue {
}

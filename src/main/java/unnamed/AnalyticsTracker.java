package unnamed;

/** Where a text field reports its interactions (MutableInteractionSource). */
public interface AnalyticsTracker {
}

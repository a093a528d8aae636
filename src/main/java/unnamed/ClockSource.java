/*
 * Names two clock choices, UPTIME and REALTIME, for callers to select between.
 */
package unnamed;

public enum ClockSource {
    UPTIME,
    REALTIME
}

/*
 * Callers press the shutter through its single method, trigger.
 */
package unnamed;

/** The camera screen's shutter, which the volume keys press while the screen attaches it to the activity. */
public interface ShutterController {
    void trigger();
}

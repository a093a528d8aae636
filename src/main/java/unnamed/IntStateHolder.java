/*
 * Holds an int whose setter invalidates content only when the value actually changes.
 */
package unnamed;

/** An int state (MutableIntState); a new value makes the content run again. */
public final class IntStateHolder {
    /**
     * Volatile, so a read on any thread sees the latest write.
     */
    private volatile int value;

    public IntStateHolder(int value) {
        this.value = value;
    }

    public int getIntValue() {
        return value;
    }

    public void setIntValue(int value) {
        if (this.value != value) {
            this.value = value;
            ContentSetter.invalidate();
        }
    }
}

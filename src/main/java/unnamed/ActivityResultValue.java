/*
 * Holds one activity result as two final fields, both set once in the constructor.
 */
package unnamed;

import android.content.Intent;

/** An activity's result (ActivityResult): the code and the data intent. */
public final class ActivityResultValue {
    public final Intent data;
    public final int resultCode;

    public ActivityResultValue(Intent data, int resultCode) {
        this.data = data;
        this.resultCode = resultCode;
    }
}

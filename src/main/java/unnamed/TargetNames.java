/*
 * Builds a readable name list from target bits.
 */
package unnamed;

import java.util.ArrayList;

/** Names of the use-case target bits (TargetUtils.getHumanReadableName). */
public final class TargetNames {
    private TargetNames() {
    }

    /**
     * Names always come in the order IMAGE_CAPTURE, PREVIEW, VIDEO_CAPTURE, joined by "|". 7 gives
     * all three, 5 gives "IMAGE_CAPTURE|PREVIEW", and 0 or only other bits give "".
     */
    public static String describe(int targets) {
        ArrayList<String> names = new ArrayList<>();
        if ((targets & 4) != 0) {
            names.add("IMAGE_CAPTURE");
        }
        if ((targets & 1) != 0) {
            names.add("PREVIEW");
        }
        if ((targets & 2) != 0) {
            names.add("VIDEO_CAPTURE");
        }
        return String.join("|", names);
    }
}

/*
 * Turns styled text into clipboard data that keeps only the plain string, under the label "plain
 * text".
 */
package unnamed;

import android.content.ClipData;

/** Text as a clipboard entry (ClipEntry). */
public final class ClipPayloads {
    public final ClipData clipData;

    private ClipPayloads(ClipData clipData) {
        this.clipData = clipData;
    }

    public static ClipPayloads fromText(StyledText text) {
        return new ClipPayloads(ClipData.newPlainText("plain text", text.text));
    }
}

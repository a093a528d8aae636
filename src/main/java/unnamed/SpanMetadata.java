/*
 * flags starts at zero, so no bit is set until a caller writes one.
 */
package unnamed;

/** emoji2's TypefaceEmojiRasterizer state: bit 2 of flags marks an excluded emoji. */
public final class SpanMetadata {
    public int flags;
}

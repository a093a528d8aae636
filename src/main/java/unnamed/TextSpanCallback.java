/*
 * Callback for walking the emoji spans of a text; getResult returns whatever the callback built
 * while visiting.
 */
package unnamed;

/** emoji2's EmojiProcessor.EmojiProcessCallback: visits each emoji span found in a text. */
public interface TextSpanCallback {
    /** Returns false to stop the walk. */
    boolean handleSpan(CharSequence text, int start, int end, SpanMetadata metadata);

    Object getResult();
}

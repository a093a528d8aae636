/*
 * The two kinds a capture or a drop can be: a still photo or a video.
 */
package unnamed;

/** What a drop or a capture holds. */
public enum MediaKind {
    PHOTO,
    VIDEO
}

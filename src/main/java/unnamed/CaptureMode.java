/*
 * Chooses which use case the camera binds alongside the preview: photo capture or video.
 */
package unnamed;

/** What the camera binds besides the preview. */
public enum CaptureMode {
    PHOTO,
    VIDEO
}

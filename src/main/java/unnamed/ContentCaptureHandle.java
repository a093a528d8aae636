/*
 * Bundles a platform content capture session with the view it reports for, plus a kind value and a
 * flag, all fixed at construction.
 */
package unnamed;

import android.view.View;
import android.view.contentcapture.ContentCaptureSession;

/** A view's content capture session (ContentCaptureSessionCompat): the session and the view it reports for. */
public final class ContentCaptureHandle {
    public final int kind;
    public final ContentCaptureSession session;
    public final View view;
    public final boolean flag;

    public ContentCaptureHandle(int kind, ContentCaptureSession session, View view, boolean flag) {
        this.kind = kind;
        this.session = session;
        this.view = view;
        this.flag = flag;
    }
}

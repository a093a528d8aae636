/*
 * A queued open request carrying a camera request and a collection of tags. toString shows only
 * the request's tag, not the tags.
 */
package unnamed;

import java.util.Collection;

/** Stand-in for camera-pipe's RequestOpen (the camera to open and the cameras it shares the session with); CameraX's encoder keeps its pending buffer requests under the same name. */
public class PendingRequest extends PendingItem {
    public final CameraOpenRequest request;
    public final Collection tags;

    public PendingRequest(CameraOpenRequest request, Collection tags) {
        this.request = request;
        this.tags = tags;
    }

    @Override
    public String toString() {
        return "RequestOpen(" + request.tag + ")";
    }
}

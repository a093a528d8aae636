package unnamed;

import java.util.concurrent.CompletableFuture;

/** Stand-in for camera-pipe's virtual camera of an open request: complete(null) disconnects it. */
public final class CameraOpenRequest extends CompletableFuture<Object> {
    public final String tag;

    public CameraOpenRequest(String tag) {
        this.tag = tag;
    }
}

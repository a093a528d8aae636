package unnamed;

import android.os.Handler;
import android.os.Looper;

/** Stand-in for CameraX's CameraControl on the camera stand-in: focus and metering with auto-cancel, zoom within the zoom state's range. */
public final class CameraControl {
    private final Camera camera;
    private Handler cancelHandler;
    private Runnable pendingCancel;

    CameraControl(Camera camera) {
        this.camera = camera;
    }

    /** startFocusAndMetering: auto focus locks on the point, and after the action's duration returns to continuous focus at the centre. */
    public ControlFuture h(FocusMeteringAction action) {
        ControlFuture result = new ControlFuture();
        try {
            camera.checkOpen();
            camera.focusX = action.point.x;
            camera.focusY = action.point.y;
            camera.afMode = (AfMode) AfMode.VALUES.get(1);
            synchronized (this) {
                if (pendingCancel != null) {
                    cancelHandler.removeCallbacks(pendingCancel);
                    pendingCancel = null;
                }
                if (action.a > 0) {
                    final Runnable cancel = () -> {
                        camera.afMode = (AfMode) AfMode.VALUES.get(4);
                        camera.focusX = 0.5f;
                        camera.focusY = 0.5f;
                        camera.changed();
                    };
                    pendingCancel = cancel;
                    cancelHandler = new Handler(Looper.getMainLooper());
                    cancelHandler.postDelayed(cancel, action.a);
                }
            }
            camera.changed();
            // The future completes at once with TRUE here, while CameraX's completes with a
            // FocusMeteringResult once the focus attempt ends or is cancelled.
            result.set(Boolean.TRUE);
        } catch (RuntimeException e) {
            result.setException(e);
        }
        return result;
    }

    /** setZoomRatio */
    public ControlFuture g(float ratio) {
        ControlFuture result = new ControlFuture();
        try {
            camera.checkOpen();
            ZoomState state = (ZoomState) camera.zoomState.d();
            if (!(ratio >= state.b() && ratio <= state.a())) {
                throw new IllegalArgumentException("Zoomfaktor " + ratio + " liegt außerhalb von " + state.b() + " bis " + state.a() + ".");
            }
            camera.zoom = ratio;
            camera.zoomState.set(new ZoomState(ratio, state.b(), state.a()));
            camera.changed();
            result.set(null);
        } catch (RuntimeException e) {
            result.setException(e);
        }
        return result;
    }
}

package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;

import java.io.ByteArrayOutputStream;

/** Stand-in for a CameraX Camera and the device behind it: frames are generated images of a bright block on a plain ground, shaped by zoom, focus and lens. */
public final class Camera {
    public static final int WIDTH = 480;
    public static final int HEIGHT = 640;
    public final String id;
    public final int lensFacing;
    public final CameraControlWrapper control;
    public final CameraDeviceInfo info;
    public final ListenableFuture zoomState = new ListenableFuture();
    public final CaptureRepository pipeline = new CaptureRepository(this);
    public volatile float zoom = 1.0f;
    public volatile float focusX = 0.5f;
    public volatile float focusY = 0.5f;
    public volatile AfMode afMode = (AfMode) AfMode.VALUES.get(4);
    public volatile SessionConfig session;
    public volatile CameraState status;
    public volatile Object cameraConfig;
    volatile PreviewView view;

    Camera(String id, int lensFacing) {
        this.id = id;
        this.lensFacing = lensFacing;
        this.control = new CameraControlWrapper(new CameraControl(this));
        this.info = new CameraDeviceInfo(this);
        // The zoom range is fixed at 1 to 8 here, while CameraX reports the range the device
        // supports.
        this.zoomState.set(new ZoomState(1.0f, 1.0f, 8.0f));
        this.status = new CameraUnavailableState(id);
    }

    /** cameraControl */
    public CameraControlWrapper n() {
        return control;
    }

    /** cameraInfo */
    public CameraDeviceInfo b() {
        return info;
    }

    public CameraDeviceInfo info() {
        return info;
    }

    /** Applies a CameraX camera config (the stand-in keeps it only). */
    public void applyConfig(Object config) {
        this.cameraConfig = config;
    }

    /** The zoom state as a live value. */
    public ListenableFuture M() {
        return zoomState;
    }

    void checkOpen() {
        CameraState state = status;
        if (state != null) {
            throw new IllegalStateException(state.toString());
        }
    }

    void close() {
        status = new CameraUnavailableState(id);
        session = null;
        zoom = 1.0f;
        zoomState.set(new ZoomState(1.0f, 1.0f, 8.0f));
        PreviewView target = view;
        view = null;
        if (target != null) {
            target.show(null);
        }
    }

    void changed() {
        PreviewView target = view;
        if (target != null) {
            target.postInvalidate();
        }
    }

    /** One frame as the sensor sees it; the block grows with zoom and a ring marks a focus point while auto focus holds it. */
    public Bitmap frame(int width, int height) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(lensFacing == 1 ? 0xFF2F5F8F : 0xFF8F5F2F);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(0xFFF2E6C8);
        float half = Math.min(width, height) * 0.125f * zoom;
        float cx = width * (0.5f - 0.15f * zoom);
        float cy = height * 0.5f;
        canvas.drawRect(cx - half, cy - half, cx + half, cy + half, paint);
        if (afMode.value == 1) {
            paint.setColor(0xFFFFD400);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(Math.max(2f, width / 120f));
            canvas.drawCircle(focusX * width, focusY * height, Math.min(width, height) / 12f, paint);
        }
        return bitmap;
    }

    /** A JPEG of one frame, flipped left to right when mirror is set. */
    byte[] jpeg(boolean mirror) {
        Bitmap frame = frame(WIDTH, HEIGHT);
        try {
            if (mirror) {
                Matrix flip = new Matrix();
                flip.setScale(-1f, 1f);
                Bitmap flipped = Bitmap.createBitmap(frame, 0, 0, WIDTH, HEIGHT, flip, true);
                frame.recycle();
                frame = flipped;
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            if (!frame.compress(Bitmap.CompressFormat.JPEG, 90, out)) {
                throw new IllegalStateException("JPEG konnte nicht erzeugt werden.");
            }
            return out.toByteArray();
        } finally {
            frame.recycle();
        }
    }
}

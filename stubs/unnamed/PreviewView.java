package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

/** Stand-in for CameraX's PreviewView: draws the bound camera stand-in's current frame (front camera mirrored); it is its own surface provider and metering point factory. */
public class PreviewView extends View {
    private volatile Camera camera;

    public PreviewView(Context context) {
        super(context);
    }

    public final PreviewView getSurfaceProvider() {
        return this;
    }

    public final PreviewView getMeteringPointFactory() {
        return this;
    }

    /** createPoint: view pixels to a point normalised to the view. */
    public final MeteringPoint a(float x, float y) {
        float width = Math.max(1, getWidth());
        float height = Math.max(1, getHeight());
        // This only divides by the view size; CameraX's PreviewView factory maps the point through
        // the preview's crop and scale transform.
        return new MeteringPoint(x / width, y / height);
    }

    void show(Camera camera) {
        this.camera = camera;
        if (camera != null) {
            camera.view = this;
        }
        postInvalidate();
    }

    public final Camera camera() {
        return camera;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Camera source = camera;
        if (source == null || getWidth() <= 0 || getHeight() <= 0) {
            canvas.drawColor(0xFF000000);
            return;
        }
        Bitmap frame = source.frame(getWidth(), getHeight());
        canvas.save();
        if (source.lensFacing == 0) {
            canvas.scale(-1f, 1f, getWidth() / 2f, 0f);
        }
        canvas.drawBitmap(frame, 0f, 0f, null);
        canvas.restore();
        frame.recycle();
    }
}

package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

/** Stand-in for CameraX's PreviewView: draws the bound camera stand-in's current frame (front camera mirrored); it is its own surface provider and metering point factory. */
public class l93 extends View {
    private volatile x82 camera;

    public l93(Context context) {
        super(context);
    }

    public final l93 getSurfaceProvider() {
        return this;
    }

    public final l93 getMeteringPointFactory() {
        return this;
    }

    /** createPoint: view pixels to a point normalised to the view. */
    public final ul2 a(float x, float y) {
        float width = Math.max(1, getWidth());
        float height = Math.max(1, getHeight());
        return new ul2(x / width, y / height);
    }

    void show(x82 camera) {
        this.camera = camera;
        if (camera != null) {
            camera.view = this;
        }
        postInvalidate();
    }

    public final x82 camera() {
        return camera;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        x82 source = camera;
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

package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Media3's player with its PlayerView (Media3 is not served): plays a video in the
 * camera stand-in's recording format (see Recording) frame by frame on the main thread, scaled to fit,
 * with an optional overlay bitmap (the text bars of createTextBarBitmap) drawn over each frame.
 */
public class VideoPlayerView extends View {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<byte[]> frames = new ArrayList<>();
    private final Runnable tick = this::advance;
    private int fps = Recording.FPS;
    private int index;
    private boolean playing;
    private Bitmap current;
    private Bitmap overlay;
    private Runnable onEnded;

    public VideoPlayerView(Context context) {
        super(context);
    }

    /** Loads a recording; throws IOException for a file in any other format. */
    public void setSource(File file) throws IOException {
        pause();
        frames.clear();
        Recording.Video video = Recording.Video.read(file);
        fps = video.fps;
        frames.addAll(video.frames);
        show(0);
    }

    public void setOverlay(Bitmap overlay) {
        this.overlay = overlay;
        invalidate();
    }

    public void setOnEnded(Runnable onEnded) {
        this.onEnded = onEnded;
    }

    public void play() {
        if (!playing && !frames.isEmpty()) {
            // Calling play at the last frame starts over from the first here; a Media3 player that
            // has ended stays ended until it is seeked.
            if (index >= frames.size() - 1) {
                show(0);
            }
            playing = true;
            handler.postDelayed(tick, 1000L / fps);
        }
    }

    public void pause() {
        playing = false;
        handler.removeCallbacks(tick);
    }

    public boolean isPlaying() {
        return playing;
    }

    public int getFrameCount() {
        return frames.size();
    }

    public int getCurrentFrame() {
        return index;
    }

    public void release() {
        pause();
        frames.clear();
        current = null;
    }

    private void advance() {
        if (!playing) {
            return;
        }
        if (index + 1 < frames.size()) {
            show(index + 1);
            handler.postDelayed(tick, 1000L / fps);
        } else {
            playing = false;
            if (onEnded != null) {
                onEnded.run();
            }
        }
    }

    private void show(int frame) {
        index = frame;
        byte[] jpeg = frames.isEmpty() ? null : frames.get(frame);
        current = jpeg == null ? null : BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(0xFF000000);
        if (current == null || getWidth() == 0 || getHeight() == 0) {
            return;
        }
        float scale = Math.min(getWidth() / (float) current.getWidth(), getHeight() / (float) current.getHeight());
        int w = Math.round(current.getWidth() * scale);
        int h = Math.round(current.getHeight() * scale);
        Rect target = new Rect((getWidth() - w) / 2, (getHeight() - h) / 2, (getWidth() + w) / 2, (getHeight() + h) / 2);
        canvas.drawBitmap(current, null, target, null);
        if (overlay != null) {
            canvas.drawBitmap(overlay, null, target, null);
        }
    }
}

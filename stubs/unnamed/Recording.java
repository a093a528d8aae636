package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.SystemClock;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

/**
 * Stand-in for CameraX's active Recording: a thread takes 10 frames a second from the camera
 * stand-in (and, with audio, buffers from the microphone stand-in) until close(); the file then
 * holds them as the stand-in video format ({@link Video}) that VideoPlayerView plays.
 */
public final class Recording {
    public static final String MAGIC = "LitDrop-Standin-Video";
    public static final int FPS = 10;
    private final Recorder recorder;
    private final Camera camera;
    private final FileOutputOptions output;
    private final boolean audio;
    private final Executor events;
    private final RecordingEventListener listener;
    private volatile boolean stopping;
    private Thread thread;

    Recording(Recorder recorder, Camera camera, FileOutputOptions output, boolean audio, Executor events, RecordingEventListener listener) {
        this.recorder = recorder;
        this.camera = camera;
        this.output = output;
        this.audio = audio;
        this.events = events;
        this.listener = listener;
    }

    void start() {
        thread = new Thread(this::record, "camera-standin-recorder");
        thread.start();
    }

    /** Stops the recording; the file is finished and the finalize event sent once. */
    public void close() {
        // This returns at once; the thread sees the flag only after its current frame and 100 ms
        // sleep, and then writes the file and sends the finalize event.
        stopping = true;
    }

    private long now() {
        return recorder.timebase == ClockSource.UPTIME ? SystemClock.uptimeMillis() : SystemClock.elapsedRealtime();
    }

    private void record() {
        Video video = new Video();
        video.audio = audio;
        Throwable error = null;
        LifecycleDispatcher microphone = audio ? new LifecycleDispatcher(new DispatcherConfig("AudioEncoder", recorder.executor)) : null;
        try {
            if (microphone != null) {
                microphone.setActive(true);
            }
            // Only a start event and a finalize event are sent; CameraX's Recording also sends
            // periodic status events with the recorded duration and bytes.
            events.execute(listener::started);
            do {
                video.frames.add(camera.jpeg(false));
                video.times.add(now());
                if (microphone != null) {
                    video.audioBytes += ((ByteBuffer) microphone.fetch().get()).remaining();
                }
                Thread.sleep(1000L / FPS);
            } while (!stopping && camera.status == null);
            video.write(output.file);
        } catch (Exception e) {
            error = e;
        } finally {
            if (microphone != null) {
                microphone.setActive(false);
            }
        }
        final Throwable failure = error;
        events.execute(() -> listener.finalized(failure));
    }

    /** A recording in the stand-in video format: a header, then each frame's time and JPEG. */
    public static final class Video {
        public int fps = FPS;
        public int width = Camera.WIDTH;
        public int height = Camera.HEIGHT;
        public boolean audio;
        public long audioBytes;
        public final List<Long> times = new ArrayList<>();
        public final List<byte[]> frames = new ArrayList<>();

        /** Reads a recording; throws IOException for a file in any other format. */
        public static Video read(File file) throws IOException {
            Video video = new Video();
            try (DataInputStream in = new DataInputStream(new FileInputStream(file))) {
                if (!MAGIC.equals(in.readUTF())) {
                    throw new IOException("Unbekanntes Videoformat.");
                }
                video.fps = Math.max(1, in.readInt());
                video.width = in.readInt();
                video.height = in.readInt();
                video.audio = in.readBoolean();
                video.audioBytes = in.readLong();
                int count = in.readInt();
                for (int i = 0; i < count; i++) {
                    video.times.add(in.readLong());
                    byte[] jpeg = new byte[in.readInt()];
                    in.readFully(jpeg);
                    video.frames.add(jpeg);
                }
            }
            return video;
        }

        public void write(File file) throws IOException {
            try (DataOutputStream out = new DataOutputStream(new FileOutputStream(file))) {
                out.writeUTF(MAGIC);
                out.writeInt(fps);
                out.writeInt(width);
                out.writeInt(height);
                out.writeBoolean(audio);
                out.writeLong(audioBytes);
                out.writeInt(frames.size());
                for (int i = 0; i < frames.size(); i++) {
                    out.writeLong(times.get(i));
                    out.writeInt(frames.get(i).length);
                    out.write(frames.get(i));
                }
            }
        }

        /** Draws the overlay, scaled to the frame, onto every frame (Media3's overlay effect). */
        public void drawOverlay(Bitmap overlay) throws IOException {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inMutable = true;
            for (int i = 0; i < frames.size(); i++) {
                byte[] jpeg = frames.get(i);
                Bitmap frame = BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length, options);
                if (frame == null) {
                    throw new IOException("Ein Videobild ist ungültig.");
                }
                new Canvas(frame).drawBitmap(overlay, null, new Rect(0, 0, frame.getWidth(), frame.getHeight()), null);
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                frame.compress(Bitmap.CompressFormat.JPEG, 90, out);
                frame.recycle();
                frames.set(i, out.toByteArray());
            }
        }
    }
}

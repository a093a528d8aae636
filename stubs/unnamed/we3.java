package unnamed;

import android.os.SystemClock;

import java.io.DataOutputStream;
import java.io.FileOutputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

/**
 * Stand-in for CameraX's active Recording: a thread takes 10 frames a second from the camera
 * stand-in (and, with audio, buffers from the microphone stand-in) until close(); the file then
 * holds them as the stand-in video format that StandinPlayer reads.
 */
public final class we3 {
    public static final String MAGIC = "LitDrop-Standin-Video";
    public static final int FPS = 10;
    private final ue3 recorder;
    private final x82 camera;
    private final td1 output;
    private final boolean audio;
    private final Executor events;
    private final RecordingEventListener listener;
    private volatile boolean stopping;
    private Thread thread;

    we3(ue3 recorder, x82 camera, td1 output, boolean audio, Executor events, RecordingEventListener listener) {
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
        stopping = true;
    }

    private long now() {
        return recorder.timebase == ClockSource.UPTIME ? SystemClock.uptimeMillis() : SystemClock.elapsedRealtime();
    }

    private void record() {
        List<Long> times = new ArrayList<>();
        List<byte[]> frames = new ArrayList<>();
        long audioBytes = 0;
        Throwable error = null;
        LifecycleDispatcher microphone = audio ? new LifecycleDispatcher(new DispatcherConfig("AudioEncoder", recorder.executor)) : null;
        try {
            if (microphone != null) {
                microphone.setActive(true);
            }
            events.execute(listener::started);
            do {
                frames.add(camera.jpeg(false));
                times.add(now());
                if (microphone != null) {
                    audioBytes += ((ByteBuffer) microphone.fetch().get()).remaining();
                }
                Thread.sleep(1000L / FPS);
            } while (!stopping && camera.status == null);
            try (DataOutputStream out = new DataOutputStream(new FileOutputStream(output.file))) {
                out.writeUTF(MAGIC);
                out.writeInt(FPS);
                out.writeInt(x82.WIDTH);
                out.writeInt(x82.HEIGHT);
                out.writeBoolean(audio);
                out.writeLong(audioBytes);
                out.writeInt(frames.size());
                for (int i = 0; i < frames.size(); i++) {
                    out.writeLong(times.get(i));
                    out.writeInt(frames.get(i).length);
                    out.write(frames.get(i));
                }
            }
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
}

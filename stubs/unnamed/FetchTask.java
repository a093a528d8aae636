package unnamed;

import java.nio.ByteBuffer;

/** Stand-in for the encoder input's buffer fetch on the microphone stand-in: a tenth of a second of silent 16-bit mono PCM while active. */
public final class FetchTask implements Runnable {
    private final LifecycleDispatcher dispatcher;
    private final CaptureJob job;

    public FetchTask(LifecycleDispatcher dispatcher, CaptureJob job, int kind) {
        this.dispatcher = dispatcher;
        this.job = job;
    }

    @Override
    public void run() {
        if (dispatcher.state != BufferState.ACTIVE) {
            job.future.setException(new IllegalStateException("Der Audioeingang ist nicht aktiv."));
            return;
        }
        job.complete(ByteBuffer.allocate(44100 / 10 * 2));
    }
}

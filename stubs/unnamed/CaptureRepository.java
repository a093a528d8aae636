package unnamed;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CompletableFuture;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

/** Stand-in for CameraX's capture pipeline on the camera stand-in: 3A locked by the pre-capture phase, a JPEG written, 3A released by the post-capture phase. */
public final class CaptureRepository {
    private final Camera camera;
    public volatile boolean locked;

    CaptureRepository(Camera camera) {
        this.camera = camera;
    }

    /**
     * The still capture as a suspend call (submitStillCaptures): pre-capture phase, the JPEG, then
     * the post-capture phase. Its state lives in a CaptureRepositoryContinuation, so a phase that
     * suspends resumes the capture where it stopped; the phases of the stand-in finish at once.
     */
    public Object query(Object file, int captureMode, int flashMode, Object mirror, Continuation continuation) {
        CaptureRepositoryContinuation frame;
        if (continuation instanceof CaptureRepositoryContinuation && (((CaptureRepositoryContinuation) continuation).label & Integer.MIN_VALUE) != 0) {
            frame = (CaptureRepositoryContinuation) continuation;
            frame.label -= Integer.MIN_VALUE;
        } else {
            frame = new CaptureRepositoryContinuation(this, (ContinuationImpl) continuation);
            frame.slots = Arrays.asList(file, mirror);
            frame.index = captureMode;
        }
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (frame.label) {
            case 0:
                frame.label = 1;
                if (phase(1, frame) == suspended) {
                    return suspended;
                }
            case 1:
                byte[] jpeg = camera.jpeg(Boolean.TRUE.equals(frame.slots.get(1)));
                try (FileOutputStream out = new FileOutputStream((File) frame.slots.get(0))) {
                    out.write(jpeg);
                } catch (java.io.IOException e) {
                    phase(0, frame);
                    throw new IllegalStateException("Das Foto konnte nicht gespeichert werden: " + e.getMessage(), e);
                }
                frame.label = 2;
                if (phase(0, frame) == suspended) {
                    return suspended;
                }
            default:
                return frame.slots.get(0);
        }
    }

    private Object phase(int stage, CaptureRepositoryContinuation frame) {
        CaptureJob job = new CaptureJob();
        job.future = new JobFuture(job);
        return new CaptureSyncCoroutine(job, this, frame.index, 2, stage).invoke(frame);
    }

    public List<CompletableFuture<Object>> startPhaseTasks(List phases, int captureMode, int flashMode, int flashType, Object unused) {
        List<CompletableFuture<Object>> tasks = new ArrayList<>();
        for (Object phase : phases) {
            tasks.add(CompletableFuture.supplyAsync(() -> {
                locked = phase == CapturePhase.PRE_CAPTURE;
                return phase;
            }));
        }
        return tasks;
    }
}

/*
 * Runs one send of a reviewed capture to completion on the calling thread, then reports the
 * outcome through the shared state. Any temporary render is removed in the finally block. The
 * capture file is removed only after a successful send, and a failure keeps the capture in state
 * for another try.
 */
package unnamed;

import android.graphics.Bitmap;

import java.io.File;
import java.nio.file.Files;
import java.time.Instant;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import kotlin.Unit;

/**
 * Sends the reviewed capture as a drop: a photo with a filter or text bars is rendered to JPEG
 * first, a video's text bars are drawn onto its frames, then it is encrypted for the partner and
 * uploaded (POST /v1/drops). The local preview pairing keeps the drop on this device instead.
 */
public final class SendTask extends h64 {
    public final ScreenViewModel viewModel;
    public final MediaItem capture;
    /**
     * Passed unchanged to each new copy that r makes.
     */
    public final int mode;

    public SendTask(ScreenViewModel viewModel, MediaItem capture, Continuation continuation, int mode) {
        super(2, continuation);
        this.viewModel = viewModel;
        this.capture = capture;
        this.mode = mode;
    }

    @Override
    public Continuation r(Continuation completion, Object value) {
        return new SendTask(viewModel, capture, completion, mode);
    }

    @Override
    public Object t(Object result) {
        ResultUtils.throwOnFailure(result);
        ScreenViewModel vm = viewModel;
        StateCell state = vm.state;
        // Set only when a rendered temporary file exists, so finally deletes it on success and on
        // failure alike.
        File rendered = null;
        try {
            File upload = capture.file;
            // A plain unfiltered photo with no bars is sent as captured; rendering happens only
            // when there is something to draw.
            if (capture.kind == MediaKind.PHOTO && (capture.filter != PhotoFilter.ORIGINAL || !capture.textBars.isEmpty())) {
                // invokeSuspend is called directly, so the rendering runs on this thread. A null
                // file means rendering failed.
                rendered = (File) new PhotoTaskContinuation(new PhotoTaskInput(capture.file, capture.filter),
                        new ArrayList(capture.textBars), new TempContext(vm.mediaStore), null, 4).invokeSuspend(Unit.INSTANCE);
                if (rendered == null) {
                    throw new IllegalStateException("Das Foto konnte nicht vorbereitet werden.");
                }
                upload = rendered;
            } else if (capture.kind == MediaKind.VIDEO && !capture.textBars.isEmpty()) {
                Recording.Video video = Recording.Video.read(capture.file);
                // The bar overlay is drawn at the video's own width and height, so it lines up
                // with the frames.
                Bitmap overlay = TextBarRenderer.createTextBarBitmap(new ArrayList(capture.textBars), video.width, video.height);
                if (overlay == null) {
                    throw new IllegalStateException("Das Video konnte nicht vorbereitet werden.");
                }
                video.drawOverlay(overlay);
                rendered = vm.mediaStore.createTempFile("rendered", ".mp4");
                video.write(rendered);
                upload = rendered;
            }
            Map media = null;
            List drops = null;
            // Read once. The preview branch casts it to ActivePairing and relies on localPreview
            // having found one.
            Pairing pairing = ((ScreenState) state.getValue()).pairing;
            if (vm.localPreview()) {
                // The upload file is copied because both it and the capture file are deleted
                // below, and the preview keeps its media under this copy.
                File kept = vm.mediaStore.createTempFile("drop", capture.kind == MediaKind.VIDEO ? ".mp4" : ".jpg");
                Files.copy(upload.toPath(), kept.toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
                // The prefix matches what localPreview checks. The new drop goes first because the
                // list is newest first.
                String id = "debug-" + UUID.randomUUID();
                drops = new ArrayList();
                drops.add(new DropItem(id, ((ActivePairing) pairing).partner, capture.kind, Instant.now(), DropUnseen.INSTANCE, 16));
                drops.addAll(((ScreenState) state.getValue()).drops);
                media = new HashMap(((ScreenState) state.getValue()).mediaById);
                media.put(id, new MediaItem(kept, capture.kind, new ArrayList(), PhotoFilter.ORIGINAL));
            } else {
                // Each volatile field is read once, so a concurrent unpair cannot change them
                // between the check and the upload.
                DropSession session = vm.session;
                PairedDevice partner = vm.partner;
                if (session == null || partner == null) {
                    throw new IllegalStateException("LitDrop ist nicht gekoppelt.");
                }
                // Encrypted for the partner's public key. A null result means encryption failed,
                // and nothing is uploaded.
                byte[] encrypted = vm.deviceKeys.encryptMedia(upload, partner.publicKey);
                if (encrypted == null) {
                    throw new IllegalStateException("Die Aufnahme konnte nicht verschlüsselt werden.");
                }
                vm.api.uploadDrop(session.authToken, capture.kind, encrypted);
            }
            // Reached only when sending succeeded. Any failure above skips this line, so the
            // capture file survives.
            capture.file.delete();
            Object value;
            ScreenState s;
            do {
                s = (ScreenState) (value = state.getValue());
                // Mask 1023519 replaces screen, drops, capture, mediaById, sending and
                // transientError. Capture is cleared and sending ends. Drops and media change only
                // in preview mode; otherwise they keep their current values.
                s = ScreenState.copy(s, false, null, null, null, null, TimelineScreen.INSTANCE,
                        drops != null ? drops : s.drops, null, media != null ? media : s.mediaById, null, null, false,
                        false, false, null, false, false, null, false, null, 1023519);
            } while (!state.compareAndSet(value, s));
            // Finishes with a refresh that runs with this task as its continuation; its failures
            // are only logged.
            return vm.refreshDrops(false, this);
        } catch (Exception error) {
            Object value;
            // Mask 1023999 replaces only sending, set to false, and transientError, so capture,
            // screen and everything else stay as they were.
            while (!state.compareAndSet(value = state.getValue(), ScreenState.copy((ScreenState) value, false, null,
                    null, null, null, null, null, null, null, null, null, false, false, false,
                    "Der Drop konnte nicht gesendet werden: " + ScreenViewModel.describeError(error), false, false,
                    null, false, null, 1023999))) {
            }
            return Unit.INSTANCE;
        } finally {
            if (rendered != null) {
                rendered.delete();
            }
        }
    }
}

/*
 * Runs as a coroutine body: r makes a fresh action per start, and t does the whole fetch in one
 * call. On success, t stores the decrypted file in the screen state with a compare-and-set loop.
 * On any exception it records an error message instead. The view model's requestCounter and
 * viewedId decide whether a result still belongs on screen, and a result that does is followed by
 * a drop refresh.
 */
package unnamed;

import java.io.File;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import kotlin.Unit;

/**
 * Fetches an opened drop (GET /v1/drops/{id}/content), decrypts it with the partner's key into a
 * temporary file and shows it, unless a newer fetch (requestId) has taken the viewer since.
 */
public final class FetchMediaAction extends h64 {
    public final ScreenViewModel viewModel;
    public final String dropId;
    public final long requestId;

    public FetchMediaAction(ScreenViewModel viewModel, String dropId, long requestId, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
        this.dropId = dropId;
        this.requestId = requestId;
    }

    @Override
    public Continuation r(Continuation completion, Object value) {
        return new FetchMediaAction(viewModel, dropId, requestId, completion);
    }

    @Override
    public Object t(Object result) {
        ResultUtils.throwOnFailure(result);
        ScreenViewModel vm = viewModel;
        StateCell state = vm.state;
        File file = null;
        try {
            DropSession session = vm.session;
            PairedDevice partner = vm.partner;
            // Without a session or a partner key nothing can be fetched. The catch below turns
            // this message into the error state.
            if (session == null || partner == null) {
                throw new IllegalStateException("LitDrop ist nicht gekoppelt.");
            }
            DropContent content = vm.api.downloadDrop(session.authToken, dropId);
            // The suffix follows the kind: VIDEO gives ".mp4", any other kind ".jpg".
            file = vm.mediaStore.createTempFile("drop", content.kind == MediaKind.VIDEO ? ".mp4" : ".jpg");
            vm.deviceKeys.decryptDropToFile(content.bytes, partner.publicKey, file);
            // An empty output file counts as a failed decryption.
            if (file.length() == 0) {
                throw new IllegalStateException("Der Drop konnte nicht entschlüsselt werden.");
            }
            MediaItem media = new MediaItem(file, content.kind, Collections.emptyList(), PhotoFilter.ORIGINAL);
            Object value;
            ScreenState s;
            do {
                s = (ScreenState) (value = state.getValue());
                // The check sits inside the loop, so every retry re-reads it. A newer request or a
                // different viewed drop discards the file and returns without refreshing.
                if (vm.requestCounter.get() != requestId || !dropId.equals(s.viewedId)) {
                    file.delete();
                    return Unit.INSTANCE;
                }
                // Works on a copy, so the map held by the current state is never mutated, and a
                // lost compare-and-set leaves nothing behind.
                Map byId = new HashMap(s.mediaById);
                byId.put(dropId, media);
                s = ScreenState.copy(s, false, null, null, null, null, null, null, null, byId, null, null, false,
                        false, false, null, false, false, null, false, null, 1046271);
            } while (!state.compareAndSet(value, s));
        } catch (Exception error) {
            // Removes the temporary file for failures after it was created, such as decryption or
            // an empty result.
            if (file != null) {
                file.delete();
            }
            // Only the newest request may show its error, so a late failure cannot overwrite the
            // state of a newer fetch.
            if (vm.requestCounter.get() == requestId) {
                Object value;
                while (!state.compareAndSet(value = state.getValue(), ScreenState.copy((ScreenState) value, false,
                        null, null, null, null, TimelineScreen.INSTANCE, null, null, null, null,
                        Collections.emptyList(), false, false, false,
                        "Der Drop kann nicht geöffnet werden: " + ScreenViewModel.describeError(error), false, false,
                        null, false, null, 1024479))) {
                }
            }
        }
        // Reached after success or after a handled failure. this is passed as continuation, and
        // refreshDrops' return becomes the body's result.
        return vm.refreshDrops(false, this);
    }
}

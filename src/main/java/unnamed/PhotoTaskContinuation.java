/*
 * One suspend block class whose label picks among five separate tasks: requesting the camera
 * permission, starting a capture, updating a view model's state when an install path is set,
 * launching two settings jobs, and rendering a filtered photo to a JPEG temp file. invoke builds a
 * fresh instance through create and runs its invokeSuspend. create copies first, second and third
 * into the new instance with the same label, so each task reads its inputs from those three
 * fields.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ImageDecoder;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import kotlin.Unit;
import kotlin.io.CloseableKt;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

public final class PhotoTaskContinuation extends SuspendLambda implements ContentFunction {
    /**
     * Chooses the task in create, invoke and invokeSuspend; the ScreenViewModel constructor fixes
     * it at 2, and the other constructors take it as an argument.
     */
    public final int label;
    public final Object second;
    public final Object third;
    /**
     * Not final because labels 1 and 3 fill it after construction with the argument passed to
     * create.
     */
    public Object first;

    /**
     * Puts the predicate in third and the state cell in second, the slots that case 2 of
     * invokeSuspend reads.
     */
    public PhotoTaskContinuation(ScreenViewModel viewModel, Function1 predicate, StateCell uiState, Continuation continuation) {
        super(2, continuation);
        this.label = 2;
        this.first = viewModel;
        this.third = predicate;
        this.second = uiState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.label;
        Unit unit = Unit.INSTANCE;
        // Labels 0 to 2 run the task and return Unit whatever it produced; label 3 and above
        // return invokeSuspend's value, such as the second launch's result or the rendered File.
        switch (i) {
            case 0: {
                CoroutineScope scope = (CoroutineScope) obj;
                ((PhotoTaskContinuation) create((Continuation) obj2, scope)).invokeSuspend(unit);
                return unit;
            }
            case 1: {
                CaptureController controller = (CaptureController) obj;
                ((PhotoTaskContinuation) create((Continuation) obj2, controller)).invokeSuspend(unit);
                return unit;
            }
            case 2: {
                CoroutineScope scope = (CoroutineScope) obj;
                ((PhotoTaskContinuation) create((Continuation) obj2, scope)).invokeSuspend(unit);
                return unit;
            }
            case 3: {
                CoroutineScope scope = (CoroutineScope) obj;
                return ((PhotoTaskContinuation) create((Continuation) obj2, scope)).invokeSuspend(unit);
            }
            default: {
                CoroutineScope scope = (CoroutineScope) obj;
                return ((PhotoTaskContinuation) create((Continuation) obj2, scope)).invokeSuspend(unit);
            }
        }
    }

    @Override
    public final Continuation create(Continuation continuation, Object obj) {
        int i = this.label;
        Object obj2 = this.third;
        Object obj3 = this.second;
        // Labels 0, 2 and 4 ignore obj and copy all three slots. Labels 1 and 3 put obj into
        // first, so the invoked CaptureController or scope becomes first.
        switch (i) {
            case 0:
                return new PhotoTaskContinuation((PermissionRequester) this.first, (StateCell) obj3, (StateCell) obj2, continuation, 0);
            case 1: {
                PhotoTaskContinuation task = new PhotoTaskContinuation((CaptureRequest) obj3, (Long) obj2, continuation, 1);
                task.first = obj;
                return task;
            }
            case 2:
                return new PhotoTaskContinuation((ScreenViewModel) this.first, (Function1) obj2, (StateCell) obj3, continuation);
            case 3: {
                PhotoTaskContinuation task = new PhotoTaskContinuation((SettingsStore) obj3, (SettingsValue) obj2, continuation, 3);
                task.first = obj;
                return task;
            }
            default:
                return new PhotoTaskContinuation((PhotoTaskInput) this.first, (ArrayList) obj3, (TempContext) obj2, continuation, 4);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.label) {
            case 0:
                // A failure passed in as the resume value is rethrown before any work starts;
                // every case begins this way.
                ResultUtils.throwOnFailure(obj);
                try {
                    // The permission is requested only while the cell holds false. A
                    // RuntimeException from the request is reported through the error cell in
                    // third instead of being thrown.
                    if (!((Boolean) ((StateCell) this.second).getValue()).booleanValue()) {
                        ((PermissionRequester) this.first).requestPermission("android.permission.CAMERA");
                    }
                } catch (RuntimeException e) {
                    StateCell errorHolder = (StateCell) this.third;
                    ErrorState.showMessage("Kameraberechtigung konnte nicht angefordert werden: ", e.getMessage(), errorHolder);
                }
                return Unit.INSTANCE;
            case 1: {
                ResultUtils.throwOnFailure(obj);
                CaptureController controller = (CaptureController) this.first;
                CaptureRequest request = (CaptureRequest) this.second;
                Long l = (Long) this.third;
                // getClass forces a NullPointerException when first is null, before startCapture
                // runs.
                controller.getClass();
                controller.startCapture(request, l);
                return Unit.INSTANCE;
            }
            case 2: {
                ResultUtils.throwOnFailure(obj);
                StateHolder stateHolder = (StateCell) this.second;
                String pendingTarget = ((ScreenState) stateHolder.getValue()).installPath;
                // Does nothing unless an install path is set and no download is running.
                if (pendingTarget != null && !((ScreenState) stateHolder.getValue()).downloading) {
                    ScreenViewModel viewModel = (ScreenViewModel) this.first;
                    // The predicate decides whether availableUpdate is cleared: true passes null
                    // into the copy, false keeps the current value.
                    boolean booleanValue = ((Boolean) ((Function1) this.third).invoke(pendingTarget)).booleanValue();
                    viewModel.getClass();
                    // The try covers only the state update; an exception from the predicate call
                    // above is not caught here.
                    try {
                        StateCell stateFlow = viewModel.state;
                        // Compare-and-set loop: if another writer changes the state between
                        // getValue and compareAndSet, the copy is rebuilt from the new value and
                        // retried, so a concurrent update is not overwritten.
                        while (true) {
                            Object value = stateFlow.getValue();
                            ScreenState currentState = (ScreenState) value;
                            if (stateFlow.compareAndSet(value, ScreenState.copy(currentState, false, null, null, null, null, null, null, null, null, null, null, false, false, false, null, false, false, booleanValue ? null : currentState.availableUpdate, false, null, 393215))) {
                                return Unit.INSTANCE;
                            }
                        }
                    } catch (RuntimeException e) {
                        viewModel.showMessage("Der Updatevorgang konnte nicht abgeschlossen werden: " + e.getMessage());
                    }
                }
                return Unit.INSTANCE;
            }
            case 3: {
                ResultUtils.throwOnFailure(obj);
                CoroutineScope scope = (CoroutineScope) this.first;
                SettingsStore settingsStore = (SettingsStore) this.second;
                SettingsValue settingsValue = (SettingsValue) this.third;
                // Both blocks share the same store and value and start UNDISPATCHED, so each runs
                // on the calling thread until its first suspension, the first before the second is
                // even created.
                LaunchBlock block = new LaunchBlock(settingsStore, settingsValue, null, 1);
                CoroutineStart start = CoroutineStart.UNDISPATCHED;
                CoreUtils.launch(scope, null, start, block, 1);
                LaunchBlock secondBlock = new LaunchBlock(settingsStore, settingsValue, null, 2);
                // Only the second launch's result is returned; the first one's is discarded.
                return CoreUtils.launch(scope, null, start, secondBlock, 1);
            }
            // Returns the rendered temp File on success and null after logging any Exception from
            // decoding through writing. Every bitmap created here is recycled before return.
            default: {
                TempFileFactory fileFactory = ((TempContext) this.third).tempFileFactory;
                ArrayList arrayList = (ArrayList) this.second;
                PhotoTaskInput input = (PhotoTaskInput) this.first;
                ResultUtils.throwOnFailure(obj);
                try {
                    ImageDecoder.Source createSource = ImageDecoder.createSource(input.source);
                    createSource.getClass();
                    Bitmap decodeBitmap = ImageDecoder.decodeBitmap(createSource, new DecoderListener(1));
                    // getClass turns a null decode result into a NullPointerException, which the
                    // outer catch logs.
                    decodeBitmap.getClass();
                    try {
                        PhotoFilter effectType = input.effect;
                        // ORIGINAL skips filtering and reuses the decoded bitmap; any other effect
                        // goes through applyPhotoFilter.
                        Bitmap applyPhotoFilter = effectType == PhotoFilter.ORIGINAL ? decodeBitmap : MediaUtils.applyPhotoFilter(decodeBitmap, effectType);
                        try {
                            // Text bars are drawn in place on the filtered bitmap, and only when
                            // the list has entries.
                            if (!arrayList.isEmpty()) {
                                TextBarRenderer.drawTextBars(new Canvas(applyPhotoFilter), applyPhotoFilter.getWidth(), applyPhotoFilter.getHeight(), arrayList);
                            }
                            // From here on, any Exception deletes this temp file before it reaches
                            // the logging catch, so a failed render leaves no partial file behind.
                            File createTempFile = fileFactory.createTempFile("rendered", ".jpg");
                            try {
                                FileOutputStream fileOutputStream = new FileOutputStream(createTempFile);
                                try {
                                    // 94 is the JPEG quality argument. A false return becomes an
                                    // IllegalStateException and goes through the same cleanup.
                                    if (!applyPhotoFilter.compress(Bitmap.CompressFormat.JPEG, 94, fileOutputStream)) {
                                        throw new IllegalStateException("Das Foto konnte nicht als JPEG geschrieben werden.");
                                    }
                                } catch (Throwable e3) {
                                    // Closes the stream with the first failure passed to
                                    // closeFinally, then rethrows that failure.
                                    try {
                                        throw e3;
                                    } catch (Throwable e4) {
                                        CloseableKt.closeFinally(fileOutputStream, e3);
                                        throw e4;
                                    }
                                }
                                // Reached only after a successful compress; a failing close is
                                // handled like any other write error.
                                fileOutputStream.close();
                            } catch (Exception e5) {
                                fileFactory.deleteFile(createTempFile);
                                throw e5;
                            }
                            return createTempFile;
                        } finally {
                            // Skips the filtered bitmap when it is the decoded one, so that bitmap
                            // is not recycled twice.
                            if (applyPhotoFilter != decodeBitmap) {
                                applyPhotoFilter.recycle();
                            }
                        }
                    } finally {
                        decodeBitmap.recycle();
                    }
                } catch (Exception e6) {
                    ErrorLog.error("Der Fotoeffekt konnte nicht verarbeitet werden.", e6);
                    return null;
                }
            }
        }
    }

    /**
     * Fills only second and third; first stays null until create sets it for labels 1 and 3.
     */
    public PhotoTaskContinuation(Object obj, Object obj2, Continuation continuation, int i) {
        super(2, continuation);
        this.label = i;
        this.second = obj;
        this.third = obj2;
    }

    /**
     * Fills all three slots in order; create uses it for labels 0 and 4.
     */
    public PhotoTaskContinuation(Object obj, Object obj2, Object obj3, Continuation continuation, int i) {
        super(2, continuation);
        this.label = i;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
    }
}

/*
 * Drives an Android camera for photo or video capture shown in a preview view. startCamera
 * requests the camera provider asynchronously and hands this controller, the mode and the
 * callbacks to a listener that runs when the provider is ready. bindUseCases attaches a preview
 * plus either an image capture or a video capture to the lifecycle owner, then resets zoom. The
 * photo, recording, focus and zoom methods share the camera, imageCapture, videoCapture, recording
 * and zoomRatio fields, and they report failures as message strings through callbacks rather than
 * throwing. One single-thread executor serves the recorder and photo saving, and release closes
 * the recording, clears the fields and shuts that executor down.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.view.Display;

import java.io.File;
import java.util.Collections;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.ranges.RangesKt;

public final class CameraController {
    public final Context context;
    public final CameraLifecycleOwner lifecycleOwner;
    public final PreviewView previewView;
    public final TempFileFactory tempFileFactory;
    /**
     * Single worker thread, handed to the Recorder in video mode and used as the save executor in
     * takePicture.
     */
    public final ExecutorService executor;
    public ProcessCameraProvider cameraProvider;
    public Camera camera;
    /**
     * bindUseCases sets only the capture field that matches the mode and nulls the other, which is
     * how takePicture and startRecording reject the wrong mode.
     */
    public ImageCapture imageCapture;
    public VideoCapture videoCapture;
    /**
     * While this is non-null, startRecording treats a recording as running and refuses to start
     * another.
     */
    public Recording recording;
    /**
     * Last requested zoom ratio, not a confirmed one: setZoom stores it before its request
     * completes, and scaleZoom multiplies from it.
     */
    public float zoomRatio;
    public CameraController(Context context, CameraLifecycleOwner lifecycleOwner, PreviewView previewView) {
        this.lifecycleOwner = lifecycleOwner;
        this.previewView = previewView;
        // Keeps the application context rather than the caller's, so the controller does not hold
        // on to a shorter-lived context such as an activity.
        this.context = context.getApplicationContext();
        this.tempFileFactory = new TempFileFactory(this.context);
        ExecutorService newSingleThreadExecutor = Executors.newSingleThreadExecutor();
        this.executor = newSingleThreadExecutor;
        this.zoomRatio = 1.0f;
    }
    public final void startCamera(final CaptureMode captureMode, final boolean useFrontCamera, final CameraCallback cameraCallback, final ErrorCallback errorCallback) {
        final Context context = this.context;
        try {
            ProcessCameraProvider companion = ProcessCameraProvider.b;
            ListenableFuture cameraFuture = ProcessCameraProvider.getInstance(context);
            // The listener runs on the main thread once the provider future completes, and binding
            // continues from there with the mode, camera choice and both callbacks.
            cameraFuture.a(new CameraProviderListener(cameraFuture, this, captureMode, useFrontCamera, errorCallback, cameraCallback), context.getMainExecutor());
        } catch (RuntimeException e) {
            // Only failures thrown while requesting the provider reach this point, and they are
            // turned into a message, so this method does not throw them.
            StringBuilder sb = new StringBuilder("Die Kamera konnte nicht vorbereitet werden: ");
            sb.append(e.getMessage());
            errorCallback.invoke(sb.toString());
        }
    }
    public final void bindUseCases(final ProcessCameraProvider cameraProvider, final CaptureMode captureMode, final boolean useFrontCamera, final ErrorCallback errorCallback) {
        PreviewView previewView = this.previewView;
        try {
            final CameraSelector cameraSelector = useFrontCamera ? CameraSelector.b : CameraSelector.c;
            Display display = previewView.getDisplay();
            // Before the view is attached its display can be null, and the rotation then falls
            // back to 0 instead of throwing.
            int rotation = display != null ? display.getRotation() : 0;
            MutableOptionsBundle previewConfig = new UseCaseBuilder(2).Y;
            ConfigOption option = ImageOutputConfig.r;
            // The preview gets the rotation under two options, while the photo branch below sets
            // it only under option r.
            previewConfig.s(option, rotation);
            previewConfig.s(ImageOutputConfig.s, rotation);
            PreviewConfig config = new PreviewConfig(OptionsBundle.b(previewConfig));
            ImageOutputConfig.z(config);
            final Preview preview = new Preview(config);
            preview.s = Preview.z;
            preview.F(previewView.getSurfaceProvider());
            // Camera and zoom are cleared before rebinding, so if binding throws, focus and zoom
            // calls find no camera instead of the previous one.
            this.camera = null;
            this.zoomRatio = 1.0f;
            // Every bind makes this call before attaching new use cases, and release makes the
            // same call.
            cameraProvider.a.k();
            // Ordinal 0 builds photo use cases and 1 builds video; any other value throws
            // NoWhenBranchMatchedException, which the catch below logs.
            int ordinal = captureMode.ordinal();
            final CameraLifecycleOwner lifecycleOwner = this.lifecycleOwner;
            if (ordinal != 0) {
                if (ordinal == 1) {
                    Quality quality = Quality.g;
                    FallbackStrategy defaultFallback = FallbackStrategy.c;
                    FallbackStrategy fallbackStrategy = new FallbackStrategy(quality, 3);
                    QualitySelector defaultSelector = QualitySelector.c;
                    boolean contains = Quality.l.contains(quality);
                    zi.l("Invalid quality: " + quality, contains);
                    QualitySelector qualitySelector = new QualitySelector(Collections.singletonList(quality), fallbackStrategy);
                    rc3 firstOption = Recorder.r0;
                    rc3 secondOption = Recorder.t0;
                    rc3 thirdOption = Recorder.u0;
                    MediaSpec defaultSpec = Recorder.q0;
                    defaultSpec.getClass();
                    int specDefault = VideoSpec.b;
                    VideoSpec defaultVideoSpec = defaultSpec.a;
                    defaultVideoSpec.getClass();
                    AudioSpec audioSpec = defaultSpec.b;
                    ExecutorService executor = this.executor;
                    int specDefaultAgain = VideoSpec.b;
                    defaultVideoSpec.a.getClass();
                    VideoSpec videoSpec = new VideoSpec(qualitySelector);
                    // The Recorder runs on this controller's executor and combines the default
                    // audio spec with a video spec carrying the quality selector built above.
                    Recorder recorder = new Recorder(executor, new MediaSpec(videoSpec, audioSpec), firstOption, firstOption, secondOption, thirdOption);
                    DefaultVideoCaptureConfig defaultConfig = VideoCapture.F;
                    UseCaseBuilder videoBuilder = new UseCaseBuilder(recorder);
                    VideoCapture videoCapture = this.videoCapture = new VideoCapture(new VideoCaptureConfig(OptionsBundle.b(videoBuilder.Y)));
                    // In video mode the photo capture is cleared, so takePicture reports that it
                    // is not ready.
                    this.imageCapture = null;
                    this.camera = cameraProvider.a(lifecycleOwner, cameraSelector, preview, videoCapture);
                } else {
                    throw new NoWhenBranchMatchedException();
                }
            } else {
                ImageCaptureBuilder imageBuilder = new ImageCaptureBuilder(1);
                MutableOptionsBundle imageConfig = imageBuilder.Y;
                imageConfig.s(ImageCaptureConfig.Y, 0);
                imageConfig.s(option, rotation);
                ImageCapture imageCapture = this.imageCapture = imageBuilder.a();
                this.videoCapture = null;
                this.camera = cameraProvider.a(lifecycleOwner, cameraSelector, preview, imageCapture);
            }
            // Sets zoom to 1.0, clamped to the new camera's range; this is the only route by which
            // errorCallback hears anything from this method.
            resetZoom(errorCallback);
        } catch (RuntimeException e2) {
            // Binding failures are only logged, and errorCallback is not told about them.
            Logger.report("Die Kamera-Anwendungsfälle konnten nicht gebunden werden.", e2);
        }
    }
    public final void startFocusAndMetering(final float x, final float y, final FocusCallback focusCallback, final FocusErrorCallback focusErrorCallback) {
        PreviewView previewView = this.previewView;
        try {
            // Math.abs(v) <= Float.MAX_VALUE is false for NaN and both infinities, so non-finite
            // coordinates are rejected.
            if (!(Math.abs(x) <= Float.MAX_VALUE) || !(Math.abs(y) <= Float.MAX_VALUE)) {
                throw new IllegalArgumentException("Ungültiger Fokuspunkt.");
            }
            final Camera camera = this.camera;
            if (camera == null) {
                throw new IllegalStateException("Kamera ist noch nicht bereit.");
            }
            // A preview that has not been laid out has size 0, and this reports it before the
            // bounds check runs.
            if (previewView.getWidth() <= 0 || previewView.getHeight() <= 0) {
                throw new IllegalArgumentException("Kameravorschau besitzt noch keine gültige Größe.");
            }
            // Bounds are inclusive and in view pixels: on a 1080 by 1920 preview, (1080, 0) passes
            // and (1081, 0) fails.
            if (!(0.0f <= x && x <= previewView.getWidth()) || !(0.0f <= y && y <= previewView.getHeight())) {
                throw new IllegalArgumentException("Fokuspunkt liegt außerhalb der Kameravorschau.");
            }
            MeteringPoint point = previewView.getMeteringPointFactory().a(x, y);
            FocusMeteringAction actionBuilder = new FocusMeteringAction(point);
            actionBuilder.a = 3000L;
            FocusMeteringAction action = new FocusMeteringAction(actionBuilder);
            ControlFuture future = camera.n().d.h(action);
            future.a(new FocusListener(future, this, camera, focusCallback, focusErrorCallback, 0), this.context.getMainExecutor());
        } catch (RuntimeException e) {
            StringBuilder sb = new StringBuilder("Fokus konnte nicht angefordert werden: ");
            sb.append(e.getMessage());
            focusErrorCallback.invoke(sb.toString());
        }
    }
    public final void setZoom(final Camera camera, final float ratio, final Function1 callback) {
        try {
            // Stored before the request, so a quick series of scaleZoom calls compounds from the
            // requested value; it stays set even if the request later fails.
            this.zoomRatio = ratio;
            ControlFuture future = camera.n().d.g(ratio);
            future.a(new ZoomListener(future, this, camera, ratio, callback), this.context.getMainExecutor());
        } catch (RuntimeException e) {
            StringBuilder sb = new StringBuilder("Zoom konnte nicht angefordert werden: ");
            sb.append(e.getMessage());
            callback.invoke(sb.toString());
        }
    }
    public final void resetZoom(final Function1 callback) {
        try {
            final Camera camera = this.camera;
            if (camera == null) {
                return;
            }
            // Zoom state may not be published yet, and in that case the ratio stays 1.0 without
            // clamping.
            ZoomState zoomState = (ZoomState) camera.b().Y.M().d();
            float ratio = 1.0f;
            if (zoomState != null) {
                // b is the minimum and a the maximum: a range of 0.6 to 10 keeps 1.0, and a range
                // of 2 to 8 gives 2.0.
                ratio = RangesKt.coerceIn(1.0f, zoomState.b(), zoomState.a());
            }
            setZoom(camera, ratio, callback);
        } catch (RuntimeException e) {
            StringBuilder sb = new StringBuilder("Zoom konnte nicht zurückgesetzt werden: ");
            sb.append(e.getMessage());
            callback.invoke(sb.toString());
        }
    }
    public final void takePicture(boolean mirrorHorizontally, final Function1 onResult, final ErrorCallback errorCallback) {
        try {
            final ImageCapture imageCapture = this.imageCapture;
            // Null before any bind and in video mode.
            if (imageCapture == null) {
                throw new IllegalStateException("Fotokamera ist noch nicht bereit.");
            }
            // Each photo gets a new temp file, and PictureListener receives it together with
            // onResult and errorCallback.
            final File file = this.tempFileFactory.createFile("photo", ".jpg");
            ImageCaptureMetadata metadata;
            try {
                metadata = new ImageCaptureMetadata(1);
                metadata.Y = mirrorHorizontally;
            } catch (RuntimeException e) {
                throw new IllegalStateException("Die Ausrichtung des Fotos konnte nicht vorbereitet werden.", e);
            }
            // PictureListener is registered with this controller's executor, while the other
            // listeners use the main executor.
            imageCapture.J(new OutputFileOptions(24, file, metadata), this.executor, new PictureListener(onResult, file, this, errorCallback));
        } catch (RuntimeException e) {
            StringBuilder sb = new StringBuilder("Das Foto konnte nicht gestartet werden: ");
            sb.append(e.getMessage());
            errorCallback.invoke(sb.toString());
        }
    }
    public final void startRecording(CameraCallback cameraCallback, final VideoOptions videoOptions, final RecordingCallback recordingCallback) {
        final Context context = this.context;
        try {
            if (this.recording == null) {
                VideoCapture videoCapture = this.videoCapture;
                if (videoCapture != null) {
                    final File file = this.tempFileFactory.createFile("video", ".mp4");
                    FileOutputOptions fileOptions = new sd1(file).x();
                    Recorder recorder = (Recorder) videoCapture.L();
                    PendingRecording pendingRecording = new PendingRecording(context, recorder, fileOptions);
                    // Microphone permission is required; without it, the start fails with a
                    // message and nothing is recorded.
                    if (ContextCompat.checkSelfPermission(context, "android.permission.RECORD_AUDIO") != PackageManager.PERMISSION_GRANTED) {
                        throw new SecurityException("Mikrofonberechtigung fehlt.");
                    }
                    // A second check against the pending recording's own context c0 runs before X
                    // is set to true.
                    if (PermissionChecker.checkSelfPermission((Context) pendingRecording.c0, "android.permission.RECORD_AUDIO") == PackageManager.PERMISSION_DENIED) {
                        throw new SecurityException("Attempted to enable audio for recording but application does not have RECORD_AUDIO permission granted.");
                    }
                    AudioSpec audioSpec = ((MediaSpec) Recorder.o(recorder.E)).b;
                    pendingRecording.X = true;
                    Executor mainExecutor = context.getMainExecutor();
                    // Recording events arrive on the main thread, and the listener also receives
                    // the output file and videoOptions.
                    this.recording = pendingRecording.a(mainExecutor, new RecordingEventListener(cameraCallback, this, file, recordingCallback, videoOptions));
                } else {
                    throw new IllegalStateException("Videokamera ist noch nicht bereit.");
                }
            } else {
                throw new IllegalStateException("Es läuft bereits eine Videoaufnahme.");
            }
        } catch (Exception e) {
            // Catches Exception rather than only RuntimeException, so checked failures also become
            // a message for recordingCallback.
            StringBuilder sb = new StringBuilder("Die Videoaufnahme konnte nicht gestartet werden: ");
            sb.append(e.getMessage());
            recordingCallback.invoke(sb.toString());
        }
    }
    /**
     * This never throws. It returns Unit.INSTANCE on success, and FailureResult wrapping the failure otherwise,
     * including when no recording is active.
     */
    public final Object stopRecording() {
        try {
            Recording recording = this.recording;
            if (recording == null) {
                throw new IllegalStateException("Es läuft keine Videoaufnahme.");
            }
            recording.close();
            return Unit.INSTANCE;
        } catch (Throwable e) {
            return new FailureResult(e);
        }
    }
    public final void scaleZoom(float factor, final ErrorCallback errorCallback) {
        try {
            // Only finite positive factors pass; NaN, the infinities, zero and negative values
            // fall through to the throw below.
            if (Math.abs(factor) <= Float.MAX_VALUE && factor > 0.0f) {
                Camera camera = this.camera;
                if (camera != null) {
                    ZoomState zoomState = (ZoomState) camera.b().Y.M().d();
                    if (zoomState != null) {
                        // For example, zoomRatio 2.0 and factor 1.5 give 3.0, which becomes 2.5 if
                        // the camera's maximum is 2.5.
                        float ratio = RangesKt.coerceIn(this.zoomRatio * factor, zoomState.b(), zoomState.a());
                        // If clamping leaves the ratio unchanged, for example when pinching
                        // outward at the maximum, no request is sent.
                        if (ratio != this.zoomRatio) {
                            setZoom(camera, ratio, errorCallback);
                            return;
                        }
                    }
                }
                // Without a camera or published zoom state, the change is ignored and no callback
                // is invoked.
                return;
            }
            throw new IllegalArgumentException("Ungültiger Zoomfaktor.");
        } catch (RuntimeException e) {
            StringBuilder sb = new StringBuilder("Zoom konnte nicht geändert werden: ");
            sb.append(e.getMessage());
            errorCallback.invoke(sb.toString());
        }
    }
    /**
     * Releases everything this instance holds and resets zoom to 1.0. It returns Unit.INSTANCE or FailureResult
     * instead of throwing, and a failure partway leaves later steps undone.
     */
    public final Object release() {
        try {
            Recording recording = this.recording;
            if (recording != null) {
                recording.close();
            }
            Recording recording2 = this.recording;
            if (recording2 != null) {
                recording2.close();
            }
            this.recording = null;
            ProcessCameraProvider cameraProvider = this.cameraProvider;
            if (cameraProvider != null) {
                cameraProvider.a.k();
            }
            this.cameraProvider = null;
            this.camera = null;
            this.zoomRatio = 1.0f;
            this.imageCapture = null;
            this.videoCapture = null;
            // Shut down last, after the recording is closed and the provider call has run.
            this.executor.shutdown();
            return Unit.INSTANCE;
        } catch (Throwable e) {
            return new FailureResult(e);
        }
    }
}

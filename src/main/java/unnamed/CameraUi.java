/*
 * content checks the camera permission on each run and shows either the camera or a request panel.
 * The camera part keeps a Session, restarts the controller when the mode or lens changes, and
 * hands its shutter to MainActivity.
 */
package unnamed;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import de.mellevex.litdrop.MainActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The camera screen: the CameraController's preview (tap to focus, pinch to zoom), photo or video,
 * front or back, the shutter (also the volume keys through MainActivity.shutterController), and
 * back. Without the camera permission it asks for it first.
 */
public final class CameraUi {
    /** The screen's own state, kept while it is shown; the controller is released when it goes. */
    static final class Session implements Composer.Forgettable {
        /**
         * Built once per Session with its own PreviewView; the same preview view is placed into
         * the layout on every run.
         */
        final CameraController controller;
        final Activity activity;
        /**
         * A new session starts in photo mode on the back camera, not recording.
         */
        CaptureMode mode = CaptureMode.PHOTO;
        boolean front;
        boolean recording;

        Session(Activity activity) {
            this.activity = activity;
            controller = new CameraController(activity, new CameraLifecycleOwner() {
            }, new PreviewView(activity));
        }

        /**
         * Every field change made from a callback passes through here, so ContentSetter.invalidate
         * always follows the change.
         */
        void set(Runnable change) {
            change.run();
            ContentSetter.invalidate();
        }

        @Override
        public void onForgotten() {
            // The shutter is taken away from the activity before release, so nothing reaches a
            // released controller through it.
            if (activity instanceof MainActivity) {
                ((MainActivity) activity).shutterController = null;
            }
            controller.release();
        }
    }

    public static void content(ValueProvider back, Function1 onMediaCaptured, Function1 showMessage, Composer composer, int changed) {
        composer.startRestartGroup(-1608146769);
        ColorPalette palette = ColorPalette.of(composer);
        Activity activity = (Activity) composer.context;
        // Read again on every run of content, not remembered.
        boolean allowed = activity.checkSelfPermission(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
        // The black ARGB colour sits in the upper 32 bits of the long.
        Ui.column(composer, ViewModifier.background(LayoutHints.fillScreen, 0xFF000000L << 32), (Ui.Content) c -> {
            c.startReplaceGroup(-1608146770);
            if (allowed) {
                camera(c, activity, palette, back, onMediaCaptured, showMessage);
            } else {
                LayoutNode node = Ui.begin(c, Ui.COLUMN, ViewModifier.padding(LayoutHints.fillScreen, 24));
                // Runs only when the node is first inserted, so reruns do not stack focus
                // listeners.
                if (c.inserting) {
                    // back from the system's permission dialog, the screen looks again
                    node.view.getViewTreeObserver().addOnWindowFocusChangeListener(focus -> ContentSetter.invalidate());
                }
                Ui.text(c, LayoutHints.gap(16), "LitDrop braucht die Kamera und das Mikrofon für Drops.", palette.text, 16, false);
                Ui.button(c, ViewModifier.tag(LayoutHints.gap(8), "camera.permission"), "Kamera erlauben", true, () -> {
                    // Camera and microphone are asked for together, with request code 0.
                    activity.requestPermissions(new String[]{Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO}, 0);
                    return Unit.INSTANCE;
                });
                Ui.button(c, ViewModifier.tag(LayoutHints.wide, "camera.back"), "Zurück", true, back);
                // Closes the column opened by Ui.begin; the two calls must pair.
                Ui.end(c);
            }
            c.end(false);
        });
        composer.endRestartGroup();
    }

    private static void camera(Composer c, Activity activity, ColorPalette palette, ValueProvider back, Function1 onMediaCaptured, Function1 showMessage) {
        // Keyed on the activity, so the same Session and controller survive reruns.
        Session s = (Session) c.remember(activity, () -> new Session(activity));
        ErrorCallback onError = message -> showMessage.invoke(message);
        // The camera restarts only when the mode or the lens differs from the last run; a change
        // of recording alone does not restart it.
        if (c.changed(Arrays.asList(s.mode, s.front))) {
            s.controller.startCamera(s.mode, s.front, () -> {
            }, onError);
        }
        // In photo mode a press takes a picture; in video mode the same press starts a recording
        // or stops the running one.
        Runnable shutter = () -> {
            if (s.mode == CaptureMode.PHOTO) {
                s.controller.takePicture(s.front, file -> onMediaCaptured.invoke(new MediaItem((File) file, MediaKind.PHOTO, new ArrayList<>(), PhotoFilter.ORIGINAL)), onError);
            } else if (!s.recording) {
                // recording becomes true only in the started callback, not on the press; both the
                // finish path and the error path set it back to false, so the buttons come back
                // either way.
                s.controller.startRecording(() -> s.set(() -> s.recording = true),
                        file -> {
                            s.set(() -> s.recording = false);
                            return onMediaCaptured.invoke(new MediaItem((File) file, MediaKind.VIDEO, new ArrayList<>(), PhotoFilter.ORIGINAL));
                        },
                        message -> {
                            s.set(() -> s.recording = false);
                            return showMessage.invoke(message);
                        });
            } else {
                s.controller.stopRecording();
            }
        };
        // Set on every run, so the activity always holds the shutter of the current session.
        if (activity instanceof MainActivity) {
            ((MainActivity) activity).shutterController = shutter::run;
        }
        LayoutNode preview = Ui.androidView(c, ViewModifier.tag(ViewModifier.weight(LayoutHints.wide, 1), "camera.preview"), s.controller.previewView);
        // extra marks a preview that already has its touch handlers, so they are attached only
        // once.
        if (preview.extra == null) {
            GestureDetector taps = new GestureDetector(activity, new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onSingleTapUp(MotionEvent e) {
                    // A focus success is dropped; only errors reach showMessage.
                    s.controller.startFocusAndMetering(e.getX(), e.getY(), ok -> Unit.INSTANCE, message -> showMessage.invoke(message));
                    return true;
                }
            });
            ScaleGestureDetector pinch = new ScaleGestureDetector(activity, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
                @Override
                public boolean onScale(ScaleGestureDetector d) {
                    s.controller.scaleZoom(d.getScaleFactor(), onError);
                    return true;
                }
            });
            // The non-short-circuit | lets both detectors see every event; with || a handled pinch
            // would keep the tap detector from seeing it.
            preview.view.setOnTouchListener((v, e) -> pinch.onTouchEvent(e) | taps.onTouchEvent(e));
            preview.extra = pinch;
        }
        Ui.row(c, ViewModifier.padding(LayoutHints.wide, 12, 12, 12, 0), (Ui.Content) r -> {
            // Back, mode and lens switch are disabled while recording, so none of them can change
            // under a running recording.
            Ui.button(r, ViewModifier.tag(EmptyModifier.INSTANCE, "camera.back"), "Zurück", !s.recording, back);
            Ui.button(r, ViewModifier.tag(EmptyModifier.INSTANCE, "camera.mode"), s.mode == CaptureMode.PHOTO ? "Video" : "Foto", !s.recording, () -> {
                s.set(() -> s.mode = s.mode == CaptureMode.PHOTO ? CaptureMode.VIDEO : CaptureMode.PHOTO);
                return Unit.INSTANCE;
            });
            Ui.button(r, ViewModifier.tag(EmptyModifier.INSTANCE, "camera.flip"), "Kamera wechseln", !s.recording, () -> {
                s.set(() -> s.front = !s.front);
                return Unit.INSTANCE;
            });
        });
        Ui.button(c, ViewModifier.tag(ViewModifier.padding(LayoutHints.wide, 12), "camera.shutter"),
                s.mode == CaptureMode.PHOTO ? "Auslösen" : s.recording ? "Stopp" : "Aufnahme starten", true, () -> {
            shutter.run();
            return Unit.INSTANCE;
        });
    }
}

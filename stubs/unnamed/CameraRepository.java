package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;

/** Stand-in for CameraX's camera repository: the back camera "0" and the front camera "1", each bindable to a preview and one capture use case. */
public final class CameraRepository implements CameraRegistry {
    private final Camera[] cameras = {new Camera("0", 1), new Camera("1", 0)};

    public static CameraInfo getCameraInfo(CameraRepository repository, String cameraId) {
        return repository.camera(cameraId).info;
    }

    @Override
    public Camera getCamera(String cameraId) {
        return camera(cameraId);
    }

    public Camera camera(String cameraId) {
        CameraIds.checkId(cameraId);
        for (Camera camera : cameras) {
            if (camera.id.equals(cameraId)) {
                return camera;
            }
        }
        throw new IllegalArgumentException("Unbekannte Kamera: " + cameraId);
    }

    /**
     * Unlike CameraX's bindToLifecycle, only a preview plus one ImageCapture or VideoCapture can
     * bind; any other use case throws, and each bind replaces the camera's session.
     */
    synchronized Camera bind(CameraSelector selector, Preview preview, Object useCase) {
        Camera camera = null;
        for (Camera candidate : cameras) {
            if (candidate.lensFacing == selector.lensFacing) {
                camera = candidate;
            }
        }
        if (camera == null) {
            throw new IllegalArgumentException("Keine Kamera für diese Auswahl.");
        }
        if (!camera.info.getSupportedProfiles().contains(QueryParams.SDR)) {
            throw new IllegalArgumentException("Der Dynamikumfang wird nicht unterstützt.");
        }
        boolean video = useCase instanceof VideoCapture;
        if (!video && !(useCase instanceof ImageCapture)) {
            throw new IllegalArgumentException("Unbekannter Anwendungsfall: " + useCase);
        }
        ArrayList streams = new ArrayList();
        // Both streams take the fixed Camera size, where CameraX would pick resolutions per use
        // case.
        streams.add(new OutputConfig("preview", Camera.WIDTH, Camera.HEIGHT));
        streams.add(new OutputConfig(video ? "video" : "jpeg", Camera.WIDTH, Camera.HEIGHT));
        ParametersMap defaults = new ParametersMap();
        defaults.put("afMode", camera.afMode);
        camera.session = new SessionConfig(camera.id, streams, Collections.emptyList(), null, null, video ? 3 : 1, new LinkedHashMap(), 0, defaults, Collections.emptyList(), Collections.emptyList(), new SessionFlags(video));
        camera.status = null;
        if (video) {
            ((Recorder) ((VideoCapture) useCase).L()).camera = camera;
        } else {
            ((ImageCapture) useCase).camera = camera;
        }
        preview.attach(camera);
        return camera;
    }

    /** unbindAll: every camera closes; its preview goes dark and later requests fail. */
    public synchronized void k() {
        for (Camera camera : cameras) {
            camera.close();
        }
    }
}

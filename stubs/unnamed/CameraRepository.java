package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;

/** Stand-in for CameraX's camera repository: the back camera "0" and the front camera "1", each bindable to a preview and one capture use case. */
public final class CameraRepository implements CameraRegistry {
    private final x82[] cameras = {new x82("0", 1), new x82("1", 0)};

    public static CameraInfo getCameraInfo(CameraRepository repository, String cameraId) {
        return repository.camera(cameraId).info;
    }

    @Override
    public x82 getCamera(String cameraId) {
        return camera(cameraId);
    }

    public x82 camera(String cameraId) {
        CameraIds.checkId(cameraId);
        for (x82 camera : cameras) {
            if (camera.id.equals(cameraId)) {
                return camera;
            }
        }
        throw new IllegalArgumentException("Unbekannte Kamera: " + cameraId);
    }

    synchronized x82 bind(p50 selector, b93 preview, Object useCase) {
        x82 camera = null;
        for (x82 candidate : cameras) {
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
        boolean video = useCase instanceof ko4;
        if (!video && !(useCase instanceof ov1)) {
            throw new IllegalArgumentException("Unbekannter Anwendungsfall: " + useCase);
        }
        ArrayList streams = new ArrayList();
        streams.add(new OutputConfig("preview", x82.WIDTH, x82.HEIGHT));
        streams.add(new OutputConfig(video ? "video" : "jpeg", x82.WIDTH, x82.HEIGHT));
        ParametersMap defaults = new ParametersMap();
        defaults.put("afMode", camera.afMode);
        camera.session = new SessionConfig(camera.id, streams, Collections.emptyList(), null, null, video ? 3 : 1, new LinkedHashMap(), 0, defaults, Collections.emptyList(), Collections.emptyList(), new SessionFlags(video));
        camera.status = null;
        if (video) {
            ((ue3) ((ko4) useCase).L()).camera = camera;
        } else {
            ((ov1) useCase).camera = camera;
        }
        preview.attach(camera);
        return camera;
    }

    /** unbindAll: every camera closes; its preview goes dark and later requests fail. */
    public synchronized void k() {
        for (x82 camera : cameras) {
            camera.close();
        }
    }
}

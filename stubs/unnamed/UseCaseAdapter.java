package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/** Stand-in for CameraX's CameraUseCaseAdapter on the camera stand-in: a preview plus at most one photo or video use case. */
public final class UseCaseAdapter {
    public final Object lock = new Object();
    public final x82 primaryCamera;
    public final x82 secondaryCamera;
    public final Object cameraConfig;
    public final List appUseCases = new ArrayList();
    public Object effects;
    public Object frameRange;

    public UseCaseAdapter(x82 camera, x82 secondaryCamera, AdapterCameraKey key, AdapterCameraKey secondaryKey, LayoutSettings layout, LayoutSettings secondaryLayout, CameraCoordination coordination, SurfaceManager surfaceManager, UseCaseConfigSource configSource) {
        this.primaryCamera = camera;
        this.secondaryCamera = secondaryCamera;
        this.cameraConfig = key.config;
    }

    public void resolveUseCases(Collection useCases, boolean concurrent) {
        int previews = 0;
        int captures = 0;
        for (Object useCase : useCases) {
            if (useCase instanceof b93) {
                previews++;
            } else if (useCase instanceof ov1 || useCase instanceof ko4) {
                captures++;
            } else {
                throw new IllegalArgumentException("Unbekannter Anwendungsfall: " + useCase);
            }
        }
        if (previews > 1 || captures > 1 || concurrent) {
            throw new IllegalArgumentException("No supported surface combination is found for " + useCases);
        }
    }

    /** The camera each photo use case is bound to, to put back after a simulation. */
    public static Map captureUseCaseState(Set useCases, FeatureGroup featureGroup) {
        Map states = new LinkedHashMap();
        for (Object useCase : useCases) {
            if (useCase instanceof ov1) {
                states.put(useCase, ((ov1) useCase).camera);
            }
        }
        return states;
    }

    public static void restoreUseCaseState(Map states) {
        for (Object entry : states.entrySet()) {
            Map.Entry e = (Map.Entry) entry;
            ((ov1) e.getKey()).camera = (x82) e.getValue();
        }
    }
}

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
    public final Camera primaryCamera;
    public final Camera secondaryCamera;
    public final Object cameraConfig;
    public final List appUseCases = new ArrayList();
    public Object effects;
    public Object frameRange;

    public UseCaseAdapter(Camera camera, Camera secondaryCamera, AdapterCameraKey key, AdapterCameraKey secondaryKey, LayoutSettings layout, LayoutSettings secondaryLayout, CameraCoordination coordination, SurfaceManager surfaceManager, UseCaseConfigSource configSource) {
        this.primaryCamera = camera;
        this.secondaryCamera = secondaryCamera;
        this.cameraConfig = key.config;
    }

    public void resolveUseCases(Collection useCases, boolean concurrent) {
        int previews = 0;
        int captures = 0;
        for (Object useCase : useCases) {
            if (useCase instanceof Preview) {
                previews++;
            } else if (useCase instanceof ImageCapture || useCase instanceof VideoCapture) {
                captures++;
            } else {
                throw new IllegalArgumentException("Unbekannter Anwendungsfall: " + useCase);
            }
        }
        // A fixed rule stands in for the device check: any concurrent request, a second preview or
        // a second capture fails, while CameraX decides from the surface combinations the device
        // supports.
        if (previews > 1 || captures > 1 || concurrent) {
            throw new IllegalArgumentException("No supported surface combination is found for " + useCases);
        }
    }

    /** The camera each photo use case is bound to, to put back after a simulation. */
    public static Map captureUseCaseState(Set useCases, FeatureGroup featureGroup) {
        Map states = new LinkedHashMap();
        for (Object useCase : useCases) {
            if (useCase instanceof ImageCapture) {
                states.put(useCase, ((ImageCapture) useCase).camera);
            }
        }
        return states;
    }

    public static void restoreUseCaseState(Map states) {
        for (Object entry : states.entrySet()) {
            Map.Entry e = (Map.Entry) entry;
            ((ImageCapture) e.getKey()).camera = (Camera) e.getValue();
        }
    }
}

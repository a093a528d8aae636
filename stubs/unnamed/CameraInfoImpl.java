package unnamed;

import android.hardware.camera2.CameraCharacteristics;

/** Stand-in for CameraX's camera2 CameraInfo: characteristics by key. */
public abstract class CameraInfoImpl implements CameraInfo {
    public abstract Object get(CameraCharacteristics.Key key);
}

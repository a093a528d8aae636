package unnamed;

import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.params.DynamicRangeProfiles;

import java.util.Collections;
import java.util.Set;

/** Stand-in for CameraX's CameraInfo of the camera stand-in: Y is the camera; lens facing and standard dynamic range only. */
public final class CameraDeviceInfo extends CameraInfoImpl implements DynamicRangeSupport {
    public final Camera Y;

    CameraDeviceInfo(Camera camera) {
        this.Y = camera;
    }

    @Override
    public Object get(CameraCharacteristics.Key key) {
        // Every key other than LENS_FACING gives null here, while CameraX returns the device's own
        // characteristic.
        return CameraCharacteristics.LENS_FACING.equals(key) ? Integer.valueOf(Y.lensFacing) : null;
    }

    @Override
    public Set queryProfiles(QueryParams queryParams) {
        return QueryParams.SDR.equals(queryParams) ? Collections.singleton(QueryParams.SDR) : Collections.emptySet();
    }

    @Override
    public DynamicRangeProfiles getDynamicRangeProfiles() {
        return new DynamicRangeProfiles(new long[]{DynamicRangeProfiles.STANDARD, DynamicRangeProfiles.STANDARD, 0L});
    }

    @Override
    public Set getSupportedProfiles() {
        return Collections.singleton(QueryParams.SDR);
    }
}

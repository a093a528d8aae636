/*
 * Contract for reading camera2 dynamic range profiles, as a whole set or through queryProfiles
 * with QueryParams.
 */
package unnamed;

import android.hardware.camera2.params.DynamicRangeProfiles;

import java.util.Set;

public interface DynamicRangeSupport {
    Set queryProfiles(QueryParams queryParams);
    DynamicRangeProfiles getDynamicRangeProfiles();
    Set getSupportedProfiles();
}

/*
 * Fixed set of supported track types; Set.of makes it immutable, and any attempt to change it
 * throws UnsupportedOperationException.
 */
package unnamed;

import java.util.Set;

/** The track types an edited sequence may hold: C.TRACK_TYPE_AUDIO (1) and C.TRACK_TYPE_VIDEO (2). */
public final class TrackTypes {
    public static final Set<Integer> SUPPORTED = Set.of(1, 2);

    private TrackTypes() {
    }
}

package unnamed;

import android.util.Range;

import java.util.List;

/** Stand-in for CameraX's SessionConfig as simulateAddUseCases reads it. */
public final class SessionSpec {
    public final Object useCases;
    public final Object effects;
    public final Object frameRate;

    public SessionSpec(List useCases, List effects, Range frameRate) {
        this.useCases = useCases;
        this.effects = effects;
        this.frameRate = frameRate;
    }
}

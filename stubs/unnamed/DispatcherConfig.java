package unnamed;

import java.util.concurrent.Executor;

/** Stand-in for CameraX's encoder as its buffer input sees it: a log tag and the encoder executor. */
public final class DispatcherConfig {
    public final String tag;
    public final Executor executor;

    public DispatcherConfig(String tag, Executor executor) {
        this.tag = tag;
        this.executor = executor;
    }
}

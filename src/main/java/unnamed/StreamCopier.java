package unnamed;

import java.io.InputStream;
import java.io.OutputStream;

/** Kotlin's InputStream.copyTo. */
public final class StreamCopier {
    private StreamCopier() {
    }

    public static long copy(InputStream input, OutputStream output) {
        return kotlin.io.ByteStreamsKt.copyTo(input, output, 8192);
    }
}

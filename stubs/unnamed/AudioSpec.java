package unnamed;

/** Stand-in for CameraX's AudioSpec: mono 16-bit PCM at 44.1 kHz. */
public final class AudioSpec {
    public final int sampleRate = 44100;
    public final int channels = 1;
}

/*
 * Looks up an extractor class by name and returns its constructor that takes an int.
 */
package unnamed;

import java.lang.reflect.Constructor;

/**
 * Supplies the constructor of an optional extension extractor, found by name (the constructor
 * supplier of DefaultExtractorsFactory's extension loader; kind 23 is the FLAC extension). Throws
 * ClassNotFoundException when the extension is not in the app, as here.
 */
public final class ReflectiveLoader {
    public final int kind;

    public ReflectiveLoader(int kind) {
        this.kind = kind;
    }

    public Constructor loadConstructor() throws ClassNotFoundException, NoSuchMethodException {
        // The class name is fixed, so kind does not change the result; a missing class throws
        // ClassNotFoundException, and a class that is not a StreamExtractor makes asSubclass throw
        // ClassCastException.
        return Class.forName("androidx.media3.decoder.flac.FlacExtractor").asSubclass(StreamExtractor.class).getConstructor(int.class);
    }
}

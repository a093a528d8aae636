/*
 * An immutable record of a camera session's settings. The constructor stores its arguments, fixes
 * requiredParameters to an empty map and creates a new MetadataTransform. equals and hashCode
 * cover every stored field. toString also prints values that are not stored: the default template
 * 1 and null backend id, custom backend and session color space.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;

public final class SessionConfig {
    public final String cameraId;
    public final List streams;
    public final List exclusiveStreamGroups;
    public final ArrayList input;
    public final OutputConfig postviewStream;
    public final int sessionTemplate;
    public final Map sessionParameters;
    public final int sessionMode;
    public final Map defaultParameters;
    public final List defaultListeners;
    public final List graphStateListeners;
    public final Map requiredParameters;
    public final MetadataTransform metadataTransform;
    public final SessionFlags flags;

    public SessionConfig(String cameraId, List streams, List exclusiveStreamGroups, ArrayList input, OutputConfig postviewStream, int sessionTemplate, LinkedHashMap sessionParameters, int sessionMode, ParametersMap defaultParameters, List defaultListeners, List graphStateListeners, SessionFlags flags) {
        // Each instance builds its own MetadataTransform, so equality between two configs also
        // depends on MetadataTransform.equals.
        MetadataTransform metadataTransform = new MetadataTransform();
        this.cameraId = cameraId;
        this.streams = streams;
        this.exclusiveStreamGroups = exclusiveStreamGroups;
        this.input = input;
        this.postviewStream = postviewStream;
        this.sessionTemplate = sessionTemplate;
        this.sessionParameters = sessionParameters;
        this.sessionMode = sessionMode;
        this.defaultParameters = defaultParameters;
        this.defaultListeners = defaultListeners;
        this.graphStateListeners = graphStateListeners;
        this.requiredParameters = Collections.emptyMap();
        this.metadataTransform = metadataTransform;
        this.flags = flags;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) return true;
        if (!(obj instanceof SessionConfig)) return false;
        SessionConfig that = (SessionConfig) obj;
        // Only cameraId, input and postviewStream are compared with null tolerance; every other
        // field is dereferenced and must be non-null.
        return Intrinsics.areEqual(this.cameraId, that.cameraId) && this.streams.equals(that.streams) && this.exclusiveStreamGroups.equals(that.exclusiveStreamGroups) && Intrinsics.areEqual(this.input, that.input) && Intrinsics.areEqual(this.postviewStream, that.postviewStream) && this.sessionTemplate == that.sessionTemplate && this.sessionParameters.equals(that.sessionParameters) && this.sessionMode == that.sessionMode && this.defaultParameters.equals(that.defaultParameters) && this.defaultListeners.equals(that.defaultListeners) && this.graphStateListeners.equals(that.graphStateListeners) && this.requiredParameters.equals(that.requiredParameters) && this.metadataTransform.equals(that.metadataTransform) && this.flags.equals(that.flags);
    }

    @Override
    public final int hashCode() {
        // cameraId.hashCode() is called directly, so hashing needs a non-null cameraId even though
        // equals accepts null.
        int result = this.cameraId.hashCode() * 31;
        result = (this.streams.hashCode() + result) * 31;
        result = (this.exclusiveStreamGroups.hashCode() + result) * 31;
        // The nullable input and postviewStream contribute 0 when absent.
        result = (result + (this.input == null ? 0 : this.input.hashCode())) * 31;
        result = (result + (this.postviewStream != null ? this.postviewStream.hashCode() : 0)) * 31;
        // Template and mode are mixed in through Utils.hashCombineInt rather than by plain
        // addition.
        result = Utils.hashCombineInt(this.sessionTemplate, result, 31);
        result = (this.sessionParameters.hashCode() + result) * 31;
        // After sessionMode, the constant 1 is mixed in, the same default template value that
        // toString prints.
        result = Utils.hashCombineInt(1, Utils.hashCombineInt(this.sessionMode, result, 31), 31);
        result = (this.defaultParameters.hashCode() + result) * 31;
        result = (this.defaultListeners.hashCode() + result) * 31;
        result = (this.graphStateListeners.hashCode() + result) * 31;
        // 31^3: the two always-null backend values add nothing to the hash.
        result = (this.requiredParameters.hashCode() + result) * 29791;
        result = (this.metadataTransform.hashCode() + result) * 31;
        return (this.flags.hashCode() + result) * 31;
    }

    @Override
    public final String toString() {
        // Template and mode are shown as names rather than ints, and the camera id goes through
        // CameraIdFormatter.
        return "Config(camera=" + CameraIdFormatter.format(this.cameraId) + ", streams=" + this.streams + ", exclusiveStreamGroups=" + this.exclusiveStreamGroups + ", input=" + this.input + ", postviewStream=" + this.postviewStream + ", sessionTemplate=" + TemplateNames.name(this.sessionTemplate) + ", sessionParameters=" + this.sessionParameters + ", sessionMode=" + SessionModes.toName(this.sessionMode) + ", defaultTemplate=" + TemplateNames.name(1) + ", defaultParameters=" + this.defaultParameters + ", defaultListeners=" + this.defaultListeners + ", graphStateListeners=" + this.graphStateListeners + ", requiredParameters=" + this.requiredParameters + ", cameraBackendId=" + null + ", customCameraBackend=" + null + ", metadataTransform=" + this.metadataTransform + ", flags=" + this.flags + ", sessionColorSpace=" + null + ')';
    }
}

/*
 * Static one-call helpers over Android media-metrics and camera2 types. Most forward a single
 * value into an EditingEndedEvent.Builder or a MediaItemInfo.Builder. The rest construct a new
 * MediaItemInfo builder, an OutputConfiguration or a SessionConfiguration. A MediaItemInfo has to
 * be built from its builder before it can be attached to an event as an input or output item.
 */
package unnamed;

import android.hardware.camera2.params.OutputConfiguration;
import android.hardware.camera2.params.SessionConfiguration;
import android.media.metrics.EditingEndedEvent;
import android.media.metrics.MediaItemInfo;
import android.util.Size;

import java.util.List;

public abstract class MediaBuilders {
    /**
     * Unlike setFinalProgress, this fixes the value at 100 and hands the builder back for
     * chaining.
     */
    public static EditingEndedEvent.Builder setFullProgress(EditingEndedEvent.Builder builder) {
        return builder.setFinalProgressPercent(100.0F);
    }

    public static MediaItemInfo.Builder newMediaItemInfoBuilder() {
        return new MediaItemInfo.Builder();
    }

    /**
     * The six add*Operation helpers pass the distinct powers of two 1, 2, 4, 8, 16 and 32, so
     * several calls on one builder add separate operation types.
     */
    public static void addFilterOperation(EditingEndedEvent.Builder builder) {
        builder.addOperationType(16);
    }

    public static void addVideoOperation(EditingEndedEvent.Builder builder) {
        builder.addOperationType(4);
    }

    public static void addExportOperation(EditingEndedEvent.Builder builder) {
        builder.addOperationType(2);
    }

    public static void addAudioOperation(EditingEndedEvent.Builder builder) {
        builder.addOperationType(8);
    }

    public static void addTrimOperation(EditingEndedEvent.Builder builder) {
        builder.addOperationType(1);
    }

    public static void addTranscodeOperation(EditingEndedEvent.Builder builder) {
        builder.addOperationType(32);
    }

    /**
     * Passes the percentage through unchanged; no range check is made here.
     */
    public static void setFinalProgress(EditingEndedEvent.Builder builder, float value) {
        builder.setFinalProgressPercent(value);
    }

    /**
     * Both arguments go straight to the OutputConfiguration constructor.
     */
    public static OutputConfiguration newOutputConfiguration(int surfaceGroupId, Size surfaceSize) {
        return new OutputConfiguration(surfaceGroupId, surfaceSize);
    }

    public static void addInputMediaItem(EditingEndedEvent.Builder builder, MediaItemInfo mediaItemInfo) {
        builder.addInputMediaItemInfo(mediaItemInfo);
    }

    public static void setOutputMediaItem(EditingEndedEvent.Builder builder, MediaItemInfo mediaItemInfo) {
        builder.setOutputMediaItemInfo(mediaItemInfo);
    }

    public static void setAudioChannelCount(MediaItemInfo.Builder builder, int channelCount) {
        builder.setAudioChannelCount(channelCount);
    }

    public static void addDataType(MediaItemInfo.Builder builder, long dataType) {
        builder.addDataType(dataType);
    }

    public static void setVideoDataSpace(MediaItemInfo.Builder builder, int videoInfoDataSpace) {
        builder.setVideoDataSpace(videoInfoDataSpace);
    }

    public static void setClipDurationMillis(MediaItemInfo.Builder builder, long durationMillis) {
        builder.setClipDurationMillis(durationMillis);
    }

    /**
     * The list is handed to SessionConfiguration as given and is a raw List, so the compiler does
     * not check that it holds OutputConfiguration objects.
     */
    public static SessionConfiguration newSessionConfiguration(int sessionType, List outputConfigurations) {
        return new SessionConfiguration(sessionType, outputConfigurations);
    }
}

/*
 * Holds all screen state in one immutable value whose twenty fields are positional constructor
 * arguments. Writers never change it in place. They read the current value, build a changed one
 * with copy and a bit mask naming the fields to keep, and swap it in. The field order in the
 * constructor, in copy and in every caller's mask must stay the same, because each mask bit is
 * tied to one position.
 */
package unnamed;

import java.util.List;
import java.util.Map;

/**
 * Everything the screens show (AppState, DropUiState and CameraUiState are this class): an
 * immutable value that the view model replaces through copy.
 */
public final class ScreenState {
    /** The lock screen covers everything; blockingInfo is its error text. */
    public final boolean blocking;
    /**
     * Null when the lock screen has no error text. Every lock and unlock writes it again.
     */
    public final String blockingInfo;
    public final PairingInput pairingInput;
    /** The pairing screen's error. */
    public final String pairingMessage;
    public final Pairing pairing;
    public final Screen screen;
    /** The timeline: DropItem, newest first as the backend lists them. */
    public final List drops;
    /** The photo or video under review. */
    public final MediaItem capture;
    /** Decrypted media by drop id. */
    public final Map mediaById;
    /** The drop in the viewer and the ids the viewer steps through. */
    public final String viewedId;
    /**
     * Opening a drop keeps this list, and closing the viewer empties it.
     */
    public final List viewerIds;
    /**
     * Set when a fetched drop is opened. Drops of the local preview pairing never set it.
     */
    public final boolean mediaLoading;
    /** The viewed drop was opened again inside its replay window. */
    public final boolean replay;
    public final boolean sending;
    /**
     * The message dialog's text; null means no dialog.
     */
    public final String transientError;
    public final boolean appLockEnabled;
    public final boolean pushEnabled;
    public final UpdateInfo availableUpdate;
    public final boolean downloading;
    /** The checked APK waiting for the system installer. */
    public final String installPath;

    /**
     * Stores the arguments as given. Lists and maps are kept by reference, so callers pass fresh
     * collections rather than editing a shared one.
     */
    public ScreenState(boolean blocking, String blockingInfo, PairingInput pairingInput, String pairingMessage,
            Pairing pairing, Screen screen, List drops, MediaItem capture, Map mediaById, String viewedId,
            List viewerIds, boolean mediaLoading, boolean replay, boolean sending, String transientError,
            boolean appLockEnabled, boolean pushEnabled, UpdateInfo availableUpdate, boolean downloading,
            String installPath) {
        this.blocking = blocking;
        this.blockingInfo = blockingInfo;
        this.pairingInput = pairingInput;
        this.pairingMessage = pairingMessage;
        this.pairing = pairing;
        this.screen = screen;
        this.drops = drops;
        this.capture = capture;
        this.mediaById = mediaById;
        this.viewedId = viewedId;
        this.viewerIds = viewerIds;
        this.mediaLoading = mediaLoading;
        this.replay = replay;
        this.sending = sending;
        this.transientError = transientError;
        this.appLockEnabled = appLockEnabled;
        this.pushEnabled = pushEnabled;
        this.availableUpdate = availableUpdate;
        this.downloading = downloading;
        this.installPath = installPath;
    }

    /** Kotlin's copy$default: field i keeps its old value where bit i of mask is set. */
    public static ScreenState copy(ScreenState s, boolean blocking, String blockingInfo, PairingInput pairingInput,
            String pairingMessage, Pairing pairing, Screen screen, List drops, MediaItem capture, Map mediaById,
            String viewedId, List viewerIds, boolean mediaLoading, boolean replay, boolean sending,
            String transientError, boolean appLockEnabled, boolean pushEnabled, UpdateInfo availableUpdate,
            boolean downloading, String installPath, int mask) {
        // Bit i stands for the i-th constructor argument, with blocking as bit 0 and installPath
        // as bit 19. All twenty bits set (1048575) keeps everything. showMessage passes 1032191,
        // which lacks only bit 14 (16384), so only transientError takes the new argument.
        // Arguments at set bits are ignored, which is why callers pass null or false there.
        return new ScreenState(
                (mask & 1) != 0 ? s.blocking : blocking,
                (mask & 1 << 1) != 0 ? s.blockingInfo : blockingInfo,
                (mask & 1 << 2) != 0 ? s.pairingInput : pairingInput,
                (mask & 1 << 3) != 0 ? s.pairingMessage : pairingMessage,
                (mask & 1 << 4) != 0 ? s.pairing : pairing,
                (mask & 1 << 5) != 0 ? s.screen : screen,
                (mask & 1 << 6) != 0 ? s.drops : drops,
                (mask & 1 << 7) != 0 ? s.capture : capture,
                (mask & 1 << 8) != 0 ? s.mediaById : mediaById,
                (mask & 1 << 9) != 0 ? s.viewedId : viewedId,
                (mask & 1 << 10) != 0 ? s.viewerIds : viewerIds,
                (mask & 1 << 11) != 0 ? s.mediaLoading : mediaLoading,
                (mask & 1 << 12) != 0 ? s.replay : replay,
                (mask & 1 << 13) != 0 ? s.sending : sending,
                (mask & 1 << 14) != 0 ? s.transientError : transientError,
                (mask & 1 << 15) != 0 ? s.appLockEnabled : appLockEnabled,
                (mask & 1 << 16) != 0 ? s.pushEnabled : pushEnabled,
                (mask & 1 << 17) != 0 ? s.availableUpdate : availableUpdate,
                (mask & 1 << 18) != 0 ? s.downloading : downloading,
                (mask & 1 << 19) != 0 ? s.installPath : installPath);
    }
}

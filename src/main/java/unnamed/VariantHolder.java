/*
 * A tagged holder whose integer kind records which constructor filled its two untyped slots,
 * primary and secondary. Each method casts those slots to the types its own use needs. The uses
 * include a lock-file guard, gradient color stops, an EGL object source that tracks the contexts
 * it creates, future callbacks for surface and codec requests, cursor stepping with a TextPaint,
 * span collection for glyph matches, position mapping, a key-aging policy, replay-window
 * transitions for drops, reflective extractor loading and fragment event forwarding. Among the
 * methods, only onSuccess, onFailure and toString branch on kind; the rest assume the caller built
 * the matching kind, and a mismatch ends in a ClassCastException or NullPointerException. Several
 * methods overwrite a slot, so later calls see the new value.
 */
package unnamed;

import android.content.Context;
import android.media.LoudnessCodecController;
import android.media.MediaCodec;
import android.opengl.EGL14;
import android.opengl.EGLContext;
import android.opengl.EGLDisplay;
import android.opengl.EGLSurface;
import android.opengl.GLES20;
import android.os.Looper;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.util.Log;
import android.util.SparseIntArray;

import de.mellevex.litdrop.MainActivity;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Constructor;
import java.nio.channels.FileChannel;
import java.nio.channels.spi.AbstractInterruptibleChannel;
import java.time.Duration;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.CancellationException;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.regex.Matcher;
import kotlin.jvm.internal.Intrinsics;

public class VariantHolder implements GlObjectsSource, FutureCallback, SegmentFinder, EmojiHandler, PositionSource, ClientFactory, AgingPolicy {

    /**
     * Set once by the constructor and never changed afterwards; it picks the branch in onSuccess,
     * onFailure and toString.
     */
    public final int kind;
    /**
     * Its meaning depends on kind, for example the lock path for kind 15, the color array for kind
     * 19 or the context passed to createContext for the default GL branch.
     */
    public Object primary;
    /**
     * Companion slot whose type also depends on kind; several constructors leave it null, and it
     * is later filled by lockFile, getUnmodifiableMap or resetLoudnessController.
     */
    public Object secondary;

    /**
     * Kind 15 appends .lck to the given path, so data/app becomes data/app.lck, the file that
     * lockFile creates and locks; secondary stays null until a channel is opened.
     */
    public VariantHolder(String path) {
        this.kind = 15;
        this.primary = path.concat(".lck");
    }

    /**
     * Kind 19 copies two parallel lists into an int array of colors and a float array of stop
     * positions. The length comes from colors, so a shorter positions list throws
     * IndexOutOfBoundsException, extra positions are ignored, and a null element fails when
     * unboxed.
     */
    public VariantHolder(ArrayList colors, ArrayList positions) {
        this.kind = 19;
        int len = colors.size();
        this.primary = new int[len];
        this.secondary = new float[len];
        for (int i = 0; i < len; ++i) {
            ((int[]) this.primary)[i] = (Integer) colors.get(i);
            ((float[]) this.secondary)[i] = (Float) positions.get(i);
        }
    }

    /**
     * Two stops, the start color at 0.0 and the end color at 1.0.
     */
    public VariantHolder(int startColor, int endColor) {
        this.kind = 19;
        this.primary = new int[] {startColor, endColor};
        this.secondary = new float[] {0.0f, 1.0f};
    }

    /**
     * Three stops, with the center color exactly halfway at 0.5.
     */
    public VariantHolder(int startColor, int centerColor, int endColor) {
        this.kind = 19;
        this.primary = new int[] {startColor, centerColor, endColor};
        this.secondary = new float[] {0.0f, 0.5f, 1.0f};
    }

    /**
     * Kind 4 keeps only the state source, in secondary; primary stays null.
     */
    public VariantHolder(StateSource state) {
        this.kind = 4;
        this.secondary = state;
    }

    /**
     * Kind 0 holds the application context obtained from the argument rather than the argument
     * itself, paired with a ReflectiveLoader built with 23.
     */
    public VariantHolder(Context context) {
        this.kind = 0;
        this.primary = context.getApplicationContext();
        this.secondary = new ReflectiveLoader(23);
    }

    /**
     * Kind 9 with a default track-type set holding only -2, and the given items added in order to
     * a ListBuilder created with 4, which is stored in primary.
     */
    public VariantHolder(List items) {
        this.kind = 9;
        Integer trackType = -2;
        int cutoff = FrozenSet.CUTOFF;
        this.secondary = new SingletonSet(trackType);
        CollectionBuilder builder = new ListBuilder(4);
        builder.addAll(items);
        this.primary = builder;
    }

    /**
     * Kind 2; the flag in secondary starts false and turns true once instantiateExtractor meets a
     * ClassNotFoundException, after which later calls skip loading.
     */
    public VariantHolder(ReflectiveLoader extractor) {
        this.kind = 2;
        this.primary = extractor;
        this.secondary = new AtomicBoolean(false);
    }

    /**
     * Kind 25; secondary is the state value that getCurrentValue reads, created from the
     * attributes by StateFactory.
     */
    public VariantHolder(Settings settings, Attributes attributes) {
        this.kind = 25;
        this.primary = settings;
        this.secondary = StateFactory.create(attributes);
    }

    /**
     * Kind 26; primary maps elements to keys for haveSameKey and ageEntries, and secondary starts
     * as a new empty per-key counter table.
     */
    public VariantHolder(KeyMapper keyProvider) {
        this.kind = 26;
        this.primary = keyProvider;
        ObjectIntTable empty = EmptyTables.EMPTY;
        this.secondary = new ObjectIntTable();
    }

    /**
     * Kind 18; primary is the callback list read by the dispatch methods below, a
     * CopyOnWriteArrayList, so an iterator sees a snapshot even if callbacks are added meanwhile;
     * secondary is the owning manager.
     */
    public VariantHolder(FragmentManager viewState) {
        this.kind = 18;
        this.primary = new CopyOnWriteArrayList<>();
        this.secondary = viewState;
    }

    /**
     * Builds the slots for kinds that take no other arguments. Any value not listed falls to the
     * default branch, which sets up the EGL source with EGL_NO_CONTEXT in primary and an empty
     * list of created contexts in secondary.
     */
    public VariantHolder(int t) {
        this.kind = t;
        switch (t) {
            case 5:
                this.primary = new Counter(0);
                this.secondary = new Counter(0);
                break;
            // Kind 6; primary is the replay window that recordFirstView adds (10 minutes), and
            // secondary is the viewed-status lifetime that update and expireReplayWindow add (24
            // hours). Both must be strictly positive.
            case 6: {
                Duration ofMinutes = Duration.ofMinutes(10L);
                Duration ofHours = Duration.ofHours(24L);
                this.primary = ofMinutes;
                this.secondary = ofHours;
                if (ofMinutes.isNegative() || ofMinutes.isZero()) {
                    ErrorReporter.fail("Das Wiederholungsfenster muss positiv sein.");
                    throw null;
                }
                if (ofHours.isNegative() || ofHours.isZero()) {
                    ErrorReporter.fail("Die Statuslebensdauer muss positiv sein.");
                    throw null;
                }
                break;
            }
            case 9: {
                Integer trackType = -2;
                int cutoff = FrozenSet.CUTOFF;
                this.secondary = new SingletonSet(trackType);
                this.primary = new ListBuilder(4);
                break;
            }
            // Kind 13; the DataOutputStream in secondary writes through to the byte stream in
            // primary, which starts with a 512-byte buffer and grows as needed.
            case 13:
                ByteArrayOutputStream byteStream = new ByteArrayOutputStream(512);
                this.primary = byteStream;
                this.secondary = new DataOutputStream(byteStream);
                break;
            // Kind 14; primary holds the registered key lists and secondary the last committed
            // bundle, starting empty (see commitState).
            case 14:
                this.primary = new HashMap<>();
                this.secondary = Bundle.EMPTY;
                break;
            // Kind 21 holds two sparse int arrays, of which clearCache empties only primary.
            case 21:
                this.primary = new SparseIntArray();
                this.secondary = new SparseIntArray();
                break;
            // Kind 22; secondary stays null until getUnmodifiableMap builds the snapshot.
            case 22:
                this.primary = new HashMap<>();
                break;
            // Kind 28 holds the codecs registered for loudness control; the controller in
            // secondary is created only by resetLoudnessController.
            case 28:
                this.primary = new HashSet<>();
                break;
            default:
                this.primary = EGL14.EGL_NO_CONTEXT;
                this.secondary = new ArrayList<>();
                break;
        }
    }

    /**
     * The argument order is reversed here: the value for secondary comes before the value for
     * primary, unlike the three-argument constructor.
     */
    public VariantHolder(int t, Object second, Object first, boolean swapped) {
        this.kind = t;
        this.secondary = second;
        this.primary = first;
    }

    /**
     * Sets only the kind and leaves both slots null.
     */
    public VariantHolder(int t, boolean flag) {
        this.kind = t;
    }

    public VariantHolder(int t, Object first, Object second) {
        this.kind = t;
        this.primary = first;
        this.secondary = second;
    }

    /**
     * Kind 9 with caller-chosen track types. An empty set, or a set with types outside
     * TrackTypes.SUPPORTED, fails the checks before any slot is set.
     */
    public VariantHolder(Set trackTypes) {
        this.kind = 9;
        Checks.check(!trackTypes.isEmpty());
        Checks.checkWithMessage("trackTypes must only contain TRACK_TYPE_AUDIO and/or TRACK_TYPE_VIDEO.", TrackTypes.SUPPORTED.containsAll(trackTypes));
        this.secondary = FrozenSet.copyOf(trackTypes);
        this.primary = new ListBuilder(4);
    }

    /**
     * Steps a position counter once per unit of total and counts a wrap each time the counter
     * reaches limit. For limit 2 and total 5 the counter reaches 2 twice, giving 2, so for any
     * positive limit the result equals total / limit. The final check adds one only when the
     * leftover reaches limit, which happens only for a limit of 0 or below; there every step
     * wraps, so limit 0 and total 3 gives 4.
     */
    public static int countWraps(int total, int limit) {
        int pos = 0;
        int wraps = 0;
        for (int i = 0; i < total; ++i) {
            ++pos;
            if (pos == limit) {
                wraps++;
                pos = 0;
            } else if (pos > limit) {
                wraps++;
                pos = 1;
            }
        }
        int remainder = pos + 1;
        wraps += remainder > limit ? 1 : 0;
        return wraps;
    }

    /**
     * Returns a new bundle that keeps only the entries whose keys appear in keys. Listed keys that
     * the bundle lacks are not added, and duplicates in keys have no effect. The loop iterates the
     * original map while removing from a copy, so the source bundle is left unchanged and no
     * ConcurrentModificationException arises.
     */
    public static Bundle retainKeys(Bundle bundle, List keys) {
        Map data = bundle.data;
        HashMap map = new HashMap<>(data);
        HashSet keySet = new HashSet<>(keys);
        for (String key : (Set<String>) data.keySet()) {
            if (!keySet.contains(key)) {
                map.remove(key);
            }
        }
        return new Bundle(map);
    }

    /**
     * Applies the edit commands to the buffer in secondary in list order and returns a new field
     * value, which also replaces primary so the next batch compares against it. If a command
     * throws, commands before it stay applied. The RuntimeException then records buffer length,
     * composition, selection and the commands joined with a limit of 60, and the failing command
     * goes to the describer.
     */
    public FieldValue applyEditCommands(List editCommands) {
        PackedRange keptSelection = null;
        BufferEdit command = null;
        try {
            int commandCount = editCommands.size();
            command = null;
            for (int i = 0; i < commandCount; ++i) {
                command = (BufferEdit) editCommands.get(i);
                command.applyTo((EditBuffer) this.secondary);
            }
        } catch (Exception ex) {
            StringBuilder builder = new StringBuilder();
            int length = ((EditBuffer) this.secondary).text.length();
            PackedRange composition = ((EditBuffer) this.secondary).getComposition();
            EditBuffer buffer = (EditBuffer) this.secondary;
            String selection = PackedRange.describe(RangePacking.pack(buffer.selectionStart, buffer.selectionEnd));
            builder.append("Error while applying EditCommand batch to buffer (length=" + length + ", composition=" + composition + ", selection=" + selection + "):");
            builder.append('\n');
            CollectionText.appendJoined(editCommands, builder, new EditDescriber(command, this), 60);
            throw new RuntimeException(builder.toString(), ex);
        }
        StyledText newText = new StyledText(((EditBuffer) this.secondary).text.toString());
        EditBuffer buffer = (EditBuffer) this.secondary;
        long newSelection = RangePacking.pack(buffer.selectionStart, buffer.selectionEnd);
        PackedRange selectionCopy = new PackedRange(newSelection);
        // Keeps the selection direction of the previous value. If the old selection was not
        // reversed, the buffer selection is used as is; otherwise it is repacked with max first
        // and min second, so a buffer selection of 3..7 after a reversed old selection becomes
        // 7..3.
        if (!PackedRange.isReversed(((FieldValue) this.primary).selection)) {
            keptSelection = selectionCopy;
        }
        long restoredSelection = keptSelection != null ? keptSelection.packed : RangePacking.pack(PackedRange.max(newSelection), PackedRange.min(newSelection));
        // Composition is read again after the batch, so the new value reflects what the commands
        // left in the buffer.
        PackedRange composition = ((EditBuffer) this.secondary).getComposition();
        FieldValue newTextFieldValue = new FieldValue(newText, restoredSelection, composition);
        this.primary = newTextFieldValue;
        return newTextFieldValue;
    }

    @Override
    public boolean haveSameKey(Object object, Object object2) {
        // Keys are compared with Kotlin's null-safe equality, so two elements that both map to a
        // null key count as the same.
        KeyMapper mapper = (KeyMapper) this.primary;
        return Intrinsics.areEqual(mapper.keyOf(object), mapper.keyOf(object2));
    }

    @Override
    public int cursorAfter(int cursor) {
        // Looks up a cursor position over the whole text in primary, measured with the paint in
        // secondary as a left-to-right run, using option 0; cursorBefore differs only by passing
        // option 2.
        TextPaint paint = (TextPaint) this.secondary;
        CharSequence text = (CharSequence) this.primary;
        int length = text.length();
        return paint.getTextRunCursor(text, 0, length, false, cursor, 0);
    }

    @Override
    public int cursorBefore(int cursor) {
        TextPaint paint = (TextPaint) this.secondary;
        CharSequence text = (CharSequence) this.primary;
        int length = text.length();
        return paint.getTextRunCursor(text, 0, length, false, cursor, 2);
    }

    @Override
    public int checkedCursorAfter(int cursor) {
        TextPaint paint = (TextPaint) this.secondary;
        CharSequence text = (CharSequence) this.primary;
        // Returns -1 if either the first lookup or the second lookup, which starts from the found
        // position, gives -1; otherwise it returns the first result unchanged.
        int nextCursor = paint.getTextRunCursor(text, 0, text.length(), false, cursor, 0);
        // the found cursor must itself be a valid position
        if (nextCursor == -1
                || ((TextPaint) this.secondary).getTextRunCursor(text, 0, text.length(), false, nextCursor, 0) == -1) {
            return -1;
        }
        return nextCursor;
    }

    @Override
    public int checkedCursorBefore(int cursor) {
        TextPaint paint = (TextPaint) this.secondary;
        CharSequence text = (CharSequence) this.primary;
        // Backward counterpart of checkedCursorAfter, using option 2 in both lookups.
        int nextCursor = paint.getTextRunCursor(text, 0, text.length(), false, cursor, 2);
        if (nextCursor == -1
                || ((TextPaint) this.secondary).getTextRunCursor(text, 0, text.length(), false, nextCursor, 2) == -1) {
            return -1;
        }
        return nextCursor;
    }

    /**
     * Replaces the loudness controller for a new audio session. The old controller is closed and
     * the slot cleared first, then a new controller is created and every codec in primary is
     * offered to it. Codecs it refuses are dropped from the set through the iterator, which keeps
     * the set matching the controller without a ConcurrentModificationException.
     */
    public void resetLoudnessController(int sessionId) {
        LoudnessCodecController controller = (LoudnessCodecController) this.secondary;
        if (controller != null) {
            controller.close();
            this.secondary = null;
        }
        LoudnessCodecController newController = LoudnessControllers.create(sessionId, new LoudnessUpdateListener());
        this.secondary = newController;
        Iterator iterator = ((HashSet) this.primary).iterator();
        while (iterator.hasNext()) {
            if (!newController.addMediaCodec((MediaCodec) iterator.next())) {
                iterator.remove();
            }
        }
    }

    /**
     * The controller is told only when the codec was actually in the set, and it may still be null
     * if resetLoudnessController has not run yet.
     */
    public void removeCodec(MediaCodec mediaCodec) {
        boolean removed = ((HashSet) this.primary).remove(mediaCodec);
        if (removed) {
            LoudnessCodecController controller = (LoudnessCodecController) this.secondary;
            if (controller != null) {
                controller.removeMediaCodec(mediaCodec);
            }
        }
    }

    /**
     * Only primary is emptied; the second array keeps its entries.
     */
    public void clearCache() {
        ((SparseIntArray) this.primary).clear();
    }

    /**
     * Clears both slots whatever the kind.
     */
    public void reset() {
        this.primary = null;
        this.secondary = null;
    }

    /**
     * Copies the map in primary into an unmodifiable snapshot on the first call and caches it in
     * secondary. Because it is a copy, later changes to primary do not appear in the returned map.
     * Synchronization ensures that concurrent first calls build only one snapshot.
     */
    public synchronized Map getUnmodifiableMap() {
        Map map = (Map) this.secondary;
        if (map == null) {
            map = Collections.unmodifiableMap(new HashMap<>((HashMap) this.primary));
            this.secondary = map;
        }
        return map;
    }

    /**
     * Takes an exclusive lock on the file at the path in primary and creates missing parent
     * directories; if secondary already holds a channel, the call does nothing. Opening with
     * FileOutputStream creates the file or truncates it, and FileChannel.lock blocks until the
     * lock is granted. On any failure the channel is closed, the slot cleared and the error
     * reported rather than thrown, so a later call tries again.
     */
    public void lockFile() throws IOException {
        String path = (String) this.primary;
        if ((FileChannel) this.secondary == null) {
            try {
                File file = new File(path);
                File parentFile = file.getParentFile();
                if (parentFile != null) {
                    parentFile.mkdirs();
                }
                FileChannel channel = new FileOutputStream(file).getChannel();
                this.secondary = channel;
                if (channel != null) {
                    channel.lock();
                }
            } catch (Throwable ex) {
                AbstractInterruptibleChannel channel = (FileChannel) this.secondary;
                if (channel != null) {
                    channel.close();
                }
                this.secondary = null;
                ErrorReporter.report(StringConcat.concat("Unable to lock file: '", path, "'."), ex);
                return;
            }
        }
    }

    public IndexRange matchRange() {
        // Reads the bounds of the matcher's current match, which must exist, or start() throws
        // IllegalStateException.
        Matcher matcher = (Matcher) this.primary;
        return RangeUtils.until(matcher.start(), matcher.end());
    }

    @Override
    public EGLSurface createPlaceholderSurface(EGLContext context, EGLDisplay eGLDisplay) throws GlException {
        return GlUtils.createPlaceholderSurface(context, eGLDisplay);
    }

    /**
     * Chooses the config and surface attributes from the color transfer. Values 3 and 10 take the
     * SDR config with default attributes. Values 6 and 7 take the HDR config and, unless
     * skipHdrAttributes is set, need PQ output support for 6 or the HLG colorspace extension for
     * 7, throwing GlException otherwise. Any other value goes to ErrorReporter.fail and null is
     * returned.
     */
    @Override
    public EGLSurface createWindowSurface(EGLDisplay eGLDisplay, Object object, int colorTransfer, boolean skipHdrAttributes) throws GlException {
        int[] eGLSurfaceAttribList = GlUtils.DEFAULT_SURFACE_ATTRIBUTES;
        int[] config;
        if (colorTransfer == 3 || colorTransfer == 10) {
            config = GlUtils.SDR_CONFIG;
        } else if (colorTransfer == 7 || colorTransfer == 6) {
            config = GlUtils.HDR_CONFIG;
            if (!skipHdrAttributes) {
                if (colorTransfer == 6) {
                    if (!GlUtils.isPqOutputSupported()) {
                        throw new GlException("BT.2020 PQ OpenGL output isn't supported.");
                    }
                    eGLSurfaceAttribList = GlUtils.PQ_SURFACE_ATTRIBUTES;
                } else {
                    if (!GlUtils.hasEglExtension("EGL_EXT_gl_colorspace_bt2020_hlg")) {
                        throw new GlException("BT.2020 HLG OpenGL output isn't supported.");
                    }
                    eGLSurfaceAttribList = GlUtils.HLG_SURFACE_ATTRIBUTES;
                }
            }
        } else {
            ErrorReporter.fail(StringConcat.append("Unsupported color transfer: ", colorTransfer));
            return null;
        }
        // The config is chosen per call from the display, so surfaces on the same display can use
        // different configs.
        EGLSurface eGLSurface = EGL14.eglCreateWindowSurface(eGLDisplay, GlUtils.chooseConfig(eGLDisplay, config), object, eGLSurfaceAttribList, 0);
        GlUtils.checkEglError("Error creating a new EGL surface");
        return eGLSurface;
    }

    @Override
    public FramebufferTexture createFramebuffer(int textureId, int width, int height) {
        int[] framebufferIds = new int[1];
        GLES20.glGenFramebuffers(1, framebufferIds, 0);
        GlUtils.checkGlError();
        GLES20.glBindFramebuffer(36160, framebufferIds[0]);
        GlUtils.checkGlError();
        GLES20.glFramebufferTexture2D(36160, 36064, 3553, textureId, 0);
        GlUtils.checkGlError();
        int framebufferId = framebufferIds[0];
        return new FramebufferTexture(textureId, framebufferId, width, height);
    }

    @Override
    public void release(EGLDisplay dpy) {
        ArrayList contexts = (ArrayList) this.secondary;
        for (int i = 0; i < contexts.size(); ++i) {
            GlUtils.destroyContext((EGLContext) contexts.get(i), dpy);
        }
        EGL14.eglReleaseThread();
        GlUtils.checkEglError("Error releasing thread");
        EGL14.eglTerminate(dpy);
        GlUtils.checkEglError("Error terminating display");
    }

    @Override
    public EGLContext createContext(EGLDisplay display, int version, int[] attributes) throws GlException {
        EGLContext eGLContext = GlUtils.createContext((EGLContext) this.primary, display, version, attributes);
        ((ArrayList) this.secondary).add(eGLContext);
        return eGLContext;
    }

    @Override
    public void onSuccess(Object object) {
        switch (this.kind) {
            case 7: {
                OutputSurface surface = (OutputSurface) object;
                ((SurfaceConsumer) ((ProcessorNode) this.secondary).processor).onOutputSurface(surface);
                return;
            }
            default: {
                Void result = (Void) object;
                ((CodecTask) this.secondary).owner.pending.remove((PendingRequest) this.primary);
                return;
            }
        }
    }

    @Override
    public void onFailure(Throwable cause) {
        switch (this.kind) {
            case 7: {
                int currentTargets = ((OutConfig) this.primary).targets;
                if (currentTargets == 2 && cause instanceof CancellationException) {
                    Log.d("DualSurfaceProcessorNode", "Downstream VideoCapture failed to provide Surface.");
                } else {
                    Log.e("DualSurfaceProcessorNode",
                            "Downstream node failed to provide Surface. Target: " + TargetNames.describe(currentTargets), cause);
                }
                return;
            }
            default: {
                CodecOwner baseSink = ((CodecTask) this.secondary).owner;
                baseSink.pending.remove((PendingRequest) this.primary);
                if (cause instanceof MediaCodec.CodecException) {
                    Throwable codecEx = (MediaCodec.CodecException) cause;
                    baseSink.reportError(1, codecEx.getMessage(), codecEx);
                } else {
                    baseSink.reportError(0, cause.getMessage(), cause);
                }
                return;
            }
        }
    }

    @Override
    public Object getResult() {
        return (SpanBuilder) this.primary;
    }

    @Override
    public boolean handleMatch(CharSequence charSequence, int start, int end, GlyphInfo glyph) {
        if ((glyph.flags & 4) > 0) {
            return true;
        }
        if ((SpanBuilder) this.primary == null) {
            this.primary = new SpanBuilder(charSequence instanceof Spannable ? (Spannable) charSequence : new SpannableString(charSequence));
        }
        GlyphSpan wrapper = new GlyphSpan(glyph);
        ((SpanBuilder) this.primary).setSpan(wrapper, start, end, 33);
        return true;
    }

    @Override
    public long bufferedPosition() {
        // delegate to inner source, then apply wrapper function
        return (Long) ((TimeMapper) this.primary).transform(
            ((PositionTracker) this.secondary).bufferedPosition()
        );
    }

    @Override
    public Client buildClient(ClientConfig query, Looper looper, ConnectionListener listener, ClientOptions options) {
        return new ServiceClient(
            (Context) this.primary,
            query,
            listener,
            (FailureListener) this.secondary,
            options.callback
        );
    }

    @Override
    public long currentPosition() {
        return (Long) ((TimeMapper) this.primary).transform(
            ((PositionTracker) this.secondary).currentPosition()
        );
    }

    @Override
    public String toString() {
        switch (this.kind) {
            case 24:
                return "OutputFileOptions{mFile=" + (File) this.primary + ", mContentResolver=" + null + ", mSaveCollection=" + null + ", mContentValues=" + null + ", mOutputStream=" + null + ", mMetadata=" + (OutputMetadata) this.secondary + "}";
            default:
                return super.toString();
        }
    }

    @Override
    public void ageEntries(TrackedSet output) {
        ObjectIntTable cache = (ObjectIntTable) this.secondary;
        cache.prepare();
        LinkedEntries entries = output.entries;
        Object[] elements = entries.elements;
        long[] links = entries.links;
        int next;
        // The walk ends at the Integer.MAX_VALUE sentinel, and next is read before the element may
        // be removed, so a removal does not break the traversal.
        for (int index = entries.head; index != Integer.MAX_VALUE; index = next) {
            // the next index is stored in the 31 bits starting at bit 31 of the link word
            next = (int) (links[index] >> 31 & 0x7fffffffL);
            Object element = elements[index];
            Object key = ((KeyMapper) this.primary).keyOf(element);
            int slot = cache.indexOf(key);
            int count = slot >= 0 ? cache.values[slot] : 0;
            // The counter stays at 7 after a removal, so another element with the same key is
            // removed on its first visit.
            if (count == 7) {
                output.remove(element);
            } else {
                count++;
                cache.put(key, count);
            }
        }
    }

    /**
     * Ends an expired replay window. A drop in a retry window whose deadline the clock has reached
     * becomes viewed from its original view time until that time plus the lifetime in secondary;
     * any other drop is returned unchanged. With a window opened at t, a call at t+10 min converts
     * it, and the viewed status ends at t+24 h.
     */
    public DropItem expireReplayWindow(DropItem drop, Instant clock) {
        try {
            DropStatus state = drop.status;
            DropRetryWindow opened = state instanceof DropRetryWindow ? (DropRetryWindow) state : null;
            if (opened == null || clock.isBefore(opened.deadline)) {
                return drop;
            }
            Instant start = opened.viewedAt;
            return DropItem.withStatus(drop, new DropViewed(start, Objects.requireNonNull(start.plus((Duration) this.secondary))));
        } catch (RuntimeException ex) {
            ErrorReporter.report("Der Wiederholungstimer konnte nicht ausgewertet werden.", ex);
            return null;
        }
    }

    /**
     * Uses up the replay while the window is open. The drop must be in a retry window and the
     * clock strictly before its deadline; otherwise the thrown exception is reported and null
     * returned. On success the drop gets the same viewed status expireReplayWindow would give,
     * ending at view time plus the lifetime rather than at the clock.
     */
    public DropItem update(DropItem drop, Instant clock) {
        try {
            DropStatus state = drop.status;
            DropRetryWindow opened = state instanceof DropRetryWindow ? (DropRetryWindow) state : null;
            if (opened == null) {
                throw new IllegalStateException("Für diesen Drop ist keine Wiederholung verfügbar.");
            }
            if (!clock.isBefore(opened.deadline)) {
                throw new IllegalArgumentException("Das Wiederholungsfenster ist abgelaufen.");
            }
            Instant start = opened.viewedAt;
            Instant end = Objects.requireNonNull(start.plus((Duration) this.secondary));
            DropViewed newWindow = new DropViewed(start, end);
            return DropItem.withStatus(drop, newWindow);
        } catch (RuntimeException ex) {
            ErrorReporter.report("Die Wiederholung konnte nicht verbraucht werden.", ex);
            return null;
        }
    }

    /**
     * Opens the replay window on the first view. Only an unseen drop is accepted, and the window
     * runs from the clock to the clock plus the duration in primary, t to t+10 min for kind 6; any
     * other status is reported and gives null.
     */
    public DropItem recordFirstView(DropItem drop, Instant clock) {
        try {
            if (!(drop.status instanceof DropUnseen)) {
                throw new IllegalArgumentException("Nur ein ungeöffneter Drop darf erstmals geschlossen werden.");
            }
            Instant end = Objects.requireNonNull(clock.plus((Duration) this.primary));
            DropRetryWindow opened = new DropRetryWindow(clock, end);
            return DropItem.withStatus(drop, opened);
        } catch (RuntimeException ex) {
            ErrorReporter.report("Der erste Ansichtsstatus konnte nicht gespeichert werden.", ex);
            return null;
        }
    }

    /**
     * Loads the constructor while holding the flag's lock, so concurrent callers load one at a
     * time, then creates an extractor from the given arguments. A missing class sets the flag, so
     * this and every later call return null without retrying. Other load errors are rethrown
     * wrapped, and failures inside the constructor are reported and give null. The constructor is
     * looked up again on each call the flag does not stop.
     */
    public StreamExtractor instantiateExtractor(Object... constructorArgs) {
        AtomicBoolean notFound = (AtomicBoolean) this.secondary;
        Constructor ctor = null;
        synchronized (notFound) {
            if (!((AtomicBoolean) this.secondary).get()) {
                try {
                    ctor = ((ReflectiveLoader) this.primary).loadConstructor();
                } catch (ClassNotFoundException ex) {
                    ((AtomicBoolean) this.secondary).set(true);
                } catch (Exception ex) {
                    throw new RuntimeException("Error instantiating extension", ex);
                }
            }
        }
        if (ctor == null) {
            return null;
        }
        try {
            return (StreamExtractor) ctor.newInstance(constructorArgs);
        } catch (Exception ex) {
            ErrorReporter.report("Unexpected error creating extractor", ex);
            return null;
        }
    }

    public Attributes getCurrentValue() {
        // The cast assumes the state value holds Attributes.
        Attributes stored = (Attributes) ((StateValue) this.secondary).getValue();
        return stored;
    }

    /**
     * Checks a new bundle against the registered key lists in primary, iterating over a copy of
     * the map. For the null-key entry, the new and the previous bundle are compared only on the
     * keys in that entry's list. Any non-null key logs through Logger.unexpected and returns
     * before secondary is updated, so the previous bundle stays committed.
     */
    public void commitState(Bundle bundle) {
        for (Iterator keyIterator = new HashMap<>((HashMap) this.primary).entrySet().iterator(); keyIterator.hasNext();) {
            Map.Entry entry = (Map.Entry) keyIterator.next();
            if (entry.getKey() == null) {
                List valueList = (List) entry.getValue();
                if (!retainKeys(bundle, valueList).equals(retainKeys((Bundle) this.secondary, valueList))) {
                    throw null;
                }
                continue;
            }
            Logger.unexpected();
            return;
        }
        this.secondary = bundle;
    }

    public void onAccountSelected(boolean recursive) {
        // The parent's dispatcher is always called with true, whatever the argument, so every
        // ancestor up the chain gets the event as a nested dispatch before local callbacks are
        // looked at.
        Fragment state = ((FragmentManager) this.secondary).parent;
        if (state != null) {
            state.getManager().dispatcher.onAccountSelected(true);
        }

        // Only the first registered callback is looked at; an empty list ends the call once the
        // parent has been notified.
        Iterator iterator = ((CopyOnWriteArrayList) this.primary).iterator();
        if (iterator.hasNext()) {
            if (iterator.next() == null) {
                if (recursive) {
                    throw null;
                }
                throw null;
            }
            Logger.unexpected();
        }
    }

    // Forwards to the parent's dispatcher first, then to the registered callbacks.
    public void onEventG(boolean recursive) {
        FragmentManager manager = (FragmentManager) this.secondary;
        MainActivity mainActivity = manager.host.activity;
        Fragment state = manager.parent;
        if (state != null) {
            state.getManager().dispatcher.onEventG(true);
        }

        Iterator iterator = ((CopyOnWriteArrayList) this.primary).iterator();
        if (iterator.hasNext()) {
            if (iterator.next() == null) {
                if (recursive) {
                    throw null;
                }
                throw null;
            }
            Logger.unexpected();
        }
    }

    public void notifyCreated(boolean recursive) {
        // Creation goes to the parent's dispatcher before this level's callbacks, so ancestors see
        // it first.
        Fragment state = ((FragmentManager) this.secondary).parent;
        if (state != null) {
            state.getManager().dispatcher.notifyCreated(true);
        }

        Iterator iterator = ((CopyOnWriteArrayList) this.primary).iterator();
        if (iterator.hasNext()) {
            if (iterator.next() == null) {
                if (recursive) {
                    throw null;
                }
                throw null;
            }
            Logger.unexpected();
        }
    }

    public void onEventT(boolean recursive) {
        Fragment state = ((FragmentManager) this.secondary).parent;
        if (state != null) {
            state.getManager().dispatcher.onEventT(true);
        }

        Iterator iterator = ((CopyOnWriteArrayList) this.primary).iterator();
        if (iterator.hasNext()) {
            if (iterator.next() == null) {
                if (recursive) {
                    throw null;
                }
                throw null;
            }
            Logger.unexpected();
        }
    }

    public void onSpinnerSelected(boolean recursive) {
        Fragment state = ((FragmentManager) this.secondary).parent;
        if (state != null) {
            state.getManager().dispatcher.onSpinnerSelected(true);
        }

        Iterator iterator = ((CopyOnWriteArrayList) this.primary).iterator();
        if (iterator.hasNext()) {
            if (iterator.next() == null) {
                if (recursive) {
                    throw null;
                }
                throw null;
            }
            Logger.unexpected();
        }
    }

    public void doSomething(boolean recursive) {
        FragmentManager manager = (FragmentManager) this.secondary;
        MainActivity mainActivity = manager.host.activity;
        Fragment state = manager.parent;
        if (state != null) {
            state.getManager().dispatcher.doSomething(true);
        }

        Iterator iterator = ((CopyOnWriteArrayList) this.primary).iterator();
        if (iterator.hasNext()) {
            if (iterator.next() == null) {
                if (recursive) {
                    throw null;
                }
                throw null;
            }
            Logger.unexpected();
        }
    }

    public void notifyPaused(boolean recursive) {
        // Pausing keeps the same order, parent first; teardown events are not sent in reverse.
        Fragment state = ((FragmentManager) this.secondary).parent;
        if (state != null) {
            state.getManager().dispatcher.notifyPaused(true);
        }

        Iterator iterator = ((CopyOnWriteArrayList) this.primary).iterator();
        if (iterator.hasNext()) {
            if (iterator.next() == null) {
                if (recursive) {
                    throw null;
                }
                throw null;
            }
            Logger.unexpected();
        }
    }

    public void notifyStopped(boolean recursive) {
        // Stop notifications likewise reach ancestors before this manager's own callbacks.
        Fragment state = ((FragmentManager) this.secondary).parent;
        if (state != null) {
            state.getManager().dispatcher.notifyStopped(true);
        }

        Iterator iterator = ((CopyOnWriteArrayList) this.primary).iterator();
        if (iterator.hasNext()) {
            if (iterator.next() == null) {
                if (recursive) {
                    throw null;
                }
                throw null;
            }
            Logger.unexpected();
        }
    }

    public void onEvent(boolean recursive) {
        Fragment state = ((FragmentManager) this.secondary).parent;
        if (state != null) {
            state.getManager().dispatcher.onEvent(true);
        }

        Iterator iterator = ((CopyOnWriteArrayList) this.primary).iterator();
        if (iterator.hasNext()) {
            if (iterator.next() == null) {
                if (recursive) {
                    throw null;
                }
                throw null;
            }
            Logger.unexpected();
        }
    }

    public void handleClick(boolean recursive) {
        Fragment state = ((FragmentManager) this.secondary).parent;
        if (state != null) {
            state.getManager().dispatcher.handleClick(true);
        }

        Iterator iterator = ((CopyOnWriteArrayList) this.primary).iterator();
        if (iterator.hasNext()) {
            if (iterator.next() == null) {
                if (recursive) {
                    throw null;
                }
                throw null;
            }
            Logger.unexpected();
        }
    }

    public void notifyStarted(boolean recursive) {
        Fragment state = ((FragmentManager) this.secondary).parent;
        if (state != null) {
            state.getManager().dispatcher.notifyStarted(true);
        }

        Iterator iterator = ((CopyOnWriteArrayList) this.primary).iterator();
        if (iterator.hasNext()) {
            if (iterator.next() == null) {
                if (recursive) {
                    throw null;
                }
                throw null;
            }
            Logger.unexpected();
        }
    }

    public void notifyResumed(boolean recursive) {
        // A fragment without a parent skips straight to the local callback list.
        Fragment state = ((FragmentManager) this.secondary).parent;
        if (state != null) {
            state.getManager().dispatcher.notifyResumed(true);
        }

        Iterator iterator = ((CopyOnWriteArrayList) this.primary).iterator();
        if (iterator.hasNext()) {
            if (iterator.next() == null) {
                if (recursive) {
                    throw null;
                }
                throw null;
            }
            Logger.unexpected();
        }
    }

    public void onHandleAction(boolean recursive) {
        // Like every forwarding method here, it needs a manager in secondary and a callback list
        // in primary, as set by the kind 18 constructor.
        Fragment state = ((FragmentManager) this.secondary).parent;
        if (state != null) {
            state.getManager().dispatcher.onHandleAction(true);
        }

        Iterator iterator = ((CopyOnWriteArrayList) this.primary).iterator();
        if (iterator.hasNext()) {
            if (iterator.next() == null) {
                if (recursive) {
                    throw null;
                }
                throw null;
            }
            Logger.unexpected();
        }
    }

}

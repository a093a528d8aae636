/*
 * Gathers mostly independent static helpers: audio header parsing, a bitmap photo-filter pipeline,
 * little-endian and zlib byte I/O, a versioned slot commit loop, and small layout, text and
 * lifecycle checks. Instances add a permission or activity result contract whose behaviour the
 * type field selects. adjustDtsFormat peeks a frame, classifies sync words with getSyncWordType,
 * sizes a core frame with getDtsFrameSize, then unpacks the HD header through toBitReader and
 * parseDtsHdHeader. applyPhotoFilter draws a color matrix, then runs applyToneCurve,
 * applyLightGlow, applyFilmGrain and applyVignette in place, each on the previous step's output.
 * loopUntilCommitted and tryUpdateSlot coordinate through the shared lock field.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.TypedArray;
import android.database.SQLException;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.BlendMode;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Gainmap;
import android.graphics.Paint;
import android.graphics.RadialGradient;
import android.graphics.Rect;
import android.graphics.Shader;
import android.hardware.camera2.CameraCharacteristics;
import android.text.TextPaint;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ForkJoinPool;
import java.util.concurrent.TimeUnit;
import java.util.zip.DataFormatException;
import java.util.zip.Deflater;
import java.util.zip.DeflaterOutputStream;
import java.util.zip.Inflater;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlin.math.MathKt;
import kotlinx.coroutines.CoroutineExceptionHandlerKt;

/**
 * An instance is a result contract whose behaviour depends on type: 0 requests several
 * permissions, 1 a single permission, and other values pass an Intent through. All remaining
 * methods are static and ignore the instance.
 */
public final class MediaUtils extends ResultContract {
    public static final int DEFAULT_TEN;
    public static final int DEFAULT_TWELVE;
    public static FontFamilyHolder sharedFontFamily;
    public static final int DEFAULT_NINE;
    public static final TypographyToken titleTextStyle;
    public static final ComposableBlock filmGrainCurve;
    public static final ComposableBlock vignetteCurve;
    public static final int[] mpegChannelCounts = {1, 2, 2, 2, 2, 3, 3, 4, 4, 5, 6, 6, 6, 7, 8, 8};
    public static final int[] sampleRateTable = {-1, 8000, 16000, 32000, -1, -1, 11025, 22050, 44100, -1, -1, 12000, 24000, 48000, -1, -1};
    public static final int[] dtsFrameSizes = {64, 112, 128, 192, 224, 256, 384, 448, 512, 640, 768, 896, 1024, 1152, 1280, 1536, 1920, 2048, 2304, 2560, 2688, 2816, 2823, 2944, 3072, 3840, 4096, 6144, 7680};
    /**
     * Indexed by a 4-bit field in parseDtsHdHeader; the table has 16 entries, so every code maps
     * to a rate.
     */
    public static final int[] dtsSampleRates = {8000, 16000, 32000, 64000, 128000, 22050, 44100, 88200, 176400, 352800, 12000, 24000, 48000, 96000, 192000, 384000};
    public static final int[] channelMapA = {5, 8, 10, 12};
    public static final int[] channelMapB = {6, 9, 12, 15};
    public static final int[] channelMapC = {2, 4, 6, 8};
    public static final int[] channelMapD = {9, 11, 13, 16};
    public static final int[] channelMapE = {5, 8, 10, 12};
    public static final String[] mpegMimeTypes = {"audio/mpeg-L1", "audio/mpeg-L2", "audio/mpeg"};
    /**
     * Indexed by the 2-bit sample-rate field in getDtsSampleRateCode; index 3 is rejected before
     * the lookup, and the rate is halved or quartered for some version codes.
     */
    public static final int[] mpegSampleRates = {44100, 48000, 32000};
    /**
     * Each bitrate table holds 14 entries and is read at bitrateIndex - 1, matching the indexes 1
     * to 14 that getDtsSampleRateCode accepts.
     */
    public static final int[] mpegBitratesL1 = {32000, 64000, 96000, 128000, 160000, 192000, 224000, 256000, 288000, 320000, 352000, 384000, 416000, 448000};
    public static final int[] mpegBitratesL2 = {32000, 48000, 56000, 64000, 80000, 96000, 112000, 128000, 144000, 160000, 176000, 192000, 224000, 256000};
    public static final int[] mpegBitratesL3Low = {32000, 48000, 56000, 64000, 80000, 96000, 112000, 128000, 160000, 192000, 224000, 256000, 320000, 384000};
    public static final int[] mpegBitratesL3High = {32000, 40000, 48000, 56000, 64000, 80000, 96000, 112000, 128000, 160000, 192000, 224000, 256000, 320000};
    public static final int[] mpegBitratesL3Mid = {8000, 16000, 24000, 32000, 40000, 48000, 56000, 64000, 80000, 96000, 112000, 128000, 144000, 160000};
    public static final Registry sharedRegistry;
    public static final Cache sharedCache;
    /**
     * Guards the read of a slot's version and snapshot id in loopUntilCommitted and the
     * compare-and-update in tryUpdateSlot, so a reader never sees one field updated without the
     * other.
     */
    public static final Object lock;
    public static final TextRange emptyRange;
    /**
     * Chooses the branch in createIntent, getSynchronousResult and parseResult; it is set once in
     * the constructor.
     */
    public final int type;

    static {
        DEFAULT_TEN = 10;
        DEFAULT_TWELVE = 12;
        DEFAULT_NINE = 9;
        TypographyToken typographyToken = TypographyToken.TitleLarge;
        titleTextStyle = typographyToken;
        ShiftGenerator shiftGenerator = new ShiftGenerator(3);
        filmGrainCurve = new ComposableBlock(1146943813, shiftGenerator, false);
        GrainGenerator grainGenerator = new GrainGenerator(14);
        vignetteCurve = new ComposableBlock(-248460623, grainGenerator, false);
        sharedRegistry = new Registry(16);
        sharedCache = new Cache(2);
        lock = new Object();
        emptyRange = new TextRange(0, 0);
    }

    public MediaUtils(int type) {
        this.type = type;
    }

    @Override
    public Intent createIntent(Context context, Object input) {
        // The input's runtime type must match type: a String array for 0, a single String for 1,
        // an Intent otherwise; a mismatch ends in ClassCastException.
        switch (this.type) {
            case 0:
                return new Intent(ACTION_REQUEST_PERMISSIONS).putExtra(EXTRA_PERMISSIONS, (String[]) input);
            case 1:
                // The single permission is wrapped in a one-element array, so both permission
                // modes send the same extra.
                return new Intent(ACTION_REQUEST_PERMISSIONS).putExtra(EXTRA_PERMISSIONS, new String[]{(String) input});
            default:
                return (Intent) input;
        }
    }

    /** A permission already granted needs no request. */
    @Override
    public Object getSynchronousResult(Context context, Object input) {
        // Only type 1 can answer early: TRUE when checkSelfPermission returns 0
        // (PERMISSION_GRANTED), otherwise null; type 0 and every other type always return null.
        return this.type == 1 && context.checkSelfPermission((String) input) == 0 ? Boolean.TRUE : null;
    }

    /**
     * Reads a 14-bit frame-size field split over three bytes, whose positions depend on the first
     * byte, and adds one. The input needs at least 10 bytes, since the -1 layout reads data[9].
     * Example for the last layout: data[5] & 3 = 0, data[6] = 0x0F and data[7] = 0x70 give (0xF <<
     * 4 | 7) + 1 = 248.
     */
    public static int getDtsFrameSize(byte[] data) {
        boolean uses14BitWords = false;
        byte firstByte = data[0];
        int frameSize;
        if (firstByte != -2) {
            if (firstByte != -1) {
                if (firstByte != 31) {
                    int high = (data[5] & 3) << 12 | (data[6] & 0xff) << 4;
                    frameSize = ((data[7] & 0xf0) >> 4 | high) + 1;
                } else {
                    int high = (data[6] & 3) << 12 | (data[7] & 0xff) << 4;
                    frameSize = ((data[8] & 0x3c) >> 2 | high) + 1;
                    uses14BitWords = true;
                }
            } else {
                int high = (data[7] & 3) << 12 | (data[6] & 0xff) << 4;
                frameSize = ((data[9] & 0x3c) >> 2 | high) + 1;
                uses14BitWords = true;
            }
        } else {
            int high = (data[4] & 3) << 12 | (data[7] & 0xff) << 4;
            frameSize = ((data[6] & 0xf0) >> 4 | high) + 1;
        }
        // 14-bit word streams carry 14 payload bits per 16-bit word
        return uses14BitWords ? frameSize * 16 / 14 : frameSize;
    }

    /**
     * Decodes a 32-bit frame header and returns the frame length in bytes, or -1 when the sync
     * bits, version, layer, bitrate index or sample-rate index hold a rejected value.
     */
    public static int getDtsSampleRateCode(int header) {
        // The mask keeps the top 11 bits; -2097152 is 0xFFE00000, so all 11 must be set.
        if ((header & ~0x1fffff) == -2097152) {
            int version = header >>> 19 & 3;
            // Version code 1 and layer code 0 are rejected.
            if (version != 1) {
                int layer = header >>> 17 & 3;
                if (layer != 0) {
                    int bitrateIndex = header >>> 12 & 0xf;
                    // Indexes 0 and 15 have no table entry; 1 to 14 read the tables at index - 1.
                    if (bitrateIndex != 0 && bitrateIndex != 15) {
                        int sampleRateIndex = header >>> 10 & 3;
                        if (sampleRateIndex != 3) {
                            int sampleRate = mpegSampleRates[sampleRateIndex];
                            // Version 2 halves the table rate and version 0 quarters it, so 48000
                            // becomes 24000 or 12000.
                            if (version == 2) {
                                sampleRate /= 2;
                            } else if (version == 0) {
                                sampleRate /= 4;
                            }
                            int padding = header >>> 9 & 1;
                            // Layer code 3 counts in 4-byte units. Example: version 3, bitrate
                            // index 1, 44100 Hz gives (32000 * 12 / 44100 + 0) * 4 = 8 * 4 = 32
                            // bytes.
                            if (layer == 3) {
                                return ((version == 3 ? mpegBitratesL1[bitrateIndex - 1] : mpegBitratesL2[bitrateIndex - 1]) * 12 / sampleRate + padding) * 4;
                            }
                            int bitrate;
                            // Layer codes 2 and 1 pick the table by version: version 3 uses
                            // mpegBitratesL3Low for layer 2 and mpegBitratesL3High for layer 1,
                            // while versions 0 and 2 share mpegBitratesL3Mid.
                            if (version == 3) {
                                if (layer == 2) {
                                    bitrate = mpegBitratesL3Low[bitrateIndex - 1];
                                } else {
                                    bitrate = mpegBitratesL3High[bitrateIndex - 1];
                                }
                            } else {
                                bitrate = mpegBitratesL3Mid[bitrateIndex - 1];
                            }
                            if (version == 3) {
                                // Example: version 3, layer 1, bitrate index 9 reads 128000, and
                                // at 44100 Hz gives 128000 * 144 / 44100 = 417 bytes, or 418 with
                                // the padding bit.
                                return bitrate * 144 / sampleRate + padding;
                            }
                            // For versions 0 and 2, layer code 1 uses 72 instead of 144, halving
                            // the result at equal bitrate and rate.
                            return (layer == 1 ? 72 : 144) * bitrate / sampleRate + padding;
                        }
                    }
                }
            }
        }
        return -1;
    }

    /**
     * Sorts a 32-bit word into a group: four values give 1, and three pairs give 2, 3 and 4;
     * anything else gives 0. adjustDtsFormat acts on groups 1 and 2.
     */
    public static int getSyncWordType(int i) {
        if (i != 2147385345) {
            if (i != -25230976) {
                if (i != 536864768) {
                    if (i != -14745368) {
                        if (i != 1683496997) {
                            if (i != 622876772) {
                                if (i != 1078008818) {
                                    if (i != -233094848) {
                                        if (i != 1908687592) {
                                            if (i != -398277519) {
                                                return 0;
                                            }
                                        }
                                        return 4;
                                    }
                                }
                                return 3;
                            }
                        }
                        return 2;
                    }
                }
            }
        }
        return 1;
    }

    /**
     * Looks the clock up by its key in the context; when it is absent, Logger.fail is called, and
     * the null return is reached only if that call returns.
     */
    public static final MonotonicFrameClock getMonotonicFrameClock(CoroutineContext coroutineContext) {
        MonotonicFrameClock monotonicFrameClock = coroutineContext.get(ClockKeys.Key);
        if (monotonicFrameClock == null) {
            Logger.fail("A MonotonicFrameClock is not available in this CoroutineContext. Callers should supply an appropriate MonotonicFrameClock using withContext.");
            return null;
        }
        return monotonicFrameClock;
    }

    /**
     * Returns a bit reader over a DTS frame with byte-swapped and 14-bit word
     * layouts converted to plain 16-bit big-endian data.
     */
    public static ParsableBitArray toBitReader(byte[] bArr) {
        byte b = bArr[0];
        // These four first bytes mean the frame is already in the plain layout, so the caller's
        // array is wrapped directly, without a copy.
        if (b != 127 && b != 100 && b != 64 && b != 113) {
            // Every other layout is converted on a copy, leaving the caller's bytes untouched.
            byte[] bArrCopyOf = Arrays.copyOf(bArr, bArr.length);
            byte b2 = bArrCopyOf[0];
            // For these first bytes every byte pair is swapped in place; with an odd length the
            // last byte stays where it is.
            if (b2 == -2 || b2 == -1 || b2 == 37 || b2 == -14 || b2 == -24) {
                for (int index = 0; index < bArrCopyOf.length - 1; index += 2) {
                    byte b3 = bArrCopyOf[index];
                    int next = index + 1;
                    bArrCopyOf[index] = bArrCopyOf[next];
                    bArrCopyOf[next] = b3;
                }
            }
            ParsableBitArray parsableBitArray = new ParsableBitArray(bArrCopyOf.length, bArrCopyOf);
            // A first byte of 31 after swapping marks 14-bit words. A second reader walks the same
            // array 16 bits at a time, drops the top 2 bits and writes the low 14 at the first
            // reader's cursor. The writer falls 2 bits further behind with each word, so it never
            // overwrites bits the reader has yet to read.
            if (bArrCopyOf[0] == 31) {
                ParsableBitArray parsableBitArray2 = new ParsableBitArray(bArrCopyOf.length, bArrCopyOf);
                while (parsableBitArray2.bitsLeft() >= 16) {
                    parsableBitArray2.skipBits(2);
                    int bits = parsableBitArray2.readBits(14) & 0x3fff;
                    // The 14 bits are split: first the free low part of the current byte, then
                    // whole middle bytes, then the high part of the last byte. Example: at
                    // bitOffset 3, 5 bits fill the current byte and 9 remain, giving one full byte
                    // and 1 bit in the next.
                    int firstBits = Math.min(8 - parsableBitArray.bitOffset, 14);
                    int bitOffset = parsableBitArray.bitOffset;
                    int firstShift = 8 - bitOffset - firstBits;
                    byte[] data = parsableBitArray.data;
                    int byteOffset = parsableBitArray.byteOffset;
                    // The low byte of 0xFF00 >> bitOffset keeps the bits already written in this
                    // byte, and (1 << firstShift) - 1 keeps those below the field, so only the
                    // field is cleared before the new bits are ORed in.
                    byte masked = data[byteOffset] = (byte) ((65280 >> bitOffset | (1 << firstShift) - 1) & data[byteOffset]);
                    int remaining = 14 - firstBits;
                    data[byteOffset] = (byte) (masked | bits >>> remaining << firstShift);
                    int position = byteOffset + 1;
                    byte[] target;
                    while (true) {
                        target = parsableBitArray.data;
                        if (remaining <= 8) {
                            break;
                        }
                        target[position] = (byte) (bits >>> remaining - 8);
                        remaining -= 8;
                        position++;
                    }
                    int lastShift = 8 - remaining;
                    // The last remaining bits go to the top of the final byte while its lower
                    // lastShift bits are kept.
                    target[position] = (byte) ((bits & (1 << remaining) - 1) << lastShift | (target[position] &= (1 << lastShift) - 1));
                    parsableBitArray.skipBits(14);
                }
            }
            // Reset returns the cursor to bit 0; bytes past the repacked data keep their old
            // contents.
            parsableBitArray.reset(bArrCopyOf.length, bArrCopyOf);
            return parsableBitArray;
        }
        return new ParsableBitArray(bArr.length, bArr);
    }

    /**
     * Falls back to the given context only when getApplicationContext returns null; mode 0 is
     * Context.MODE_PRIVATE.
     */
    public static SharedPreferences getMessagingPreferences(Context context) {
        Context applicationContext = context.getApplicationContext();
        return (applicationContext != null ? applicationContext : context)
                .getSharedPreferences("com.google.firebase.messaging", 0);
    }

    public static final SlotState getSlotTable(SlotTableHolder slotTableHolder) {
        SlotState state = slotTableHolder.state;
        // getClass serves as a null check, throwing NullPointerException before the record lookup
        // when the holder has no state.
        state.getClass();
        return (SlotState) SlotTableOps.writableRecord(state, slotTableHolder);
    }

    /**
     * Returns a weighted sum rather than a count: each of the low 16 bits adds 1 or 2, and higher
     * bits are ignored. Weight 2 goes to bits 1, 2, 5, 6, 9, 10, 11, 13 and 15, the rest add 1.
     * Example: 0b111 gives 1 + 2 + 2 = 5, and 0xFFFF gives 25.
     */
    public static int countSetFlagBits(int i) {
        int i2 = (i & 1) != 0 ? 1 : 0;
        if ((i & 2) != 0) {
            i2 += 2;
        }
        if ((i & 4) != 0) {
            i2 += 2;
        }
        if ((i & 8) != 0) {
            i2++;
        }
        if ((i & 16) != 0) {
            i2++;
        }
        if ((i & 32) != 0) {
            i2 += 2;
        }
        if ((i & 64) != 0) {
            i2 += 2;
        }
        if ((i & 128) != 0) {
            i2++;
        }
        if ((i & 256) != 0) {
            i2++;
        }
        if ((i & 512) != 0) {
            i2 += 2;
        }
        if ((i & 1024) != 0) {
            i2 += 2;
        }
        if ((i & 2048) != 0) {
            i2 += 2;
        }
        if ((i & 4096) != 0) {
            i2++;
        }
        if ((i & 8192) != 0) {
            i2 += 2;
        }
        if ((i & 16384) != 0) {
            i2++;
        }
        return (i & 32768) != 0 ? i2 + 2 : i2;
    }

    public static final int getSlotCount(SlotTableHolder slotTableHolder) {
        SlotState state = slotTableHolder.state;
        state.getClass();
        return ((SlotState) SlotTableOps.readableRecord(state)).count;
    }

    /**
     * Folds the high 32 bits into the low 32 with XOR, as Long.hashCode does; e.g. 0x100000001
     * gives 0.
     */
    public static int hashLong(long j) {
        return (int) (j ^ (j >>> 32));
    }

    public static boolean isDtsMimeType(String mimeType) {
        return Objects.equals(mimeType, "audio/vnd.dts") || Objects.equals(mimeType, "audio/vnd.dts.hd");
    }

    /**
     * Tests bit 1 of the packed value; hasFlagA below tests bit 0, and compareSpans uses both.
     */
    public static final boolean hasFlagB(long j) {
        return (j & 2L) != 0L;
    }

    public static final boolean hasFlagA(long j) {
        return (j & 1L) != 0L;
    }

    /**
     * When any element matches the predicate, the modifier is returned as is and no group is
     * opened. Otherwise its elements are folded into a new chain, starting from
     * Modifiers.Companion, inside a replaceable group that is closed before returning.
     */
    public static final Modifier rememberModifier(Composer composer, Modifier modifier) {
        if (modifier.any(new ModifierPredicate(28))) {
            return modifier;
        }
        composer.startReplaceableGroup(1219399079, null, 0, null);
        Modifier result = (Modifier) modifier.foldIn(Modifiers.Companion, new ComposeCallback(5, composer));
        composer.endReplaceableGroup(false);
        return result;
    }

    /**
     * Opens a group with startGroup, delegates, then closes it with endReplaceableGroup;
     * rememberModifier adds its own nested group only when it folds.
     */
    public static final Modifier rememberModifierScoped(Composer composer, Modifier modifier) {
        composer.startGroup(439770924);
        Modifier modifierRememberModifier = MediaUtils.rememberModifier(composer, modifier);
        composer.endReplaceableGroup(false);
        return modifierRememberModifier;
    }

    /** Runs the callback on a snapshot and commits it, retrying while another writer got in first. */
    public static final boolean loopUntilCommitted(SlotTableHolder holder, Callback callback) {
        while (true) {
            int version;
            SnapshotId snapshotId;
            // Version and snapshot id are read together under lock so they describe the same
            // state; tryUpdateSlot later commits only if the version is still this one.
            synchronized (lock) {
                SlotState slotState = holder.state;
                slotState.getClass();
                SlotState current = (SlotState) SlotTableOps.readableRecord(slotState);
                version = current.version;
                snapshotId = current.snapshotId;
            }
            snapshotId.getClass();
            // The callback runs on the snapshot outside any lock, so after a conflict it runs
            // again.
            Transaction transaction = snapshotId.takeSnapshot();
            Object result = callback.invoke(transaction);
            SnapshotId newSnapshotId = transaction.id();
            // When the transaction keeps its original id, no update is attempted and the result is
            // returned directly.
            if (!Intrinsics.areEqual(newSnapshotId, snapshotId)) {
                SlotState slotState = holder.state;
                slotState.getClass();
                Snapshot snapshot;
                boolean updated;
                // The update runs under SlotTableOps.snapshotLock and, inside tryUpdateSlot, under
                // lock as well; notifyWrite runs after both are released, even when the update
                // failed.
                synchronized (SlotTableOps.snapshotLock) {
                    snapshot = SlotTableOps.currentSnapshot();
                    updated = tryUpdateSlot((SlotState) SlotTableOps.overwritableRecord(slotState, holder, snapshot), version, newSnapshotId, true);
                }
                SlotTableOps.notifyWrite(snapshot, holder);
                // A failed update means the version moved on since it was read; the loop rereads
                // the state and invokes the callback again.
                if (!updated) {
                    continue;
                }
            }
            // The callback's result must be a Boolean, or the cast fails.
            return (Boolean) result;
        }
    }

    /**
     * Reads an HD header normalised by toBitReader and fills a DtsHdHeader with the MIME type,
     * channel count, sample rate, the value read into bits2, and a duration. When the flag read
     * into bit2 is clear, only bits2 comes from the stream; the other four keep the defaults set
     * below. Unsupported layouts throw ParserException.
     */
    public static DtsHdHeader parseDtsHdHeader(byte[] data) throws ParserException {
        ParsableBitArray bitReader = MediaUtils.toBitReader(data);
        // The first 40 bits, which include the sync word, are skipped; the 2-bit value read next
        // sets the width of a mask read later.
        bitReader.skipBits(40);
        int bits = bitReader.readBits(2);
        boolean bit = bitReader.readBit();
        // The flag picks field widths: set means a 12-bit field is skipped and 20 bits are read,
        // clear means 8 and 16. adjustDtsFormat reads that skipped field as the header size.
        bitReader.skipBits(bit ? 12 : 8);
        // Example: with the flag clear and the 16 bits reading 1023, bits2 becomes 1024.
        int bits2 = bitReader.readBits(bit ? 20 : 16) + 1;
        boolean bit2 = bitReader.readBit();
        int bits3 = -1;
        long j = -9223372036854775807L;
        int[] iArr = null;
        boolean z = false;
        int bits4 = 0;
        if (bit2) {
            bits3 = bitReader.readBits(2);
            // A 3-bit code n gives (n + 1) * 512, from 512 to 4096; it becomes the duration
            // numerator at the end.
            bits4 = (bitReader.readBits(3) + 1) * 512;
            if (bitReader.readBit()) {
                bitReader.skipBits(36);
            }
            int bits5 = bitReader.readBits(3) + 1;
            int bits6 = bitReader.readBits(3) + 1;
            // Only a single presentation and a single asset are accepted; any other count throws.
            if (bits5 != 1 || bits6 != 1) {
                throw ParserException.createForMalformed("Multiple audio presentations or assets not supported");
            }
            // The mask has one bit per index up to the earlier 2-bit value plus one; each set bit
            // means 8 bits to skip.
            int i = bits + 1;
            int bits7 = bitReader.readBits(i);
            for (int i2 = 0; i2 < i; i2++) {
                if (((bits7 >> i2) & 1) == 1) {
                    bitReader.skipBits(8);
                }
            }
            boolean bit3 = bitReader.readBit();
            if (bit3) {
                bitReader.skipBits(2);
                // bits8 is a mask width of 4, 8, 12 or 16 bits, and iArr gets one weighted count
                // from countSetFlagBits for each of 1 to 4 masks.
                int bits8 = (bitReader.readBits(2) + 1) << 2;
                int bits9 = bitReader.readBits(2) + 1;
                iArr = new int[bits9];
                for (int i3 = 0; i3 < bits9; i3++) {
                    iArr[i3] = MediaUtils.countSetFlagBits(bitReader.readBits(bits8));
                }
            }
            // z records that iArr was filled; the later loops over iArr run only when z is set, so
            // iArr is never null there.
            z = bit3;
        }
        bitReader.skipBits(bit ? 20 : 16);
        bitReader.skipBits(12);
        // These defaults survive when the flag read into bit2 is clear: Integer.MIN_VALUE + 1 for
        // the rate, -1 channels and a null MIME type; the duration keeps Long.MIN_VALUE + 1.
        int sampleRate = -2147483647;
        int channelCount = -1;
        String strReadBit = null;
        if (bit2) {
            if (bitReader.readBit()) {
                bitReader.skipBits(4);
            }
            if (bitReader.readBit()) {
                bitReader.skipBits(24);
            }
            if (bitReader.readBit()) {
                bitReader.skipBytes(bitReader.readBits(10) + 1);
            }
            bitReader.skipBits(5);
            // The 4-bit code indexes all 16 entries of dtsSampleRates, so no range check is
            // needed; the channel count is 8 bits plus one, 1 to 256.
            sampleRate = dtsSampleRates[bitReader.readBits(4)];
            channelCount = bitReader.readBits(8) + 1;
            boolean z2 = false;
            boolean z3 = false;
            if (bitReader.readBit()) {
                // z2 is read only when there are more than 2 channels and z3 only when there are
                // more than 6; otherwise each stays false.
                z2 = channelCount > 2 ? bitReader.readBit() : false;
                if (channelCount > 6) {
                    z3 = bitReader.readBit();
                }
                int iBitCount = 0;
                // If this flag is clear, iBitCount stays 0 and the masks below are read with width
                // 0.
                if (bitReader.readBit()) {
                    int iBitCount2 = (bitReader.readBits(2) + 1) << 2;
                    bitReader.skipBits(iBitCount2);
                    iBitCount = iBitCount2;
                }
                // For each of up to 7 masks, countSetFlagBits gives how many fields follow; each
                // field is read at a width of a 5-bit value plus one, and 5 bits are skipped per
                // set bit in it.
                int bits11 = bitReader.readBits(3);
                int[] iArr2 = new int[bits11];
                for (int i16 = 0; i16 < bits11; i16++) {
                    iArr2[i16] = bitReader.readBits(iBitCount);
                }
                for (int i17 = 0; i17 < bits11; i17++) {
                    int iCountSetFlagBits = MediaUtils.countSetFlagBits(iArr2[i17]);
                    int bits12 = bitReader.readBits(5) + 1;
                    for (int i18 = 0; i18 < iCountSetFlagBits; i18++) {
                        bitReader.skipBits(Integer.bitCount(bitReader.readBits(bits12)) * 5);
                    }
                }
            } else {
                bitReader.skipBits(3);
            }
            boolean bit4 = bitReader.readBit();
            if (bit4) {
                bitReader.skipBits(8);
            }
            if (bitReader.readBit()) {
                bitReader.skipBits(5);
            }
            // This 8-bit skip depends on two earlier flags, so the reads above must keep their
            // order.
            if (bit4 && z2) {
                bitReader.skipBits(8);
            }
            // Runs only when iArr was filled and one more flag bit is set.
            if (z && bitReader.readBit()) {
                bitReader.skipBits(7);
                if (bitReader.readBits(2) < 3) {
                    bitReader.skipBits(3);
                } else {
                    bitReader.skipBits(8);
                }
                boolean bit5 = bitReader.readBit();
                for (int i19 : iArr) {
                    if (bit5) {
                        bitReader.skipBits(i19 * 6);
                    } else {
                        bitReader.skipBits(6);
                    }
                }
                // iArr3 lists up to three counts in order: the channel count, then 6 if z3 and 2
                // if z2. Every width in iArr is applied to each count, skipping 6 bits per set bit
                // read.
                int[] iArr3 = new int[3];
                int i20 = 1;
                iArr3[0] = channelCount;
                if (z3) {
                    iArr3[1] = 6;
                    i20 = 2;
                }
                if (z2) {
                    iArr3[i20] = 2;
                    i20++;
                }
                for (int i21 : iArr) {
                    for (int i22 = 0; i22 < i20; i22++) {
                        int i23 = iArr3[i22];
                        for (int i24 = 0; i24 < i23; i24++) {
                            bitReader.skipBits(Integer.bitCount(bitReader.readBits(i21)) * 6);
                        }
                    }
                }
            }
            // Code 0 reads 12 more bits and picks the "profile=lbr" type when bit 8 (value 256) is
            // set; 1 and 2 pick fixed types, and 3 throws.
            int codingMode = bitReader.readBits(2);
            switch (codingMode) {
                case 0:
                    strReadBit = (bitReader.readBits(12) & 256) != 0 ? "audio/vnd.dts.hd;profile=lbr" : "audio/vnd.dts.hd";
                    break;
                case 1:
                    strReadBit = "audio/vnd.dts.hd";
                    break;
                case 2:
                    strReadBit = "audio/vnd.dts.hd;profile=lbr";
                    break;
                default:
                    throw ParserException.createForUnsupported(null, "Unsupported coding mode in DTS HD header: " + codingMode);
            }
        }
        if (bit2) {
            // The 2-bit clock code maps to 32000, 44100 or 48000; code 3 throws. Example: bits4 of
            // 2048 at 48000 gives 2048 * 1000000 / 48000 = 42666 after rounding down.
            switch (bits3) {
                case 0:
                    bits3 = 32000;
                    break;
                case 1:
                    bits3 = 44100;
                    break;
                case 2:
                    bits3 = 48000;
                    break;
                default:
                    throw ParserException.createForUnsupported(null, "Unsupported reference clock code in DTS HD header: " + bits3);
            }
            j = Util.scaleLargeTimestamp(bits4, 1000000L, bits3, RoundingMode.DOWN);
        }
        return new DtsHdHeader(strReadBit, channelCount, sampleRate, bits2, j);
    }

    /**
     * Reads up to three leading 1 bits, stopping at and consuming the first 0, to choose a class i
     * from 0 to 3; after three 1 bits no 0 is consumed. The result is the sum of 2^iArr[k] for k
     * below i plus iArr[i] further bits, so iArr needs four entries. Example with {2, 4, 6, 8}:
     * bits 1, 0, then 0101 give i = 1, base 4, and 4 + 5 = 9.
     */
    public static int readUnsignedExpGolomb(ParsableBitArray parsableBitArray, int[] iArr) {
        int i = 0;
        while (i < 3 && parsableBitArray.readBit()) {
            i++;
        }
        int bits2 = 0;
        for (int i2 = 0; i2 < i; i2++) {
            bits2 += 1 << iArr[i2];
        }
        return parsableBitArray.readBits(iArr[i]) + bits2;
    }

    /**
     * The packed value holds two floats, in the high and low 32 bits. With an orientation and axis
     * 1 or 2, one float is moved: axis 1 takes the high one, axis 2 the low one, and it goes to
     * the high half for Horizontal or the low half otherwise, the other half becoming 0.0f. The
     * result is added to resolveOffsetValue's value.
     */
    public static final long resolveOffset(AnchorInfo anchorInfo, Orientation orientation, AxisInfo axisInfo, boolean z) {
        long packed = anchorInfo.packed;
        if (orientation != null) {
            int axis = axisInfo.axis;
            if (axis == 1 || axis == 2) {
                float fIntBitsToFloat = axis == 1 ? Float.intBitsToFloat((int) (packed >> 32)) : Float.intBitsToFloat((int) (packed & 4294967295L));
                long low;
                long high;
                // Example: high 3.0f, low 5.0f, axis 2 and a non-Horizontal orientation give high
                // 0.0f, low 5.0f.
                if (orientation == Orientation.Horizontal) {
                    high = ((long) Float.floatToRawIntBits(fIntBitsToFloat)) << 32;
                    low = Float.floatToRawIntBits(0.0f);
                } else {
                    high = ((long) Float.floatToRawIntBits(0.0f)) << 32;
                    low = Float.floatToRawIntBits(fIntBitsToFloat);
                }
                packed = high | (low & 4294967295L);
            }
        }
        long jAdd = PackedMath.add(MediaUtils.resolveOffsetValue(anchorInfo, orientation, axisInfo), packed);
        // Returns 0 only when z is false and the anchor is direct; otherwise the sum.
        return (z || !anchorInfo.isDirect) ? jAdd : 0L;
    }

    /**
     * Applies the same axis and orientation rule to position, so both terms of the sum in
     * resolveOffset sit in the same half.
     */
    public static final long resolveOffsetValue(AnchorInfo anchorInfo, Orientation orientation, AxisInfo axisInfo) {
        if (orientation != null) {
            int i = axisInfo.axis;
            if (i == 1 || i == 2) {
                float fIntBitsToFloat = i == 1 ? Float.intBitsToFloat((int) (anchorInfo.position >> 32)) : Float.intBitsToFloat((int) (anchorInfo.position & 4294967295L));
                return orientation == Orientation.Horizontal ? (4294967295L & Float.floatToRawIntBits(0.0f)) | (((long) Float.floatToRawIntBits(fIntBitsToFloat)) << 32) : (Float.floatToRawIntBits(fIntBitsToFloat) & 4294967295L) | (((long) Float.floatToRawIntBits(0.0f)) << 32);
            }
        }
        return anchorInfo.position;
    }

    /**
     * Loops because read may return fewer bytes than asked; a length of 0 returns an empty array
     * at once. On end of stream Logger.fail is called, and null is returned only if that call
     * returns.
     */
    public static byte[] readFully(InputStream inputStream, int i) throws IOException {
        byte[] bArr = new byte[i];
        int length = 0;
        while (length < i) {
            int i2 = inputStream.read(bArr, length, i - length);
            if (i2 < 0) {
                Logger.fail(Utils.concatIntSuffix("Not enough bytes to read: ", i));
                return null;
            }
            length += i2;
        }
        return bArr;
    }

    /**
     * Inflates exactly i compressed bytes from the stream into a buffer of i2 bytes, fed 2048
     * bytes at a time; the loop stops once the inflater finishes, asks for a dictionary, or i
     * bytes have been counted. It throws IllegalStateException when the stream ends early, the
     * count read differs from i, the data is malformed, or the inflater has not reached the end of
     * its data, which also happens when more than i2 output bytes are needed.
     */
    public static byte[] inflateBytes(FileInputStream fileInputStream, int i, int i2) throws IOException {
        Inflater inflater = new Inflater();
        try {
            byte[] bytes = new byte[i2];
            byte[] bArr = new byte[2048];
            int outputIndex = 0;
            int inputIndex = 0;
            while (!inflater.finished() && !inflater.needsDictionary() && inputIndex < i) {
                int read = fileInputStream.read(bArr);
                if (read < 0) {
                    throw new IllegalStateException("Invalid zip data. Stream ended after " + inputIndex + " bytes. Expected " + i + " bytes");
                }
                inflater.setInput(bArr, 0, read);
                try {
                    outputIndex += inflater.inflate(bytes, outputIndex, i2 - outputIndex);
                    inputIndex += read;
                } catch (DataFormatException e) {
                    throw new IllegalStateException(e.getMessage());
                }
            }
            if (inputIndex != i) {
                throw new IllegalStateException("Didn't read enough bytes during decompression. expected=" + i + " actual=" + inputIndex);
            }
            if (inflater.finished()) {
                return bytes;
            }
            throw new IllegalStateException("Inflater did not finish");
        } finally {
            // The inflater is ended on every path, releasing its native memory.
            inflater.end();
        }
    }

    /**
     * Byte k is shifted left by 8k bits, so the first byte is the least significant: {0x34, 0x12}
     * gives 0x1234 = 4660. Lengths above 8 do not fit, since Java takes long shift counts modulo
     * 64 and byte 8 lands on bits 0 to 7 again.
     */
    public static long readLittleEndianLong(InputStream inputStream, int length) throws IOException {
        byte[] rawData = readFully(inputStream, length);
        long j = 0;
        for (int i = 0; i < length; i++) {
            j += (long) (rawData[i] & 255) << (i * 8);
        }
        return j;
    }

    /**
     * Returns a new ARGB_8888 bitmap the size of source, or null after logging a German message
     * when any Exception occurs; source is only drawn from.
     */
    public static Bitmap applyPhotoFilter(Bitmap source, PhotoFilter filter) {
        try {
            if (source.isRecycled()) {
                throw new IllegalArgumentException("Das Quellfoto wurde bereits freigegeben.");
            }
            if (source.getWidth() <= 0 || source.getHeight() <= 0) {
                throw new IllegalArgumentException("Das Quellfoto besitzt keine g\u00fcltige Gr\u00f6\u00dfe.");
            }
            Bitmap result = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
            try {
                // Flag 3 is ANTI_ALIAS_FLAG | FILTER_BITMAP_FLAG.
                Paint paint = new Paint(3);
                float[] colorMatrix;
                try {
                    // Ordinals 0 to 3 copy the source unchanged; 4 to 6 use matrices whose three
                    // color rows are identical, so red, green and blue come out equal, with an
                    // offset of 5, -50 or 10. Example for ordinal 4 and pixel (100, 150, 50): 22.4
                    // + 112.65 + 3.8 + 5 = 143.85 on every channel.
                    switch (filter.ordinal()) {
                        case 0:
                        case 1:
                        case 2:
                        case 3:
                            colorMatrix = null;
                            break;
                        case 4:
                            colorMatrix = new float[]{0.224F, 0.751F, 0.076F, 0.0F, 5.0F, 0.224F, 0.751F, 0.076F, 0.0F, 5.0F,
                                    0.224F, 0.751F, 0.076F, 0.0F, 5.0F, 0.0F, 0.0F, 0.0F, 1.0F, 0.0F};
                            break;
                        case 5:
                            colorMatrix = new float[]{0.309F, 1.037F, 0.104F, 0.0F, -50.0F, 0.309F, 1.037F, 0.104F, 0.0F, -50.0F,
                                    0.309F, 1.037F, 0.104F, 0.0F, -50.0F, 0.0F, 0.0F, 0.0F, 1.0F, 0.0F};
                            break;
                        case 6:
                            colorMatrix = new float[]{0.273F, 0.915F, 0.092F, 0.0F, 10.0F, 0.273F, 0.915F, 0.092F, 0.0F, 10.0F,
                                    0.273F, 0.915F, 0.092F, 0.0F, 10.0F, 0.0F, 0.0F, 0.0F, 1.0F, 0.0F};
                            break;
                        default:
                            throw new ExceptionHolder();
                    }
                } catch (RuntimeException e) {
                    throw new IllegalStateException("Der Fotofilter konnte nicht vorbereitet werden.", e);
                }
                if (colorMatrix != null) {
                    paint.setColorFilter(new ColorMatrixColorFilter(new ColorMatrix(colorMatrix)));
                }
                new Canvas(result).drawBitmap(source, 0.0F, 0.0F, paint);
                // The steps below modify result in place in this order: the tone curve only when a
                // profile is set, then glow, grain seeded by the ordinal, and vignette. Each
                // helper logs its own failures and returns, so a failing step leaves the later
                // ones running.
                FilterSettings settings = filter.getSettings();
                ToneProfile toneProfile = settings.toneProfile;
                if (toneProfile != null) {
                    applyToneCurve(result, toneProfile);
                }
                applyLightGlow(result, settings.light);
                applyFilmGrain(result, settings.grain, filter.ordinal());
                applyVignette(result, settings.vignette);
                return result;
            } catch (Throwable e) {
                result.recycle();
                throw e;
            }
        } catch (Exception e) {
            ErrorLog.e(Utils.concat3("Der Fotofilter ", filter.label, " konnte nicht berechnet werden."), e);
            return null;
        }
    }

    /**
     * Blocks the calling thread until the content function completes, with an empty coroutine
     * context.
     */
    public static Object runBlockingDefault(ContentFunction contentFunction) {
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, contentFunction);
    }

    /**
     * An index of -1 leaves the name unchanged; any other index is joined to it through
     * Utils.concatIntSuffix.
     */
    public static String uniformName(String name, int index) {
        if (index == -1) {
            return name;
        }
        return Utils.concatIntSuffix(name, index);
    }

    /**
     * NaN leaves the alpha untouched; other values are clamped to 0..1 and scaled, e.g. 0.5 gives
     * round(127.5) = 128.
     */
    public static final void setTextAlpha(TextPaint textPaint, float f) {
        if (!Float.isNaN(f)) {
            if (f < 0.0f) {
                f = 0.0f;
            }
            textPaint.setAlpha(Math.round((f > 1.0f ? 1.0f : f) * 255.0f));
        }
    }

    /**
     * Skipped for light at or below 0. Shrinks the image to 1/24 per side, at least 1 pixel,
     * through a matrix mapping each channel c to 1.65 * c - 130, then stretches it over the whole
     * bitmap with SCREEN blending at alpha light * 255, light clamped to 0..1 first.
     */
    public static void applyLightGlow(Bitmap bitmap, float light) {
        if (light <= 0.0f) {
            return;
        }
        try {
            int iMax = Math.max(1, bitmap.getWidth() / 24);
            int iMax2 = Math.max(1, bitmap.getHeight() / 24);
            Bitmap bitmapCreateBitmap = Bitmap.createBitmap(iMax, iMax2, Bitmap.Config.ARGB_8888);
            try {
                // Channels below about 79 map to 0 or less and clamp to black, which SCREEN leaves
                // unchanged, so only bright areas add light: 200 stays 200, 100 drops to 35.
                ColorMatrix colorMatrix = new ColorMatrix(new float[]{1.65f, 0.0f, 0.0f, 0.0f, -130.0f, 0.0f, 1.65f, 0.0f, 0.0f, -130.0f, 0.0f, 0.0f, 1.65f, 0.0f, -130.0f, 0.0f, 0.0f, 0.0f, 1.0f, 0.0f});
                Canvas smallCanvas = new Canvas(bitmapCreateBitmap);
                Rect smallRect = new Rect(0, 0, iMax, iMax2);
                Paint smallPaint = new Paint(3);
                smallPaint.setColorFilter(new ColorMatrixColorFilter(colorMatrix));
                // Drawing into the small rectangle with filtering averages neighbouring pixels;
                // stretching it back gives a soft blur.
                smallCanvas.drawBitmap(bitmap, null, smallRect, smallPaint);
                Canvas canvas = new Canvas(bitmap);
                Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
                Paint paint = new Paint(3);
                paint.setAlpha(MathKt.roundToInt(Closeables.clamp(light, 0.0f, 1.0f) * 255.0f));
                paint.setBlendMode(BlendMode.SCREEN);
                canvas.drawBitmap(bitmapCreateBitmap, null, rect, paint);
            } finally {
                // The temporary bitmap is recycled on every path out of the inner try; failures
                // are logged, not rethrown.
                bitmapCreateBitmap.recycle();
            }
        } catch (Exception e) {
            ErrorLog.e("Die Lichtwirkung des Fotofilters konnte nicht berechnet werden.", e);
        }
    }

    /**
     * Writes one gainmap's parameters as shader uniforms named through uniformName, so index i
     * keeps several gainmaps apart and -1 uses bare names. The three int flags are 1 when the
     * contents are ALPHA_8, when all gamma components are 1, and when gamma, ratio max and ratio
     * min are each equal across channels.
     */
    public static void applyGainmapUniforms(ShaderUniforms shaderUniforms, Gainmap gainmap, int i) {
        int isAlpha = gainmap.getGainmapContents().getConfig() == Bitmap.Config.ALPHA_8 ? 1 : 0;
        float[] gamma = gainmap.getGamma();
        int noGamma = gamma[0] == 1.0f && gamma[1] == 1.0f && gamma[2] == 1.0f ? 1 : 0;
        int singleChannel = MediaUtils.isGrayGamma(gamma) && MediaUtils.isGrayGamma(gainmap.getRatioMax()) && MediaUtils.isGrayGamma(gainmap.getRatioMin()) ? 1 : 0;
        shaderUniforms.setInt(MediaUtils.uniformName("uGainmapIsAlpha", i), isAlpha);
        shaderUniforms.setInt(MediaUtils.uniformName("uNoGamma", i), noGamma);
        shaderUniforms.setInt(MediaUtils.uniformName("uSingleChannel", i), singleChannel);
        String logRatioMinName = MediaUtils.uniformName("uLogRatioMin", i);
        float[] ratioMin = gainmap.getRatioMin();
        // Ratios are stored as natural logs, so a ratio of 1 becomes 0.
        shaderUniforms.setFloat(logRatioMinName, new float[]{(float) Math.log(ratioMin[0]), (float) Math.log(ratioMin[1]), (float) Math.log(ratioMin[2])});
        String logRatioMaxName = MediaUtils.uniformName("uLogRatioMax", i);
        float[] ratioMax = gainmap.getRatioMax();
        shaderUniforms.setFloat(logRatioMaxName, new float[]{(float) Math.log(ratioMax[0]), (float) Math.log(ratioMax[1]), (float) Math.log(ratioMax[2])});
        shaderUniforms.setFloat(MediaUtils.uniformName("uEpsilonSdr", i), gainmap.getEpsilonSdr());
        shaderUniforms.setFloat(MediaUtils.uniformName("uEpsilonHdr", i), gainmap.getEpsilonHdr());
        shaderUniforms.setFloat(MediaUtils.uniformName("uGainmapGamma", i), gamma);
        // Display ratios are set as scalars, unlike the per-channel float arrays above.
        shaderUniforms.setScalar(MediaUtils.uniformName("uDisplayRatioHdr", i), gainmap.getDisplayRatioForFullHdr());
        shaderUniforms.setScalar(MediaUtils.uniformName("uDisplayRatioSdr", i), gainmap.getMinDisplayRatioForHdrTransition());
        RenderSync.flush();
    }

    /**
     * Skipped for grain at or below 0. Builds a 128 x 128 gray noise tile and paints it over the
     * whole bitmap as a repeating shader with SOFT_LIGHT blending at alpha grain * 255, grain
     * clamped to 0..1 first.
     */
    public static void applyFilmGrain(Bitmap bitmap, float grain, int seed) {
        if (grain <= 0.0f) {
            return;
        }
        try {
            int[] iArr = new int[16384];
            // Linear congruential generator, seeded per filter so the grain is stable
            int state = seed * 73244475 ^ 0x51f15eed;
            for (int i4 = 0; i4 < 16384; i4++) {
                // int arithmetic wraps modulo 2^32, which the generator relies on; the top 7 bits
                // of the state plus 64 give grays from 64 to 191.
                state = state * 1664525 + 1013904223;
                int gray = (state >>> 24 & 0x7f) + 64;
                iArr[i4] = Color.rgb(gray, gray, gray);
            }
            Bitmap bitmapCreateBitmap = Bitmap.createBitmap(iArr, 128, 128, Bitmap.Config.ARGB_8888);
            try {
                Canvas canvas = new Canvas(bitmap);
                float width = bitmap.getWidth();
                float height = bitmap.getHeight();
                // Flag 1 is ANTI_ALIAS_FLAG.
                Paint paint = new Paint(1);
                paint.setAlpha(MathKt.roundToInt(Closeables.clamp(grain, 0.0f, 1.0f) * 255.0f));
                paint.setBlendMode(BlendMode.SOFT_LIGHT);
                // REPEAT on both axes tiles the 128-pixel pattern over any bitmap size.
                paint.setShader(new BitmapShader(bitmapCreateBitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT));
                canvas.drawRect(0.0f, 0.0f, width, height, paint);
            } finally {
                bitmapCreateBitmap.recycle();
            }
        } catch (Exception e) {
            ErrorLog.e("Das Filmkorn des Fotofilters konnte nicht berechnet werden.", e);
        }
    }

    /**
     * Maps x onto 0..1 with a smooth ramp between the edges: t is the clamped (x - edgeStart) /
     * (edgeEnd - edgeStart) and the result is t * t * (3 - 2t). Example: edges 0.18 and 0.55 with
     * x = 0.365 give t = 0.5 and a result of 0.5. Equal, reversed or NaN edges throw
     * IllegalArgumentException, which the catch wraps once more.
     */
    public static float smoothStep(float edgeStart, float edgeEnd, float x) {
        try {
            if (!(edgeEnd > edgeStart)) {
                throw new IllegalArgumentException("edgeEnd muss gr\u00f6\u00dfer als edgeStart sein.");
            }
            float fClamp = Closeables.clamp((x - edgeStart) / (edgeEnd - edgeStart), 0.0f, 1.0f);
            return (3.0f - fClamp * 2.0f) * (fClamp * fClamp);
        } catch (Exception e) {
            throw new IllegalArgumentException("Der Tonbereich konnte nicht berechnet werden.", e);
        }
    }

    /**
     * Rewrites every pixel in place through the curve built from toneProfile; an empty bitmap is
     * left alone, and any Exception, including an invalid profile from buildToneCurve, is logged
     * rather than thrown.
     */
    public static void applyToneCurve(Bitmap bitmap, ToneProfile toneProfile) {
        try {
            if (bitmap.getWidth() > 0 && bitmap.getHeight() > 0) {
                ToneCurve toneCurve = MediaUtils.buildToneCurve(toneProfile);
                float saturation = toneProfile.saturation;
                // The buffer holds one band and is reused; its size is width times at most 32
                // rows, so memory does not grow with height.
                int[] pixels = new int[bitmap.getWidth() * Math.min(32, bitmap.getHeight())];
                int rows;
                // Processes the bitmap in bands of at most 32 rows
                for (int top = 0; top < bitmap.getHeight(); top += rows) {
                    // The last band may be shorter, e.g. height 70 gives bands of 32, 32 and 6
                    // rows.
                    rows = Math.min(32, bitmap.getHeight() - top);
                    int count = bitmap.getWidth() * rows;
                    bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, top, bitmap.getWidth(), rows);
                    for (int p = 0; p < count; p++) {
                        int color = pixels[p];
                        int red = color >>> 16 & 0xff;
                        int green = color >>> 8 & 0xff;
                        int blue = color & 0xff;
                        // Luma weights 54, 183 and 19 sum to 256, so >>> 8 keeps white at 255: 256
                        // * 255 >>> 8 = 255. It indexes the tint offsets, so tint follows the
                        // original brightness, not the remapped one.
                        int luma = Closeables.clamp((blue * 19 + (green * 183 + red * 54)) >>> 8, 0, 255);
                        int[] levels = toneCurve.levels;
                        int newRed = levels[red];
                        int newGreen = levels[green];
                        int newBlue = levels[blue];
                        // Saturation scales each remapped channel's distance from their weighted
                        // gray: 0 gives gray, 1 keeps the remapped color, above 1 strengthens it.
                        float gray = (newBlue * 19 + (newGreen * 183 + newRed * 54)) / 256.0F;
                        int outRed = Closeables.clamp(MathKt.roundToInt((newRed - gray) * saturation + gray + toneCurve.redOffsets[luma]), 0, 255);
                        int outGreen = Closeables.clamp(MathKt.roundToInt((newGreen - gray) * saturation + gray + toneCurve.greenOffsets[luma]), 0, 255);
                        // Alpha is copied from the original pixel; blue is ORed in at bits 0 to 7
                        // after clamping.
                        pixels[p] = Closeables.clamp(MathKt.roundToInt((newBlue - gray) * saturation + gray + toneCurve.blueOffsets[luma]), 0, 255)
                                | ((color >>> 24 & 0xff) << 24 | outRed << 16 | outGreen << 8);
                    }
                    // Bands already written stay changed if a later band fails.
                    bitmap.setPixels(pixels, 0, bitmap.getWidth(), 0, top, bitmap.getWidth(), rows);
                }
            }
        } catch (Exception e) {
            ErrorLog.e("Die Tonkurve des Fotofilters konnte nicht berechnet werden.", e);
        }
    }

    /**
     * Always throws android.database.SQLException, which is unchecked, with the code and message
     * in its text; a null message ends in NullPointerException from String.concat instead.
     */
    public static final void throwSqlError(String message, int i) {
        StringBuilder sb = new StringBuilder(Utils.concatIntSuffix("Error code: ", i));
        sb.append(", message: ".concat(message));
        String string = sb.toString();
        throw new SQLException(string);
    }

    /**
     * Skipped for vignette at or below 0. Paints a radial gradient centred on the bitmap with
     * radius 0.72 of its longer side: clear up to 52% of the radius, then rising to black at alpha
     * vignette * 255 at the radius, held beyond it by CLAMP. Example: 1000 x 800 gives radius 720
     * and a clear disc of 374.4 pixels; a corner, 640 pixels away, gets about 77% of the full
     * alpha.
     */
    public static void applyVignette(Bitmap bitmap, float vignette) {
        if (vignette <= 0.0f) {
            return;
        }
        try {
            float centerX = bitmap.getWidth() / 2.0f;
            float centerY = bitmap.getHeight() / 2.0f;
            float fMax = Math.max(bitmap.getWidth(), bitmap.getHeight()) * 0.72f;
            Canvas canvas = new Canvas(bitmap);
            float width = bitmap.getWidth();
            float height = bitmap.getHeight();
            Paint paint = new Paint(1);
            paint.setShader(new RadialGradient(centerX, centerY, fMax,
                    new int[]{0, Color.argb(MathKt.roundToInt(Closeables.clamp(vignette, 0.0f, 1.0f) * 255.0f), 0, 0, 0)}, new float[]{0.52f, 1.0f},
                    Shader.TileMode.CLAMP));
            canvas.drawRect(0.0f, 0.0f, width, height, paint);
        } catch (Exception e) {
            ErrorLog.e("Die Randabdunklung des Fotofilters konnte nicht berechnet werden.", e);
        }
    }

    /** Detects a DTS-HD stream behind a core frame and updates the format's MIME type accordingly. */
    public static TrackFormat adjustDtsFormat(PeekableInput input, int length, TrackFormat format) throws ParserException {
        ParsableByteArray buffer = new ParsableByteArray(length);
        // When peekFully returns false, the format comes back unchanged.
        if (input.peekFully(buffer.data, 0, length, true)) {
            input.resetPeekPosition();
            int syncWord = buffer.readInt();
            if (getSyncWordType(syncWord) == 1) {
                // A core frame needs 10 header bytes, from its sync word on, for getDtsFrameSize.
                // With fewer, the format is returned unchanged.
                if (buffer.limit < 10) {
                    return format;
                }
                byte[] coreHeader = Arrays.copyOf(buffer.data, 10);
                int frameSize = getDtsFrameSize(coreHeader);
                // The 4 bytes after the core frame must also be in the buffer, since the word
                // there is read as a second sync word; otherwise the format comes back unchanged.
                if (frameSize <= 0 || buffer.limit < frameSize + 4) {
                    return format;
                }
                buffer.setPosition(frameSize);
                syncWord = buffer.readInt();
            }
            // Handles both a buffer that starts with a group 2 word and a group 2 word found right
            // after a core frame.
            if (getSyncWordType(syncWord) == 2 && buffer.bytesLeft() >= 7) {
                // The header starts with its sync word, which parseDtsHdHeader skips. These 7 bytes
                // are read only to learn the header size. The position is then put back, so the
                // full header is read from the same start.
                int position = buffer.position - 4;
                buffer.setPosition(position);
                byte[] headerStart = new byte[7];
                buffer.readBytes(headerStart, 0, 7);
                buffer.setPosition(position);
                ParsableBitArray bitReader = toBitReader(headerStart);
                // 7 bytes hold 56 bits, enough for the 42 skipped bits, the flag and a 12-bit size
                // field, 55 in all.
                bitReader.skipBits(42);
                int headerSize = bitReader.readBits(bitReader.readBit() ? 12 : 8) + 1;
                // The full header must fit in the remaining bytes; it is read from the sync word
                // on, where parseDtsHdHeader starts.
                if (headerSize > 0 && buffer.bytesLeft() >= headerSize) {
                    byte[] header = new byte[headerSize];
                    buffer.readBytes(header, 0, headerSize);
                    String mimeType = parseDtsHdHeader(header).mimeType;
                    // A null MIME type, which parseDtsHdHeader returns when the flag read into its
                    // bit2 is clear, falls back to the plain HD type.
                    if (mimeType == null) {
                        mimeType = "audio/vnd.dts.hd";
                    }
                    // An equal type returns the same format object, so no new format is built.
                    if (Objects.equals(format.sampleMimeType, mimeType)) {
                        return format;
                    }
                    TrackFormatBuilder builder = format.buildUpon();
                    builder.sampleMimeType = MimeTypeUtils.normalize(mimeType);
                    return new TrackFormat(builder);
                }
            }
        }
        return format;
    }

    /**
     * True when the first three components are equal; an array shorter than 3 throws
     * ArrayIndexOutOfBoundsException.
     */
    public static boolean isGrayGamma(float[] fArr) {
        float f = fArr[0];
        return f == fArr[1] && f == fArr[2];
    }

    /**
     * Accepts i in the closed range [0, i2]; i3 is the offset being mapped and appears in the
     * failure message with i and i2.
     */
    public static final void checkOriginalToTransformed(int i, int i2, int i3) {
        if ((i < 0 || i > i2 ? 0 : 1) == 0) {
            Validation.failWith(StringFormat.format("OffsetMapping.originalToTransformed returned invalid mapping: ", i3, " -> ", i, " is not in range of transformed text [0, ").append(i2).append("]").toString());
        }
    }

    /**
     * Attaches the tagged object to the lifecycle once; the isAttached check makes repeat calls do
     * nothing. Restore runs at once when the lifecycle state is INITIALIZED or at least STARTED;
     * otherwise an observer is added to restore later.
     */
    public static final void attachSavedStateRegistry(TaggedOwner taggedOwner, LifecycleOwner lifecycleOwner, Lifecycle lifecycle) {
        // The two getClass calls throw NullPointerException early on a null owner or lifecycle.
        lifecycleOwner.getClass();
        lifecycle.getClass();
        Savedstate savedstate = (Savedstate) taggedOwner.getTag("androidx.lifecycle.savedstate.vm.tag");
        if (savedstate != null && !savedstate.isAttached) {
            savedstate.attach(lifecycleOwner, lifecycle);
            LifecycleState state = lifecycle.currentState;
            // The STARTED comparison depends on the declaration order of LifecycleState.
            if (state == LifecycleState.INITIALIZED || state.compareTo(LifecycleState.STARTED) >= 0) {
                lifecycleOwner.performRestore();
            } else {
                lifecycle.addObserver(new RestoreObserver(1, lifecycle, lifecycleOwner));
            }
        }
    }

    /**
     * Valid indexes are 0 to size - 1; a size of 0 rejects every index.
     */
    public static final void checkIndex(int index, int size) {
        if (index >= 0 && index < size) {
            return;
        }
        Errors.indexOutOfBounds(StringUtils.concatIndex("index (", index, ") is out of bound of [0, ", size, ")"));
    }

    /**
     * A compare-and-set under lock: the update applies only if state.version still equals i. On
     * success it stores the id, adds one to count when z is set and bumps the version, so a second
     * writer that read the same version fails. Example: version 7 with i = 7 becomes 8 and returns
     * true; a later call with i = 7 returns false.
     */
    public static final boolean tryUpdateSlot(SlotState state, int i, SnapshotId snapshotId, boolean z) {
        synchronized (lock) {
            int i2 = state.version;
            if (i2 != i) {
                return false;
            }
            state.snapshotId = snapshotId;
            if (z) {
                state.count++;
            }
            state.version = i2 + 1;
            return true;
        }
    }

    /**
     * Same range rule as checkOriginalToTransformed, with the mapping direction reversed in the
     * message.
     */
    public static final void checkTransformedToOriginal(int i, int i2, int i3) {
        if ((i >= 0 && i <= i2 ? 1 : 0) == 0) {
            Validation.failWith(StringFormat.format("OffsetMapping.transformedToOriginal returned invalid mapping: ", i3, " -> ", i, " is not in range of original text [0, ").append(i2).append("]").toString());
        }
    }

    /**
     * Runs the handler with no earlier exception; if it threw, the wrapping ExceptionHolder goes
     * to the context's coroutine exception handler instead of being thrown here.
     */
    public static final void deliverUndelivered(Callback callback, Object obj, CoroutineContext coroutineContext) {
        ExceptionHolder exceptionHolderCallOnUndeliveredElement = MediaUtils.callOnUndeliveredElement(callback, obj, null);
        if (exceptionHolderCallOnUndeliveredElement != null) {
            CoroutineExceptionHandlerKt.handleCoroutineException(coroutineContext, exceptionHolderCallOnUndeliveredElement);
        }
    }

    public static final Modifier clearSemantics(Modifier modifier) {
        return modifier.then(new ClearSemanticsElement());
    }

    /**
     * Returns the incoming holder when the callback succeeds, so null stays null. On a throw, a
     * new holder wraps it when there is none yet or the existing one already has it as cause;
     * otherwise it is added as suppressed to the existing holder.
     */
    public static final ExceptionHolder callOnUndeliveredElement(Callback callback, Object obj, ExceptionHolder exceptionHolder) {
        try {
            callback.invoke(obj);
            return exceptionHolder;
        } catch (Throwable th) {
            if (exceptionHolder == null || exceptionHolder.getCause() == th) {
                return new ExceptionHolder("Exception in undelivered element handler for " + obj, th);
            }
            Closeables.addSuppressed(exceptionHolder, th);
            return exceptionHolder;
        }
    }

    /**
     * Writes the lowest byte first, e.g. 0x1234 with length 2 gives 0x34, 0x12. Bytes past the 8th
     * repeat earlier ones, since long shifts take their count modulo 64.
     */
    public static void writeLittleEndian(OutputStream outputStream, long value, int length) throws IOException {
        byte[] bArr = new byte[length];
        for (int i = 0; i < length; i++) {
            bArr[i] = (byte) ((value >> (i * 8)) & 255);
        }
        outputStream.write(bArr);
    }

    /**
     * True only when start is anchored and end is not; both set or both clear give false here and
     * in isEndAnchored.
     */
    public static final boolean isStartAnchored(AnchorInfo anchorInfo) {
        return !anchorInfo.endAnchored && anchorInfo.startAnchored;
    }

    /**
     * Only the low 16 bits of value are written.
     */
    public static void writeShort(ByteArrayOutputStream byteArrayOutputStream, int value) throws IOException {
        writeLittleEndian(byteArrayOutputStream, value, 2);
    }

    public static final boolean isEndAnchored(AnchorInfo anchorInfo) {
        return anchorInfo.endAnchored && !anchorInfo.startAnchored;
    }

    /**
     * The two background helpers differ only in the shape and the last int argument.
     */
    public static final Modifier drawBackground(Modifier modifier, LayerShape shape) {
        return BackgroundModifiers.applyBackground(modifier, 0.0f, 0.0f, 0L, shape, true, 0L, 0L, 1042431);
    }

    public static final Modifier drawNoBackground(Modifier modifier) {
        return BackgroundModifiers.applyBackground(modifier, 0.0f, 0.0f, 0L, null, true, 0L, 0L, 1044479);
    }

    /**
     * When th is non-null, a close failure is attached to th as suppressed and not thrown, so the
     * caller's own exception stays primary. When th is null, a non-null resource is closed
     * directly and any Throwable from close propagates unchanged through sneakyThrow. A null
     * resource does nothing.
     */
    public static final void closeQuietly(AutoCloseable autoCloseable, Throwable th) {
        try {
            if (autoCloseable != null) {
                if (th != null) {
                    try {
                        StringUtils.closeSafely(autoCloseable);
                        return;
                    } catch (Throwable th2) {
                        Closeables.addSuppressed(th, th2);
                        return;
                    }
                }
                if (autoCloseable instanceof AutoCloseable) {
                    autoCloseable.close();
                } else if (autoCloseable instanceof ExecutorService) {
                    ExecutorService executorService = (ExecutorService) autoCloseable;
                    if (executorService != ForkJoinPool.commonPool()) {
                        boolean terminated = executorService.isTerminated();
                        if (!terminated) {
                            executorService.shutdown();
                            boolean interrupted = false;
                            while (!terminated) {
                                try {
                                    terminated = executorService.awaitTermination(1L, TimeUnit.DAYS);
                                } catch (InterruptedException unused) {
                                    if (!interrupted) {
                                        executorService.shutdownNow();
                                        interrupted = true;
                                    }
                                }
                            }
                            if (interrupted) {
                                Thread.currentThread().interrupt();
                            }
                        }
                    }
                } else {
                    if (!(autoCloseable instanceof TypedArray)) {
                        ResourceTypes.reportUnknown();
                        return;
                    }
                    ((TypedArray) autoCloseable).recycle();
                }
            }
        } catch (Throwable thrown) {
            // sneakyThrow always throws; the throw here only satisfies the compiler's flow
            // analysis.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Orders packed values: a set flag A sorts first. Otherwise the high floats compare ascending,
     * except that when both are non-negative and flag B differs, the one with B set sorts first.
     * Example: high floats 5.0 with B and 2.0 without give -1 although 5.0 > 2.0.
     */
    public static final int compareSpans(long j, long j2) {
        int iSignum;
        if (MediaUtils.hasFlagA(j) != MediaUtils.hasFlagA(j2)) {
            return MediaUtils.hasFlagA(j) ? -1 : 1;
        }
        iSignum = (int) Math.signum(MediaUtils.getFloatHighBits(j) - MediaUtils.getFloatHighBits(j2));
        return (Math.min(MediaUtils.getFloatHighBits(j), MediaUtils.getFloatHighBits(j2)) < 0.0f || MediaUtils.hasFlagB(j) == MediaUtils.hasFlagB(j2)) ? iSignum : MediaUtils.hasFlagB(j) ? -1 : 1;
    }

    public static Modifier applyPointerInput(Modifier modifier, ComposableLambda composableLambda) {
        return modifier.then(new PointerInputModifier(composableLambda));
    }

    /**
     * Level 1 favours speed over ratio. Closing the stream at the end of the try writes the
     * remaining compressed bytes before deflater.end releases native memory; the stream does not
     * end a Deflater it was given, so end is called here, and toByteArray reads the finished
     * output.
     */
    public static byte[] deflateBytes(byte[] rawData) throws IOException {
        Deflater deflater = new Deflater(1);
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        try (DeflaterOutputStream deflaterOutputStream = new DeflaterOutputStream(byteArrayOutputStream, deflater)) {
            deflaterOutputStream.write(rawData);
        } finally {
            deflater.end();
        }
        return byteArrayOutputStream.toByteArray();
    }

    /**
     * Lengths are summed as a long so an oversized total fails the precondition instead of
     * wrapping; e.g. {1, 2} and {3} give {1, 2, 3}, and no arrays give an empty array.
     */
    public static long[] concatArrays(long[]... arrays) {
        long total = 0L;
        for (long[] array : arrays) {
            total += (long) array.length;
        }
        int length = (int) total;
        Preconditions.checkArgument(total == length, "the total number of elements (%s) in the arrays must fit in an int", total);
        long[] result = new long[length];
        int offset = 0;
        for (long[] array : arrays) {
            System.arraycopy(array, 0, result, offset, array.length);
            offset += array.length;
        }
        return result;
    }

    /**
     * Edges count as inside on all four sides; a NaN coordinate fails every comparison and gives
     * false.
     */
    public static final boolean containsPoint(FloatRect floatRect, float f, float f2) {
        float f3 = floatRect.left;
        if (f <= floatRect.right && f3 <= f) {
            float f4 = floatRect.top;
            if (f2 <= floatRect.bottom && f4 <= f2) {
                return true;
            }
        }
        return false;
    }

    /**
     * Validates the profile, then fills four 256-entry tables: levels maps each input value, and
     * the other three hold red, green and blue offsets chosen by luma. Failures, including NaN
     * fields that fail the negated checks, are rethrown wrapped in one IllegalArgumentException.
     */
    public static ToneCurve buildToneCurve(ToneProfile toneProfile) {
        try {
            float blackLift = toneProfile.blackLift;
            float contrast = toneProfile.contrast;
            float whiteCeiling = toneProfile.whiteCeiling;
            if (!(0.0f <= blackLift && blackLift <= 255.0f)) {
                throw new IllegalArgumentException("blackLift muss zwischen 0 und 255 liegen.");
            }
            if (!(0.0f <= whiteCeiling && whiteCeiling <= 255.0f)) {
                throw new IllegalArgumentException("whiteCeiling muss zwischen 0 und 255 liegen.");
            }
            if (!(whiteCeiling > blackLift)) {
                throw new IllegalArgumentException("whiteCeiling muss gr\u00f6\u00dfer als blackLift sein.");
            }
            if (!(contrast > 0.0f)) {
                throw new IllegalArgumentException("contrast muss gr\u00f6\u00dfer als 0 sein.");
            }
            if (!(toneProfile.saturation >= 0.0f)) {
                throw new IllegalArgumentException("saturation darf nicht negativ sein.");
            }
            int[] iArr = new int[256];
            float[] fArr = new float[256];
            float[] fArr2 = new float[256];
            float[] fArr3 = new float[256];
            for (int i = 0; i < 256; i++) {
                // levels stretches contrast around the middle, then maps 0..1 onto
                // blackLift..whiteCeiling. Example: blackLift 10, whiteCeiling 240, contrast 1.2:
                // input 255 gives 1.1, clamped to 1, so 240; input 128 gives 0.5024, so 10 + 230 *
                // 0.5024 = 125.5, rounded to 126.
                float f4 = i / 255.0f;
                float fClamp = Closeables.clamp(((f4 - 0.5f) * contrast) + 0.5f, 0.0f, 1.0f);
                float f5 = toneProfile.blackLift;
                iArr[i] = Closeables.clamp(MathKt.roundToInt(((whiteCeiling - f5) * fClamp) + f5), 0, 255);
                // Shadow weight falls from 1 to 0 across 0.18..0.55, highlight weight rises across
                // 0.58..0.92, and midtone takes what is left. The shadow ramp ends before the
                // highlight ramp starts, so the three weights always sum to 1: input 0 is all
                // shadow, 0.565 all midtone, 1 all highlight.
                float fSmoothStep = 1.0f - MediaUtils.smoothStep(0.18f, 0.55f, f4);
                float fSmoothStep2 = MediaUtils.smoothStep(0.58f, 0.92f, f4);
                float fClamp2 = Closeables.clamp((1.0f - fSmoothStep) - fSmoothStep2, 0.0f, 1.0f);
                ChannelWeight channelWeight = toneProfile.shadowTint;
                float f6 = channelWeight.red * fSmoothStep;
                ChannelWeight channelWeight2 = toneProfile.midtoneTint;
                float f7 = (channelWeight2.red * fClamp2) + f6;
                ChannelWeight channelWeight3 = toneProfile.highlightTint;
                fArr[i] = (channelWeight3.red * fSmoothStep2) + f7;
                fArr2[i] = (channelWeight3.green * fSmoothStep2) + ((channelWeight2.green * fClamp2) + (channelWeight.green * fSmoothStep));
                fArr3[i] = (channelWeight3.blue * fSmoothStep2) + ((channelWeight2.blue * fClamp2) + (channelWeight.blue * fSmoothStep));
            }
            return new ToneCurve(iArr, fArr, fArr2, fArr3);
        } catch (Exception e) {
            throw new IllegalArgumentException("Das Tonprofil des Fotofilters ist ung\u00fcltig.", e);
        }
    }

    /**
     * For a lensFacing of 1 it checks camera "0" and returns "1" when that camera reports facing
     * 1; for 0 it checks camera "1" and returns "0" when that camera reports 0. Any other value, a
     * null, or a mismatch returns null.
     */
    public static String getAlternateCameraId(CameraRepository repository, Integer lensFacing) {
        if (lensFacing != null) {
            if (lensFacing.intValue() == 1) {
                CameraIds.checkId("0");
                CameraInfo cameraInfo = CameraRepository.getCameraInfo(repository, "0");
                CameraCharacteristics.Key<Integer> key = CameraCharacteristics.LENS_FACING;
                // The cast requires the repository to return a CameraInfoImpl; a null
                // characteristic counts as a mismatch.
                Integer facing = (Integer) ((CameraInfoImpl) cameraInfo).get(key);
                if (facing != null && facing.intValue() == 1) {
                    return "1";
                }
            } else if (lensFacing.intValue() == 0) {
                CameraIds.checkId("1");
                CameraInfo cameraInfo = CameraRepository.getCameraInfo(repository, "1");
                CameraCharacteristics.Key<Integer> key = CameraCharacteristics.LENS_FACING;
                Integer facing = (Integer) ((CameraInfoImpl) cameraInfo).get(key);
                if (facing != null && facing.intValue() == 0) {
                    return "0";
                }
            }
        }
        return null;
    }

    /**
     * Numeric parameters are compared by value, but the contents must be the same Bitmap object
     * with the same generation id; two bitmaps with equal pixels do not count as equal.
     */
    public static boolean gainmapEquals(Gainmap gainmap, Gainmap gainmap2) {
        return Arrays.equals(gainmap.getGamma(), gainmap2.getGamma()) && Arrays.equals(gainmap.getRatioMax(), gainmap2.getRatioMax()) && Arrays.equals(gainmap.getRatioMin(), gainmap2.getRatioMin()) && Arrays.equals(gainmap.getEpsilonHdr(), gainmap2.getEpsilonHdr()) && Arrays.equals(gainmap.getEpsilonSdr(), gainmap2.getEpsilonSdr()) && gainmap.getDisplayRatioForFullHdr() == gainmap2.getDisplayRatioForFullHdr() && gainmap.getMinDisplayRatioForHdrTransition() == gainmap2.getMinDisplayRatioForHdrTransition() && gainmap.getGainmapContents() == gainmap2.getGainmapContents() && gainmap.getGainmapContents().getGenerationId() == gainmap2.getGainmapContents().getGenerationId();
    }

    /**
     * Prepares, executes and then closes the statement. If execution throws, the statement is
     * closed with that throwable, so a close failure becomes suppressed on it, and the finally
     * lets the original propagate. On success a close failure propagates.
     */
    public static final void execSql(SqlConnection connection, String sql) {
        connection.getClass();
        SqlStatement statement = connection.prepare(sql);
        try {
            statement.execute();
        } catch (Throwable th) {
            try {
                throw th;
            } finally {
                closeQuietly(statement, th);
            }
        }
        closeQuietly(statement, null);
    }

    /**
     * Checks an identity offset mapping both ways, for at most the first 100 offsets plus the end
     * offset, then returns the whole text with an empty selection at its end.
     */
    public static final AnnotatedSubstring subSequenceText(TextBuilderContext textBuilderContext, AnnotatedString annotatedString) {
        textBuilderContext.getClass();
        int length = annotatedString.text.length();
        int length2 = annotatedString.text.length();
        int iMin = Math.min(length, 100);
        for (int i = 0; i < iMin; i++) {
            MediaUtils.checkOriginalToTransformed(i, length2, i);
        }
        MediaUtils.checkOriginalToTransformed(length, length2, length);
        int iMin2 = Math.min(length2, 100);
        for (int i2 = 0; i2 < iMin2; i2++) {
            MediaUtils.checkTransformedToOriginal(i2, length, i2);
        }
        MediaUtils.checkTransformedToOriginal(length2, length, length2);
        return new AnnotatedSubstring(annotatedString, new TextRange(annotatedString.text.length(), annotatedString.text.length()));
    }

    /**
     * Reinterprets the high 32 bits as a float, the half compareSpans orders by.
     */
    public static final float getFloatHighBits(long j) {
        return Float.intBitsToFloat((int) (j >> 32));
    }

    public final Object parseResult(Intent intent, int resultCode) {
        boolean atLeastOneGranted;
        switch (this.type) {
            case 0:
                // -1 is Activity.RESULT_OK and grant result 0 is PERMISSION_GRANTED; names and
                // results are zipped, so extra entries in the longer array are dropped.
                if (resultCode == -1 && intent != null) {
                    String[] stringArrayExtra = intent.getStringArrayExtra("androidx.activity.result.contract.extra.PERMISSIONS");
                    int[] intArrayExtra = intent.getIntArrayExtra("androidx.activity.result.contract.extra.PERMISSION_GRANT_RESULTS");
                    if (intArrayExtra != null && stringArrayExtra != null) {
                        ArrayList<Boolean> arrayList = new ArrayList<>(intArrayExtra.length);
                        for (int i : intArrayExtra) {
                            arrayList.add(Boolean.valueOf(i == 0));
                        }
                        return Closeables.toMap(CollectionsKt.zip(Arrays.asList(stringArrayExtra), arrayList));
                    }
                }
                // A cancelled result, a missing intent or missing extras all give an empty map.
                return Collections.emptyMap();
            case 1:
                if (intent == null || resultCode != -1) {
                    atLeastOneGranted = false;
                } else {
                    int[] intArrayExtra2 = intent.getIntArrayExtra("androidx.activity.result.contract.extra.PERMISSION_GRANT_RESULTS");
                    if (intArrayExtra2 == null) {
                        atLeastOneGranted = false;
                    } else {
                        // True as soon as any result is 0; an empty result array gives false.
                        boolean granted = false;
                        for (int i2 : intArrayExtra2) {
                            if (i2 == 0) {
                                granted = true;
                                break;
                            }
                        }
                        atLeastOneGranted = granted;
                    }
                }
                return Boolean.valueOf(atLeastOneGranted);
            // Type 2 and any other type wrap the intent and code unchanged.
            case 2:
                return new ActivityResultValue(intent, resultCode);
            default:
                return new ActivityResultValue(intent, resultCode);
        }
    }

    /**
     * The cast to T is erased, so thrown leaves as is, with no wrapper and no checked-exception
     * declaration; the method never returns normally.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

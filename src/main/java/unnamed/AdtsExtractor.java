/*
 * Extracts AAC audio from an ADTS stream that may start with ID3 tags. probe skips those tags and
 * accepts the input once it sees four sync words in a row spanning more than 188 bytes. init must
 * run first so read has an output. When flag bit 1 is set and the length is known, read first
 * peeks up to 1000 frame headers to estimate an average frame size, then sends a seek map once and
 * passes 2048-byte chunks to the AdtsReader. id3HeaderBuffer and adtsScratchBits share one 10-byte
 * array, so peeked header bytes are read bit-wise through the second view.
 */
package unnamed;

import java.io.EOFException;

public final class AdtsExtractor implements StreamExtractor {
    public final AdtsReader adtsReader;
    public final ParsableByteArray sampleBuffer;
    public final int flags;
    public boolean timestampWritten;
    /**
     * Byte offset just after any leading ID3 tags, recorded the first time skipId3Tag runs; it
     * stays -1 until then.
     */
    public long firstFramePosition;
    /**
     * Average frame size in bytes from the scan in read; -1 when unknown or when the scan found no
     * valid frames.
     */
    public int averageFrameSize;
    public boolean scannedAverageBitrate;
    /**
     * Set by seek and copied into the reader's timeUs on the next read.
     */
    public long basePositionUs;
    public final ParsableByteArray id3HeaderBuffer;
    public final ParsableBitArray adtsScratchBits;
    public boolean formatSent;
    public TrackOutput output;

    public AdtsExtractor(int flags) {
        this.flags = flags;
        adtsReader = new AdtsReader(true, null, 0, "audio/mp4a-latm");
        sampleBuffer = new ParsableByteArray(2048);
        averageFrameSize = -1;
        firstFramePosition = -1L;
        id3HeaderBuffer = new ParsableByteArray(10);
        byte[] buffer = id3HeaderBuffer.data;
        // The bit view wraps the same array as id3HeaderBuffer, so bytes peeked into that buffer
        // can be read bit by bit here.
        adtsScratchBits = new ParsableBitArray(buffer.length, buffer);
    }

    @Override
    public final void release() {
    }

    @Override
    public final boolean probe(ExtractorInput input) {
        // Scanning starts after any ID3 tags, and offset counts bytes moved past that start.
        int startOffset = skipId3Tag(input);
        int offset = startOffset;
        int consecutiveSyncBytes = 0;
        int frameBytes = 0;

        while (true) {
            ParsableByteArray headerBuf = this.id3HeaderBuffer;
            byte[] data = headerBuf.data;
            DefaultExtractorInput extractor = (DefaultExtractorInput) input;
            extractor.peekFully(data, 0, 2, false);
            headerBuf.setPosition(0);
            int syncBytes = headerBuf.readUnsignedShort();
            // An ADTS header begins with twelve 1 bits, and the mask 0xFFF6 also requires the two
            // layer bits to be zero.
            if ((syncBytes & 65526) == 65520) {
                ++consecutiveSyncBytes;
                // The check runs before the current frame is added. So four headers 371 bytes
                // apart pass with frameBytes = 3 × 371 = 1113.
                if (consecutiveSyncBytes >= 4 && frameBytes > 188) {
                    return true;
                }

                data = headerBuf.data;
                extractor.peekFully(data, 0, 4, false);
                ParsableBitArray bitScratch = this.adtsScratchBits;
                // Bit 14 of the peeked bytes is header bit 30, where the 13-bit frame length starts.
                bitScratch.setPosition(14);
                int frameLength = bitScratch.readBits(13);
                // A length of 6 or less is treated as a false sync, so the scan restarts one byte
                // further on with both counters cleared.
                if (frameLength <= 6) {
                    offset = (int)((long)offset + 1L);
                    extractor.peekBufferPosition = 0;
                    extractor.advancePeekPosition(offset, false);
                    consecutiveSyncBytes = 0;
                    frameBytes = 0;
                } else {
                    // Six header bytes were already peeked (2, then 4), so only the rest of the
                    // frame is skipped. A length of 371 skips 365 to reach the next header.
                    extractor.advancePeekPosition(frameLength - 6, false);
                    frameBytes += frameLength;
                }
            } else {
                offset = (int)((long)offset + 1L);
                // Clearing peekBufferPosition and advancing again restarts peeking at offset,
                // measured from the read position.
                extractor.peekBufferPosition = 0;
                extractor.advancePeekPosition(offset, false);
                consecutiveSyncBytes = 0;
                frameBytes = 0;
            }

            // Gives up after moving 8192 bytes past the start position without finding a match.
            if (offset - startOffset >= 8192) {
                return false;
            }
        }
    }

    @Override
    public final void seek(long timeUs, long position) {
        // Clearing the flag makes the next read re-stamp the reader's timestamp from
        // basePositionUs.
        this.timestampWritten = false;
        this.adtsReader.seek();
        this.basePositionUs = position;
    }

    @Override
    public final int read(ExtractorInput input, PositionHolder seekPosition) throws ParserException, ReadFailureException, InputStateException, DataSourceFailureException, SeekFailureException, DecodeFailureException, LoadFailureException {
        // Fails at once if init has not set the output.
        this.output.getClass();
        long inputLength = input.getLength();
        if ((this.flags & 1) != 0 && inputLength != -1L) {
            ParsableBitArray bitScratch = this.adtsScratchBits;
            ParsableByteArray headerBuf = this.id3HeaderBuffer;
            // The scan runs once per instance. A malformed frame also sets the flag before
            // throwing, so the scan is not retried.
            if (!this.scannedAverageBitrate) {
                this.averageFrameSize = -1;
                input.resetPeekPosition();
                long totalValidFramesSize = 0L;
                // ID3 tags are skipped here only when reading from the very start of the input.
                if (input.getPosition() == 0L) {
                    this.skipId3Tag(input);
                }

                int numValidFrames = 0;
                try {
                    if (false) {
                        throw (EOFException) null;
                    }
                    int frameSize;
                    do {
                        if (!input.peekFully(headerBuf.data, 0, 2, true)) {
                            break;
                        }
                        headerBuf.setPosition(0);
                        int syncBytes = headerBuf.readUnsignedShort();
                        // A non-sync header discards the count, which leaves averageFrameSize at
                        // -1.
                        if ((syncBytes & 65526) != 65520) {
                            numValidFrames = 0;
                            break;
                        }
                        if (!input.peekFully(headerBuf.data, 0, 4, true)) {
                            break;
                        }
                        bitScratch.setPosition(14);
                        frameSize = bitScratch.readBits(13);
                        if (frameSize <= 6) {
                            this.scannedAverageBitrate = true;
                            throw ParserException.malformed(null, "Malformed ADTS stream");
                        }
                        totalValidFramesSize += (long)frameSize;
                        // At most 1000 frames are counted. Otherwise the peek skips the frame
                        // body, and the loop goes on while that advance succeeds.
                        if (++numValidFrames == 1000) {
                            break;
                        }
                        frameSize -= 6;
                    } while (input.advancePeekPosition(frameSize, true));
                } catch (EOFException endOfInput) {
                    // reaching the end of the input just ends the scan
                }
                // The peek position goes back to the read position, so the scan does not change
                // which bytes are read next.
                input.resetPeekPosition();

                if (numValidFrames > 0) {
                    // Frames of 300, 310 and 320 bytes give an average of 930 / 3 = 310.
                    this.averageFrameSize = (int)(totalValidFramesSize / (long)numValidFrames);
                } else {
                    this.averageFrameSize = -1;
                }

                this.scannedAverageBitrate = true;
            }
        }

        ParsableByteArray sampleBuf = this.sampleBuffer;
        int bytesRead = input.read(sampleBuf.data, 0, 2048);
        boolean readEnded = bytesRead == -1;
        if (!this.formatSent) {
            boolean canUseEstimatedBitrate = (this.flags & 1) != 0 && this.averageFrameSize > 0;
            // The seek map is held back while an estimate is possible but the reader has no sample
            // duration yet, unless the input has ended.
            if (!canUseEstimatedBitrate || this.adtsReader.sampleDurationUs != -9223372036854775807L || readEnded) {
                long durationUs;
                if (canUseEstimatedBitrate && (durationUs = this.adtsReader.sampleDurationUs) != -9223372036854775807L) {
                    TrackOutput trackOutput = this.output;
                    int frameSize = this.averageFrameSize;
                    // Bits per second from bytes per frame: 372 bytes per 23219 µs gives 372 × 8
                    // 000 000 / 23219 ≈ 128171.
                    int bitrate = (int)(frameSize * 8000000L / durationUs);
                    trackOutput.seekMap(new IcyMetadataOutput(inputLength, this.firstFramePosition, bitrate, frameSize, false, true));
                } else {
                    // Without an estimate the stream is marked unseekable, using the same sentinel
                    // that stands for an unknown sample duration.
                    this.output.seekMap(new SeekMapUnseekable(-9223372036854775807L));
                }

                this.formatSent = true;
            }
        }

        // Returns -1 at end of input and 0 after a chunk has been consumed.
        if (readEnded) {
            return -1;
        }

        sampleBuf.setPosition(0);
        // The limit keeps the reader to the bytes actually read, which may be fewer than 2048.
        sampleBuf.setLimit(bytesRead);
        if (!this.timestampWritten) {
            this.adtsReader.timeUs = this.basePositionUs;
            this.timestampWritten = true;
        }

        this.adtsReader.consume(sampleBuf);
        return 0;
    }

    @Override
    public final void init(TrackOutput output) {
        this.output = output;
        TrackOutputProvider trackOutputProvider = new TrackOutputProvider(0, 1);
        this.adtsReader.createTracks(output, trackOutputProvider);
        output.endTracks();
    }

    /**
     * Peeks 10-byte headers in a loop. Each ID3 tag found adds its synchsafe size plus 10 header
     * bytes to the returned offset, and the peek ends up at the first byte that is not a tag.
     */
    public final int skipId3Tag(ExtractorInput input) {
        int startOffset = 0;

        while (true) {
            ParsableByteArray headerBuf = this.id3HeaderBuffer;
            input.peekFully(headerBuf.data, 0, 10);
            headerBuf.setPosition(0);
            // 4801587 is the "ID3" tag marker
            if (headerBuf.readUnsignedInt24() != 4801587) {
                input.resetPeekPosition();
                input.advancePeekPosition(startOffset);
                if (this.firstFramePosition == -1L) {
                    this.firstFramePosition = startOffset;
                }

                return startOffset;
            }

            // Skips the 2 version bytes and the 1 flags byte that follow the marker.
            headerBuf.skipBytes(3);
            int size = headerBuf.readSynchSafeInt();
            // A tag of size 1000 moves the start forward by 1010.
            startOffset += size + 10;
            input.advancePeekPosition(size);
        }
    }
}

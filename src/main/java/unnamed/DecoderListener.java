/*
 * Configures every ImageDecoder it listens to the same way, ignoring the kind argument and the
 * header info.
 */
package unnamed;

import android.graphics.ImageDecoder;

/** Decodes into a mutable software bitmap, so filters and text bars can draw on it. */
public final class DecoderListener implements ImageDecoder.OnHeaderDecodedListener {
    public DecoderListener(int kind) {
    }

    @Override
    public void onHeaderDecoded(ImageDecoder decoder, ImageDecoder.ImageInfo info, ImageDecoder.Source source) {
        // Software allocation is needed because hardware bitmaps cannot be made mutable.
        decoder.setAllocator(ImageDecoder.ALLOCATOR_SOFTWARE);
        decoder.setMutableRequired(true);
    }
}

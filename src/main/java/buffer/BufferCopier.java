/*
 * Turns a resource holding an animated image into a resource holding a byte array taken from the
 * ByteBuffer its decoder keeps, unless mode is 0, in which case transform hands the input back
 * untouched.
 */
package buffer;

import bytes.ArraySlice;

import data.ByteArrayResource;

import gif.AnimatedImage;

import java.nio.ByteBuffer;

import options.DecodeOptions;

import resource.ResourceHolder;

public final class BufferCopier implements Transcoder {
    /**
     * Shared pass-through instance; 0 is the only mode that skips the copy.
     */
    public static final BufferCopier IDENTITY = new BufferCopier(0);
    public final int mode;

    public BufferCopier(int mode) {
        this.mode = mode;
    }

    @Override
    public final ResourceHolder transform(ResourceHolder input, DecodeOptions options) {
        switch (mode) {
            case 0:
                return input;
            default:
                ByteBuffer buffer = ((AnimatedImage) input.get()).state.loader.decoder.data.asReadOnlyBuffer();
                ArraySlice slice;
                // array() is only reachable on a writable, array-backed buffer; otherwise slice
                // stays null and the copy branch below runs.
                if (!buffer.isReadOnly() && buffer.hasArray()) {
                    byte[] array = buffer.array();
                    int arrayOffset = buffer.arrayOffset();
                    int limit = buffer.limit();
                    slice = new ArraySlice(array, arrayOffset, limit);
                } else {
                    slice = null;
                }

                byte[] result;
                if (slice != null && slice.offset == 0 && slice.limit == slice.array.length) {
                    // The backing array covers the whole buffer, so it can be used directly
                    result = buffer.array();
                } else {
                    ByteBuffer readOnly = buffer.asReadOnlyBuffer();
                    result = new byte[readOnly.limit()];
                    // get reads from the current position, so it is reset first; with limit 500
                    // and position 100, only 400 bytes would remain and filling the 500-byte array
                    // would throw BufferUnderflowException.
                    readOnly.position(0);
                    readOnly.get(result);
                }
                return new ByteArrayResource(result);
        }
    }
}

/*
 * Keeps the given ByteBuffer in a nested decoder without copying it or moving its position.
 */
package gif;

import java.nio.ByteBuffer;

public final class FrameLoader {
    public final Decoder decoder;

    /** From the GIF's bytes. */
    public FrameLoader(ByteBuffer data) {
        decoder = new Decoder(data);
    }

    public static final class Decoder {
        public final ByteBuffer data;

        Decoder(ByteBuffer data) {
            this.data = data;
        }
    }
}

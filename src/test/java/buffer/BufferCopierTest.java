/*
 * Checks that BufferCopier copies a GIF's bytes out of an animated image, and that IDENTITY passes
 * a holder through unchanged.
 */
package buffer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

import gif.AnimatedImage;
import gif.FrameLoader;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;

import org.junit.Test;

import resource.ResourceHolder;

public class BufferCopierTest {
    @Test
    public void gifBytesComeBackAsANewArrayLeavingTheSourceAsItWas() {
        byte[] gif = "GIF89a\1\0\1\0\0\0\0;".getBytes(StandardCharsets.ISO_8859_1);
        ByteBuffer source = ByteBuffer.wrap(gif);
        // The position is moved to 4 first. The copy must still hold every byte from index 0, and
        // the position must still be 4 afterwards.
        source.position(4);
        AnimatedImage image = new AnimatedImage(new FrameLoader(source));
        byte[] copy = (byte[]) new BufferCopier(1).transform(() -> image, null).get();
        assertArrayEquals(gif, copy);
        assertNotSame(gif, copy);
        assertEquals(4, source.position());
    }

    @Test
    public void identityReturnsTheHolderItWasGiven() {
        ResourceHolder holder = () -> "x";
        assertSame(holder, BufferCopier.IDENTITY.transform(holder, null));
    }
}

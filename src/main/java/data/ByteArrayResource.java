/*
 * Wraps a byte array as a resource holder. get hands back the very array it was given, not a copy.
 */
package data;

import resource.ResourceHolder;

public final class ByteArrayResource implements ResourceHolder {
    public final byte[] bytes;

    public ByteArrayResource(byte[] bytes) {
        this.bytes = bytes;
    }

    @Override
    public byte[] get() {
        return bytes;
    }
}

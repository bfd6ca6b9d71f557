package com.google.protobuf.micro;

import java.util.Arrays;

/**
 * Stand-in for the protobuf micro runtime's ByteStringMicro: an immutable run of bytes, the
 * value of a "bytes" field.
 */
public final class ByteStringMicro {

    public static final ByteStringMicro EMPTY = new ByteStringMicro(new byte[0]);

    final byte[] bytes;

    ByteStringMicro(byte[] bytes) {
        this.bytes = bytes;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ByteStringMicro && Arrays.equals(bytes, ((ByteStringMicro) o).bytes);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(bytes);
    }
}

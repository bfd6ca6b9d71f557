package com.google.a.b;

import java.util.Arrays;

/**
 * Stand-in for the protobuf micro runtime's ByteStringMicro (com.google.protobuf.micro), under the
 * shrunk name its callers use: an immutable run of bytes, the value of a "bytes" field.
 */
public final class a_2 {

    /** ByteStringMicro.EMPTY */
    public static final a_2 a = new a_2(new byte[0]);

    final byte[] bytes;

    a_2(byte[] bytes) {
        this.bytes = bytes;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof a_2 && Arrays.equals(bytes, ((a_2) o).bytes);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(bytes);
    }
}

package com.google.a.b;

import java.io.IOException;

/**
 * Stand-in for the protobuf micro runtime's CodedInputStreamMicro (com.google.protobuf.micro),
 * under the shrunk name its callers use. Reads the protobuf wire format from a byte array; a nested
 * message is read inside a limit set by its length.
 */
public final class b_2 {

    private final byte[] buffer;
    private int position;
    private int limit;
    private int lastTag;

    b_2(byte[] buffer) {
        this.buffer = buffer;
        this.limit = buffer.length;
    }

    /** readTag: 0 at the end of the input (or of the current nested message) */
    public int a() throws IOException {
        if (position == limit) {
            lastTag = 0;
            return 0;
        }
        lastTag = (int) readRawVarint64();
        if (lastTag >>> 3 == 0) {
            throw new d_2("protocol message contained an invalid tag (zero)");
        }
        return lastTag;
    }

    /** readString */
    public String k() throws IOException {
        int length = readLength();
        String value = new String(buffer, position, length, c_2.UTF_8);
        position += length;
        return value;
    }

    /** readBytes */
    public a_2 l() throws IOException {
        int length = readLength();
        if (length == 0) {
            return a_2.a;
        }
        byte[] bytes = new byte[length];
        System.arraycopy(buffer, position, bytes, 0, length);
        position += length;
        return new a_2(bytes);
    }

    /** readMessage: merges the next length-delimited value into the given message */
    public void a(e message) throws IOException {
        int length = readLength();
        int oldLimit = limit;
        limit = position + length;
        message.mergeFrom(this);
        checkLastTagWas(0);
        limit = oldLimit;
    }

    /** readInt32 */
    public int g() throws IOException {
        return (int) readRawVarint64();
    }

    /** readUInt32 */
    public int m() throws IOException {
        return (int) readRawVarint64();
    }

    /** readUInt64 */
    public long e() throws IOException {
        return readRawVarint64();
    }

    /** readInt64 */
    public long f() throws IOException {
        return readRawVarint64();
    }

    void checkLastTagWas(int value) throws d_2 {
        if (lastTag != value) {
            throw new d_2("protocol message end-group tag did not match expected tag");
        }
    }

    /** Skips the field of the given tag; false if the tag is an end-group tag. */
    boolean skipField(int tag) throws IOException {
        switch (tag & 7) {
            case 0:
                readRawVarint64();
                return true;
            case 1:
                skip(8);
                return true;
            case 2:
                skip(readLength());
                return true;
            case 3:
                int field = tag >>> 3;
                while (true) {
                    int inner = a();
                    if (inner == 0 || !skipField(inner)) {
                        break;
                    }
                }
                checkLastTagWas(field << 3 | 4);
                return true;
            case 4:
                return false;
            case 5:
                skip(4);
                return true;
            default:
                throw new d_2("protocol message tag had invalid wire type");
        }
    }

    private int readLength() throws IOException {
        int length = (int) readRawVarint64();
        if (length < 0) {
            throw new d_2("encountered an embedded string or message which claimed to have negative size");
        }
        if (length > limit - position) {
            throw truncated();
        }
        return length;
    }

    private void skip(int count) throws d_2 {
        if (count > limit - position) {
            throw truncated();
        }
        position += count;
    }

    private long readRawVarint64() throws d_2 {
        long result = 0;
        for (int shift = 0; shift < 64; shift += 7) {
            if (position == limit) {
                throw truncated();
            }
            byte b = buffer[position++];
            result |= (long) (b & 0x7F) << shift;
            if ((b & 0x80) == 0) {
                return result;
            }
        }
        throw new d_2("encountered a malformed varint");
    }

    private static d_2 truncated() {
        return new d_2("while parsing a protocol message, the input ended unexpectedly");
    }
}

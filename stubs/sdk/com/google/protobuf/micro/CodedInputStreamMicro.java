/*
 * Reads only from one in-memory byte array, with the position and a movable end limit shared by
 * every read; it has none of the library class's stream refilling or total size limit.
 */
package com.google.protobuf.micro;

import java.io.IOException;

/**
 * Stand-in for the protobuf micro runtime's CodedInputStreamMicro. Reads the protobuf wire
 * format from a byte array; a nested message is read inside a limit set by its length.
 */
public final class CodedInputStreamMicro {

    private final byte[] buffer;
    private int position;
    private int limit;
    private int lastTag;

    CodedInputStreamMicro(byte[] buffer) {
        this.buffer = buffer;
        this.limit = buffer.length;
    }

    /** readTag: 0 at the end of the input (or of the current nested message) */
    public int readTag() throws IOException {
        if (position == limit) {
            lastTag = 0;
            return 0;
        }
        lastTag = (int) readRawVarint64();
        if (lastTag >>> 3 == 0) {
            throw new InvalidProtocolBufferMicroException("protocol message contained an invalid tag (zero)");
        }
        return lastTag;
    }

    public String readString() throws IOException {
        int length = readLength();
        String value = new String(buffer, position, length, CodedOutputStreamMicro.UTF_8);
        position += length;
        return value;
    }

    public ByteStringMicro readBytes() throws IOException {
        int length = readLength();
        if (length == 0) {
            return ByteStringMicro.EMPTY;
        }
        byte[] bytes = new byte[length];
        System.arraycopy(buffer, position, bytes, 0, length);
        position += length;
        return new ByteStringMicro(bytes);
    }

    /** Merges the next length-delimited value into the given message */
    public void readMessage(MessageMicro message) throws IOException {
        int length = readLength();
        int oldLimit = limit;
        limit = position + length;
        message.mergeFrom(this);
        checkLastTagWas(0);
        limit = oldLimit;
    }

    public int readInt32() throws IOException {
        return (int) readRawVarint64();
    }

    public int readUInt32() throws IOException {
        return (int) readRawVarint64();
    }

    public long readUInt64() throws IOException {
        return readRawVarint64();
    }

    public long readInt64() throws IOException {
        return readRawVarint64();
    }

    void checkLastTagWas(int value) throws InvalidProtocolBufferMicroException {
        if (lastTag != value) {
            throw new InvalidProtocolBufferMicroException("protocol message end-group tag did not match expected tag");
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
                    int inner = readTag();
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
                throw new InvalidProtocolBufferMicroException("protocol message tag had invalid wire type");
        }
    }

    private int readLength() throws IOException {
        int length = (int) readRawVarint64();
        if (length < 0) {
            throw new InvalidProtocolBufferMicroException("encountered an embedded string or message which claimed to have negative size");
        }
        if (length > limit - position) {
            throw truncated();
        }
        return length;
    }

    private void skip(int count) throws InvalidProtocolBufferMicroException {
        if (count > limit - position) {
            throw truncated();
        }
        position += count;
    }

    private long readRawVarint64() throws InvalidProtocolBufferMicroException {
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
        throw new InvalidProtocolBufferMicroException("encountered a malformed varint");
    }

    private static InvalidProtocolBufferMicroException truncated() {
        return new InvalidProtocolBufferMicroException("while parsing a protocol message, the input ended unexpectedly");
    }
}

/*
 * Encodes protobuf fields into a fixed byte array: each write puts a tag varint (field number
 * shifted left three, ORed with the wire type), then the payload, and the static compute methods
 * count the same bytes, so MessageMicro.toByteArray can size the array before writing.
 */
package com.google.protobuf.micro;

import java.io.IOException;
import java.nio.charset.Charset;

/**
 * Stand-in for the protobuf micro runtime's CodedOutputStreamMicro. Writes the protobuf wire
 * format (tags, varints, length-delimited values) into a byte array.
 */
public final class CodedOutputStreamMicro {

    static final Charset UTF_8 = Charset.forName("UTF-8");
    static final int VARINT = 0;
    static final int LENGTH_DELIMITED = 2;

    private final byte[] buffer;
    private int position;

    CodedOutputStreamMicro(byte[] buffer) {
        this.buffer = buffer;
    }

    int spaceLeft() {
        return buffer.length - position;
    }

    public void writeString(int field, String value) throws IOException {
        writeTag(field, LENGTH_DELIMITED);
        byte[] bytes = value.getBytes(UTF_8);
        writeRawVarint64(bytes.length);
        writeRawBytes(bytes);
    }

    public void writeBytes(int field, ByteStringMicro value) throws IOException {
        writeTag(field, LENGTH_DELIMITED);
        writeRawVarint64(value.bytes.length);
        writeRawBytes(value.bytes);
    }

    public void writeMessage(int field, MessageMicro value) throws IOException {
        writeTag(field, LENGTH_DELIMITED);
        writeRawVarint64(value.getCachedSize());
        value.writeTo(this);
    }

    /** A negative value is sign-extended to ten bytes. */
    public void writeInt32(int field, int value) throws IOException {
        writeTag(field, VARINT);
        writeRawVarint64(value);
    }

    public void writeUInt32(int field, int value) throws IOException {
        writeTag(field, VARINT);
        writeRawVarint64(value & 0xFFFFFFFFL);
    }

    public void writeUInt64(int field, long value) throws IOException {
        writeTag(field, VARINT);
        writeRawVarint64(value);
    }

    public void writeInt64(int field, long value) throws IOException {
        writeTag(field, VARINT);
        writeRawVarint64(value);
    }

    public static int computeStringSize(int field, String value) {
        int length = value.getBytes(UTF_8).length;
        return tagSize(field) + varint64Size(length) + length;
    }

    public static int computeBytesSize(int field, ByteStringMicro value) {
        int length = value.bytes.length;
        return tagSize(field) + varint64Size(length) + length;
    }

    public static int computeMessageSize(int field, MessageMicro value) {
        int length = value.getSerializedSize();
        return tagSize(field) + varint64Size(length) + length;
    }

    public static int computeInt32Size(int field, int value) {
        return tagSize(field) + varint64Size(value);
    }

    public static int computeUInt32Size(int field, int value) {
        return tagSize(field) + varint64Size(value & 0xFFFFFFFFL);
    }

    public static int computeUInt64Size(int field, long value) {
        return tagSize(field) + varint64Size(value);
    }

    public static int computeInt64Size(int field, long value) {
        return tagSize(field) + varint64Size(value);
    }

    public static int computeInt64SizeNoTag(long value) {
        return varint64Size(value);
    }

    private void writeTag(int field, int wireType) throws IOException {
        writeRawVarint64((field << 3 | wireType) & 0xFFFFFFFFL);
    }

    private void writeRawVarint64(long value) throws IOException {
        while ((value & ~0x7FL) != 0) {
            writeRawByte((int) (value & 0x7F) | 0x80);
            value >>>= 7;
        }
        writeRawByte((int) value);
    }

    private void writeRawByte(int value) throws IOException {
        if (position == buffer.length) {
            // Running out of room throws a plain IOException in this stub, where the real runtime
            // throws its OutOfSpaceException, a subclass of IOException.
            throw new IOException("out of space: message larger than its computed size");
        }
        buffer[position++] = (byte) value;
    }

    private void writeRawBytes(byte[] bytes) throws IOException {
        if (spaceLeft() < bytes.length) {
            throw new IOException("out of space: message larger than its computed size");
        }
        System.arraycopy(bytes, 0, buffer, position, bytes.length);
        position += bytes.length;
    }

    private static int tagSize(int field) {
        return varint64Size((field << 3) & 0xFFFFFFFFL);
    }

    /** Seven payload bits a byte: 1 byte up to 127, ten bytes for a negative value. */
    private static int varint64Size(long value) {
        int size = 1;
        while ((value & ~0x7FL) != 0) {
            size++;
            value >>>= 7;
        }
        return size;
    }
}

package com.google.protobuf.micro;

import java.io.IOException;

/**
 * Stand-in for the protobuf micro runtime's MessageMicro: the base of the generated message
 * classes.
 */
public abstract class MessageMicro {

    public abstract int getCachedSize();

    public abstract int getSerializedSize();

    public abstract void writeTo(CodedOutputStreamMicro output) throws IOException;

    public abstract MessageMicro mergeFrom(CodedInputStreamMicro input) throws IOException;

    /** Serializes this message into a new array of exactly getSerializedSize() bytes. */
    public byte[] toByteArray() {
        byte[] out = new byte[getSerializedSize()];
        CodedOutputStreamMicro output = new CodedOutputStreamMicro(out);
        try {
            writeTo(output);
        } catch (IOException e) {
            throw new IllegalStateException("serialized size and written bytes differ", e);
        }
        if (output.spaceLeft() != 0) {
            throw new IllegalStateException("serialized size and written bytes differ");
        }
        return out;
    }

    /** Merges a whole serialized message into this one. */
    public MessageMicro mergeFrom(byte[] data) throws InvalidProtocolBufferMicroException {
        CodedInputStreamMicro input = new CodedInputStreamMicro(data);
        try {
            mergeFrom(input);
        } catch (InvalidProtocolBufferMicroException e) {
            throw e;
        } catch (IOException e) {
            throw new IllegalStateException("reading a byte array threw " + e, e);
        }
        input.checkLastTagWas(0);
        return this;
    }

    /** Skips a field this message does not know; false means the tag ended a group. */
    protected boolean parseUnknownField(CodedInputStreamMicro input, int tag) throws IOException {
        return input.skipField(tag);
    }
}

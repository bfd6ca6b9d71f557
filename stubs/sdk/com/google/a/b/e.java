package com.google.a.b;

import java.io.IOException;

/**
 * Stand-in for the protobuf micro runtime's MessageMicro (com.google.protobuf.micro), under the
 * shrunk name its callers use: the base of the generated message classes.
 */
public abstract class e {

    public abstract int getCachedSize();

    public abstract int getSerializedSize();

    public abstract void writeTo(c_2 output) throws IOException;

    public abstract e mergeFrom(b_2 input) throws IOException;

    /** Serializes this message into a new array of exactly getSerializedSize() bytes. */
    public byte[] toByteArray() {
        byte[] out = new byte[getSerializedSize()];
        c_2 output = new c_2(out);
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
    public e mergeFrom(byte[] data) throws d_2 {
        b_2 input = new b_2(data);
        try {
            mergeFrom(input);
        } catch (d_2 e) {
            throw e;
        } catch (IOException e) {
            throw new IllegalStateException("reading a byte array threw " + e, e);
        }
        input.checkLastTagWas(0);
        return this;
    }

    /** Skips a field this message does not know; false means the tag ended a group. */
    protected boolean parseUnknownField(b_2 input, int tag) throws IOException {
        return input.skipField(tag);
    }
}

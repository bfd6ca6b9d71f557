package com.google.a.b;

import java.io.IOException;

/**
 * Stand-in for the protobuf micro runtime's InvalidProtocolBufferMicroException
 * (com.google.protobuf.micro), under the shrunk name its callers use: the input is not a valid
 * protobuf message.
 */
public class d_2 extends IOException {

    d_2(String message) {
        super(message);
    }
}

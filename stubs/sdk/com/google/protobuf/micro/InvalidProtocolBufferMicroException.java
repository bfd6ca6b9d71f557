package com.google.protobuf.micro;

import java.io.IOException;

/**
 * Stand-in for the protobuf micro runtime's InvalidProtocolBufferMicroException: the
 * input is not a valid protobuf message.
 */
public class InvalidProtocolBufferMicroException extends IOException {

    InvalidProtocolBufferMicroException(String message) {
        super(message);
    }
}

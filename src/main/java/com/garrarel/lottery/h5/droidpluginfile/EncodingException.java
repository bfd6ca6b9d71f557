/*
 * Checked exception for encoding failures that carries only a message.
 */
package com.garrarel.lottery.h5.droidpluginfile;

public class EncodingException extends Exception {
    public EncodingException(String msg) {
        super(msg);
    }
}

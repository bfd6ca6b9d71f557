/*
 * Checked exception for a type mismatch that carries only a message.
 */
package com.garrarel.lottery.h5.droidpluginfile;

public class TypeMismatchException extends Exception {
    public TypeMismatchException(String msg) {
        super(msg);
    }
}

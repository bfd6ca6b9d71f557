/*
 * Checked exception for a rejected modification that carries only a message.
 */
package com.garrarel.lottery.h5.droidpluginfile;

public class InvalidModificationException extends Exception {
    public InvalidModificationException(String msg) {
        super(msg);
    }
}

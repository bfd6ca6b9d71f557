/*
 * Checked exception for a forbidden modification that carries only a message.
 */
package com.garrarel.lottery.h5.droidpluginfile;

public class NoModificationAllowedException extends Exception {
    public NoModificationAllowedException(String msg) {
        super(msg);
    }
}

/*
 * Checked exception for an existing file that carries only a message.
 */
package com.garrarel.lottery.h5.droidpluginfile;

public class FileExistsException extends Exception {
    public FileExistsException(String msg) {
        super(msg);
    }
}

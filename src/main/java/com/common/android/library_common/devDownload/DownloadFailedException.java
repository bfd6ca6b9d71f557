/*
 * A checked exception holding just a message, unrelated to DownloadException, so catching one
 * never catches the other.
 */
package com.common.android.library_common.devDownload;

public class DownloadFailedException extends Exception {

    private static final long serialVersionUID = 1L;

    public DownloadFailedException(String message) {
        super(message);
    }
}

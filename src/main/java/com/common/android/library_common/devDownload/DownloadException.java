/*
 * A checked exception carrying only a message, for download errors that a caller must handle.
 */
package com.common.android.library_common.devDownload;

public class DownloadException extends Exception {

    private static final long serialVersionUID = 1L;

    public DownloadException(String message) {
        super(message);
    }
}

/*
 * Carries an HttpError to a DownloadFileRequest's listener when run, so a failure can be delivered
 * later; with that listener field null, running it does nothing.
 */
package com.bralefen.sdk.hjbase.network.Request;

import com.bralefen.sdk.hjbase.network.HttpError;

class FailureRunnable implements Runnable {

    final HttpError error;
    final DownloadFileRequest request;

    FailureRunnable(DownloadFileRequest request, HttpError error) {
        this.request = request;
        this.error = error;
    }

    @Override
    public void run() {
        if (request.mListener != null) {
            request.mListener.onFailure(error);
        }
    }
}

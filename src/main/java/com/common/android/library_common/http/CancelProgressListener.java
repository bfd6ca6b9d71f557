/*
 * A single-method callback invoked when a shown progress indicator is cancelled.
 */
package com.common.android.library_common.http;

public interface CancelProgressListener {
    void onCancelProgress();
}

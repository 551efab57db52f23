package com.torvirel.cv.alertreport;

/**
 * Called with the task's message when a download succeeds, or with the error text when it fails.
 */
public interface DownloadCallback {
    void onDownloadComplete(String str);

    void onDownloadFailed(String error);
}

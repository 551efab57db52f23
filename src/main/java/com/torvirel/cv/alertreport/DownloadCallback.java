package com.torvirel.cv.alertreport;

/**
 * Called with the task's message when a download ends, whether it succeeded or failed.
 */
public interface DownloadCallback {
    void onDownloadComplete(String str);
}

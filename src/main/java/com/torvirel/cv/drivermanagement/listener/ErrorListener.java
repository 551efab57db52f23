/*
 * Two callbacks: onRetry takes no data; onMessageShown passes one message string.
 */
package com.torvirel.cv.drivermanagement.listener;

public interface ErrorListener {
    void onRetry();
    void onMessageShown(String msg);
}

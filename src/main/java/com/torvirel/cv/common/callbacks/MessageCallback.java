/*
 * Receives a message to show and a separate completion signal.
 */
package com.torvirel.cv.common.callbacks;

public interface MessageCallback {
    void showMessage(String message);
    void onComplete();
}

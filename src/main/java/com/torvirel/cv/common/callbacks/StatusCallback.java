/*
 * Receives an action signal and a separate message to show.
 */
package com.torvirel.cv.common.callbacks;

public interface StatusCallback {
    void onAction();
    public void showMessage(String message);
}

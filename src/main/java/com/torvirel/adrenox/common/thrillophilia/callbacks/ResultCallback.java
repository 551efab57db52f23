/*
 * Reports the end of an operation: onDone, or onFailure with a message.
 */
package com.torvirel.adrenox.common.thrillophilia.callbacks;

public interface ResultCallback {
    void onDone();
    void onFailure(String message);
}

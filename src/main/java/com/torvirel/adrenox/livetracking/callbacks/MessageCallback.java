/*
 * Single-method callback that hands one text message to its implementer.
 */
package com.torvirel.adrenox.livetracking.callbacks;

public interface MessageCallback {
    void onMessage(String message);
}

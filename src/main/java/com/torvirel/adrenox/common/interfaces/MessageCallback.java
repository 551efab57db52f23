package com.torvirel.adrenox.common.interfaces;

/**
 * A message to show to the user.
 */
public interface MessageCallback {
    void onMessage(String message);
}

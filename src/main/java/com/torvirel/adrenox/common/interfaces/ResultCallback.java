package com.torvirel.adrenox.common.interfaces;

/**
 * The outcome is either success with no data or failure with a message.
 */
public interface ResultCallback {
    void onSuccess();
    void onFailure(String error);
}

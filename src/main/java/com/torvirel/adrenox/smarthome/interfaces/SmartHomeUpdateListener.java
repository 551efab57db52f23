package com.torvirel.adrenox.smarthome.interfaces;

/**
 * Result of a smart-home mode or status update: a success code, or the text of a failure.
 */
public interface SmartHomeUpdateListener {
    void onUpdateSucceeded(int code);

    void onUpdateFailed(String message);
}

package com.torvirel.adrenox.smarthome.interfaces;

/**
 * Count changes and text messages come through separate methods.
 */
public interface MessageCallback {
    void onCountChanged(int count);
    void onMessage(String message);
}

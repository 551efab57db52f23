/*
 * Forwards SmartHomeUpdateListener callbacks through defaults: a success code arrives as
 * onCountChanged's count, and a failure message arrives at onMessage.
 */
package com.torvirel.adrenox.smarthome.interfaces;

public interface MessageCallback extends SmartHomeUpdateListener {
    @Override
    default void onUpdateSucceeded(int code) {
        onCountChanged(code);
    }

    @Override
    default void onUpdateFailed(String message) {
        onMessage(message);
    }

    void onCountChanged(int count);
    void onMessage(String message);
}

package com.torvirel.adrenox.common.interfaces;

/**
 * Outcome of a request: success, or an error message. onError and onFailure name the same event;
 * an implementer writes at least one of them.
 */
public interface ResponseCallback {
    void onSuccess();

    default void onError(String message) {
        onFailure(message);
    }

    default void onFailure(String message) {
        onError(message);
    }
}

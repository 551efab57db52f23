package com.torvirel.adrenox.common.interfaces;

/**
 * The outcome is either success with no data or failure with a message.
 */
public interface ResultCallback {
    void onSuccess();
    // onFailure and onFailure3 name the same event; an implementer writes at least one of them.
    default void onFailure(String error) {
        onFailure3(error);
    }

    default void onFailure3(String error) {
        onFailure(error);
    }
}

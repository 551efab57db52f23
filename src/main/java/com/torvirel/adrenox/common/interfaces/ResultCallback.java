package com.torvirel.adrenox.common.interfaces;

/**
 * The outcome is either success with no data or failure with a message.
 */
public interface ResultCallback {
    void onSuccess();
    // onFailure and onFailure3 name the same event; each hands the report to the one the implementer
    // writes. One that writes neither (a lambda) drops it.
    default void onFailure(String error) {
        onFailure3(error);
    }

    default void onFailure3(String error) {
        try {
            if (getClass().getMethod("onFailure", String.class).isDefault()) return;
        } catch (NoSuchMethodException e) {
            return;
        }
        onFailure(error);
    }
}

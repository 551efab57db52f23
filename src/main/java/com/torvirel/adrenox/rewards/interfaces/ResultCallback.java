/*
 * Defines a callback that receives either an error text or a message text.
 */
package com.torvirel.adrenox.rewards.interfaces;

public interface ResultCallback {
    void showError(String error);
    void showMessage(String message);
}

/*
 * Declares one callback, onCancel, taking no arguments and returning nothing.
 */
package com.torvirel.adrenox.common.views;

public interface CancelListener {
    public void onCancel();
}

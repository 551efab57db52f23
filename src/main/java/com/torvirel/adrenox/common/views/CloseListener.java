/*
 * Declares one callback, onClose, taking no arguments and returning nothing.
 */
package com.torvirel.adrenox.common.views;

public interface CloseListener {
    public void onClose();
}

/*
 * Declares one callback, onRetry2, taking no arguments and returning nothing.
 */
package com.torvirel.adrenox.common.views;

public interface ActionListener {
    public void onRetry2();
}

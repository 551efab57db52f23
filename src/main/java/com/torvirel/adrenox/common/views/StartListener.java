/*
 * Declares one callback, onStart3, taking no arguments and returning nothing.
 */
package com.torvirel.adrenox.common.views;

public interface StartListener {
    public void onStart3();
}

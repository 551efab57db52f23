/*
 * Declares one callback, onComplete, taking no arguments and returning nothing.
 */
package com.torvirel.adrenox.common.views;

public interface CompletionListener {
    public void onComplete();
}

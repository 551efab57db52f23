/*
 * Declares one callback, hideProgress, taking no arguments and returning nothing.
 */
package com.torvirel.adrenox.common.views;

public interface ProgressHost {
    void hideProgress();
}

/*
 * Pairs two no-argument callbacks, onShow and onHide, for a visibility change.
 */
package com.torvirel.adrenox.common.interfaces;

public interface VisibilityListener {

    void onShow();

    void onHide();
}

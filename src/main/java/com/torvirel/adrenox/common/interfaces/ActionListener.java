/*
 * Declares one no-argument callback, onAction2, that implementers run when notified.
 */
package com.torvirel.adrenox.common.interfaces;

public interface ActionListener {
    void onAction2();
}

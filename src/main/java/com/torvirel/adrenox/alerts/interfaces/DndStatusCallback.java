package com.torvirel.adrenox.alerts.interfaces;

/**
 * Receives the failure of the do-not-disturb mode lookup.
 */
public interface DndStatusCallback {
    void onDndStatusFailed();
}

/*
 * Listener with four notifications: ready, a new int count, refresh, and a text message.
 */
package com.torvirel.adrenox.alerts.interfaces;

public interface AlertListener {

    void onReady();

    void onCountChanged(int newCount);

    void onRefresh();

    void onMessage(final String message);
}

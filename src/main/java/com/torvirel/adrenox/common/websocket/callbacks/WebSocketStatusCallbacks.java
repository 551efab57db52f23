/*
 * Callback for reconnect, ping and failure events, each without arguments.
 */
package com.torvirel.adrenox.common.websocket.callbacks;

public interface WebSocketStatusCallbacks {
    void onReconnect();

    void onPing();

    void onFailure();
}

/*
 * Receives binary and text messages plus open and close events.
 */
package com.torvirel.adrenox.common.websocket.callbacks;

public interface WebSocketListener {
    void onBinaryMessage(byte[] data);

    void onTextMessage(String message);

    void onOpen();

    void onClose();
}

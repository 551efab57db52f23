package tech.gusavila92.websocketclient;

import com.torvirel.adrenox.common.websocket.connection.WebSocketConnection;

/**
 * Sends one frame on a connection's socket (kind 0; a missing part of the websocket client library,
 * which is not served; written from its callers).
 */
public final class SendTask implements Runnable {
    public final WebSocketConnection connection;
    public final tech.gusavila92.websocketclient.model.Frame frame;
    public final int kind;

    public SendTask(WebSocketConnection connection, tech.gusavila92.websocketclient.model.Frame frame, int kind) {
        this.connection = connection;
        this.frame = frame;
        this.kind = kind;
    }

    @Override
    public void run() {
        connection.client.send(frame);
    }
}

package tech.gusavila92.websocketclient;

import com.torvirel.adrenox.common.websocket.connection.WebSocketConnection;

/**
 * Sends one frame on a connection's socket (kind 0; a missing part of the websocket client library,
 * which is not served; written from its callers, under the name they use).
 */
public final class b implements Runnable {
    public final WebSocketConnection connection;
    public final tech.gusavila92.websocketclient.model.a_2 frame;
    public final int kind;

    public b(WebSocketConnection connection, tech.gusavila92.websocketclient.model.a_2 frame, int kind) {
        this.connection = connection;
        this.frame = frame;
        this.kind = kind;
    }

    @Override
    public void run() {
        connection.client.send(frame);
    }
}

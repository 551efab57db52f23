package tech.gusavila92.websocketclient;

import com.torvirel.adrenox.common.websocket.connection.WebSocketConnection;

/**
 * Opens (kind 0) or reopens (kind 1) a connection's socket on the thread that runs it (a missing
 * part of the websocket client library, which is not served; written from its callers, under the
 * name they use). A failure to open is reported to the manager's status callbacks.
 */
public final class a_2 implements Runnable {
    public final WebSocketConnection connection;
    public final int kind;

    public a_2(WebSocketConnection connection, int kind) {
        this.connection = connection;
        this.kind = kind;
    }

    @Override
    public void run() {
        try {
            if (kind == 1) {
                connection.client.close();
                connection.client = new c(connection);
                if (connection.listener.statusCallbacks != null) {
                    connection.listener.statusCallbacks.onReconnect();
                }
            }
            connection.client.connect();
        } catch (Exception e) {
            if (connection.listener.statusCallbacks != null) {
                connection.listener.statusCallbacks.onFailure();
            }
        }
    }
}

package tech.gusavila92.websocketclient;

import com.torvirel.adrenox.common.websocket.connection.WebSocketConnection;

/**
 * Opens (kind 0) or closes (kind 1) a connection's socket on the thread that runs it (a missing
 * part of the websocket client library, which is not served; written from its callers).
 * The manager's callers open their next connection themselves after a close, so a
 * closed connection reports nothing more. A failure to open is reported to the status callbacks.
 */
public final class OpenCloseTask implements Runnable {
    public final WebSocketConnection connection;
    public final int kind;

    public OpenCloseTask(WebSocketConnection connection, int kind) {
        this.connection = connection;
        this.kind = kind;
    }

    @Override
    public void run() {
        try {
            if (kind == 1) {
                synchronized (connection.lock) {
                    connection.running = false;
                }
                connection.client.close();
                return;
            }
            connection.client.connect();
        } catch (Exception e) {
            if (connection.listener.statusCallbacks != null) {
                connection.listener.statusCallbacks.onFailure();
            }
        }
    }
}

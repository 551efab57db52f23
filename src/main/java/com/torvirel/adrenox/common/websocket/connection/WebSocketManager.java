/*
 * Keeps one shared manager that owns the current connection and the listener that receives its
 * events. connect replaces any earlier connection with a new WebSocketConnection. It fills in the
 * auth header, timeouts and socket factory, marks the connection running and starts an
 * OpenCloseTask with code 0 on its own thread. reconnect and sendText act only while connected is
 * true. They reuse the socket built by the last connect, so connect must come first.
 */
package com.torvirel.adrenox.common.websocket.connection;

import com.torvirel.adrenox.application.MahindraApplication;
import com.torvirel.adrenox.common.network.HttpClientFactory;
import com.torvirel.adrenox.common.websocket.callbacks.WebSocketListener;
import com.torvirel.adrenox.common.websocket.callbacks.WebSocketStatusCallbacks;
import com.torvirel.bluesensepluscv.R;

import java.net.URI;
import java.nio.charset.Charset;

import javax.net.ssl.SSLSocketFactory;

import tech.gusavila92.websocketclient.OpenCloseTask;

public final class WebSocketManager {

    /**
     * These URLs are read from resources when the class loads, so the application context must
     * already be set before this class is first used, or class initialization fails.
     */
    public static final String REMOTE_SERVICE_URL = MahindraApplication.appContext.getResources().getString(R.string.base_url_ws) + "remote-services/remoteservice/";

    public static final String ACK_URL = MahindraApplication.appContext.getResources().getString(R.string.base_url_ws) + "rvdservices/vehiclehealthcheck/acknowledgement/";

    public static final String EXECUTION_RESULT_URL = MahindraApplication.appContext.getResources().getString(R.string.base_url_ws) + "rvdservices/vehiclehealthcheck/executionresult/";
    /**
     * Ten seconds, passed to each new connection as its connect timeout.
     */
    public static final int CONNECT_TIMEOUT_MS = 10000;
    /**
     * Created lazily by getInstance and kept for the life of the process.
     */
    public static WebSocketManager instance;
    public WebSocketStatusCallbacks statusCallbacks;
    public WebSocketListener listener;
    public WebSocketConnection socket;
    /**
     * Gates reconnect and sendText; while it is false both calls do nothing.
     */
    public boolean connected;

    public static WebSocketManager getInstance() {
        // The first call creates the instance with connected false, and later calls return the
        // same object.
        if (null == instance) {
            instance = new WebSocketManager();
            instance.connected = false;
        }

        return instance;
    }

    public final void reconnect() {
        // Acts only when a connection exists and connected is true; it starts an OpenCloseTask
        // with code 1 on a new thread.
        if (null != socket && connected) {
            (new Thread(new OpenCloseTask(socket, 1))).start();
        }
    }

    /**
     * Builds a fresh connection object on every call, closing the previous one while it still
     * runs. Headers and timeouts must be set before running becomes true, because a running
     * connection rejects further changes.
     */
    public void connect(URI uri) {
        // An earlier connection whose running flag is false is just replaced, with no task started
        // for it.
        if (null != socket && socket.running) {
            (new Thread(new OpenCloseTask(socket, 1))).start();
        }
        // From here socket points at the new object, so later sendText and reconnect calls go to
        // it and not to the earlier one.
        socket = new WebSocketConnection(this, uri);
        synchronized (socket.lock) {
            if (socket.running) {
                throw new IllegalStateException("Cannot add header while WebSocketClient is running");
            }

            // The Authorization header carries the JWT token the application holds at the moment
            // connect is called.
            socket.headers.put("Authorization", MahindraApplication.getInstance().getJwtToken());
        }
        synchronized (socket.lock) {
            if (socket.running) {
                throw new IllegalStateException("Cannot set connect timeout while WebSocketClient is running");
            }

            if (CONNECT_TIMEOUT_MS < 0) {
                throw new IllegalStateException("Connect timeout must be greater or equal than zero");
            }

            // With the constant at 10000, the negative check above passes and the connection gets
            // a 10 s connect timeout.
            socket.connectTimeout = CONNECT_TIMEOUT_MS;
        }
        synchronized (socket.lock) {
            if (socket.running) {
                throw new IllegalStateException("Cannot set read timeout while WebSocketClient is running");
            }

            // Read timeout of 30 s.
            socket.readTimeout = 30000;
        }
        // The shared HTTP factory replaces the platform default set in the constructor only when
        // it exists; if it is null, the default stays.
        SSLSocketFactory sslSocketFactory = HttpClientFactory.sslSocketFactory;
        if (null != sslSocketFactory) {
            socket.sslSocketFactory = sslSocketFactory;
        }
        synchronized (socket.lock) {
            if (socket.running) {
                throw new IllegalStateException("WebSocketClient is not reusable");
            }

            // running is set inside the lock before the open task starts, so events the task
            // delivers pass the running checks in WebSocketConnection.
            socket.running = true;
            (new Thread(new OpenCloseTask(socket, 0))).start();
        }
    }


    public void sendText(String message) {
        // If connected is false, the message is dropped without an error.
        if (connected) {
            // Encoded as UTF-8, so "hé" becomes 3 bytes. Each call starts its own SendTask thread.
            byte[] bytes = message.getBytes(Charset.forName("UTF-8"));
            tech.gusavila92.websocketclient.model.Frame frame = new tech.gusavila92.websocketclient.model.Frame(1, bytes);
            (new Thread(new tech.gusavila92.websocketclient.SendTask(socket, frame, 0))).start();
        }
    }
}

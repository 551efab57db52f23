package tech.gusavila92.websocketclient;

import android.os.Handler;
import android.os.Looper;

import com.torvirel.adrenox.common.websocket.connection.WebSocketConnection;

import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.X509TrustManager;
import javax.net.ssl.TrustManagerFactory;
import java.security.KeyStore;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okhttp3.internal.ws.RealWebSocket;
import okio.ByteString;

/**
 * The socket of one WebSocketConnection (a missing part of the websocket client library, which is
 * not served; written from its callers, on OkHttp's websocket). It opens
 * the connection's uri with its headers, timeouts and SSL factory, and hands what arrives to the
 * connection's manager.
 */
public final class OkHttpSocketClient extends WebSocketListener {
    public final WebSocketConnection connection;
    private WebSocket socket;
    /** Events reach the manager's listeners on the main thread, as their UI work needs. */
    private final Handler main = new Handler(Looper.getMainLooper());
    private int pings;

    public OkHttpSocketClient(WebSocketConnection connection) {
        this.connection = connection;
    }

    /** Opens the socket; the answers arrive on OkHttp's threads. */
    public void connect() throws Exception {
        TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        tmf.init((KeyStore) null);
        OkHttpClient client;
        Request.Builder request = new Request.Builder().url(connection.uri.toString());
        synchronized (connection.lock) {
            client = new OkHttpClient.Builder()
                    .connectTimeout(connection.connectTimeout, TimeUnit.MILLISECONDS)
                    .readTimeout(connection.readTimeout, TimeUnit.MILLISECONDS)
                    .sslSocketFactory(connection.sslSocketFactory, (X509TrustManager) tmf.getTrustManagers()[0])
                    .build();
            for (Object entry : connection.headers.entrySet()) {
                Map.Entry<?, ?> header = (Map.Entry<?, ?>) entry;
                if (header.getValue() != null) {
                    request.addHeader(String.valueOf(header.getKey()), String.valueOf(header.getValue()));
                }
            }
        }
        socket = client.newWebSocket(request.build(), this);
    }

    public void send(tech.gusavila92.websocketclient.model.Frame frame) {
        if (socket == null) {
            return;
        }
        if (frame.opcode == 1) {
            socket.send(new String(frame.payload, StandardCharsets.UTF_8));
        } else if (frame.opcode == 8) {
            socket.close(1000, null);
        } else {
            socket.send(ByteString.of(frame.payload));
        }
    }

    public void close() {
        if (socket != null) {
            socket.close(1000, null);
        }
    }

    @Override
    public void onOpen(WebSocket webSocket, Response response) {
        main.post(() -> opened());
    }

    private void opened() {
        synchronized (connection.lock) {
            if (!connection.running) {
                return;
            }
            connection.listener.connected = true;
            connection.listener.listener.onOpen();
        }
    }

    @Override
    public void onMessage(WebSocket webSocket, String text) {
        // A ping that came before this text is reported first (OkHttp answers it itself).
        int received = ((RealWebSocket) webSocket).receivedPingCount();
        if (received > pings) {
            pings = received;
            main.post(() -> {
                synchronized (connection.lock) {
                    if (connection.running && connection.listener.statusCallbacks != null) {
                        connection.listener.statusCallbacks.onPing();
                    }
                }
            });
        }
        main.post(() -> WebSocketConnection.dispatchText(connection, text));
    }

    @Override
    public void onMessage(WebSocket webSocket, ByteString bytes) {
        main.post(() -> {
            synchronized (connection.lock) {
                if (connection.running) {
                    connection.listener.listener.onBinaryMessage(bytes.toByteArray());
                }
            }
        });
    }

    @Override
    public void onClosed(WebSocket webSocket, int code, String reason) {
        main.post(() -> WebSocketConnection.dispatchClose(connection, null));
    }

    @Override
    public void onFailure(WebSocket webSocket, Throwable t, Response response) {
        main.post(() -> {
            synchronized (connection.lock) {
                if (connection.running && connection.listener.statusCallbacks != null) {
                    connection.listener.statusCallbacks.onFailure();
                }
            }
        });
    }
}

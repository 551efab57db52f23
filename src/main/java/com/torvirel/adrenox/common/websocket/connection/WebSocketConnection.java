/*
 * Holds one WebSocket connection's target, headers, timeouts, socket factory and a running flag
 * guarded by lock. While running, it relays incoming text and close events to the owning manager's
 * listener. WebSocketManager fills in the settings before it sets running.
 */
package com.torvirel.adrenox.common.websocket.connection;

import java.net.URI;
import java.security.SecureRandom;
import java.util.HashMap;

import javax.net.ssl.SSLSocketFactory;

import tech.gusavila92.websocketclient.OkHttpSocketClient;

public final class WebSocketConnection {
    public final URI uri;
    public final SecureRandom random;
    public final HashMap headers;
    public final Object lock;
    public SSLSocketFactory sslSocketFactory;
    public final WebSocketManager listener;
    public volatile boolean running;
    public volatile OkHttpSocketClient client;
    public int connectTimeout, readTimeout;

    public WebSocketConnection(WebSocketManager listener, URI uri) {
        sslSocketFactory = (SSLSocketFactory) SSLSocketFactory.getDefault();
        this.listener = listener;
        // Guards running and the settings; the dispatch methods hold it while calling the
        // listener, so a change to running waits until a delivery finishes.
        lock = new Object();
        this.uri = uri;
        random = new SecureRandom();
        connectTimeout = 0;
        readTimeout = 0;
        running = false;
        headers = new HashMap();
        // The client is created last, so the object handed to it already has every other field
        // set.
        client = new OkHttpSocketClient(this);
    }

    public static void dispatchText(WebSocketConnection websocket, String text) {
        synchronized (websocket.lock) {
            // Events that arrive while running is false are dropped without reaching the listener.
            if (!websocket.running) {
                return;
            }

            websocket.listener.listener.onTextMessage(text);
        }
    }

    public static void dispatchClose(WebSocketConnection websocket, byte[] buffer) {
        synchronized (websocket.lock) {
            if (!websocket.running) {
                return;
            }

            websocket.listener.listener.onClose();
        }
    }

}

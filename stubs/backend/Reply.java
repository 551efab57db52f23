/*
 * Part of the backend stand-in (see Backend): one answer, a status with a JSON body and headers.
 */
package backend;

import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.WebSocketListener;
import okhttp3.mockwebserver.MockResponse;
import okio.Buffer;

public final class Reply {
    public final int status;
    public final String body;
    public final Map<String, String> headers = new LinkedHashMap<>();
    private WebSocketListener webSocket;
    private byte[] file;
    private long throttleBytes, throttleMillis;

    public Reply(int status, String body) {
        this.status = status;
        this.body = body;
    }

    /** 200 with the object written as JSON (a JsonElement as it is, anything else through Gson). */
    public static Reply json(Object value) {
        return new Reply(200, Backend.GSON.toJson(value));
    }

    public static Reply error(int status, String message) {
        JsonObject body = new JsonObject();
        body.addProperty("status", status);
        body.addProperty("message", message);
        return new Reply(status, body.toString());
    }

    /** Upgrades the request to a WebSocket whose frames the listener answers. */
    public static Reply webSocket(WebSocketListener listener) {
        Reply reply = new Reply(101, "");
        reply.webSocket = listener;
        return reply;
    }

    /** Sends the body a number of bytes at a time, one part each period (a stream kept open). */
    public Reply throttle(long bytes, long periodMillis) {
        throttleBytes = bytes;
        throttleMillis = periodMillis;
        return this;
    }

    /** 200 with a stored file's bytes as the body. */
    public static Reply file(byte[] bytes, String contentType) {
        Reply reply = new Reply(200, "");
        reply.file = bytes;
        return reply.header("Content-Type", contentType);
    }

    public Reply header(String name, String value) {
        headers.put(name, value);
        return this;
    }

    MockResponse toResponse() {
        if (webSocket != null) return new MockResponse().withWebSocketUpgrade(webSocket);
        MockResponse response = new MockResponse().setResponseCode(status)
                .setHeader("Content-Type", "application/json").setBody(body);
        if (throttleBytes > 0) response.throttleBody(throttleBytes, throttleMillis, TimeUnit.MILLISECONDS);
        for (Map.Entry<String, String> header : headers.entrySet()) {
            response.setHeader(header.getKey(), header.getValue());
        }
        if (file != null) response.setBody(new Buffer().write(file));
        return response;
    }
}

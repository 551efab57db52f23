/*
 * Part of the backend stand-in (see Backend): one answer, a status with a JSON body and headers.
 */
package backend;

import com.google.gson.JsonObject;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.WebSocketListener;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.SocketPolicy;
import okio.Buffer;

public final class Reply {
    public final int status;
    public final String body;
    public final Map<String, String> headers = new LinkedHashMap<>();
    private WebSocketListener webSocket;
    private byte[] file;
    private Stream stream;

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

    /** What a streamed answer sends while the client stays: its events as they come, then it returns. */
    public interface Stream {
        void write(OutputStream out) throws IOException, InterruptedException;
    }

    /** 200 whose body the stream writes on the open connection until it returns or the client leaves (server-sent events). */
    public static Reply stream(String contentType, Stream stream) {
        Reply reply = new Reply(200, "");
        reply.stream = stream;
        return reply.header("Content-Type", contentType);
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
        if (stream != null) {
            StringBuilder head = new StringBuilder("HTTP/1.1 200 OK\r\nConnection: close\r\n"); // the body ends when the connection does
            headers.forEach((name, value) -> head.append(name).append(": ").append(value).append("\r\n"));
            try {
                OutputStream out = Backend.CONNECTION.get().getOutputStream();
                out.write(head.append("\r\n").toString().getBytes(StandardCharsets.UTF_8));
                stream.write(out);
            } catch (IOException | InterruptedException clientLeft) {
                // nothing more to send
            }
            return new MockResponse().setSocketPolicy(SocketPolicy.DISCONNECT_AFTER_REQUEST);
        }
        MockResponse response = new MockResponse().setResponseCode(status)
                .setHeader("Content-Type", "application/json").setBody(body);
        for (Map.Entry<String, String> header : headers.entrySet()) {
            response.setHeader(header.getKey(), header.getValue());
        }
        if (file != null) response.setBody(new Buffer().write(file));
        return response;
    }
}

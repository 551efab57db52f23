/*
 * Part of the backend stand-in (see Backend): one answer, a status with a JSON body and headers.
 */
package backend;

import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.mockwebserver.MockResponse;

public final class Reply {
    public final int status;
    public final String body;
    public final Map<String, String> headers = new LinkedHashMap<>();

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

    public Reply header(String name, String value) {
        headers.put(name, value);
        return this;
    }

    MockResponse toResponse() {
        MockResponse response = new MockResponse().setResponseCode(status)
                .setHeader("Content-Type", "application/json").setBody(body);
        for (Map.Entry<String, String> header : headers.entrySet()) {
            response.setHeader(header.getKey(), header.getValue());
        }
        return response;
    }
}

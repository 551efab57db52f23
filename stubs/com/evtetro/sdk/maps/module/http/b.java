/* Stand-in for the Evtetro map SDK's HTTP callback (the SDK can't be had), under its callers' short name:
 * c is the request it answers; it keeps the answer (code and body) or the failure. j.c is the provider's
 * public key for tile requests, which the stand-in does not have. */
package com.evtetro.sdk.maps.module.http;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class b implements Callback {
    public static final b j = new b();
    public Object c;
    public int code;
    public byte[] body;
    public Exception failure;

    @Override
    public void onFailure(Call call, IOException e) {
        a(e);
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        code = response.code();
        try (ResponseBody responseBody = response.body()) {
            body = responseBody != null ? responseBody.bytes() : null;
        }
    }

    public void a(Exception e) {
        failure = e;
    }
}

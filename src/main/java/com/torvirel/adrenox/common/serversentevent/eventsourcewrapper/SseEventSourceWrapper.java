/*
 * Lazily builds one shared wrapper around an event-source client, with an OkHttp client tuned for
 * long-lived streams. It uses HTTP/1.1 only, a 30-second connect timeout, a 15-minute read timeout
 * and a pool that keeps no idle connections. The client is derived from
 * HttpClientFactory.defaultClient and adds its SSL socket factory and trust manager when both are
 * set. The register URL is read from a string resource when the class loads, so the application
 * context must exist by then.
 */
package com.torvirel.adrenox.common.serversentevent.eventsourcewrapper;

import com.google.android.play.core.splitcompat.ResultCallbackDispatcher;
import com.torvirel.adrenox.application.MahindraApplication;
import com.torvirel.adrenox.common.network.HttpClientFactory;
import com.torvirel.adrenox.common.serversentevent.callbacks.SseCallback;
import com.torvirel.adrenox.common.serversentevent.callbacks.SseEventCallback;
import com.torvirel.adrenox.scheduledlinkdestinationsetting.room.CalendarEventsDao;
import com.torvirel.bluesensepluscv.R;
import com.torvirel.cv.common.requests.ResponseCallbackDispatcher;

import java.util.Collections;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLSocketFactory;

import okhttp3.OkHttpClient;
import okhttp3.Protocol;

public final class SseEventSourceWrapper implements com.here.oksse.a_2
{
    public ResultCallbackDispatcher eventSource;
    public SseCallback callback;
    public CalendarEventsDao scheduledLinkDao;
    public SseEventCallback eventListener;
    public static SseEventSourceWrapper instance;
    public static final String registerUrl = MahindraApplication.appContext
            .getResources().getString(R.string.base_url_location_services) + "location-services/webapi/sse/register/";

    public static SseEventSourceWrapper getInstance() {
         if (instance == null) {
            SseEventSourceWrapper wrapper = new SseEventSourceWrapper();
            SSLSocketFactory sslSocketFactory = HttpClientFactory.sslSocketFactory;
            Protocol protocol = Protocol.HTTP_1_1;
            // Uses the custom SSL setup only when both parts are available
            if (sslSocketFactory != null && HttpClientFactory.trustManager != null) {
                // Starting from the default client keeps its other settings, while the calls below
                // override the timeouts, protocols and pool.
                OkHttpClient.Builder builder = HttpClientFactory.defaultClient.newBuilder();
                builder.connectTimeout(30L, TimeUnit.SECONDS);
                builder.sslSocketFactory(HttpClientFactory.sslSocketFactory, HttpClientFactory.trustManager);
                // Limiting the protocol to HTTP/1.1 keeps each event stream on its own connection
                // instead of multiplexing it over HTTP/2.
                builder.protocols(Collections.singletonList(protocol));
                // Zero idle connections with a one-nanosecond keep-alive closes a connection once
                // its stream ends instead of reusing it.
                builder.connectionPool(new okhttp3.ConnectionPool(0, 1L, TimeUnit.NANOSECONDS));
                // Fifteen minutes lets a quiet event stream stay open before OkHttp fails the
                // read.
                builder.readTimeout(15L, TimeUnit.MINUTES);
                OkHttpClient okHttpClient = builder.build();
                wrapper.eventSource = new ResultCallbackDispatcher(okHttpClient);
            } else {
                // Same settings as the branch above except the custom SSL setup, so the default
                // client's own SSL configuration applies.
                OkHttpClient.Builder builder = HttpClientFactory.defaultClient.newBuilder();
                builder.connectTimeout(30L, TimeUnit.SECONDS);
                builder.protocols(Collections.singletonList(protocol));
                builder.connectionPool(new okhttp3.ConnectionPool(0, 1L, TimeUnit.NANOSECONDS));
                builder.readTimeout(15L, TimeUnit.MINUTES);
                OkHttpClient okHttpClient = builder.build();
                wrapper.eventSource = new ResultCallbackDispatcher(okHttpClient);
            }
            // The wrapper is published only after its client is fully built.
            instance = wrapper;
        }
        return instance;
    }

}

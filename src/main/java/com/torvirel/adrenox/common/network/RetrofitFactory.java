/*
 * Creates a Retrofit instance for a caller-supplied base URL, backed by a fresh client derived
 * from the shared default client with HTTP/1.1 only, a pool that keeps no idle connections,
 * 30-second timeouts and Gson for bodies.
 */
package com.torvirel.adrenox.common.network;

import java.util.Collections;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Protocol;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public abstract class RetrofitFactory {
    public static Retrofit createRetrofit(String serviceURL) {
        OkHttpClient.Builder builder = HttpClientFactory.defaultClient.newBuilder();
        builder.protocols(Collections.singletonList(Protocol.HTTP_1_1));
        builder.connectionPool(new okhttp3.ConnectionPool(0, 1, TimeUnit.NANOSECONDS));
        TimeUnit timeUnit = TimeUnit.SECONDS;
        builder.connectTimeout(30, timeUnit);
        builder.readTimeout(30, timeUnit);
        builder.writeTimeout(30, timeUnit);

        OkHttpClient Client = builder.build();

        // baseUrl throws IllegalArgumentException when serviceURL cannot be parsed as an HTTP URL,
        // so a bad value fails here rather than at request time.
        return new Retrofit.Builder()
                .baseUrl(serviceURL)
                .client(Client)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }
}

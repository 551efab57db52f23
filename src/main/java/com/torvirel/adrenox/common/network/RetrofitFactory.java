package com.torvirel.adrenox.common.network;

import java.util.Collections;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Protocol;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Unlike buildSecureClient, this adds no interceptor and no custom trust manager, and it builds a
 * new client on every call.
 */
public abstract class RetrofitFactory {
    public static Retrofit createRetrofit(String serviceURL) {
        OkHttpClient.Builder builder = HttpClientFactory.defaultClient.a();
        builder.d(Collections.singletonList(Protocol.HTTP_1_1));
        builder.b_2 = new com.torvirel.cv.common.requests.ResponseCallbackDispatcher(0, 1, TimeUnit.NANOSECONDS);
        TimeUnit timeUnit = TimeUnit.SECONDS;
        builder.b(30, timeUnit);
        builder.f(30, timeUnit);
        builder.h(30, timeUnit);

        OkHttpClient Client = new OkHttpClient(builder);

        return new Retrofit.Builder()
                .baseUrl(serviceURL)
                .client(Client)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }
}

package com.torvirel.adrenox.common.network;

import retrofit2.Retrofit;

/**
 * Retrofit for a presigned storage URL, built by RetrofitFactory.
 */
public final class RetrofitProvider {
    private RetrofitProvider() {
    }

    public static Retrofit getRetrofit(String baseUrl) {
        return RetrofitFactory.createRetrofit(baseUrl);
    }
}

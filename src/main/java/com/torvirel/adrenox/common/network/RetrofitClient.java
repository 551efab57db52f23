package com.torvirel.adrenox.common.network;

import com.torvirel.adrenox.common.interfaces.ApiService;

import retrofit2.Retrofit;

/**
 * The API services under the names some screens use: apiService is the main service,
 * thrillophiliaService the third-party one (attractions), getClient a Retrofit for any URL.
 */
public final class RetrofitClient {
    public static RetrofitClient instance;
    public static RetrofitClient thrillophiliaInstance;

    public ApiService apiService;
    public ApiService thrillophiliaService;

    public static RetrofitClient getInstance() {
        if (instance == null) {
            instance = new RetrofitClient();
            instance.apiService = ServiceFactory.getInstance().apiService;
        }
        return instance;
    }

    public static RetrofitClient getThrillophiliaInstance() {
        if (thrillophiliaInstance == null) {
            thrillophiliaInstance = new RetrofitClient();
            thrillophiliaInstance.thrillophiliaService = ServiceFactory.thirdPartyService;
        }
        return thrillophiliaInstance;
    }

    public static Retrofit getClient(String baseUrl) {
        return RetrofitFactory.createRetrofit(baseUrl);
    }
}

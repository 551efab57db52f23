/*
 * Exposes ApiService proxies for several base URLs read from string resources. Four static proxies
 * are created when the class is initialised: one on a client from buildSecureClient and three on
 * separate clients from buildInsecureClient. getInstance and getLenientInstance each lazily build
 * one shared object against the main base URL with a secure client, the second parsing JSON
 * leniently. Because static initialisation reads the application context and calls the client
 * factories, that context must be set before this class is first used, and each of these calls
 * overwrites the cached clients in HttpClientFactory.
 */
package com.torvirel.adrenox.common.network;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.torvirel.adrenox.application.MahindraApplication;
import com.torvirel.adrenox.common.interfaces.ApiService;
import com.torvirel.bluesensepluscv.R;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public final class ServiceFactory {

    public static ServiceFactory instance;
    public static ServiceFactory lenientInstance;
    /**
     * Retrofit consults converter factories in the order added, so Gson is tried before the
     * scalars converter for every type.
     */
    public static final ApiService locationService = new Retrofit.Builder()
            .baseUrl(MahindraApplication.appContext.getResources().getString(R.string.base_url_location_services))
            .client(HttpClientFactory.buildSecureClient())
            .addConverterFactory(GsonConverterFactory.create())
            .addConverterFactory(ScalarsConverterFactory.create())
            .build()
            .create(ApiService.class);

    /**
     * Each of these services calls buildInsecureClient separately, so walkingRouteService and
     * secondWalkingRouteService share a base URL but not a client.
     */
    public static final ApiService walkingRouteService = new Retrofit.Builder()
            .baseUrl(MahindraApplication.appContext.getResources().getString(R.string.base_url_walking_route))
            .client(HttpClientFactory.buildInsecureClient())
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(ApiService.class);

    public static final ApiService secondWalkingRouteService = new Retrofit.Builder()
            .baseUrl(MahindraApplication.appContext.getResources().getString(R.string.base_url_walking_route))
            .client(HttpClientFactory.buildInsecureClient())
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(ApiService.class);

    public static final ApiService thirdPartyService = new Retrofit.Builder()
            .baseUrl(MahindraApplication.appContext.getResources().getString(R.string.base_url_for_third_party_api))
            .client(HttpClientFactory.buildInsecureClient())
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(ApiService.class);

    /**
     * In the object from getInstance, apiService, api, apiInterface and remoteServerInterface are
     * the same proxy; the lenient object sets only lenientApiService and leaves these null.
     */
    public ApiService apiService;
    public ApiService lenientApiService;
    public ApiService api;
    public ApiService apiInterface;
    public ApiService remoteServerInterface;


    public static ServiceFactory getInstance() {
        if (ServiceFactory.instance == null) {

            ServiceFactory serviceFactory = new ServiceFactory();
            serviceFactory.apiService = new Retrofit.Builder()
                    .baseUrl(MahindraApplication.appContext.getResources().getString(R.string.base_url))
                    .client(HttpClientFactory.buildSecureClient())
                    .addConverterFactory(GsonConverterFactory.create())
                    .addConverterFactory(ScalarsConverterFactory.create())
                    .build()
                    .create(ApiService.class);
            serviceFactory.api = serviceFactory.apiService;
            serviceFactory.apiInterface = serviceFactory.apiService;
            serviceFactory.remoteServerInterface = serviceFactory.apiService;
            // Published only after all four fields are filled, so a later call on this thread gets
            // the complete object.
            ServiceFactory.instance = serviceFactory;
        }
        return ServiceFactory.instance;
    }

    public static ServiceFactory getLenientInstance() {
        if (ServiceFactory.lenientInstance == null) {

            ServiceFactory serviceFactory = new ServiceFactory();
            GsonBuilder gsonBuilder = new GsonBuilder();
            // Lenient mode lets Gson accept relaxed JSON, such as unquoted names or single-quoted
            // strings, that the default converter rejects.
            gsonBuilder.setLenient();
            Gson gsonObject = gsonBuilder.create();

            serviceFactory.lenientApiService = new Retrofit.Builder()
                    .baseUrl(MahindraApplication.appContext.getResources().getString(R.string.base_url))
                    .client(HttpClientFactory.buildSecureClient())
                    .addConverterFactory(GsonConverterFactory.create(gsonObject))
                    .addConverterFactory(ScalarsConverterFactory.create())
                    .build()
                    .create(ApiService.class);
            ServiceFactory.lenientInstance = serviceFactory;
        }
        return ServiceFactory.lenientInstance;
    }

}

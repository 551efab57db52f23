/*
 * Declares Retrofit calls that each take a full URL. GET fetches, PUT sends a body with an
 * explicit Content-Type header, and DELETE removes; each call returns the raw response body.
 */
package com.torvirel.adrenox.documentwallet.requests;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.PUT;
import retrofit2.http.Url;

public interface RestApi {

    @GET
    Call<ResponseBody> fetch(@Url String url);

    @PUT
    Call<ResponseBody> update(@Header("Content-Type") String mediaType, @Url String url, @Body RequestBody requestBody);

    @DELETE
    Call<ResponseBody> remove(@Url String url);
}

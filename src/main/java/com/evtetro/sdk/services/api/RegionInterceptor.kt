/*
 * Rewrites each outgoing OkHttp request so its URL carries the account's region as a query
 * parameter. When the account manager reports no region, the request passes through unchanged.
 */
package com.evtetro.sdk.services.api

import androidx.annotation.Keep

import com.evtetro.sdk.services.account.EvtetroAccountManager

import java.io.IOException

import okhttp3.Request

import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.HttpUrl

/**
 * Interceptor that sets the account's region as a query parameter.
 */
@Keep
open class RegionInterceptor : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        var request: Request = chain.request()
        if (EvtetroAccountManager.getInstance().getRegion() != null) {
            val requestBuilder: Request.Builder = request.newBuilder()
            val urlBuilder: HttpUrl.Builder = request.url.newBuilder()
            val region = EvtetroAccountManager.getInstance().getRegion()
            val REGION_KEY = "region"

            //remove if already present in url
            urlBuilder.removeAllQueryParameters(REGION_KEY)
            urlBuilder.addQueryParameter(REGION_KEY, region)
            requestBuilder.url(urlBuilder.toString())
            request = requestBuilder.build()
        }
        return chain.proceed(request)
    }
}

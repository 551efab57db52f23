/*
 * Runs on every request sent through the OkHttp client: it copies the request, sets a JSON accept
 * header and the SDK identification headers read from ApiSdk, and forwards the copy down the
 * chain.
 */
package com.fenlanix.apisdk

import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response

internal class ApiHeaderInterceptor : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val original = chain.request()
        val requestBuilder = original.newBuilder()

        // Adding the SDK headers to every request
        requestBuilder.header("accept", "application/json")
        // header() replaces any header of the same name, and each getter is read again per
        // request, so changes in ApiSdk apply from the next call.
        requestBuilder.header("Platform", ApiSdk.getPlatform())
        requestBuilder.header("Source", ApiSdk.getSource())
        requestBuilder.header("Type", ApiSdk.getType())
        requestBuilder.header("AppVersion", ApiSdk.getAppVersion())
        requestBuilder.header("SdkVersion", ApiSdk.getSdkVersion())
        requestBuilder.header("x-api-key", ApiSdk.getClinetSecret())

        val request = requestBuilder
            .method(original.method, original.body)
            .build()
        return chain.proceed(request)
    }
}

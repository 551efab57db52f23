/*
 * An OkHttp interceptor that forwards each request unchanged to the rest of the chain and returns
 * its response as is.
 */
package com.torvirel.adrenox.common.network;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

public final class PassThroughInterceptor implements Interceptor {
    @Override
    public final Response intercept(Chain chain) throws IOException {
        return chain.proceed(chain.request());
    }
}

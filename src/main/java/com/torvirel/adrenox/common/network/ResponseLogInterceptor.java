/*
 * Wraps each call made through a client that registers it: it times the exchange and formats
 * summaries of URL, elapsed milliseconds, status code and a network description of the application
 * context. When the server answers 403 and a state listener exists, that listener is asked, as a
 * BaseActivity, to refresh its access requests. The response is returned unchanged in every case.
 */
package com.torvirel.adrenox.common.network;

import _COROUTINE.NetworkDescriber;
import com.torvirel.adrenox.application.MahindraApplication;
import com.torvirel.adrenox.common.activities.BaseActivity;
import com.torvirel.adrenox.common.utils.CommonHelper;

import java.io.IOException;
import java.util.regex.Pattern;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public final class ResponseLogInterceptor implements Interceptor {
    @Override
    public final Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        long startTime = System.nanoTime();
        if (request != null) {
            NetworkDescriber.describeContext(MahindraApplication.appContext);
            Pattern pattern = CommonHelper.notAllSameDigitPattern;
            NetworkDescriber.describeContext(MahindraApplication.appContext);
        }
        Response response = chain.proceed(request);
        if (response != null) {
            // Nanoseconds divided by 1E06 give milliseconds, so an exchange of 12,300,000 ns shows
            // as 12.3.
            double elapsedTime = (System.nanoTime() - startTime) / 1E06;
            // The formatted lines are built but not written anywhere.
            String.format("Received response for %s in %.1fms With response code %s %s %s", response.request().url(), Double.valueOf(elapsedTime), Integer.valueOf(response.code()), response.message(), NetworkDescriber.describeContext(MahindraApplication.appContext));
            String.format("Received response for %s in %.1fms With response code %s %s", response.request().url(), Double.valueOf(elapsedTime), Integer.valueOf(response.code()), NetworkDescriber.describeContext(MahindraApplication.appContext));
            Pattern pattern = CommonHelper.notAllSameDigitPattern;
        }
        // The listener is cast to BaseActivity, so a listener of another type raises
        // ClassCastException here; otherwise the 403 response is still returned afterwards.
        if (response != null && response.code() == 403 && MahindraApplication.getInstance().stateListener != null) {
            ((BaseActivity) MahindraApplication.getInstance().stateListener).refreshAccessRequests();
        }
        return response;
    }
}

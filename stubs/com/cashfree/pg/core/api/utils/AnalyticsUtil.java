/* Stand-in for the Cashfree payment SDK (not served by Maven Central): logs the checkout events; the SDK's analytics upload is not rebuilt. */
package com.cashfree.pg.core.api.utils;

import android.util.Log;

import com.cashfree.pg.core.hidden.analytics.UserEvents;

import java.util.Map;

public final class AnalyticsUtil {
    private AnalyticsUtil() {
    }

    public static void addEvent(UserEvents event, Map<String, String> properties) {
        Log.d("CFAnalytics", event.name() + " " + properties);
    }
}

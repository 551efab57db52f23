/* Stand-in for the Evtetro map SDK's Logger (the SDK can't be had): writes to the platform log. */
package com.evtetro.sdk.maps.log;

import android.util.Log;

public final class Logger {
    private Logger() {
    }

    public static void v(String tag, String message) {
        Log.v(tag, message);
    }

    public static void w(String tag, String message) {
        Log.w(tag, message);
    }

    public static void w(String tag, String message, Throwable throwable) {
        Log.w(tag, message, throwable);
    }

    public static void e(String tag, String message) {
        Log.e(tag, message);
    }

    public static void e(String tag, String message, Throwable throwable) {
        Log.e(tag, message, throwable);
    }
}

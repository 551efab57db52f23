/* Stand-in part of the Evtetro map SDK's REST services (the SDK can't be had): runs a lookup off the main
 * thread and gives its answer, or the error, to the callback on the main thread. The lookups hand on to the
 * platform Geocoder, which needs a geocoding backend on the device; without one they answer 204. */
package com.evtetro.sdk.services.api;

import android.location.Address;
import android.location.Geocoder;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import com.evtetro.sdk.maps.Evtetro;

import java.util.List;
import java.util.Locale;
import java.util.concurrent.Callable;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

public final class GeocoderTask {
    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static Geocoder geocoder;

    private GeocoderTask() {
    }

    /** The platform Geocoder that every lookup asks (one, so that what it answers can be set in one place). */
    public static synchronized Geocoder geocoder() {
        if (geocoder == null) {
            geocoder = new Geocoder(Evtetro.getApplicationContext(), Locale.getDefault());
        }
        return geocoder;
    }

    /** The addresses that a place name finds; from API 33 through the platform's listener form, the one it keeps. */
    public static List<Address> byName(String name, int maxResults) throws Exception {
        if (Build.VERSION.SDK_INT < 33) {
            return geocoder().getFromLocationName(name, maxResults);
        }
        CompletableFuture<List<Address>> found = new CompletableFuture<>();
        geocoder().getFromLocationName(name, maxResults, new Geocoder.GeocodeListener() {
            @Override
            public void onGeocode(List<Address> addresses) {
                found.complete(addresses);
            }

            @Override
            public void onError(String message) {
                found.complete(null);
            }
        });
        return found.get(30, TimeUnit.SECONDS);
    }

    public static <T> void run(Callable<T> lookup, OnResponseCallback<? super T> callback) {
        EXECUTOR.execute(() -> {
            try {
                T result = lookup.call();
                MAIN.post(() -> {
                    if (result == null) {
                        callback.onError(204, "No result found");
                    } else {
                        callback.onSuccess(result);
                    }
                });
            } catch (Exception e) {
                MAIN.post(() -> callback.onError(500, e.getMessage()));
            }
        });
    }
}

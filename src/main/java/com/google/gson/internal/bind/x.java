package com.google.gson.internal.bind;

import android.content.SharedPreferences;
import android.location.Location;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.gson.JsonObject;
import com.torvirel.adrenox.application.MahindraApplication;
import com.torvirel.adrenox.common.models.AppPreferenceDataModel;
import com.torvirel.adrenox.common.models.AppPreferenceResponse;
import com.torvirel.adrenox.common.models.DataModel;
import com.torvirel.adrenox.common.models.FetchState;
import com.torvirel.adrenox.common.preferences.EncryptedPreferences;
import com.torvirel.adrenox.common.preferences.PreferenceNotFoundException;

import org.json.JSONException;
import org.json.JSONObject;

import okhttp3.Authenticator;
import okhttp3.Request;
import okhttp3.Route;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.Collections;
import java.util.Set;

/**
 * App helper: the store of the active feature codes (f), the shared repository holders that the
 * view models create once by kind (the static fields), a JSON reader (e) and the homes' live
 * tracking (a). As a request callback, kind 7 stores the account's app
 * preferences, kind 22 the vehicle's last reported position; other kinds only log the reply. As
 * the secure client's authenticator it resends a refused request once with the newest stored JWT.
 * As a location task listener it keeps the device's last known location in MahindraApplication.
 */
public final class x implements Callback, Authenticator, OnSuccessListener<Object> {
    /** Where LoginSignActivity stores the codes of the active package's features. */
    public static final String ACTIVE_FEATURES_KEY = "ACTIVE_FEATURES_CODES";
    /** Prefix of the stored app preferences (ads settings), followed by the preference id. */
    public static final String APP_PREFERENCE_KEY = "APP_PREF_";

    public static x instance;
    // Shared holders, each created once by its view model or screen.
    public static x k;
    public static x l;
    public static x m;
    public static x n_2;
    public static x o;
    public static x r;
    public static x s;
    public static x v_2;
    public static x w;
    public static x x;
    public static x y;
    public static x z;
    public static x A;
    public static x B;
    public static x C;

    /** Which repository this holder stands for. */
    public final int kind;

    public x(int kind) {
        this.kind = kind;
    }

    /** The shared feature store. */
    public static x c() {
        if (instance == null) {
            instance = new x(0);
        }
        return instance;
    }

    public static x d() {
        return c();
    }

    /** True when the feature code is among the active package's features. */
    public static boolean f(String featureCode) {
        SharedPreferences prefs = EncryptedPreferences.getPrefs(MahindraApplication.appContext);
        Set<String> codes = prefs == null ? null : prefs.getStringSet(ACTIVE_FEATURES_KEY, Collections.emptySet());
        return codes != null && codes.contains(featureCode);
    }

    public static JSONObject e(JsonObject body) throws JSONException {
        return new JSONObject(body.toString());
    }

    @Override
    public void onResponse(Call call, Response response) {
        com.bumptech.glide.d.logApiResponse(call, response);
        Object body = response.body();
        if (kind == 7 && body instanceof AppPreferenceResponse && ((AppPreferenceResponse) body).getData() != null) {
            try {
                for (AppPreferenceDataModel preference : ((AppPreferenceResponse) body).getData()) {
                    EncryptedPreferences.putBoolean(MahindraApplication.appContext, APP_PREFERENCE_KEY + preference.getPrefId(),
                            Boolean.parseBoolean(preference.getPrefValue()));
                }
            } catch (PreferenceNotFoundException e) {
                e.printStackTrace();
            }
        } else if (kind == 22 && body instanceof FetchState && ((FetchState) body).getDataModel() != null) {
            DataModel vehicle = ((FetchState) body).getDataModel();
            if (vehicle.getLatitude() != null && vehicle.getLongitude() != null) {
                Location location = MahindraApplication.getInstance().vehicleLastUpdatedLocation;
                location.setLatitude(Double.parseDouble(vehicle.getLatitude()));
                location.setLongitude(Double.parseDouble(vehicle.getLongitude()));
            }
        }
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        com.bumptech.glide.d.logApiFailure(call, t);
    }

    /** A 401 answer: resent once with the stored JWT if that differs from the one sent. */
    @Override
    public Request authenticate(Route route, okhttp3.Response response) {
        String token = MahindraApplication.getInstance().getJwtToken();
        String sent = response.request().header("Authorization");
        if (token == null || token.isEmpty() || token.equals(sent) || response.priorResponse() != null) {
            return null;
        }
        return response.request().newBuilder().header("Authorization", token).build();
    }

    @Override
    public void onSuccess(Object result) {
        if (result instanceof Location) {
            MahindraApplication.getInstance().lastLocation = (Location) result;
        }
    }

    /**
     * Fetches the vehicle's state by its id; the callback learns whether live tracking applies
     * (onLiveTrackResult), or the error text (onError3).
     */
    public void b(String vin, com.torvirel.adrenox.livetracking.callbacks.LiveTrackCallback callback) {
        com.torvirel.adrenox.common.network.ServiceFactory.getInstance().apiService.getFetchStateVin(
                MahindraApplication.getInstance().getJwtToken(), vin, false)
                .enqueue(new com.torvirel.adrenox.findmycar.viewmodel.LiveTrackStateCallback(callback));
    }

    /** A home's live tracking: the vehicle's state is fetched (b), then the home opens live tracking or find my car. */
    public void a(String encryptedVin, com.torvirel.adrenox.livetracking.callbacks.LiveTrackCallback home) {
        b(encryptedVin, home);
    }
}

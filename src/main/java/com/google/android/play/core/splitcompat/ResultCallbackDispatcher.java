package com.google.android.play.core.splitcompat;

import android.app.Activity;
import android.content.IntentSender;
import android.view.View;

import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.gson.Gson;
import com.torvirel.adrenox.alerts.activity.AlertDialogActivity;
import com.torvirel.adrenox.alerts.activity.AlertsAndConfigurationActivity;
import com.torvirel.adrenox.alerts.adapter.MultiViewAdapter;
import com.torvirel.adrenox.alerts.interfaces.DetailsCallback;
import com.torvirel.adrenox.alerts.interfaces.ErrorCallback;
import com.torvirel.adrenox.alerts.interfaces.NotificationCallback;
import com.torvirel.adrenox.alerts.interfaces.ToggleCallback;
import com.torvirel.adrenox.alerts.response.AlertHistoryResponse;
import com.torvirel.adrenox.alerts.response.AlertSettingResponse;
import com.torvirel.adrenox.alerts.response.AlertsResponse;
import com.torvirel.adrenox.alerts.response.DndResponse;
import com.torvirel.adrenox.alerts.response.NotificationDetails;
import com.torvirel.adrenox.alerts.response.PucInsuranceRemindMEResponse;
import com.torvirel.adrenox.alerts.response.ResponseMessage;
import com.torvirel.adrenox.application.MahindraApplication;
import com.torvirel.adrenox.changepasswordandpin.activities.ChangePasswordAndPinActivity;
import com.torvirel.adrenox.changepasswordandpin.activities.DelayedActionTask;
import com.torvirel.adrenox.changepasswordandpin.response.ChangePasswordResponse;
import com.torvirel.adrenox.common.personalization.activities.PersonalizationPreferencesActivity;
import com.torvirel.adrenox.common.personalization.model.PersonalizationPreferencesResponse;
import com.torvirel.adrenox.common.pinvalidation.activities.PinProtectionActivity;
import com.torvirel.adrenox.common.utils.CommonHelper;
import com.torvirel.adrenox.journeyplanner.activities.JourneyPlannerCreateActivity;
import com.torvirel.adrenox.journeyplanner.models.Waypoint;
import com.torvirel.adrenox.livetracking.activity.LiveTrackingActivity;
import com.torvirel.adrenox.pickupreminder.interfaces.ChecklistRemindCallback;
import com.torvirel.adrenox.pickupreminder.response.SaveReminderResponse;
import com.torvirel.bluesensepluscv.R;
import com.evtetro.sdk.services.api.OnResponseCallback;
import com.evtetro.sdk.services.api.Place;
import com.evtetro.sdk.services.api.PlaceResponse;
import com.evtetro.sdk.services.api.geocoding.GeoCode;
import com.evtetro.sdk.services.api.geocoding.GeoCodeResponse;

import java.io.IOException;
import java.util.List;
import java.util.Map;
import java.util.Timer;

import okhttp3.OkHttpClient;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * One class serving many unrelated roles; the int kind picks the role and target holds the object it serves.
 * Kinds 7 to 26 are callbacks (Retrofit, map SDK look-ups, Play services tasks) that report to the
 * screen or listener in target; 15, 20 and 24 are the shared repositories of their view models, held in
 * calendarHolder, appPreferenceHolder and locationHolder; 27 to 29 hold a screen's root view and an
 * included binding in target; the event source built from an OkHttpClient keeps that client in target.
 */
public final class ResultCallbackDispatcher implements Callback, OnResponseCallback, OnFailureListener {

    public static ResultCallbackDispatcher calendarHolder;
    public static ResultCallbackDispatcher appPreferenceHolder;
    public static ResultCallbackDispatcher locationHolder;
    public final int kind;
    public Object target;
    // Root view of a binding holder (27, 28); null for the other kinds.
    public View root;

    public ResultCallbackDispatcher(int kind) {
        this.kind = kind;
    }

    /** The flag is the callers' form of the repository constructor; the data source is set in target. */
    public ResultCallbackDispatcher(int kind, boolean attached) {
        this(kind);
    }

    public ResultCallbackDispatcher(Object target, int kind) {
        this(kind);
        this.target = target;
    }

    public ResultCallbackDispatcher(View root, Object binding, int kind) {
        this(kind);
        this.root = root;
        this.target = binding;
    }

    /** The server-sent-events source: the stream call reads the client from target. */
    public ResultCallbackDispatcher(OkHttpClient client) {
        this(0);
        this.target = client;
    }

    /** Reads a body that Gson left as maps (Call of Object) into the given type. */
    public static <T> T read(Object body, Class<T> type) {
        if (body == null || type.isInstance(body)) {
            return type.cast(body);
        }
        Gson gson = new Gson();
        return gson.fromJson(gson.toJsonTree(body), type);
    }

    /** The text for an HTTP error code; 401 and 403 give null (the session handling covers them). */
    public static String errorText(int code) {
        switch (code) {
            case 401:
            case 403:
                return null;
            case 500:
                return MahindraApplication.appContext.getString(R.string.communication_error);
            case 502:
            case 503:
                return MahindraApplication.appContext.getString(R.string.server_not_reachable);
            case 504:
                return MahindraApplication.appContext.getString(R.string.response_timeout);
            default:
                return MahindraApplication.appContext.getString(R.string.info_request_failed);
        }
    }

    public static String failureText(Throwable t) {
        return MahindraApplication.appContext.getString(t instanceof IOException ? R.string.response_timeout : R.string.info_request_failed);
    }

    private static String firstMessage(List<ResponseMessage> messages) {
        if (messages != null && !messages.isEmpty() && messages.get(0) != null && messages.get(0).getMessage() != null) {
            return messages.get(0).getMessage();
        }
        return MahindraApplication.appContext.getString(R.string.info_request_failed);
    }

    private static int statusCode(Object body) {
        Object code = body instanceof Map ? ((Map<?, ?>) body).get("statusCode") : null;
        return code instanceof Number ? ((Number) code).intValue() : -1;
    }

    @Override
    public void onResponse(Call call, Response response) {
        if (!response.isSuccessful() || response.body() == null) {
            String text = errorText(response.code());
            if (text != null) {
                report(text);
            }
            return;
        }
        Object body = response.body();
        switch (this.kind) {
            case 8: {
                SaveReminderResponse reply = (SaveReminderResponse) body;
                ChecklistRemindCallback callback = (ChecklistRemindCallback) this.target;
                if (reply.getStatusCode() != null && reply.getStatusCode() == 200) {
                    callback.onChecklistRemindSuccess();
                } else if (reply.getResponseMessage() != null && !reply.getResponseMessage().isEmpty() && reply.getResponseMessage().get(0).getMessage() != null) {
                    callback.onChecklistRemindFailure(reply.getResponseMessage().get(0).getMessage());
                } else {
                    callback.onChecklistRemindFailure(errorText(0));
                }
                break;
            }
            case 9: {
                NotificationDetails details = read(body, NotificationDetails.class);
                NotificationCallback callback = (NotificationCallback) this.target;
                if (details.getStatusCode() != null && details.getStatusCode() == 200 && details.getDataModel() != null) {
                    callback.onNotificationLoaded(details);
                } else {
                    callback.onEmpty();
                }
                break;
            }
            case 10: {
                DndResponse reply = (DndResponse) body;
                AlertsAndConfigurationActivity activity = (AlertsAndConfigurationActivity) this.target;
                if (reply.getStatusCode() != null && reply.getStatusCode() == 200) {
                    // The switch already shows the new mode; it becomes the state to restore on a
                    // later failure.
                    activity.dndEnabled = activity.dndSwitch.isChecked();
                    activity.hideLoading();
                } else {
                    activity.onDndUpdateFailed(errorText(0));
                }
                break;
            }
            case 11: {
                AlertHistoryResponse history = read(body, AlertHistoryResponse.class);
                DetailsCallback callback = (DetailsCallback) this.target;
                if (history.getStatusCode() != null && history.getStatusCode() == 200) {
                    callback.onDetailsLoaded(history);
                    callback.onStatusChanged("", true);
                } else {
                    callback.onStatusChanged(firstMessage(history.getResponseMessage()), false);
                }
                break;
            }
            case 12: {
                AlertSettingResponse settings = read(body, AlertSettingResponse.class);
                AlertsAndConfigurationActivity activity = (AlertsAndConfigurationActivity) this.target;
                if (settings.getStatusCode() != null && settings.getStatusCode() == 200) {
                    activity.hideLoading();
                    activity.alertItems = settings.getAlertStatus() != null ? settings.getAlertStatus() : new java.util.ArrayList<>();
                    // Type 11 binds alert rows from items and reports toggles to extra.
                    activity.alertsAdapter = new MultiViewAdapter(activity, activity.alertItems, activity, 11);
                    activity.dynamicAlertRecycler.setAdapter(activity.alertsAdapter);
                    activity.noConfigText.setVisibility(activity.alertItems.isEmpty() ? View.VISIBLE : View.GONE);
                } else {
                    activity.showErrorMessage(firstMessage(settings.getResponseMessage()));
                }
                break;
            }
            case 13: {
                AlertsResponse alerts = read(body, AlertsResponse.class);
                ((ToggleCallback) this.target).onResponse(alerts.getStatusCode() != null && alerts.getStatusCode() == 200 ? alerts : null);
                break;
            }
            case 14: {
                PucInsuranceRemindMEResponse reply = (PucInsuranceRemindMEResponse) body;
                ErrorCallback callback = (ErrorCallback) this.target;
                if (reply.getStatusCode() != null && reply.getStatusCode() == 200) {
                    callback.onRequestSucceeded();
                } else if (reply.getResponseMessage() != null && reply.getResponseMessage().getMessage() != null) {
                    callback.onError(reply.getResponseMessage().getMessage());
                } else {
                    callback.onError(errorText(0));
                }
                break;
            }
            case 16: {
                ChangePasswordResponse reply = (ChangePasswordResponse) body;
                ChangePasswordAndPinActivity activity = (ChangePasswordAndPinActivity) this.target;
                if ("Success".equalsIgnoreCase(reply.getStatus())) {
                    activity.hideLoader();
                    if (!activity.isFinishing()) {
                        android.support.v4.media.session.ScreenHelpers.showCommonAlert(activity, "", activity.getString(R.string.saved_successfully), "", true, false, "", true);
                    }
                    // The screen closes 2.1 s later, as after a PIN change.
                    Timer timer = new Timer();
                    timer.schedule(new DelayedActionTask(activity, timer, 0), 2100L);
                } else {
                    activity.showError(reply.getMessage() != null ? reply.getMessage() : errorText(0));
                }
                break;
            }
            case 18: {
                PersonalizationPreferencesResponse reply = (PersonalizationPreferencesResponse) body;
                PersonalizationPreferencesActivity activity = (PersonalizationPreferencesActivity) this.target;
                if (reply.statusCode != null && reply.statusCode == 200 && reply.preferences != null) {
                    activity.hideLoader();
                    activity.preferences = reply.preferences;
                    activity.populateList(reply.preferences);
                } else {
                    // The switches go back to the stored preferences.
                    activity.showMessageAndRefresh(errorText(0));
                }
                break;
            }
            case 19: {
                PinProtectionActivity activity = (PinProtectionActivity) this.target;
                Object status = body instanceof Map ? ((Map<?, ?>) body).get("status") : null;
                activity.hideLoader();
                if ("Success".equalsIgnoreCase(String.valueOf(status)) || statusCode(body) == 200) {
                    activity.proceedAfterVerification();
                } else {
                    activity.showIncorrectPin();
                }
                break;
            }
            case 23: {
                // The number of people the location is shared with, in the body's dataModel.
                Object count = body instanceof Map ? ((Map<?, ?>) body).get("dataModel") : null;
                if (statusCode(body) == 200 && count instanceof Number) {
                    ((LiveTrackingActivity) this.target).onMessage(String.valueOf(((Number) count).intValue()));
                } else if (statusCode(body) == 200 && count instanceof String) {
                    ((LiveTrackingActivity) this.target).onMessage((String) count);
                }
                break;
            }
            default:
                throw new IllegalStateException("No response handler for kind " + this.kind);
        }
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        report(failureText(t));
    }

    /** Hands an error text to the target of this kind. */
    private void report(String text) {
        switch (this.kind) {
            case 8:
                ((ChecklistRemindCallback) this.target).onChecklistRemindFailure(text);
                break;
            case 9:
                ((NotificationCallback) this.target).onEmpty();
                break;
            case 10:
                ((AlertsAndConfigurationActivity) this.target).onDndUpdateFailed(text);
                break;
            case 11:
                ((DetailsCallback) this.target).onStatusChanged(text, false);
                break;
            case 12:
                ((AlertsAndConfigurationActivity) this.target).showErrorMessage(text);
                break;
            case 13:
                ((ToggleCallback) this.target).onResponse(null);
                break;
            case 14:
                ((ErrorCallback) this.target).onError(text);
                break;
            case 16:
                ((ChangePasswordAndPinActivity) this.target).showError(text);
                break;
            case 18:
                ((PersonalizationPreferencesActivity) this.target).showMessageAndRefresh(text);
                break;
            case 19:
                ((PinProtectionActivity) this.target).showErrorMessage(text);
                break;
            case 23:
                // The share count stays as last read; the stop-share button keeps its state.
                timber.log.Timber.d(text);
                break;
            default:
                throw new IllegalStateException("No error handler for kind " + this.kind);
        }
    }

    /** Map SDK look-ups: 7 is the reverse geocode of an alert's point, 26 the geocode of an event's place. */
    @Override
    public void onSuccess(Object result) {
        if (this.kind == 7) {
            AlertDialogActivity activity = (AlertDialogActivity) this.target;
            activity.dismissLoader();
            PlaceResponse places = (PlaceResponse) result;
            Place place = places != null && places.getPlaces() != null && !places.getPlaces().isEmpty() ? places.getPlaces().get(0) : null;
            String address = place != null && place.getFormattedAddress() != null ? CommonHelper.trimAfterSuffix(place.getFormattedAddress(), place.getState()) : null;
            if (address != null && !address.trim().isEmpty()) {
                activity.locationView.setText(address.trim());
            } else {
                activity.resetLocationText();
            }
        } else {
            JourneyPlannerCreateActivity activity = (JourneyPlannerCreateActivity) this.target;
            activity.hideLoader();
            GeoCodeResponse response = (GeoCodeResponse) result;
            if (response == null || response.getResults() == null || response.getResults().isEmpty()) {
                android.support.v4.media.session.ScreenHelpers.showMessage(activity, "Unable to calculate destination", true, 6);
                return;
            }
            // The event's place becomes the destination, the last waypoint.
            GeoCode place = response.getResults().get(0);
            activity.destinationLat = place.latitude;
            activity.destinationLng = place.longitude;
            activity.destinationName = activity.eventLocation;
            activity.waypoints.set(activity.waypoints.size() - 1, new Waypoint(place.latitude, place.longitude, activity.eventLocation));
            activity.waypointAdapter.notifyDataSetChanged();
            activity.adjustMapHeight();
            activity.refreshRoute();
        }
    }

    @Override
    public void onError(int code, String message) {
        if (this.kind == 7) {
            AlertDialogActivity activity = (AlertDialogActivity) this.target;
            activity.dismissLoader();
            activity.resetLocationText();
        } else {
            JourneyPlannerCreateActivity activity = (JourneyPlannerCreateActivity) this.target;
            activity.hideLoader();
            android.support.v4.media.session.ScreenHelpers.showMessage(activity, "Unable to calculate destination", true, 6);
        }
    }

    /** Kind 25: the location settings fall short; Play services asks the user to turn them on (result code 101). */
    @Override
    public void onFailure(Exception e) {
        if (e instanceof ResolvableApiException) {
            try {
                ((ResolvableApiException) e).startResolutionForResult((Activity) this.target, 101);
            } catch (IntentSender.SendIntentException ignored) {
                // The settings dialog could not be shown; location stays off.
            }
        }
    }
}

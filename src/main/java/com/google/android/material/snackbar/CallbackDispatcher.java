/*
 * Passes the results of network and platform callbacks to the screen or component stored in
 * target. For retrofit, responses and failures become one of four string resources, or a message
 * from the body, and go to a listener method on the target. The okhttp path instead reads a
 * server-sent event stream line by line for a CalendarEventsDao until its call is cancelled or a
 * read fails. onSuccess and onError handle place lookups and route requests, and onComplete saves
 * a token string. The only state is each instance's kind, target and alertType plus three static
 * holders, and no callback here needs another one to have run first.
 */
package com.google.android.material.snackbar;

import android.content.Context;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;


import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.gson.JsonIOException;
import com.torvirel.adrenox.alerts.activity.AlertsAndConfigurationActivity;
import com.torvirel.adrenox.alerts.activity.SOSEcallPushToCarAlertDialogActivity;
import com.torvirel.adrenox.alerts.interfaces.AlertListener;
import com.torvirel.adrenox.alerts.interfaces.AlertLoadCallback;
import com.torvirel.adrenox.alerts.interfaces.ConfirmMarker;
import com.torvirel.adrenox.alerts.interfaces.DetailsCallback;
import com.torvirel.adrenox.alerts.interfaces.DndStatusCallback;
import com.torvirel.adrenox.alerts.interfaces.ErrorCallback;
import com.torvirel.adrenox.alerts.response.AlertDetailsResponse;
import com.torvirel.adrenox.alerts.response.AlertHistoryResponse;
import com.torvirel.adrenox.alerts.response.ResponseMessage;
import com.torvirel.adrenox.alerts.response.AlertsResponseRaw;
import com.torvirel.adrenox.alerts.response.DndResponse;
import com.torvirel.adrenox.alerts.response.DndStatus;
import com.torvirel.adrenox.alerts.response.GenericResponse;
import com.torvirel.adrenox.alerts.response.StatusResponse;
import com.torvirel.adrenox.application.MahindraApplication;
import com.torvirel.adrenox.changepasswordandpin.activities.ChangePasswordAndPinActivity;
import com.torvirel.adrenox.changepasswordandpin.activities.DelayedActionTask;
import com.torvirel.adrenox.changepasswordandpin.interfaces.ChangePasswordMarker;
import com.torvirel.adrenox.changepasswordandpin.response.ChangePinResponse;
import com.torvirel.adrenox.common.activities.BaseActivity;
import com.torvirel.adrenox.common.activities.CommonSettingsActivity;
import com.torvirel.adrenox.common.appupdate.callback.AppUpdateCallback;
import com.torvirel.adrenox.common.appupdate.model.AppUpdateData;
import com.torvirel.adrenox.common.appupdate.model.AppUpdateMessage;
import com.torvirel.adrenox.common.appupdate.model.AppUpdateResponse;
import com.torvirel.adrenox.common.interfaces.DataListener;
import com.torvirel.adrenox.common.interfaces.SelectionListener;
import com.torvirel.adrenox.common.mmimap.callbacks.PlaceCallback;
import com.torvirel.adrenox.common.mmimap.callbacks.RouteCallback;
import com.torvirel.adrenox.common.mmimap.fragment.MMIMapFragment;
import com.torvirel.adrenox.common.models.DataModel;
import com.torvirel.adrenox.common.models.FetchState;
import com.torvirel.adrenox.common.models.AppPreferenceResponse;
import com.torvirel.adrenox.common.personalization.activities.PersonalizationPreferencesActivity;
import com.torvirel.adrenox.common.personalization.interfaces.PreferenceSaveListener;
import com.torvirel.adrenox.common.personalization.model.PersonalizationPrefDatamodel;
import com.torvirel.adrenox.common.personalization.model.PersonalizationPreferencesResponse;
import com.torvirel.adrenox.common.preferences.EncryptedPreferences;
import com.torvirel.adrenox.common.preferences.PreferenceNotFoundException;
import com.torvirel.adrenox.common.serversentevent.callbacks.SseCallback;
import com.torvirel.adrenox.common.serversentevent.eventsourcewrapper.SseEventSourceWrapper;
import com.torvirel.adrenox.common.thrillophilia.activities.AttractionDetailsActivity;
import com.torvirel.adrenox.common.thrillophilia.callbacks.MarkerCallback;
import com.torvirel.adrenox.common.utils.CommonHelper;
import com.torvirel.adrenox.journeyplanner.room.AlarmDao;
import com.torvirel.adrenox.livetracking.activity.LiveTrackingActivity;
import com.torvirel.adrenox.livetracking.activity.LiveTrackingTask;
import com.torvirel.adrenox.requestaccess.activities.HomeActivity;
import com.torvirel.adrenox.scheduledlinkdestinationsetting.room.CalendarEventsDao;
import com.torvirel.bluesensepluscv.R;
import com.torvirel.cv.common.requests.RequestCallbackHandler;
import com.evtetro.sdk.geojson.utils.PolylineUtils;
import com.evtetro.sdk.maps.EvtetroMap;
import com.evtetro.sdk.services.api.OnResponseCallback;
import com.evtetro.sdk.services.api.Place;
import com.evtetro.sdk.services.api.PlaceResponse;
import com.evtetro.sdk.services.api.directions.models.DirectionsResponse;
import com.evtetro.sdk.services.api.directions.models.DirectionsRoute;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;
import java.util.EnumMap;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Timer;
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

import okhttp3.Call;
import okhttp3.Callback;


import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import retrofit2.Response;

/**
 * One class serving many unrelated callbacks. The int tag kind picks the branch in each callback
 * method, and target holds the object that branch serves. Every branch casts target without checking its type, so a
 * tag paired with the wrong target fails with ClassCastException when the callback fires, not at
 * construction.
 */
public final class CallbackDispatcher implements Callback, OnResponseCallback, retrofit2.Callback, OnCompleteListener {

    /**
     * These fields are static, so an instance stored in any of them stays reachable, together with
     * the target it references, until the field is overwritten or set to null.
     */
    public static CallbackDispatcher pinValidationHolder;
    public static CallbackDispatcher appUpdateHolder;
    public static CallbackDispatcher stopShareHolder;
    // Selects which of the implemented callbacks this instance serves.
    public final int kind;
    // Callback target; its type depends on kind.
    public Object target;
    // Tag 16: the alert type that was saved, handed back to onCountChanged.
    public int alertType;


    /**
     * Leaves target null. Branches that cast and call target without a null check need target assigned before
     * their callback fires.
     */
    public CallbackDispatcher(int i) {
        // kind is final, so the tag set here picks the same branch in every callback for the life
        // of the instance. Only target can be filled in or replaced later, because it is a public
        // non-final field.
        this.kind = i;
    }

    /**
     * This okhttp failure path ignores kind and always casts target to CalendarEventsDao. Only instances
     * built around a CalendarEventsDao may be passed to okhttp as a Callback.
     */
    @Override
    public final void onFailure(Call call, IOException iOException) {
        // handleSseFailure is the one place where stream errors arrive. onResponse also calls it
        // for a non-success HTTP status and for any IOException thrown while reading lines, so a
        // connection failure, a bad status and a dropped stream all reach the dao the same way.
        CalendarEventsDao.handleSseFailure((CalendarEventsDao) this.target, iOException);
    }

    /**
     * Nothing checks that the object fits the tag, so callers must match the type each branch
     * casts to. For example, tag 13 needs an AlertsAndConfigurationActivity, tag 17 an
     * ErrorCallback and tag 21 an MMIMapFragment. A tag without its own case needs an
     * AttractionDetailsActivity for the retrofit callbacks and a PlaceCallback for onSuccess and
     * onError.
     */
    public CallbackDispatcher(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onFailure(retrofit2.Call call, Throwable t) {

        // Each tag reports failures to its own target. IOException, which also covers timeouts and
        // InterruptedIOException, maps to the response_timeout text; any other Throwable maps to
        // info_request_failed. Tags not listed here, including 11 and 21, fall to the default
        // branch and need an AttractionDetailsActivity in target.
        switch (this.kind) {
            // Tag 12 does not call logApiFailure, unlike the other tags. Whatever text is chosen,
            // the only call made on target is getClass. The branch therefore throws
            // NullPointerException when target is null and ClassCastException when target is not a
            // ConfirmMarker.
            case 12: {
                if (t instanceof IOException) {
                    String string = MahindraApplication.appContext.getString(R.string.response_timeout);
                    ((ConfirmMarker) this.target).getClass();
                } else {
                    String string2 = MahindraApplication.appContext.getString(R.string.info_request_failed);
                    ((ConfirmMarker) this.target).getClass();
                }
                break;
            }
            // Tag 13 casts target to the concrete AlertsAndConfigurationActivity, not to the
            // DndStatusCallback used in onResponse. onDndStatusFailed takes no argument, so the
            // activity cannot tell a timeout from any other failure. There is no isCanceled check,
            // so a cancelled call also ends in onDndStatusFailed.
            case 13: {
                com.bumptech.glide.d.logApiFailure(call, t);
                if (t instanceof IOException) {
                    String string = MahindraApplication.appContext.getString(R.string.response_timeout);
                    ((AlertsAndConfigurationActivity) this.target).onDndStatusFailed();
                } else {
                    String string2 = MahindraApplication.appContext.getString(R.string.info_request_failed);
                    ((AlertsAndConfigurationActivity) this.target).onDndStatusFailed();
                }
                break;
            }
            case 14: {
                com.bumptech.glide.d.logApiFailure(call, t);
                // For a cancelled call, only an InterruptedIOException is reported, and it gets
                // info_request_failed rather than the timeout text. Any other failure of a
                // cancelled call produces no callback. The cancelled path does not check target for
                // null, so target must be set there.
                if (!call.isCanceled()) {
                    Object obj = this.target;
                    if (obj != null) {
                        // Example: a SocketTimeoutException is an InterruptedIOException and so an
                        // IOException, so on a live call it gives response_timeout. A
                        // RuntimeException thrown while the body is converted gives
                        // info_request_failed. Every failure case passes false as the second
                        // argument.
                        if (t instanceof IOException) {
                            ((DetailsCallback) obj).onStatusChanged(MahindraApplication.appContext.getString(R.string.response_timeout), false);
                        } else {
                            ((DetailsCallback) obj).onStatusChanged(MahindraApplication.appContext.getString(R.string.info_request_failed), false);
                        }
                    }
                } else if (t instanceof InterruptedIOException) {
                    ((DetailsCallback) this.target).onStatusChanged(MahindraApplication.appContext.getString(R.string.info_request_failed), false);
                }
                break;
            }
            // Tag 15 has the same layout as tag 14, but AlertLoadCallback.onComplete takes no
            // message. A timeout, any other failure and a cancelled call ending in
            // InterruptedIOException therefore look the same to the target. A cancelled call that
            // fails with any other Throwable makes no call, so the target is never told the
            // request ended.
            case 15: {
                com.bumptech.glide.d.logApiFailure(call, t);
                if (!call.isCanceled()) {
                    Object obj = this.target;
                    if (obj != null) {
                        if (t instanceof IOException) {
                            String string3 = MahindraApplication.appContext.getString(R.string.response_timeout);
                            ((AlertLoadCallback) this.target).onComplete();
                        } else {
                            String string4 = MahindraApplication.appContext.getString(R.string.info_request_failed);
                            ((AlertLoadCallback) this.target).onComplete();
                        }
                    }
                } else if (t instanceof InterruptedIOException) {
                    String string5 = MahindraApplication.appContext.getString(R.string.info_request_failed);
                    ((AlertLoadCallback) this.target).onComplete();
                }
                break;
            }
            // Tag 16 treats cancellation differently from tags 14 and 15. A cancelled call reports
            // info_request_failed through onMessage for any Throwable, not only for
            // InterruptedIOException. That path has no null check, so target must still be set
            // when the request is cancelled.
            case 16: {
                com.bumptech.glide.d.logApiFailure(call, t);
                if (!call.isCanceled()) {
                    Object obj = this.target;
                    if (obj != null) {
                        if (t instanceof IOException) {
                            String string6 = MahindraApplication.appContext.getString(R.string.response_timeout);
                            ((AlertListener) this.target).onMessage(string6);
                        } else {
                            String string7 = MahindraApplication.appContext.getString(R.string.info_request_failed);
                            ((AlertListener) this.target).onMessage(string7);
                        }
                    }
                } else {
                    String string8 = MahindraApplication.appContext.getString(R.string.info_request_failed);
                    ((AlertListener) this.target).onMessage(string8);
                }
                break;
            }
            // Tag 17 handles cancellation like tag 16: every failure of a cancelled call becomes
            // info_request_failed through onError, with no null check on target. On a live call, a
            // null target means the failure is dropped without any call.
            case 17: {
                com.bumptech.glide.d.logApiFailure(call, t);
                if (!call.isCanceled()) {
                    Object obj = this.target;
                    if (obj != null) {
                        if (t instanceof IOException) {
                            ((ErrorCallback) this.target).onError(MahindraApplication.appContext.getString(R.string.response_timeout));
                        } else {
                            ((ErrorCallback) this.target).onError(MahindraApplication.appContext.getString(R.string.info_request_failed));
                        }
                    }
                } else {
                    ((ErrorCallback) this.target).onError(MahindraApplication.appContext.getString(R.string.info_request_failed));
                }
                break;
            }
            // Tag 18 follows tag 14's rule for cancelled calls and reports one only for
            // InterruptedIOException. It casts to the concrete ChangePasswordAndPinActivity and
            // shows the text through showError, so a ChangePasswordMarker of any other class fails
            // here with ClassCastException.
            case 18: {
                com.bumptech.glide.d.logApiFailure(call, t);
                if (!call.isCanceled()) {
                    Object obj = this.target;
                    if (obj != null) {
                        if (t instanceof IOException) {
                            ((ChangePasswordAndPinActivity) this.target).showError(MahindraApplication.appContext.getString(R.string.response_timeout));
                        } else {
                            ((ChangePasswordAndPinActivity) this.target).showError(MahindraApplication.appContext.getString(R.string.info_request_failed));
                        }
                    }
                } else if (t instanceof InterruptedIOException) {
                    ((ChangePasswordAndPinActivity) this.target).showError(MahindraApplication.appContext.getString(R.string.info_request_failed));
                }
                break;
            }
            // Tag 20 uses the same cancel and null rules as tag 14. In every outcome the only call
            // made on the AppUpdateCallback is getClass. On the cancelled path a null target
            // therefore throws NullPointerException; on a live call a null target is skipped.
            case 20: {
                com.bumptech.glide.d.logApiFailure(call, t);
                if (!call.isCanceled()) {
                    Object obj = this.target;
                    if (obj != null) {
                        if (t instanceof IOException) {
                            String string9 = MahindraApplication.appContext.getString(R.string.response_timeout);
                            ((AppUpdateCallback) this.target).getClass();
                        } else {
                            String string10 = MahindraApplication.appContext.getString(R.string.info_request_failed);
                            ((AppUpdateCallback) this.target).getClass();
                        }
                    }
                } else if (t instanceof InterruptedIOException) {
                    String string11 = MahindraApplication.appContext.getString(R.string.info_request_failed);
                    ((AppUpdateCallback) this.target).getClass();
                }
                break;
            }
            // Tag 22 checks neither isCanceled nor null, so even a cancelled request shows a
            // message. Target must be a PersonalizationPreferencesActivity for as long as the call
            // can still fail.
            case 22: {
                com.bumptech.glide.d.logApiFailure(call, t);
                if (t instanceof IOException) {
                    ((PersonalizationPreferencesActivity) this.target).showMessage(MahindraApplication.appContext.getString(R.string.response_timeout));
                } else {
                    ((PersonalizationPreferencesActivity) this.target).showMessage(MahindraApplication.appContext.getString(R.string.info_request_failed));
                }
                break;
            }
            // Tag 25 also skips the cancel and null checks. It sends failure texts through
            // showSuccessMessage, the same method onResponse uses for server messages, so the
            // CommonSettingsActivity gets errors and confirmations through one method.
            case 25: {
                com.bumptech.glide.d.logApiFailure(call, t);
                if (t instanceof IOException) {
                    ((CommonSettingsActivity) this.target).showSuccessMessage(MahindraApplication.appContext.getString(R.string.response_timeout));
                } else {
                    ((CommonSettingsActivity) this.target).showSuccessMessage(MahindraApplication.appContext.getString(R.string.info_request_failed));
                }
                break;
            }
            case 26: {
                com.bumptech.glide.d.logApiFailure(call, t);
                t.getMessage();
                Pattern pattern = CommonHelper.notAllSameDigitPattern;
                // Tag 26 calls onStatus on a live call with no null check, unlike tags 14 to 20,
                // so target must stay set until the call ends. A cancelled call is reported only
                // when it fails with InterruptedIOException.
                if (!call.isCanceled()) {
                    if (t instanceof IOException) {
                        ((DataListener) this.target).onStatus(MahindraApplication.appContext.getString(R.string.response_timeout));
                    } else {
                        ((DataListener) this.target).onStatus(MahindraApplication.appContext.getString(R.string.info_request_failed));
                    }
                } else if (t instanceof InterruptedIOException) {
                    ((DataListener) this.target).onStatus(MahindraApplication.appContext.getString(R.string.info_request_failed));
                }
                break;
            }

            // Every default outcome ends in onAttractionDetailsLoaded, which takes no argument, so
            // the activity learns the request is over but not why. A cancelled call that fails
            // with anything other than InterruptedIOException makes no call.
            default: {
                com.bumptech.glide.d.logApiFailure(call, t);
                if (!call.isCanceled()) {
                    if (t instanceof IOException) {
                        String string12 = MahindraApplication.appContext.getString(R.string.response_timeout);
                        ((AttractionDetailsActivity) this.target).onAttractionDetailsLoaded();
                    } else {
                        String string13 = MahindraApplication.appContext.getString(R.string.info_request_failed);
                        ((AttractionDetailsActivity) this.target).onAttractionDetailsLoaded();
                    }
                } else if (t instanceof InterruptedIOException) {
                    String string14 = MahindraApplication.appContext.getString(R.string.info_request_failed);
                    ((AttractionDetailsActivity) this.target).onAttractionDetailsLoaded();
                }
                break;
            }

        }
    }

    /**
     * Blocks the thread that delivers this callback for as long as the stream stays open. On a
     * successful status it builds a line parser over the body, stores it in the dao's
     * updateAdapter, signals the wrapper's callback, then reads and passes on one line at a time.
     * It returns only when, between lines, the dao's deleteAdapter call is null or cancelled, or
     * when a read throws.
     */
    @Override
    public final void onResponse(Call call, okhttp3.Response response) {
        // isSuccessful covers codes 200 to 299. Any other status skips the stream and reaches the
        // dao as an IOException whose message is the HTTP reason phrase; for example, a 503 reply
        // carries its phrase into that exception.
        if (response.isSuccessful()) {
            CalendarEventsDao calendarEventsDao = (CalendarEventsDao) this.target;
            calendarEventsDao.getClass();
            okio.BufferedSource source = response.body().source();
            // The parser's fields are set directly: c_2 gets the dao, k a pattern matching strings
            // made only of digits, such as "42" but not "4a", j an empty line buffer, and l the
            // body source. The loop below reads the parser back from updateAdapter, so it must be
            // stored there first.
            androidx.appcompat.view.SharedHolder eventStreamParser = new androidx.appcompat.view.SharedHolder();
            eventStreamParser.c_2 = calendarEventsDao;
            eventStreamParser.k = Pattern.compile("^[\\d]+$");
            eventStreamParser.j = new StringBuilder();
            eventStreamParser.l = source;
            calendarEventsDao.updateAdapter = eventStreamParser;
            // A zero timeout on an okio Timeout turns the timeout off. readUtf8LineStrict can then
            // wait as long as the server leaves the stream idle, instead of failing when the
            // client's read timeout runs out. The null check is there because the source is read
            // back from field l as a plain Object.
            TimeUnit timeUnit = TimeUnit.MILLISECONDS;
            okio.BufferedSource parserSource = (okio.BufferedSource) eventStreamParser.l;
            if (parserSource != null) {
                parserSource.timeout().timeout(0L, timeUnit);
            }
            // The dao's database field must hold an SseEventSourceWrapper, and its callback, when
            // set, must be a LiveTrackingActivity. LiveTrackingTask is posted once through
            // runOnUiThread, before the first line is read, so the activity is touched on its UI
            // thread while this thread goes on to block in the loop.
            SseCallback sseCallback = ((SseEventSourceWrapper) (com.here.oksse.a_2) calendarEventsDao.database).callback;
            if (sseCallback != null) {
                LiveTrackingActivity liveTrackingActivity = (LiveTrackingActivity) sseCallback;
                liveTrackingActivity.runOnUiThread(new LiveTrackingTask(liveTrackingActivity, 1));
            }
            // Each pass checks deleteAdapter first, so cancelling that call stops the loop at the
            // next line boundary. A read that is already blocked ends only when a line arrives or
            // the read throws. The parser is fetched from updateAdapter again on every pass, so
            // replacing it takes effect from the next line.
            while (true) {
                okhttp3.internal.connection.RealCall realCall = (okhttp3.internal.connection.RealCall) calendarEventsDao.deleteAdapter;
                if (realCall == null || realCall.isCanceled()) {
                    return;
                }
                androidx.appcompat.view.SharedHolder eventStreamParser2 = (androidx.appcompat.view.SharedHolder) calendarEventsDao.updateAdapter;
                eventStreamParser2.getClass();
                try {
                    // readUtf8LineStrict returns a line without its terminator. It throws
                    // EOFException, an IOException, when the stream ends before a newline, so a
                    // server closing the stream also goes through handleSseFailure and ends the
                    // loop.
                    eventStreamParser2.readEventLine(((okio.BufferedSource) eventStreamParser2.l).readUtf8LineStrict());
                } catch (IOException e) {
                    CalendarEventsDao.handleSseFailure((CalendarEventsDao) eventStreamParser2.c_2, e);
                    return;
                }
            }
        } else {
            CalendarEventsDao calendarEventsDao2 = (CalendarEventsDao) this.target;
            String str = response.message();
            CalendarEventsDao.handleSseFailure(calendarEventsDao2, new IOException(str));
        }
    }

    /**
     * The tag is always 16, so the target must be an AlertListener; i is the saved alert type.
     */
    public CallbackDispatcher(AlertListener alertListener, int i) {
        this.kind = 16;
        this.target = alertListener;
        this.alertType = i;
    }

    /**
     * Two layouts are used. Tags 12, 13, 18, 22, 25 and the default switch on the HTTP code
     * directly. Tags 14, 15, 16, 17, 20 and 26 first call ViewHelpers.isFailedResponse and map codes only when it returns
     * true. The mapping is: 500 gives communication_error, 502 and 503 give server_not_reachable,
     * 504 gives response_timeout, and any other code gives info_request_failed.
     */
    @Override
    public final void onResponse(retrofit2.Call call, Response response) {
        // In tags 12, 13, 22 and 25, 401 and 403 produce no call because the outer test skips both
        // codes. Tag 18 skips only 403, so a 401 falls to the inner default and shows
        // info_request_failed. The default tag maps 401 and 403 to communication_error, the same
        // as 500.
        switch (this.kind) {
            case 12: {
                int code = response.code();
                ConfirmMarker confirmMarker = (ConfirmMarker) this.target;
                if (code != 200) {
                    if (code != 401 && code != 403) {
                        if (code != 500) {
                            switch (code) {
                                case 502:
                                case 503: {
                                    String string = MahindraApplication.appContext.getString(R.string.server_not_reachable);
                                    confirmMarker.getClass();
                                    break;
                                }
                                case 504: {
                                    String string2 = MahindraApplication.appContext.getString(R.string.response_timeout);
                                    confirmMarker.getClass();
                                    break;
                                }
                                default: {
                                    String string3 = MahindraApplication.appContext.getString(R.string.info_request_failed);
                                    confirmMarker.getClass();
                                    break;
                                }
                            }
                        } else {
                            String string4 = MahindraApplication.appContext.getString(R.string.communication_error);
                            confirmMarker.getClass();
                        }
                    }
                } else {
                    // On HTTP 200 the body's own statusCode decides the outcome. The ||
                    // short-circuits, so a null body never reaches getStatusCode. When a body's
                    // statusCode is not 200, its responseMessage is read if it is non-null;
                    // otherwise info_request_failed is chosen.
                    if (response.body() == null || ((StatusResponse) response.body()).getStatusCode().intValue() != 200) {
                        if (response.body() != null && ((StatusResponse) response.body()).getResponseMessage() != null) {
                            ((StatusResponse) response.body()).getResponseMessage().getMessage();
                            confirmMarker.getClass();
                        } else {
                            String string6 = MahindraApplication.appContext.getString(R.string.info_request_failed);
                            confirmMarker.getClass();
                        }

                    } else {
                        confirmMarker.getClass();
                    }

                }
                break;
            }
            case 13: {
                int code = response.code();
                DndStatusCallback dndStatusCallback = (DndStatusCallback) this.target;
                if (code != 200) {
                    if (code != 401 && code != 403) {
                        if (code != 500) {
                            switch (code) {
                                case 502:
                                case 503: {
                                    String string = MahindraApplication.appContext.getString(R.string.server_not_reachable);
                                    ((AlertsAndConfigurationActivity) dndStatusCallback).onDndStatusFailed();
                                    break;
                                }
                                case 504: {
                                    String string2 = MahindraApplication.appContext.getString(R.string.response_timeout);
                                    ((AlertsAndConfigurationActivity) dndStatusCallback).onDndStatusFailed();
                                    break;
                                }
                                default: {
                                    String string3 = MahindraApplication.appContext.getString(R.string.info_request_failed);
                                    ((AlertsAndConfigurationActivity) dndStatusCallback).onDndStatusFailed();
                                    break;
                                }
                            }
                        } else {
                            String string4 = MahindraApplication.appContext.getString(R.string.communication_error);
                            ((AlertsAndConfigurationActivity) dndStatusCallback).onDndStatusFailed();
                        }
                    }
                } else {
                    // In this tag, logApiResponse runs only on HTTP 200; responses with other
                    // codes are not logged here.
                    com.bumptech.glide.d.logApiResponse(call, response);
                    if (response.body() != null && ((DndResponse) response.body()).getStatusCode().intValue() == 200) {
                        DndStatus dndStatus = ((DndResponse) response.body()).getDataModel();
                        AlertsAndConfigurationActivity alertsAndConfigurationActivity = (AlertsAndConfigurationActivity) dndStatusCallback;
                        alertsAndConfigurationActivity.getClass();
                        // Only a status equal to "deactivated", in any letter case, unchecks the
                        // switch. Any other status, including a null status inside a non-null
                        // DndStatus, checks it. A null DndStatus leaves the switch unchanged and
                        // reports no failure. Example: "DEACTIVATED" gives false and "active"
                        // gives true.
                        if (dndStatus != null && dndStatus.getStatus() != null && dndStatus.getStatus().equalsIgnoreCase("deactivated")) {
                            alertsAndConfigurationActivity.dndSwitch.setChecked(false);
                        } else if (dndStatus != null) {
                            alertsAndConfigurationActivity.dndSwitch.setChecked(true);
                        }
                    } else {
                        String string5 = MahindraApplication.appContext.getString(R.string.info_request_failed);
                        ((AlertsAndConfigurationActivity) dndStatusCallback).onDndStatusFailed();
                    }
                }
                break;
            }
            case 14: {
                boolean A = com.google.android.gms.internal.vision.ViewHelpers.isFailedResponse(call, response);
                DetailsCallback detailsCallback = (DetailsCallback) this.target;
                if (A) {
                    // When isFailedResponse is true, any code other than 401, 403, 500, 502, 503
                    // and 504, such as 404, goes straight to info_request_failed. Of the listed
                    // codes, 500 gives communication_error, 502 and 503 give server_not_reachable,
                    // 504 gives response_timeout, and 401 and 403 produce no call.
                    if (response.code() != 403 && response.code() != 500 && response.code() != 503 && response.code() != 502 && response.code() != 401 && response.code() != 504) {
                        String string = MahindraApplication.appContext.getString(R.string.info_request_failed);
                        detailsCallback.onStatusChanged(string, false);
                    } else if (response.code() == 500) {
                        String string2 = MahindraApplication.appContext.getString(R.string.communication_error);
                        detailsCallback.onStatusChanged(string2, false);
                    } else if (response.code() == 503 || response.code() == 502) {
                        String string3 = MahindraApplication.appContext.getString(R.string.server_not_reachable);
                        detailsCallback.onStatusChanged(string3, false);
                    } else {
                        if (response.code() == 400 || response.code() == 404 || response.code() == 406) {
                            String string4 = MahindraApplication.appContext.getString(R.string.info_request_failed);
                            detailsCallback.onStatusChanged(string4, false);
                        } else if (response.code() == 504) {
                            String string5 = MahindraApplication.appContext.getString(R.string.response_timeout);
                            detailsCallback.onStatusChanged(string5, false);
                        }
                    }
                } else if (response.isSuccessful() && response.body() != null) {
                    // When the HTTP status is a success but the body's statusCode is not 200, the
                    // first responseMessage entry is passed with true; transport and HTTP errors
                    // pass false. get(0) needs a non-null list with at least one entry, otherwise
                    // an exception is thrown here instead of a report.
                    if (((AlertHistoryResponse) response.body()).getStatusCode().intValue() == 200) {
                        detailsCallback.onDetailsLoaded((AlertHistoryResponse) response.body());
                    } else {
                        String message = ((ResponseMessage) ((AlertHistoryResponse) response.body()).getResponseMessage().get(0)).getMessage();
                        detailsCallback.onStatusChanged(message, true);
                    }
                } else {
                    String string7 = MahindraApplication.appContext.getString(R.string.info_request_failed);
                    detailsCallback.onStatusChanged(string7, false);
                }
                break;
            }
            case 15: {
                boolean A2 = com.google.android.gms.internal.vision.ViewHelpers.isFailedResponse(call, response);
                AlertLoadCallback alertLoadCallback = (AlertLoadCallback) this.target;
                if (A2) {
                    if (response.code() != 403 && response.code() != 500 && response.code() != 503 && response.code() != 502 && response.code() != 401 && response.code() != 504) {
                        String string8 = MahindraApplication.appContext.getString(R.string.info_request_failed);
                        alertLoadCallback.onComplete();
                    } else if (response.code() == 500) {
                        String string9 = MahindraApplication.appContext.getString(R.string.communication_error);
                        alertLoadCallback.onComplete();
                    } else if (response.code() == 503 || response.code() == 502) {
                        String string10 = MahindraApplication.appContext.getString(R.string.server_not_reachable);
                        alertLoadCallback.onComplete();
                    } else {
                        if (response.code() == 504) {
                            String string11 = MahindraApplication.appContext.getString(R.string.response_timeout);
                            alertLoadCallback.onComplete();
                        }
                    }
                } else if (response.isSuccessful() && response.body() != null) {
                    // Data is delivered only when the body's statusCode is 200, by passing
                    // getAlertDialogData to onDataReceived. Every other outcome calls onComplete
                    // with no data and no message, except a 401 or 403 on the failed-response
                    // path, which produces no call.
                    if (((AlertDetailsResponse) response.body()).getStatusCode().intValue() == 200) {
                        alertLoadCallback.onDataReceived(((AlertDetailsResponse) response.body()).getAlertDialogData());
                    } else {
                        String string12 = MahindraApplication.appContext.getString(R.string.info_request_failed);
                        alertLoadCallback.onComplete();
                    }
                } else {
                    String string13 = MahindraApplication.appContext.getString(R.string.info_request_failed);
                    alertLoadCallback.onComplete();
                }
                break;
            }
            case 16: {
                boolean A3 = com.google.android.gms.internal.vision.ViewHelpers.isFailedResponse(call, response);
                AlertListener alertListener = (AlertListener) this.target;
                if (A3) {
                    // As in tag 14, 401 and 403 produce no callback. A body statusCode of 200
                    // triggers onRefresh and reports the saved type through onCountChanged; every
                    // other outcome goes to onMessage.
                    if (response.code() != 403 && response.code() != 500 && response.code() != 503 && response.code() != 502 && response.code() != 401 && response.code() != 504) {
                        String string14 = MahindraApplication.appContext.getString(R.string.info_request_failed);
                        alertListener.onMessage(string14);
                    } else if (response.code() == 500) {
                        String string15 = MahindraApplication.appContext.getString(R.string.communication_error);
                        alertListener.onMessage(string15);
                    } else if (response.code() == 503 || response.code() == 502) {
                        String string16 = MahindraApplication.appContext.getString(R.string.server_not_reachable);
                        alertListener.onMessage(string16);
                    } else {
                        if (response.code() == 504) {
                            String string17 = MahindraApplication.appContext.getString(R.string.response_timeout);
                            alertListener.onMessage(string17);
                        }
                    }
                } else if (response.isSuccessful() && response.body() != null) {
                    // The body is not cast directly. It is passed with GenericResponse.class to
                    // ResultCallbackDispatcher.read, and only the statusCode of the object that
                    // comes back is tested.
                    if (com.google.android.play.core.splitcompat.ResultCallbackDispatcher.read(response.body(), GenericResponse.class).getStatusCode().intValue() == 200) {
                        alertListener.onRefresh();
                        // onRefresh runs before onCountChanged. alertType is the value given to
                        // the AlertListener constructor; an instance built for tag 16 through the
                        // Object constructor keeps the default value 0.
                        alertListener.onCountChanged(this.alertType);
                    } else {
                        String string18 = MahindraApplication.appContext.getString(R.string.info_request_failed);
                        alertListener.onMessage(string18);
                    }
                } else {
                    String string19 = MahindraApplication.appContext.getString(R.string.info_request_failed);
                    alertListener.onMessage(string19);
                }
                break;
            }
            case 17: {
                boolean A4 = com.google.android.gms.internal.vision.ViewHelpers.isFailedResponse(call, response);
                ErrorCallback errorCallback = (ErrorCallback) this.target;
                if (A4) {
                    if (response.code() != 403 && response.code() != 500 && response.code() != 503 && response.code() != 502 && response.code() != 401 && response.code() != 504) {
                        String string20 = MahindraApplication.appContext.getString(R.string.info_request_failed);
                        errorCallback.onError(string20);
                    } else if (response.code() == 500) {
                        String string21 = MahindraApplication.appContext.getString(R.string.communication_error);
                        errorCallback.onError(string21);
                    } else if (response.code() == 503 || response.code() == 502) {
                        String string22 = MahindraApplication.appContext.getString(R.string.server_not_reachable);
                        errorCallback.onError(string22);
                    } else {
                        if (response.code() == 504) {
                            String string23 = MahindraApplication.appContext.getString(R.string.response_timeout);
                            errorCallback.onError(string23);
                        }
                    }
                } else if (response.isSuccessful() && response.body() != null) {
                    if (((AlertsResponseRaw) response.body()).getStatusCode().intValue() == 200) {
                        errorCallback.onRequestSucceeded();
                    } else if (((AlertsResponseRaw) response.body()).getResponseMessage() != null && ((AlertsResponseRaw) response.body()).getResponseMessage().size() > 0 && ((AlertsResponseRaw) response.body()).getResponseMessage().get(0) != null) {
                        String message2 = ((ResponseMessage) ((AlertsResponseRaw) response.body()).getResponseMessage().get(0)).getMessage();
                        errorCallback.onError(message2);
                    } else {
                        String string24 = MahindraApplication.appContext.getString(R.string.info_request_failed);
                        errorCallback.onError(string24);
                    }
                } else {
                    String string25 = MahindraApplication.appContext.getString(R.string.info_request_failed);
                    errorCallback.onError(string25);
                }
                break;
            }
            case 18: {
                // Tag 18 logs every response before looking at the code, while tags 13, 22 and 25
                // log only on HTTP 200.
                com.bumptech.glide.d.logApiResponse(call, response);
                int code2 = response.code();
                ChangePasswordMarker changePasswordMarker = (ChangePasswordMarker) this.target;
                if (code2 != 200) {
                    if (code2 != 403) {
                        if (code2 != 500) {
                            switch (code2) {
                                case 502:
                                case 503: {
                                    String string26 = MahindraApplication.appContext.getString(R.string.server_not_reachable);
                                    ((ChangePasswordAndPinActivity) changePasswordMarker).showError(string26);
                                    break;
                                }
                                case 504: {
                                    String string27 = MahindraApplication.appContext.getString(R.string.response_timeout);
                                    ((ChangePasswordAndPinActivity) changePasswordMarker).showError(string27);
                                    break;
                                }
                                default: {
                                    String string28 = MahindraApplication.appContext.getString(R.string.info_request_failed);
                                    ((ChangePasswordAndPinActivity) changePasswordMarker).showError(string28);
                                    break;
                                }
                            }
                        } else {
                            String string29 = MahindraApplication.appContext.getString(R.string.communication_error);
                            ((ChangePasswordAndPinActivity) changePasswordMarker).showError(string29);
                        }
                    }
                } else {
                    // Success needs a status equal to "Success", ignoring case. equalsIgnoreCase
                    // is called on the status, so a 200 body must carry a non-null status to reach
                    // the message branch.
                    if (response.body() != null && ((ChangePinResponse) response.body()).getStatus().equalsIgnoreCase("Success")) {
                        ChangePasswordAndPinActivity changePasswordAndPinActivity = (ChangePasswordAndPinActivity) changePasswordMarker;
                        changePasswordAndPinActivity.hideLoader();
                        if (!changePasswordAndPinActivity.isFinishing()) {
                            android.support.v4.media.session.ScreenHelpers.showCommonAlert(changePasswordAndPinActivity, "", changePasswordAndPinActivity.getString(R.string.saved_successfully), "", true, false, "", true);
                        }
                        // The timer is scheduled even when the activity is finishing and the
                        // dialog is skipped. DelayedActionTask receives the Timer itself and runs
                        // once after 2100 ms on the Timer's own background thread, not on the UI
                        // thread.
                        Timer timer = new Timer();
                        timer.schedule(new DelayedActionTask(changePasswordAndPinActivity, timer, 0), 2100L);

                    } else if (response.body() != null && ((ChangePinResponse) response.body()).getMessage() != null) {
                        String message3 = ((ChangePinResponse) response.body()).getMessage();
                        ((ChangePasswordAndPinActivity) changePasswordMarker).showError(message3);
                    } else {
                        String string31 = MahindraApplication.appContext.getString(R.string.info_request_failed);
                        ((ChangePasswordAndPinActivity) changePasswordMarker).showError(string31);
                    }

                }
                break;
            }
            case 20: {
                boolean A5 = com.google.android.gms.internal.vision.ViewHelpers.isFailedResponse(call, response);
                AppUpdateCallback appUpdateCallback = (AppUpdateCallback) this.target;
                if (A5) {
                    if (response.code() != 403 && response.code() != 500 && response.code() != 503 && response.code() != 502 && response.code() != 401 && response.code() != 504) {
                        String string32 = MahindraApplication.appContext.getString(R.string.info_request_failed);
                        appUpdateCallback.getClass();
                    } else if (response.code() == 500) {
                        String string33 = MahindraApplication.appContext.getString(R.string.communication_error);
                        appUpdateCallback.getClass();
                    } else if (response.code() == 503 || response.code() == 502) {
                        String string34 = MahindraApplication.appContext.getString(R.string.server_not_reachable);
                        appUpdateCallback.getClass();
                    } else {
                        if (response.code() == 504) {
                            String string35 = MahindraApplication.appContext.getString(R.string.response_timeout);
                            appUpdateCallback.getClass();
                        }
                    }
                } else if (response.isSuccessful() && response.body() != null) {
                    // A usable reply needs an HTTP success, a body statusCode of 200 and a
                    // non-null first responseMessage entry. That entry's type and fieldName,
                    // compared ignoring case, choose the path. SUCCESS with N001 goes to the
                    // update check, INFO with S001 and ERROR with E001 read the message, and any
                    // other pair ends the branch with no call on the target.
                    if (((AppUpdateResponse) response.body()).getStatusCode().intValue() == 200) {
                        if (((AppUpdateResponse) response.body()).getResponseMessage() != null && ((AppUpdateResponse) response.body()).getResponseMessage().size() > 0 && ((AppUpdateResponse) response.body()).getResponseMessage().get(0) != null) {
                            AppUpdateMessage appUpdateMessage = (AppUpdateMessage) ((AppUpdateResponse) response.body()).getResponseMessage().get(0);
                            if (appUpdateMessage.getType() != null && appUpdateMessage.getType().equalsIgnoreCase("SUCCESS") && appUpdateMessage.getFieldName() != null && appUpdateMessage.getFieldName().equalsIgnoreCase("N001")) {
                                // The update check runs only when dataModel and its forceUpdate
                                // value are both non-null; otherwise info_request_failed is
                                // chosen. The target must then be a HomeActivity, not just any
                                // AppUpdateCallback.
                                if (((AppUpdateResponse) response.body()).getDataModel() != null && ((AppUpdateResponse) response.body()).getDataModel().getForceUpdate() != null) {
                                    AppUpdateData dataModel = ((AppUpdateResponse) response.body()).getDataModel();
                                    HomeActivity homeActivity = (HomeActivity) appUpdateCallback;
                                    homeActivity.getClass();
                                    if (dataModel != null) {
                                        // A forced update shows the dialog with true as its fourth
                                        // argument unless the activity is finishing. The stored
                                        // skip value is not read on this path.
                                        if (dataModel.getForceUpdate()) {
                                            if (!homeActivity.isFinishing()) {
                                                String string36 = homeActivity.getString(R.string.update_required);
                                                String string37 = homeActivity.getString(R.string.update_required_info);
                                                android.support.v4.media.session.ScreenHelpers.showUpdateDialog(homeActivity, string36, string37, true, dataModel.getVersion());
                                            }
                                        } else {
                                            try {
                                                if (false) {
                                                    throw (PreferenceNotFoundException) null;
                                                }
                                                // For an optional update the stored SKIP_VERSION
                                                // decides. An empty value shows the dialog and
                                                // returns. A non-empty value shows it only when it
                                                // differs from the offered version, ignoring case. A
                                                // null value shows nothing. Example: a stored value
                                                // equal to the offered version shows nothing, while
                                                // a different value shows the dialog with false as
                                                // the fourth argument.
                                                EncryptedPreferences.getInstance().getClass();
                                                if (EncryptedPreferences.getString(homeActivity, "SKIP_VERSION") != null) {
                                                    EncryptedPreferences.getInstance().getClass();
                                                    if (EncryptedPreferences.getString(homeActivity, "SKIP_VERSION").isEmpty()) {
                                                        if (!homeActivity.isFinishing()) {
                                                            String string38 = homeActivity.getString(R.string.new_version_available);
                                                            String string39 = homeActivity.getString(R.string.new_version_available_info);
                                                            android.support.v4.media.session.ScreenHelpers.showUpdateDialog(homeActivity, string38, string39, false, dataModel.getVersion());
                                                        }
                                                        return;
                                                    }
                                                }
                                                EncryptedPreferences.getInstance().getClass();
                                                if (EncryptedPreferences.getString(homeActivity, "SKIP_VERSION") != null) {
                                                    EncryptedPreferences.getInstance().getClass();
                                                    if (!EncryptedPreferences.getString(homeActivity, "SKIP_VERSION").isEmpty()) {
                                                        EncryptedPreferences.getInstance().getClass();
                                                        if (!EncryptedPreferences.getString(homeActivity, "SKIP_VERSION").equalsIgnoreCase(dataModel.getVersion()) && !homeActivity.isFinishing()) {
                                                            String string40 = homeActivity.getString(R.string.new_version_available);
                                                            String string41 = homeActivity.getString(R.string.new_version_available_info);
                                                            android.support.v4.media.session.ScreenHelpers.showUpdateDialog(homeActivity, string40, string41, false, dataModel.getVersion());
                                                        }
                                                    }
                                                }
                                            } catch (PreferenceNotFoundException e) {
                                                Object[] objArr = new Object[0];
                                                timber.log.Timber.Forest.getClass();
                                                RequestCallbackHandler.logInfo(objArr);
                                            }
                                        }
                                    }
                                } else {
                                    String string42 = MahindraApplication.appContext.getString(R.string.info_request_failed);
                                    appUpdateCallback.getClass();
                                }
                            } else if (appUpdateMessage.getType() != null && appUpdateMessage.getType().equalsIgnoreCase("INFO") && appUpdateMessage.getFieldName() != null && appUpdateMessage.getFieldName().equalsIgnoreCase("S001")) {
                                String message4 = appUpdateMessage.getMessage();
                                appUpdateCallback.getClass();
                            } else if (appUpdateMessage.getType() != null && appUpdateMessage.getType().equalsIgnoreCase("ERROR") && appUpdateMessage.getFieldName() != null && appUpdateMessage.getFieldName().equalsIgnoreCase("E001")) {
                                String message5 = appUpdateMessage.getMessage();
                                appUpdateCallback.getClass();
                            }

                        } else {
                            String string43 = MahindraApplication.appContext.getString(R.string.info_request_failed);
                            appUpdateCallback.getClass();
                        }
                    } else {
                        String string44 = MahindraApplication.appContext.getString(R.string.info_request_failed);
                        appUpdateCallback.getClass();
                    }

                } else {
                    String string45 = MahindraApplication.appContext.getString(R.string.info_request_failed);
                    appUpdateCallback.getClass();
                }
                break;
            }
            case 22: {
                int code3 = response.code();
                PreferenceSaveListener preferenceSaveListener = (PreferenceSaveListener) this.target;
                if (code3 != 200) {
                    if (code3 != 401 && code3 != 403) {
                        if (code3 != 500) {
                            switch (code3) {
                                case 502:
                                case 503: {
                                    String string46 = MahindraApplication.appContext.getString(R.string.server_not_reachable);
                                    ((PersonalizationPreferencesActivity) preferenceSaveListener).showMessage(string46);
                                    break;
                                }
                                case 504: {
                                    String string47 = MahindraApplication.appContext.getString(R.string.response_timeout);
                                    ((PersonalizationPreferencesActivity) preferenceSaveListener).showMessage(string47);
                                    break;
                                }
                                default: {
                                    String string48 = MahindraApplication.appContext.getString(R.string.info_request_failed);
                                    ((PersonalizationPreferencesActivity) preferenceSaveListener).showMessage(string48);
                                    break;
                                }
                            }
                        } else {
                            String string49 = MahindraApplication.appContext.getString(R.string.communication_error);
                            ((PersonalizationPreferencesActivity) preferenceSaveListener).showMessage(string49);
                        }
                    }
                } else {
                    com.bumptech.glide.d.logApiResponse(call, response);
                    // On HTTP 200 any non-null body hides the loader, but the list is rebuilt only
                    // when preferences is non-null. The activity's preferences field is replaced
                    // before populateList, and both get the same model object. A null body on HTTP
                    // 200 shows server_not_reachable.
                    if (response.body() != null) {
                        PersonalizationPreferencesResponse personalizationPreferencesResponse = (PersonalizationPreferencesResponse) response.body();
                        PersonalizationPreferencesActivity personalizationPreferencesActivity = (PersonalizationPreferencesActivity) preferenceSaveListener;
                        personalizationPreferencesActivity.hideLoader();
                        PersonalizationPrefDatamodel personalizationPrefDatamodel = personalizationPreferencesResponse.preferences;
                        if (personalizationPrefDatamodel != null) {
                            personalizationPreferencesActivity.preferences = personalizationPrefDatamodel;
                            personalizationPreferencesActivity.populateList(personalizationPrefDatamodel);
                        }
                    } else {
                        String string51 = MahindraApplication.appContext.getString(R.string.server_not_reachable);
                        ((PersonalizationPreferencesActivity) preferenceSaveListener).showMessage(string51);
                    }
                }
                break;
            }
            case 25: {
                int code4 = response.code();
                SelectionListener selectionListener = (SelectionListener) this.target;
                if (code4 != 200) {
                    if (code4 != 401 && code4 != 403) {
                        if (code4 != 500) {
                            switch (code4) {
                                case 502:
                                case 503: {
                                    String string52 = MahindraApplication.appContext.getString(R.string.server_not_reachable);
                                    ((CommonSettingsActivity) selectionListener).showSuccessMessage(string52);
                                    break;
                                }
                                case 504: {
                                    String string53 = MahindraApplication.appContext.getString(R.string.response_timeout);
                                    ((CommonSettingsActivity) selectionListener).showSuccessMessage(string53);
                                    break;
                                }
                                default: {
                                    String string54 = MahindraApplication.appContext.getString(R.string.info_request_failed);
                                    ((CommonSettingsActivity) selectionListener).showSuccessMessage(string54);
                                    break;
                                }
                            }
                        } else {
                            String string55 = MahindraApplication.appContext.getString(R.string.communication_error);
                            ((CommonSettingsActivity) selectionListener).showSuccessMessage(string55);
                        }
                    }
                } else {
                    com.bumptech.glide.d.logApiResponse(call, response);
                    // On HTTP 200 the body and its message choose the outcome. A null body shows
                    // server_not_reachable, and a null message only hides the loader. A non-empty
                    // message is shown through showSuccessMessage, and an empty message shows
                    // server_not_reachable.
                    if (response.body() == null || ((AppPreferenceResponse) response.body()).getMessage() == null) {
                        if (response.body() != null) {
                            AppPreferenceResponse messageResponse = (AppPreferenceResponse) response.body();
                            ((CommonSettingsActivity) selectionListener).hideLoader();
                        } else {
                            String string57 = MahindraApplication.appContext.getString(R.string.server_not_reachable);
                            ((CommonSettingsActivity) selectionListener).showSuccessMessage(string57);
                        }

                    } else if (!((AppPreferenceResponse) response.body()).getMessage().isEmpty() && ((AppPreferenceResponse) response.body()).getMessage() != null) {
                        String message6 = ((AppPreferenceResponse) response.body()).getMessage();
                        ((CommonSettingsActivity) selectionListener).showSuccessMessage(message6);
                    } else {
                        String string58 = MahindraApplication.appContext.getString(R.string.server_not_reachable);
                        ((CommonSettingsActivity) selectionListener).showSuccessMessage(string58);
                    }

                }
                break;
            }
            case 26: {
                boolean A6 = com.google.android.gms.internal.vision.ViewHelpers.isFailedResponse(call, response);
                DataListener dataListener = (DataListener) this.target;
                if (A6) {
                    // The listed codes are then handled by three separate if statements, not an
                    // else chain. Because the codes are distinct, at most one of them matches, and
                    // 401 and 403 again produce no call.
                    if (response.code() != 403 && response.code() != 500 && response.code() != 503 && response.code() != 502 && response.code() != 504 && response.code() != 401) {
                        String string59 = MahindraApplication.appContext.getString(R.string.info_request_failed);
                        dataListener.onStatus(string59);
                    } else {
                        if (response.code() == 500) {
                            dataListener.onStatus(MahindraApplication.appContext.getString(R.string.communication_error));
                        }
                        if (response.code() == 503 || response.code() == 502) {
                            dataListener.onStatus(MahindraApplication.appContext.getString(R.string.server_not_reachable));
                        }
                        if (response.code() == 504) {
                            dataListener.onStatus(MahindraApplication.appContext.getString(R.string.response_timeout));
                        }
                    }
                } else if (response.isSuccessful() && response.body() != null) {
                    // Data is delivered only when the body's statusCode is 200 and getDataModel is
                    // non-null. Before that, a non-empty vehInfo header is Base64-decoded with
                    // default flags, read as UTF-8 and stored in the application instance's
                    // vehicleInfo, so it is set before onDataLoaded runs. Base64.decode throws
                    // IllegalArgumentException on bad padding, and nothing here catches it.
                    if (((FetchState) response.body()).getStatusCode().intValue() == 200 && ((FetchState) response.body()).getDataModel() != null) {
                        if (!TextUtils.isEmpty(response.headers().get("vehInfo"))) {
                            byte[] decode = Base64.decode(response.headers().get("vehInfo"), 0);
                            String str2 = new String(decode, StandardCharsets.UTF_8);
                            MahindraApplication.getInstance().vehicleInfo = str2;
                        }
                        DataModel dataModel2 = ((FetchState) response.body()).getDataModel();
                        ((FetchState) response.body()).getDataModel().toString();
                        dataListener.onDataLoaded(dataModel2);
                    } else {
                        String string60 = MahindraApplication.appContext.getString(R.string.info_request_failed);
                        dataListener.onStatus(string60);
                    }
                } else {
                    String string61 = MahindraApplication.appContext.getString(R.string.info_request_failed);
                    dataListener.onStatus(string61);
                }
                break;
            }

            // Covers every retrofit tag that has no case of its own, and logs every response
            // first. HTTP 200 with a body hides the loader and binds the details, but only while
            // the activity is not finishing. A 200 without a body, and every error code, calls
            // onAttractionDetailsLoaded with no text.
            default: {
                com.bumptech.glide.d.logApiResponse(call, response);
                int code5 = response.code();
                MarkerCallback markerCallback = (MarkerCallback) this.target;
                if (code5 == 200) {
                    if (response.body() != null) {
                        android.support.v4.media.session.StringConcat.requireNonNull(response.body());
                        AttractionDetailsActivity attractionDetailsActivity = (AttractionDetailsActivity) markerCallback;
                        if (!attractionDetailsActivity.isFinishing()) {
                            attractionDetailsActivity.hideLoader();
                            attractionDetailsActivity.bindAttractionDetails();
                        }
                    } else {
                        ((AttractionDetailsActivity) markerCallback).onAttractionDetailsLoaded();
                    }
                } else if (code5 == 401 || code5 == 403 || code5 == 500) {
                    String string62 = MahindraApplication.appContext.getString(R.string.communication_error);
                    ((AttractionDetailsActivity) markerCallback).onAttractionDetailsLoaded();
                } else {
                    switch (code5) {
                        case 502:
                        case 503: {
                            String string63 = MahindraApplication.appContext.getString(R.string.server_not_reachable);
                            ((AttractionDetailsActivity) markerCallback).onAttractionDetailsLoaded();
                            break;
                        }
                        case 504: {
                            String string64 = MahindraApplication.appContext.getString(R.string.response_timeout);
                            ((AttractionDetailsActivity) markerCallback).onAttractionDetailsLoaded();
                            break;
                        }
                        default: {
                            String string65 = MahindraApplication.appContext.getString(R.string.info_request_failed);
                            ((AttractionDetailsActivity) markerCallback).onAttractionDetailsLoaded();
                            break;
                        }
                    }
                }
                break;
            }


        }

    }

    /**
     * Ignores kind and always treats target as a BaseActivity. A failed task returns after reading
     * its exception and leaves the activity unchanged. The result must be a non-null String: the
     * cast throws ClassCastException for another type and requireNonNull throws for null, and
     * neither is caught. An empty string changes nothing.
     */
    @Override
    public void onComplete(Task task) {
        BaseActivity home = (BaseActivity) this.target;
        if (!task.isSuccessful()) {
            task.getException();
            return;
        }

        if (task.isComplete()) {
            String str = (String) task.getResult();
            Objects.requireNonNull(str);
            try {
                if (!str.isEmpty()) {
                    // Order matters here. The token is kept on the activity and written under
                    // FCMDEVICETOKEN, then FCMDEVICETOKENSENT is reset to false, and only then
                    // does sendFcmTokenIfNeeded run, so it sees the new token marked as unsent. A
                    // PreferenceNotFoundException from either write skips the rest, including
                    // sendFcmTokenIfNeeded, and is only printed.
                    home.fcmDeviceToken = str;
                    EncryptedPreferences encryptedPreferences = EncryptedPreferences.getInstance();
                    Context context = MahindraApplication.appContext;
                    String str2 = home.fcmDeviceToken;
                    encryptedPreferences.getClass();
                    EncryptedPreferences.putString(context, "FCMDEVICETOKEN", str2);
                    EncryptedPreferences encryptedPreferences2 = EncryptedPreferences.getInstance();
                    Context context2 = MahindraApplication.appContext;
                    encryptedPreferences2.getClass();
                    EncryptedPreferences.putBoolean(context2, "FCMDEVICETOKENSENT", false);
                    home.sendFcmTokenIfNeeded();
                }
            } catch (PreferenceNotFoundException e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * kind picks the target type here as it does in onSuccess. Tag 11 resets the alert dialog, tag
     * 21 reports a failed route, and every other tag calls onPlaceNotFound when a PlaceCallback is
     * set.
     */
    @Override
    public void onError(int errorCode, String errorMessage) {
        switch (this.kind) {
            case 11: {
                // This reset gives the same state onSuccess shows when no usable address comes
                // back: the loader dismissed, the hyphen_text placeholder in the label, and the
                // map button disabled and dimmed to alpha 0.5. The dialog ends the same way
                // whichever callback fires.
                SOSEcallPushToCarAlertDialogActivity sOSEcallPushToCarAlertDialogActivity = (SOSEcallPushToCarAlertDialogActivity) this.target;
                sOSEcallPushToCarAlertDialogActivity.dismissLoader();
                Pattern pattern = CommonHelper.notAllSameDigitPattern;
                sOSEcallPushToCarAlertDialogActivity.locationText.setText(R.string.hyphen_text);
                sOSEcallPushToCarAlertDialogActivity.showMapButton.setEnabled(false);
                sOSEcallPushToCarAlertDialogActivity.showMapButton.setAlpha(0.5f);
                break;
            }
            case 21: {
                // pluginCallback is called here without a check, and in every onSuccess path
                // except the onRouteSelected call, so it must be set before a tag 21 route request
                // completes.
                MMIMapFragment mMIMapFragment = (MMIMapFragment) this.target;
                mMIMapFragment.pluginCallback.onRouteFailed();
                break;
            }
            // Default tag: target may be null here, and the failure is then dropped.
            default: {
                Pattern pattern2 = CommonHelper.notAllSameDigitPattern;
                PlaceCallback placeCallback = (PlaceCallback) this.target;
                if (placeCallback != null) {
                    placeCallback.onPlaceNotFound();
                }
                break;
            }
        }
    }

    /**
     * The expected type of obj depends on kind: a PlaceResponse for tag 11 and the default, a
     * DirectionsResponse for tag 21. Any other type throws ClassCastException; each branch handles
     * null itself.
     */
    @Override
    public void onSuccess(Object obj) {
        switch (this.kind) {
            case 11: {
                PlaceResponse placeResponse = (PlaceResponse) obj;
                SOSEcallPushToCarAlertDialogActivity sOSEcallPushToCarAlertDialogActivity = (SOSEcallPushToCarAlertDialogActivity) this.target;
                sOSEcallPushToCarAlertDialogActivity.dismissLoader();
                if (placeResponse != null) {
                    // A null or empty place list, like a null response below, leaves the dialog in
                    // the same placeholder state that onError sets.
                    if (placeResponse.getPlaces() == null || placeResponse.getPlaces().isEmpty() || placeResponse.getPlaces().size() <= 0) {
                        Pattern pattern = CommonHelper.notAllSameDigitPattern;
                        sOSEcallPushToCarAlertDialogActivity.locationText.setText(R.string.hyphen_text);
                        sOSEcallPushToCarAlertDialogActivity.showMapButton.setEnabled(false);
                        sOSEcallPushToCarAlertDialogActivity.showMapButton.setAlpha(0.5f);
                    } else {
                        List<Place> places = placeResponse.getPlaces();
                        // Only the first place is read. Its formatted address, passed with its
                        // state through trimAfterSuffix, becomes pointName, and getCityName gives
                        // locationName. The map button is enabled only when pointName is non-null
                        // and non-empty, and the label then shows pointName without surrounding
                        // whitespace; locationName is set in either case.
                        sOSEcallPushToCarAlertDialogActivity.pointName = CommonHelper.trimAfterSuffix(places.get(0).getFormattedAddress(), places.get(0).getState());
                        sOSEcallPushToCarAlertDialogActivity.locationName = CommonHelper.getCityName(places.get(0));
                        if (sOSEcallPushToCarAlertDialogActivity.pointName != null && !sOSEcallPushToCarAlertDialogActivity.pointName.isEmpty()) {
                            sOSEcallPushToCarAlertDialogActivity.locationText.setText(sOSEcallPushToCarAlertDialogActivity.pointName.trim());
                            sOSEcallPushToCarAlertDialogActivity.showMapButton.setEnabled(true);
                            sOSEcallPushToCarAlertDialogActivity.showMapButton.setAlpha(1.0f);
                        } else {
                            sOSEcallPushToCarAlertDialogActivity.locationText.setText(R.string.hyphen_text);
                            sOSEcallPushToCarAlertDialogActivity.showMapButton.setEnabled(false);
                            sOSEcallPushToCarAlertDialogActivity.showMapButton.setAlpha(0.5f);
                        }

                    }

                } else {
                    Pattern pattern2 = CommonHelper.notAllSameDigitPattern;
                    sOSEcallPushToCarAlertDialogActivity.locationText.setText(R.string.hyphen_text);
                    sOSEcallPushToCarAlertDialogActivity.showMapButton.setEnabled(false);
                    sOSEcallPushToCarAlertDialogActivity.showMapButton.setAlpha(0.5f);
                }

                break;
            }
            case 21: {
                DirectionsResponse directionsResponse = (DirectionsResponse) obj;
                MMIMapFragment mMIMapFragment = (MMIMapFragment) this.target;
                if (directionsResponse != null) {
                    List<DirectionsRoute> listRoutes = directionsResponse.routes();
                    // Only the first route is used. The map is cleared first, then currentRoute is
                    // set, onRouteResponse receives the whole response, and extractRouteSummary
                    // runs before drawing. A null or empty route list, or a first route without
                    // geometry, calls onRouteFailed instead.
                    if (listRoutes != null && listRoutes.size() > 0) {
                        EvtetroMap evtetroMap = mMIMapFragment.evtetroMap;
                        if (evtetroMap != null) {
                            evtetroMap.clear();
                        }
                        mMIMapFragment.currentRoute = listRoutes.get(0);
                        mMIMapFragment.pluginCallback.onRouteResponse(directionsResponse);
                        mMIMapFragment.extractRouteSummary(directionsResponse);
                        DirectionsRoute directionsRoute = mMIMapFragment.currentRoute;
                        if (directionsRoute != null && directionsRoute.geometry() != null) {
                            // The encoded geometry is decoded with 6 as the precision argument to
                            // PolylineUtils.decode and drawn through drawRoutePolyline.
                            // onRouteSelected then gets currentRoute and the fragment's
                            // routePoints; it is the only pluginCallback call in this branch that
                            // is guarded against null.
                            MMIMapFragment.drawRoutePolyline(mMIMapFragment, PolylineUtils.decode(mMIMapFragment.currentRoute.geometry(), 6));
                            RouteCallback routeCallback = mMIMapFragment.pluginCallback;
                            if (routeCallback != null) {
                                routeCallback.onRouteSelected(mMIMapFragment.currentRoute, mMIMapFragment.routePoints);
                            }
                        } else {
                            mMIMapFragment.pluginCallback.onRouteFailed();
                        }
                    } else {
                        mMIMapFragment.pluginCallback.onRouteFailed();
                    }
                } else {
                    mMIMapFragment.pluginCallback.onRouteFailed();
                }
                break;
            }

            default: {
                PlaceResponse placeResponse2 = (PlaceResponse) obj;
                PlaceCallback placeCallback = (PlaceCallback) this.target;
                if (placeResponse2 != null) {
                    if (placeResponse2.getPlaces() != null && placeResponse2.getPlaces().size() > 0) {
                        // Only the first place is passed on. target may be null, in which case nothing
                        // is reported.
                        Place place = (Place) placeResponse2.getPlaces().get(0);
                        place.getFormattedAddress();
                        String strTrimAfterSuffix = CommonHelper.trimAfterSuffix(place.getFormattedAddress(), place.getState());
                        if (placeCallback != null) {
                            placeCallback.onPlaceFound(place);
                        }
                    } else {
                        Pattern pattern3 = CommonHelper.notAllSameDigitPattern;
                        if (placeCallback != null) {
                            placeCallback.onPlaceNotFound();
                        }
                    }
                    break;
                }
                // A null response skips the block above, passes its break and arrives here. It
                // then reports onPlaceNotFound, the same as an empty or null place list.
                Pattern pattern4 = CommonHelper.notAllSameDigitPattern;
                if (placeCallback != null) {
                    placeCallback.onPlaceNotFound();
                }
                break;
            }

        }
    }

}

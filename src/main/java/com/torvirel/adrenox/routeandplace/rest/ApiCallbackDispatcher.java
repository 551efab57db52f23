/*
 * Turns the outcome of a network call into a call on one screen or listener object, chosen by the
 * integer type fixed at construction. A caller builds the dispatcher with a target and a type and
 * hands it to Retrofit as the Callback, which later calls onFailure or onResponse for that call;
 * the place lookup calls onSuccess or onError instead. onFailure and onResponse each switch on
 * type, and onResponse hands types 15 and 18 to 28 to private handle methods that read the body
 * and update the target's fields, views or adapters. Along the way, HTTP and transport errors
 * become one of a few string resources read from the application context. All branches share
 * target, which must hold the right object before any callback that reaches it arrives.
 */
package com.torvirel.adrenox.routeandplace.rest;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Switch;

import androidx.recyclerview.widget.DividerItemDecoration;

import com.bumptech.glide.d;
import com.torvirel.adrenox.alerts.activity.AlertDialogActivity;
import com.torvirel.adrenox.alerts.adapter.MultiViewAdapter;
import com.torvirel.adrenox.alerts.interfaces.DismissMarker;
import com.torvirel.adrenox.application.MahindraApplication;
import com.torvirel.adrenox.common.utils.CommonHelper;
import com.torvirel.adrenox.common.views.ProgressDialogCallback;
import com.torvirel.adrenox.poi.model.DealerModel;
import com.torvirel.adrenox.poi.responses.DealerData;
import com.torvirel.adrenox.routeandplace.callbacks.RouteBaseCallback;
import com.torvirel.adrenox.routeandplace.callbacks.RouteMessageCallback;
import com.torvirel.adrenox.routeandplace.callbacks.RouteResponseCallback;
import com.torvirel.adrenox.routeandplace.callbacks.RouteStatusCallback;
import com.torvirel.adrenox.routeandplace.response.FieldErrorDetail;
import com.torvirel.adrenox.routeandplace.response.RouteDatumResponse;
import com.torvirel.adrenox.routeandplace.response.ValidationResponse;
import com.torvirel.adrenox.routedeviation.interfaces.RouteDeviationCallback;
import com.torvirel.adrenox.routedeviation.model.RouteDeviationResponse;
import com.torvirel.adrenox.servicelistmanager.activities.SLMFeatureListActivity;
import com.torvirel.adrenox.servicelistmanager.adapters.ServiceListAdapter;
import com.torvirel.adrenox.servicelistmanager.interfaces.ServiceListResultListener;
import com.torvirel.adrenox.servicelistmanager.models.ElementList;
import com.torvirel.adrenox.servicelistmanager.models.SLMActiveFeatureListResponse;
import com.torvirel.adrenox.servicelistmanager.models.SLMCustomExpiryAlertResponse;
import com.torvirel.adrenox.servicelistmanager.models.SLMFeatureListResponse;
import com.torvirel.adrenox.sharemycarrequestaccess.activity.RAShareMyCarActivity;
import com.torvirel.adrenox.sharemycarrequestaccess.interfaces.RAMarkerD;
import com.torvirel.adrenox.sharemycarrequestaccess.interfaces.RAUserDataListener;
import com.torvirel.adrenox.sharemycarrequestaccess.response.RAGenericResponse;
import com.torvirel.adrenox.sharemycarrequestaccess.response.RAVehicleListResponse;
import com.torvirel.adrenox.smarthome.activities.SmartHomeDetailsActivity;
import com.torvirel.adrenox.smarthome.activities.SmartHomeVendorActivity;
import com.torvirel.adrenox.smarthome.activities.VendorDeviceListActivity;
import com.torvirel.adrenox.smarthome.activities.VendorLoginActivity;
import com.torvirel.adrenox.smarthome.fragments.SmartDeviceFragment;
import com.torvirel.adrenox.smarthome.model.ApiResponse;
import com.torvirel.adrenox.smarthome.model.SmartHomeResponse;
import com.torvirel.adrenox.smarthome.model.SmartHomeConfigurationData;
import com.torvirel.adrenox.smarthome.model.geofense.GeofenceDataResponse;
import com.torvirel.adrenox.timefence.callbacks.TimeFenceActionListener;
import com.torvirel.adrenox.timefence.models.AnnotatedApiResponse;
import com.torvirel.bluesensepluscv.R;
import com.torvirel.cv.alertreport.activities.AlertReportActivity;
import com.torvirel.cv.alertreport.activities.AlertReportListActivity;
import com.torvirel.cv.alertreport.model.ReportResponse;
import com.torvirel.cv.alerts.activities.CVGeoFenceAddVehiclesActivity;
import com.torvirel.cv.alerts.activities.CVGeoFenceRefreshTask;
import com.torvirel.cv.alerts.activities.CVOwnerAlertConfigActivity;
import com.torvirel.cv.alerts.callbacks.AlertEventListener;
import com.torvirel.cv.alerts.callbacks.AlertListener;
import com.torvirel.cv.alerts.responses.AlertConfigOwnerResponse;
import com.torvirel.cv.alerts.responses.DataModel;
import com.torvirel.cv.common.activities.CVSearchViaMapActivity;
import com.torvirel.cv.common.callbacks.CallbackMarkerH;
import com.torvirel.cv.common.callbacks.CallbackMarkerI;
import com.torvirel.cv.common.callbacks.CallbackMarkerJ;
import com.torvirel.cv.common.responses.DriverDataListResponse;
import com.torvirel.cv.common.responses.ReportExportResponse;
import com.torvirel.cv.common.responses.models.LocationVehicleList;
import com.torvirel.cv.common.responses.models.ResponseMessage;
import com.torvirel.cv.consignmentmanagement.driver.listener.MessageListener;
import com.torvirel.cv.consignmentmanagement.owner.activity.AddConsignmentActivity;
import com.torvirel.cv.consignmentmanagement.owner.listener.BaseListener;
import com.torvirel.cv.consignmentmanagement.owner.listener.TripEditListener;
import com.torvirel.cv.consignmentmanagement.owner.responses.AddTripListResponse;
import com.torvirel.cv.consignmentmanagement.owner.responses.CalendarViewResponse;
import com.torvirel.cv.consignmentmanagement.owner.responses.ConsignmentEditListResponse;
import com.torvirel.cv.drivermanagement.listener.ProfileActionListener;
import com.torvirel.cv.drivermanagement.responses.StatusResponse;
import com.torvirel.cv.vehicleandservice.adapter.VehicleAndServiceAdapter;
import com.torvirel.cv.vehicleandservice.fragment.ServiceFragment;
import com.evtetro.sdk.services.api.OnResponseCallback;
import com.evtetro.sdk.services.api.Place;
import com.evtetro.sdk.services.api.PlaceResponse;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.Timer;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Routes Retrofit callbacks, and the Evtetro place callback, to the one screen or listener held in
 * target. Each branch casts target to the class that its type expects. If target is some other
 * class, the callback throws ClassCastException. Types 5, 16 and 17 have no case of their own in
 * either method. onSuccess and onError always cast target to CVSearchViaMapActivity, whatever type
 * holds.
 */
public final class ApiCallbackDispatcher implements Callback, OnResponseCallback {
    // type selects the target's callback and how the response is handled;
    // types without their own case are handled as the alert report list

    public static ApiCallbackDispatcher defaultInstance;
    public static ApiCallbackDispatcher alternateInstance;
    /**
     * Fixed for the life of the object and read by both onFailure and onResponse, so one number
     * must name the same target class in both switches. Type 9, for instance, expects an
     * RAUserDataListener in the failure branch and in every response branch it reaches, and type
     * 22 expects a CVGeoFenceAddVehiclesActivity in both.
     */
    public final int type;
    /**
     * Public and not final, so it can be set or replaced after construction. Each branch casts it
     * at the moment the callback runs, so the object held then is the one that receives the
     * result. Some failure branches test it for null before calling it, but no branch of
     * onResponse, onSuccess or onError does.
     */
    public Object target;

    /**
     * Leaves target null, so target has to be assigned before a callback reaches a call on it. A
     * null target passes every cast in Java, and is only skipped where a live failure branch tests
     * it for null first.
     */
    public ApiCallbackDispatcher(int type) {
        this.type = type;
    }

    public ApiCallbackDispatcher(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    /**
     * Every type first hands the call and the failure to d.logApiFailure. On a live call, any IOException
     * reports response_timeout and anything else reports info_request_failed. On a cancelled call,
     * most types report info_request_failed only for an InterruptedIOException and otherwise make
     * no callback. Types 7 and 8 report every failure on a cancelled call.
     */
    @Override
    public void onFailure(Call call, Throwable throwable) {
        // Each case repeats the same steps: log, choose a text from whether the call was cancelled
        // and from the throwable's class, and pass that text to the target's error method. Only
        // the target class and its method change from case to case, apart from the cancelled
        // handling of types 7 and 8 and the cases whose target method takes no text.
        switch (type) {
            case 0:
                // Logging comes before the cancelled test, so a cancelled call is logged too, even
                // when no callback follows it.
                d.logApiFailure(call, throwable);
                // Retrofit calls onFailure both for network and conversion errors and for a call
                // stopped with Call.cancel, which is why this test has to come before the choice
                // of text.
                if (!call.isCanceled()) {
                    // The cast is done before the null test; casting null succeeds in Java, so a
                    // null target reaches the test below and is skipped rather than failing here.
                    RouteMessageCallback msg = ((RouteMessageCallback) target);
                    if (msg != null) {
                        // Worked example: a SocketTimeoutException is an InterruptedIOException
                        // and so also an IOException, giving response_timeout on a live call and
                        // info_request_failed on a cancelled one. Any throwable outside
                        // IOException, such as a runtime exception from the body converter, gives
                        // info_request_failed on a live call.
                        if (throwable instanceof IOException) {
                            msg.onMessage(MahindraApplication.appContext.getString(R.string.response_timeout));
                        } else {
                            msg.onMessage(MahindraApplication.appContext.getString(R.string.info_request_failed));
                        }
                    }

                } else {

                    // Unlike the live path, this branch calls target without a null test, so
                    // target must be set whenever a cancelled call ends with an
                    // InterruptedIOException.
                    if (throwable instanceof InterruptedIOException) {
                        ((RouteMessageCallback) target).onMessage(MahindraApplication.appContext.getString(R.string.info_request_failed));
                    }

                }
                break;
            // Neither branch here tests target for null, unlike types 0, 2 and 3, so target must
            // be set before the call finishes either way.
            case 1:
                d.logApiFailure(call, throwable);
                if (!call.isCanceled()) {

                    if (throwable instanceof IOException) {
                        ((RouteResponseCallback) target).onResponseError(MahindraApplication.appContext.getString(R.string.response_timeout));
                    } else {
                        ((RouteResponseCallback) target).onResponseError(MahindraApplication.appContext.getString(R.string.info_request_failed));
                    }

                } else {

                    if (throwable instanceof InterruptedIOException) {
                        ((RouteResponseCallback) target).onResponseError(MahindraApplication.appContext.getString(R.string.info_request_failed));
                    }

                }
                break;
            // RouteBaseCallback reports errors through onFailure2; its success counterpart
            // onSuccess3 is reached only from onResponse, when the first message of a 200 reply
            // has type SUCCESS.
            case 2:
                d.logApiFailure(call, throwable);
                if (!call.isCanceled()) {

                    if (((RouteBaseCallback) target) != null) {

                        if (throwable instanceof IOException) {
                            ((RouteBaseCallback) target).onFailure2(MahindraApplication.appContext.getString(R.string.response_timeout));
                        } else {
                            ((RouteBaseCallback) target).onFailure2(MahindraApplication.appContext.getString(R.string.info_request_failed));
                        }

                    }

                } else {

                    if (throwable instanceof InterruptedIOException) {
                        ((RouteBaseCallback) target).onFailure2(MahindraApplication.appContext.getString(R.string.info_request_failed));
                    }

                }
                break;
            // Type 3 reports only an outcome: onError with a text on failure, and onComplete with
            // no data for any HTTP 200 in onResponse.
            case 3:
                d.logApiFailure(call, throwable);
                if (!call.isCanceled()) {

                    if (((RouteStatusCallback) target) != null) {

                        if (throwable instanceof IOException) {
                            ((RouteStatusCallback) target).onError(MahindraApplication.appContext.getString(R.string.response_timeout));
                        } else {
                            ((RouteStatusCallback) target).onError(MahindraApplication.appContext.getString(R.string.info_request_failed));
                        }

                    }

                } else {

                    if (throwable instanceof InterruptedIOException) {
                        ((RouteStatusCallback) target).onError(MahindraApplication.appContext.getString(R.string.info_request_failed));
                    }

                }
                break;
            // The same RouteDeviationCallback receives onFailure texts here and, from onResponse,
            // onSuccess4 with the parsed RouteDeviationResponse; there is no null test on either
            // path.
            case 4:
                d.logApiFailure(call, throwable);
                if (!call.isCanceled()) {

                    if (throwable instanceof IOException) {
                        ((RouteDeviationCallback) target).onFailure(MahindraApplication.appContext.getString(R.string.response_timeout));
                    } else {
                        ((RouteDeviationCallback) target).onFailure(MahindraApplication.appContext.getString(R.string.info_request_failed));
                    }

                } else {

                    if (throwable instanceof InterruptedIOException) {
                        ((RouteDeviationCallback) target).onFailure(MahindraApplication.appContext.getString(R.string.info_request_failed));
                    }

                }
                break;
            // SLMFeatureListActivity.showError receives the chosen text directly; the same method
            // carries every error of type 6, including those from onResponse.
            case 6:
                d.logApiFailure(call, throwable);
                if (!call.isCanceled()) {

                    if (throwable instanceof IOException) {
                        String noNetwork = MahindraApplication.appContext.getString(R.string.response_timeout);
                        ((SLMFeatureListActivity) target).showError(noNetwork);
                    } else {
                        String noNetwork = MahindraApplication.appContext.getString(R.string.info_request_failed);
                        ((SLMFeatureListActivity) target).showError(noNetwork);
                    }

                } else {

                    if (throwable instanceof InterruptedIOException) {
                        String noNetwork = MahindraApplication.appContext.getString(R.string.info_request_failed);
                        ((SLMFeatureListActivity) target).showError(noNetwork);
                    }

                }
                break;
            // The null test casts target to DismissMarker while the calls cast it to
            // AlertDialogActivity, so the target must pass both casts for a live failure to show a
            // message.
            case 7:
                d.logApiFailure(call, throwable);
                if (!call.isCanceled()) {

                    if (((DismissMarker) target) != null) {

                        if (throwable instanceof IOException) {
                            String noNetwork = MahindraApplication.appContext.getString(R.string.response_timeout);
                            ((AlertDialogActivity) target).showErrorMessage(noNetwork);
                        } else {
                            String noNetwork = MahindraApplication.appContext.getString(R.string.info_request_failed);
                            ((AlertDialogActivity) target).showErrorMessage(noNetwork);
                        }

                    }

                } else {

                    String noNetwork = MahindraApplication.appContext.getString(R.string.info_request_failed);
                    ((AlertDialogActivity) target).showErrorMessage(noNetwork);

                }
                break;
            // Type 8 reports to the ServiceListResultListener through onError only; a usable reply
            // arrives instead through onActiveFeatureListLoaded in onResponse.
            case 8:
                d.logApiFailure(call, throwable);
                if (!call.isCanceled()) {

                    if (((ServiceListResultListener) target) != null) {

                        if (throwable instanceof IOException) {
                            ((ServiceListResultListener) target).onError(MahindraApplication.appContext.getString(R.string.response_timeout));
                        } else {
                            ((ServiceListResultListener) target).onError(MahindraApplication.appContext.getString(R.string.info_request_failed));
                        }
                    }

                } else {

                    ((ServiceListResultListener) target).onError(MahindraApplication.appContext.getString(R.string.info_request_failed));

                }
                break;
            // onStatusMessage2 gets false with every text this dispatcher generates; the only call
            // passing true carries the server's own message, from a 200 body whose status is not
            // Success.
            case 9:
                d.logApiFailure(call, throwable);
                if (!call.isCanceled()) {

                    if (((RAUserDataListener) target) != null) {

                        if (throwable instanceof IOException) {
                            ((RAUserDataListener) target).onStatusMessage2(MahindraApplication.appContext.getString(R.string.response_timeout), false);
                        } else {
                            ((RAUserDataListener) target).onStatusMessage2(MahindraApplication.appContext.getString(R.string.info_request_failed), false);
                        }

                    }

                } else {

                    if (throwable instanceof InterruptedIOException) {
                        ((RAUserDataListener) target).onStatusMessage2(MahindraApplication.appContext.getString(R.string.info_request_failed), false);
                    }

                }
                break;
            // As with type 7, the null test and the call use different casts, RAMarkerD and
            // RAShareMyCarActivity, and the target must satisfy both. notifyAndShowMessage gets
            // false here, matching the generated texts in onResponse, while true is kept for the
            // server's own message.
            case 10:
                d.logApiFailure(call, throwable);
                if (!call.isCanceled()) {

                    if (((RAMarkerD) target) != null) {

                        if (throwable instanceof IOException) {
                            String noNetwork = MahindraApplication.appContext.getString(R.string.response_timeout);
                            ((RAShareMyCarActivity) target).notifyAndShowMessage(noNetwork, false);
                        } else {
                            String noNetwork = MahindraApplication.appContext.getString(R.string.info_request_failed);
                            ((RAShareMyCarActivity) target).notifyAndShowMessage(noNetwork, false);
                        }

                    }

                } else {

                    if (throwable instanceof InterruptedIOException) {
                        String noNetwork = MahindraApplication.appContext.getString(R.string.info_request_failed);
                        ((RAShareMyCarActivity) target).notifyAndShowMessage(noNetwork, false);
                    }

                }
                break;
            // showVendorResult takes the text and a flag; false goes with every generated text,
            // and true is used only for a message taken from the response body in onResponse.
            case 11:
                d.logApiFailure(call, throwable);
                if (!call.isCanceled()) {

                    if (throwable instanceof IOException) {
                        String noNetwork = MahindraApplication.appContext.getString(R.string.response_timeout);
                        ((SmartHomeVendorActivity) target).showVendorResult(noNetwork, false);
                    } else {
                        String noNetwork = MahindraApplication.appContext.getString(R.string.info_request_failed);
                        ((SmartHomeVendorActivity) target).showVendorResult(noNetwork, false);
                    }

                } else {

                    if (throwable instanceof InterruptedIOException) {
                        String noNetwork = MahindraApplication.appContext.getString(R.string.info_request_failed);
                        ((SmartHomeVendorActivity) target).showVendorResult(noNetwork, false);
                    }

                }
                break;
            // VendorDeviceListActivity.showError follows the same flag rule as type 11: false for
            // generated texts, true only for the body's own message.
            case 12:
                d.logApiFailure(call, throwable);
                if (!call.isCanceled()) {

                    if (throwable instanceof IOException) {
                        String noNetwork = MahindraApplication.appContext.getString(R.string.response_timeout);
                        ((VendorDeviceListActivity) target).showError(noNetwork, false);
                    } else {
                        String noNetwork = MahindraApplication.appContext.getString(R.string.info_request_failed);
                        ((VendorDeviceListActivity) target).showError(noNetwork, false);
                    }

                } else {

                    if (throwable instanceof InterruptedIOException) {
                        String noNetwork = MahindraApplication.appContext.getString(R.string.info_request_failed);
                        ((VendorDeviceListActivity) target).showError(noNetwork, false);
                    }

                }
                break;
            // SmartDeviceFragment.showAlert receives false with each text in this dispatcher; no
            // branch for type 13 passes true.
            case 13:
                d.logApiFailure(call, throwable);
                if (!call.isCanceled()) {

                    if (throwable instanceof IOException) {
                        String noNetwork = MahindraApplication.appContext.getString(R.string.response_timeout);
                        ((SmartDeviceFragment) target).showAlert(noNetwork, false);
                    } else {
                        String noNetwork = MahindraApplication.appContext.getString(R.string.info_request_failed);
                        ((SmartDeviceFragment) target).showAlert(noNetwork, false);
                    }

                } else {

                    if (throwable instanceof InterruptedIOException) {
                        String noNetwork = MahindraApplication.appContext.getString(R.string.info_request_failed);
                        ((SmartDeviceFragment) target).showAlert(noNetwork, false);
                    }

                }
                break;
            // SmartHomeDetailsActivity.handleError takes only the text, and the same method
            // handles every error of type 14 in both callbacks.
            case 14:
                d.logApiFailure(call, throwable);
                if (!call.isCanceled()) {

                    if (throwable instanceof IOException) {
                        String noNetwork = MahindraApplication.appContext.getString(R.string.response_timeout);
                        ((SmartHomeDetailsActivity) target).handleError(noNetwork);
                    } else {
                        String noNetwork = MahindraApplication.appContext.getString(R.string.info_request_failed);
                        ((SmartHomeDetailsActivity) target).handleError(noNetwork);
                    }

                } else {

                    if (throwable instanceof InterruptedIOException) {
                        String noNetwork = MahindraApplication.appContext.getString(R.string.info_request_failed);
                        ((SmartHomeDetailsActivity) target).handleError(noNetwork);
                    }

                }
                break;
            // onEndTimeSet carries every error text for type 15, both here and in
            // handleStatusResponse; onDismissed is the only other callback the type uses.
            case 15:
                d.logApiFailure(call, throwable);
                if (!call.isCanceled()) {

                    if (throwable instanceof IOException) {

                        throwable.getMessage();
                        ((TimeFenceActionListener) target).onEndTimeSet(MahindraApplication.appContext.getString(R.string.response_timeout));
                    } else {
                        ((TimeFenceActionListener) target).onEndTimeSet(MahindraApplication.appContext.getString(R.string.info_request_failed));
                    }

                } else {

                    if (throwable instanceof InterruptedIOException) {
                        ((TimeFenceActionListener) target).onEndTimeSet(MahindraApplication.appContext.getString(R.string.info_request_failed));
                    }

                }
                break;
            // ServiceFragment.showEmptyState takes no text, so for type 18 a timeout, any other
            // live failure and a cancelled call with an InterruptedIOException all end in the same
            // empty state. The null test applies only to the live branch.
            case 18:
                d.logApiFailure(call, throwable);
                if (!call.isCanceled()) {

                    if (((ServiceFragment) target) != null) {
                        if (throwable instanceof IOException) {
                            String noNetwork = MahindraApplication.appContext.getString(R.string.response_timeout);
                            ((ServiceFragment) target).showEmptyState();
                        } else {
                            String noNetwork = MahindraApplication.appContext.getString(R.string.info_request_failed);
                            ((ServiceFragment) target).showEmptyState();
                        }
                    }

                } else {

                    if (throwable instanceof InterruptedIOException) {
                        String noNetwork = MahindraApplication.appContext.getString(R.string.info_request_failed);
                        ((ServiceFragment) target).showEmptyState();
                    }

                }
                break;
            // Two interfaces named ErrorListener are used, one from cv.drivermanagement.listener
            // and one from cv.consignmentmanagement.owner.listener, so each use is written with
            // its full name. Type 19 uses the first and type 26 the second; mixing them up
            // compiles but throws ClassCastException at run time.
            case 19:
                d.logApiFailure(call, throwable);
                if (!call.isCanceled()) {

                    if (((com.torvirel.cv.drivermanagement.listener.ErrorListener) target) != null) {

                        if (throwable instanceof IOException) {
                            String noNetwork = MahindraApplication.appContext.getString(R.string.response_timeout);
                            ((com.torvirel.cv.drivermanagement.listener.ErrorListener) target).onMessageShown(noNetwork);
                        } else {
                            String noNetwork = MahindraApplication.appContext.getString(R.string.info_request_failed);
                            ((com.torvirel.cv.drivermanagement.listener.ErrorListener) target).onMessageShown(noNetwork);
                        }

                    }

                } else {

                    if (throwable instanceof InterruptedIOException) {
                        String noNetwork = MahindraApplication.appContext.getString(R.string.info_request_failed);
                        ((com.torvirel.cv.drivermanagement.listener.ErrorListener) target).onMessageShown(noNetwork);
                    }

                }
                break;
            // Types 20 and 22 both end up on CVGeoFenceAddVehiclesActivity, but through different
            // methods: showFailureMessage here and showErrorState for type 22. The null test casts
            // to AlertEventListener, so the target must pass that cast as well.
            case 20:
                d.logApiFailure(call, throwable);
                if (!call.isCanceled()) {

                    if (((AlertEventListener) target) != null) {

                        if (throwable instanceof IOException) {
                            String noNetwork = MahindraApplication.appContext.getString(R.string.response_timeout);
                            ((CVGeoFenceAddVehiclesActivity) target).showFailureMessage(noNetwork);
                        } else {
                            String noNetwork = MahindraApplication.appContext.getString(R.string.info_request_failed);
                            ((CVGeoFenceAddVehiclesActivity) target).showFailureMessage(noNetwork);
                        }

                    }

                } else {

                    if (throwable instanceof InterruptedIOException) {
                        String noNetwork = MahindraApplication.appContext.getString(R.string.info_request_failed);
                        ((CVGeoFenceAddVehiclesActivity) target).showFailureMessage(noNetwork);
                    }

                }
                break;
            // ProfileActionListener.onEmailUpdated carries every error text of type 21, including
            // a server message of type ERROR in handleDriverAddResponse; onNameCleared is its
            // success callback.
            case 21:
                d.logApiFailure(call, throwable);
                if (!call.isCanceled()) {

                    if (((ProfileActionListener) target) != null) {

                        if (throwable instanceof IOException) {
                            String noNetwork = MahindraApplication.appContext.getString(R.string.response_timeout);
                            ((ProfileActionListener) target).onEmailUpdated(noNetwork);
                        } else {
                            String noNetwork = MahindraApplication.appContext.getString(R.string.info_request_failed);
                            ((ProfileActionListener) target).onEmailUpdated(noNetwork);
                        }

                    }

                } else {

                    if (throwable instanceof InterruptedIOException) {
                        String noNetwork = MahindraApplication.appContext.getString(R.string.info_request_failed);
                        ((ProfileActionListener) target).onEmailUpdated(noNetwork);
                    }

                }
                break;
            // The null test casts target to CallbackMarkerH and the calls cast it to
            // CVGeoFenceAddVehiclesActivity, so both casts must succeed for the error state to
            // appear.
            case 22:
                d.logApiFailure(call, throwable);
                if (!call.isCanceled()) {

                    if (((CallbackMarkerH) target) != null) {

                        if (throwable instanceof IOException) {
                            String noNetwork = MahindraApplication.appContext.getString(R.string.response_timeout);
                            ((CVGeoFenceAddVehiclesActivity) target).showErrorState(noNetwork);
                        } else {
                            String noNetwork = MahindraApplication.appContext.getString(R.string.info_request_failed);
                            ((CVGeoFenceAddVehiclesActivity) target).showErrorState(noNetwork);
                        }

                    }

                } else {

                    if (throwable instanceof InterruptedIOException) {
                        String noNetwork = MahindraApplication.appContext.getString(R.string.info_request_failed);
                        ((CVGeoFenceAddVehiclesActivity) target).showErrorState(noNetwork);
                    }

                }
                break;
            // For type 23 the only reaction to any failure is hideLoading, which takes no
            // argument, so all failures look the same on screen. The null test casts to
            // AlertListener and the call to CVOwnerAlertConfigActivity.
            case 23:
                d.logApiFailure(call, throwable);
                if (!call.isCanceled()) {

                    if (((AlertListener) target) != null) {

                        if (throwable instanceof IOException) {
                            String noNetwork = MahindraApplication.appContext.getString(R.string.response_timeout);
                            ((CVOwnerAlertConfigActivity) target).hideLoading();
                        } else {
                            String noNetwork = MahindraApplication.appContext.getString(R.string.info_request_failed);
                            ((CVOwnerAlertConfigActivity) target).hideLoading();
                        }

                    }

                } else {

                    if (throwable instanceof InterruptedIOException) {
                        String noNetwork = MahindraApplication.appContext.getString(R.string.info_request_failed);
                        ((CVOwnerAlertConfigActivity) target).hideLoading();
                    }

                }
                break;
            // AddConsignmentActivity.handleTripError shows each type 24 error, including the
            // server's own message on a 200 reply that is not Success; the null test casts to
            // BaseListener first.
            case 24:
                d.logApiFailure(call, throwable);
                if (!call.isCanceled()) {

                    if (((BaseListener) target) != null) {

                        if (throwable instanceof IOException) {
                            String noNetwork = MahindraApplication.appContext.getString(R.string.response_timeout);
                            ((AddConsignmentActivity) target).handleTripError(noNetwork);
                        } else {
                            String noNetwork = MahindraApplication.appContext.getString(R.string.info_request_failed);
                            ((AddConsignmentActivity) target).handleTripError(noNetwork);
                        }

                    }

                } else {

                    if (throwable instanceof InterruptedIOException) {
                        String noNetwork = MahindraApplication.appContext.getString(R.string.info_request_failed);
                        ((AddConsignmentActivity) target).handleTripError(noNetwork);
                    }

                }
                break;
            // TripEditListener.onEditFailed is the error callback for type 25, and onTripEdited is
            // the success callback used in handleConsignmentEditResponse.
            case 25:
                d.logApiFailure(call, throwable);
                if (!call.isCanceled()) {

                    if (((TripEditListener) target) != null) {

                        if (throwable instanceof IOException) {
                            String noNetwork = MahindraApplication.appContext.getString(R.string.response_timeout);
                            ((TripEditListener) target).onEditFailed(noNetwork);
                        } else {
                            String noNetwork = MahindraApplication.appContext.getString(R.string.info_request_failed);
                            ((TripEditListener) target).onEditFailed(noNetwork);
                        }

                    }

                } else {

                    if (throwable instanceof InterruptedIOException) {
                        ((TripEditListener) target).onEditFailed(MahindraApplication.appContext.getString(R.string.info_request_failed));
                    }

                }
                break;
            // Type 26 answers every failure with onRetry, which takes no argument, so the listener
            // cannot tell a timeout from any other failure.
            case 26:
                d.logApiFailure(call, throwable);
                if (!call.isCanceled()) {

                    if (((com.torvirel.cv.consignmentmanagement.owner.listener.ErrorListener) target) != null) {

                        if (throwable instanceof IOException) {
                            String noNetwork = MahindraApplication.appContext.getString(R.string.response_timeout);
                            ((com.torvirel.cv.consignmentmanagement.owner.listener.ErrorListener) target).onRetry();
                        } else {
                            String noNetwork = MahindraApplication.appContext.getString(R.string.info_request_failed);
                            ((com.torvirel.cv.consignmentmanagement.owner.listener.ErrorListener) target).onRetry();
                        }

                    }

                } else {

                    if (throwable instanceof InterruptedIOException) {
                        String noNetwork = MahindraApplication.appContext.getString(R.string.info_request_failed);
                        ((com.torvirel.cv.consignmentmanagement.owner.listener.ErrorListener) target).onRetry();
                    }

                }
                break;
            // MessageListener.onMessage3 carries every text of type 27, both here and in
            // handleDriverCallResponse, where onDismiss is the success callback.
            case 27:
                d.logApiFailure(call, throwable);
                if (!call.isCanceled()) {

                    if (((MessageListener) target) != null) {

                        if (throwable instanceof IOException) {
                            String noNetwork = MahindraApplication.appContext.getString(R.string.response_timeout);
                            ((MessageListener) target).onMessage3(noNetwork);
                        } else {
                            String noNetwork = MahindraApplication.appContext.getString(R.string.info_request_failed);
                            ((MessageListener) target).onMessage3(noNetwork);
                        }

                    }

                } else {

                    if (throwable instanceof InterruptedIOException) {
                        String noNetwork = MahindraApplication.appContext.getString(R.string.info_request_failed);
                        ((MessageListener) target).onMessage3(noNetwork);
                    }

                }
                break;
            // Type 28 uses two casts: CallbackMarkerI for the null test and AlertReportActivity
            // for showError2, which also receives the no_report_to_generate text in
            // handleAlertReportResponse.
            case 28:
                d.logApiFailure(call, throwable);
                if (!call.isCanceled()) {

                    if (((CallbackMarkerI) target) != null) {

                        if (throwable instanceof IOException) {
                            String noNetwork = MahindraApplication.appContext.getString(R.string.response_timeout);
                            ((AlertReportActivity) target).showError2(noNetwork);
                        } else {
                            String noNetwork = MahindraApplication.appContext.getString(R.string.info_request_failed);
                            ((AlertReportActivity) target).showError2(noNetwork);
                        }

                    }

                } else {

                    if (throwable instanceof InterruptedIOException) {
                        String noNetwork = MahindraApplication.appContext.getString(R.string.info_request_failed);
                        ((AlertReportActivity) target).showError2(noNetwork);
                    }

                }
                break;
            // The null test casts to CallbackMarkerJ and the text goes to
            // AlertReportListActivity.showMessage; the same activity receives the sorted report
            // list in the default branch of onResponse.
            default:
                d.logApiFailure(call, throwable);
                if (!call.isCanceled()) {

                    if (((CallbackMarkerJ) target) != null) {

                        if (throwable instanceof IOException) {
                            String noNetwork = MahindraApplication.appContext.getString(R.string.response_timeout);
                            ((AlertReportListActivity) target).showMessage(noNetwork);
                        } else {
                            String noNetwork = MahindraApplication.appContext.getString(R.string.info_request_failed);
                            ((AlertReportListActivity) target).showMessage(noNetwork);
                        }

                    }

                } else {

                    if (throwable instanceof InterruptedIOException) {
                        String noNetwork = MahindraApplication.appContext.getString(R.string.info_request_failed);
                        ((AlertReportListActivity) target).showMessage(noNetwork);
                    }

                }
                break;
        }
    }

    /**
     * There are two mapping styles, and both use the same texts. Switch-style types map 500 to
     * communication_error, 502 and 503 to server_not_reachable, and 504 to response_timeout. They
     * make no callback for 401 or 403, and send info_request_failed for any other code they do not
     * handle. Types 4, 6, 7, 8 and 11 to 15 first test ViewHelpers.isFailedResponse. When that returns false, they handle
     * only a 2xx response that has a body.
     */
    @Override
    public void onResponse(Call call, Response response) {
        // Types 0 to 3, 9, 10 and the default switch on the HTTP code here; types 4, 6, 7, 8 and
        // 11 to 14 go through ViewHelpers.isFailedResponse; types 15 and 18 to 28 go to the
        // private handle methods below, where type 15 uses that test and the rest switch on the
        // code. Of the handlers, only 18, 19, 20, 22, 23 and 28 call d.logApiResponse.
        switch (type) {
            case 0:
                // Types 0 to 3 log before anything else, so every reply is logged, including 401
                // and 403, which then get no callback.
                d.logApiResponse(call, response);
                // The cast is done once and reused by every branch below; unlike the failure path,
                // nothing here tests it for null.
                RouteMessageCallback message = ((RouteMessageCallback) target);
                switch (response.code()) {

                    case 200:

                        // The first message decides the outcome. A null body, a null or empty
                        // list, or a null first entry or type falls back to the generic failure
                        // text.
                        if (response.body() != null && ((RouteDatumResponse) response.body()).getResponseMessage() != null && !((RouteDatumResponse) response.body()).getResponseMessage().isEmpty() && ((RouteDatumResponse) response.body()).getResponseMessage().get(0) != null && ((FieldErrorDetail) ((RouteDatumResponse) response.body()).getResponseMessage().get(0)).getType() != null) {

                            // The comparison is exact and case sensitive: a first entry of type
                            // "Success" falls to the else, and its message goes to onMessage as if
                            // it were an error. Types 9, 10 and the handle methods compare with
                            // equalsIgnoreCase instead.
                            if ("SUCCESS".equals(((FieldErrorDetail) ((RouteDatumResponse) response.body()).getResponseMessage().get(0)).getType())) {

                                RouteDatumResponse responseObj = ((RouteDatumResponse) response.body());

                                // A successful reply is reported through onEmpty, which takes
                                // nothing; the body's content is not passed on to the callback.
                                message.onEmpty();

                            } else {

                                // The first entry's message goes out as it is, so a null message
                                // from the server reaches onMessage as null.
                                message.onMessage(((FieldErrorDetail) ((RouteDatumResponse) response.body()).getResponseMessage().get(0)).getMessage());

                            }

                        } else {
                            message.onMessage(MahindraApplication.appContext.getString(R.string.info_request_failed));
                        }
                        break;
                    case 401:
                    case 403:
                        break;
                    case 500:
                        message.onMessage(MahindraApplication.appContext.getString(R.string.communication_error));
                        break;
                    case 503:
                    case 502:
                        message.onMessage(MahindraApplication.appContext.getString(R.string.server_not_reachable));
                        break;
                    case 504:
                        message.onMessage(MahindraApplication.appContext.getString(R.string.response_timeout));
                        break;
                    // A 400 with a readable first entry reaches the callback only when that
                    // entry's type is exactly "ERROR". Example: a first entry of type "WARN" with
                    // message "Bad date" gives no callback at all, while a 400 with no body gives
                    // info_request_failed.
                    case 400:
                        if (response.body() != null && ((RouteDatumResponse) response.body()).getResponseMessage() != null && !((RouteDatumResponse) response.body()).getResponseMessage().isEmpty() && ((RouteDatumResponse) response.body()).getResponseMessage().get(0) != null && ((FieldErrorDetail) ((RouteDatumResponse) response.body()).getResponseMessage().get(0)).getType() != null) {

                            if ("ERROR".equals(((FieldErrorDetail) ((RouteDatumResponse) response.body()).getResponseMessage().get(0)).getType())) {

                                message.onMessage(((FieldErrorDetail) ((RouteDatumResponse) response.body()).getResponseMessage().get(0)).getMessage());

                            }

                        } else {
                            message.onMessage(MahindraApplication.appContext.getString(R.string.info_request_failed));
                        }
                        break;
                    // Any code not listed lands here, including other success codes such as 201 or
                    // 204, since only 200 is read as success.
                    default:
                        message.onMessage(MahindraApplication.appContext.getString(R.string.info_request_failed));
                }
                break;

            case 1:
                d.logApiResponse(call, response);
                switch (response.code()) {

                    // The body is passed without a null check, so onResponseLoaded must accept
                    // null when Retrofit gives a 200 with no body.
                    case 200:

                        ((RouteResponseCallback) target).onResponseLoaded(((ValidationResponse) response.body()));

                        break;
                    case 401:
                    case 403:
                        break;
                    case 500:
                        ((RouteResponseCallback) target).onResponseError(MahindraApplication.appContext.getString(R.string.communication_error));
                        break;
                    case 503:
                    case 502:
                        ((RouteResponseCallback) target).onResponseError(MahindraApplication.appContext.getString(R.string.server_not_reachable));
                        break;
                    case 504:
                        ((RouteResponseCallback) target).onResponseError(MahindraApplication.appContext.getString(R.string.response_timeout));
                        break;
                    default:
                        ((RouteResponseCallback) target).onResponseError(MahindraApplication.appContext.getString(R.string.info_request_failed));
                }
                break;

            case 2:
                d.logApiResponse(call, response);
                switch (response.code()) {

                    case 200:

                        // This branch reads the first message with no null or empty checks, unlike
                        // type 0, so it relies on every 200 reply carrying a body with at least
                        // one message entry that has a type.
                        if ("SUCCESS".equals(((FieldErrorDetail) ((RouteDatumResponse) response.body()).getResponseMessage().get(0)).getType())) {

                            ((RouteBaseCallback) target).onSuccess3((RouteDatumResponse) response.body());

                        } else {

                            ((RouteBaseCallback) target).onFailure2(((FieldErrorDetail) ((RouteDatumResponse) response.body()).getResponseMessage().get(0)).getMessage());

                        }

                        break;
                    case 401:
                    case 403:
                        break;
                    case 500:
                        ((RouteBaseCallback) target).onFailure2(MahindraApplication.appContext.getString(R.string.communication_error));
                        break;
                    case 503:
                    case 502:
                        ((RouteBaseCallback) target).onFailure2(MahindraApplication.appContext.getString(R.string.server_not_reachable));
                        break;
                    case 504:
                        ((RouteBaseCallback) target).onFailure2(MahindraApplication.appContext.getString(R.string.response_timeout));
                        break;
                    default:
                        ((RouteBaseCallback) target).onFailure2(MahindraApplication.appContext.getString(R.string.info_request_failed));
                }
                break;

            case 3:
                d.logApiResponse(call, response);
                switch (response.code()) {

                    // onComplete ignores the body: any 200 counts as success for type 3, whatever
                    // it contains.
                    case 200:

                        ((RouteStatusCallback) target).onComplete();

                        break;
                    case 401:
                    case 403:
                        break;
                    case 500:
                        ((RouteStatusCallback) target).onError(MahindraApplication.appContext.getString(R.string.communication_error));
                        break;
                    case 503:
                    case 502:
                        ((RouteStatusCallback) target).onError(MahindraApplication.appContext.getString(R.string.server_not_reachable));
                        break;
                    case 504:
                        ((RouteStatusCallback) target).onError(MahindraApplication.appContext.getString(R.string.response_timeout));
                        break;
                    default:
                        ((RouteStatusCallback) target).onError(MahindraApplication.appContext.getString(R.string.info_request_failed));
                }
                break;

            case 4:
                // Types using this pattern do not call d.logApiResponse. The ViewHelpers.isFailedResponse test comes before any look
                // at the body.
                if (com.google.android.gms.internal.vision.ViewHelpers.isFailedResponse(call, response)) {
                    // Example: 502 passes this test and the chain below picks
                    // server_not_reachable, while 404 fails it and gets info_request_failed from
                    // the else. 401 and 403 pass the test but match no branch of the chain, so
                    // they end with no callback, the same outcome the switch-style types give
                    // them.
                    if (response.code() == 403
                            || response.code() == 500
                            || response.code() == 503
                            || response.code() == 502
                            || response.code() == 401
                            || response.code() == 504
                    ) {

                        if (response.code() == 500) {
                            ((RouteDeviationCallback) target).onFailure(MahindraApplication.appContext.getString(R.string.communication_error));
                        } else if (response.code() == 503 || response.code() == 502) {
                            ((RouteDeviationCallback) target).onFailure(MahindraApplication.appContext.getString(R.string.server_not_reachable));
                        } else if (response.code() == 400 || response.code() == 404 || response.code() == 406) {
                            ((RouteDeviationCallback) target).onFailure(MahindraApplication.appContext.getString(R.string.info_request_failed));
                        } else if (response.code() == 504) {
                            ((RouteDeviationCallback) target).onFailure(MahindraApplication.appContext.getString(R.string.response_timeout));
                        }


                    } else {
                        ((RouteDeviationCallback) target).onFailure(MahindraApplication.appContext.getString(R.string.info_request_failed));
                    }
                } else if (response.isSuccessful() && response.body() != null) {
                    // This is reached only when ViewHelpers.isFailedResponse returned false and the response is 2xx with
                    // a body. A 2xx response without a body goes to the failure branch below.
                    RouteDeviationResponse deviationResponse = ((RouteDeviationResponse) response.body());
                    Objects.toString(response.body());
                    ((RouteDeviationCallback) target).onSuccess4(deviationResponse);
                } else {
                    ((RouteDeviationCallback) target).onFailure(MahindraApplication.appContext.getString(R.string.info_request_failed));
                }
                break;
            // Type 6 fills the adapter of SLMFeatureListActivity from the first data model's
            // element list; its errors follow the same mapping as type 4 but go to showError.
            case 6:
                if (com.google.android.gms.internal.vision.ViewHelpers.isFailedResponse(call, response)) {
                    if (response.code() == 403
                            || response.code() == 500
                            || response.code() == 503
                            || response.code() == 502
                            || response.code() == 401
                            || response.code() == 504
                    ) {

                        if (response.code() == 500) {
                            String noNetwork = MahindraApplication.appContext.getString(R.string.communication_error);
                            ((SLMFeatureListActivity) target).showError(noNetwork);
                        } else if (response.code() == 503 || response.code() == 502) {
                            String noNetwork = MahindraApplication.appContext.getString(R.string.server_not_reachable);
                            ((SLMFeatureListActivity) target).showError(noNetwork);
                        } else if (response.code() == 400 || response.code() == 404 || response.code() == 406) {
                            String noNetwork = MahindraApplication.appContext.getString(R.string.info_request_failed);
                            ((SLMFeatureListActivity) target).showError(noNetwork);
                        } else if (response.code() == 504) {
                            String noNetwork = MahindraApplication.appContext.getString(R.string.response_timeout);
                            ((SLMFeatureListActivity) target).showError(noNetwork);
                        }

                    } else {
                        String noNetwork = MahindraApplication.appContext.getString(R.string.info_request_failed);
                        ((SLMFeatureListActivity) target).showError(noNetwork);

                    }
                } else if (response.isSuccessful() && response.body() != null) {
                    // A reply whose data model is null makes no callback at all and leaves the
                    // progress dialog as it was; only a non-null data model moves on to dismissing
                    // it.
                    if (((SLMFeatureListResponse) response.body()).getDataModel() != null) {
                        SLMFeatureListResponse responseObj = ((SLMFeatureListResponse) response.body());
                        SLMFeatureListActivity activity = (SLMFeatureListActivity) target;
                        // The dialog is dismissed before the contents are checked, so an empty
                        // data model or an empty element list still clears the spinner but leaves
                        // the current list on screen unchanged.
                        activity.progressDialog.dismissCircularProgress();
                        if (responseObj != null && responseObj.getDataModel() != null
                                && responseObj.getDataModel().size() > 0
                                && ((com.torvirel.adrenox.servicelistmanager.models.DataModel) responseObj.getDataModel().get(0)).getElementList() != null
                                && ((com.torvirel.adrenox.servicelistmanager.models.DataModel) responseObj.getDataModel().get(0)).getElementList().size() > 0) {
                            ServiceListAdapter adapter = activity.adapter;
                            // Only the first DataModel's elements are shown; any later entries in
                            // the data model are ignored.
                            List<ElementList> elementList = ((com.torvirel.adrenox.servicelistmanager.models.DataModel) responseObj.getDataModel().get(0)).getElementList();
                            // The adapter's own list is cleared and refilled in place rather than
                            // swapped, so anything holding adapter.items sees the new contents;
                            // notifyDataSetChanged then redraws every row.
                            ArrayList items = adapter.items;
                            items.clear();
                            items.addAll(elementList);
                            adapter.notifyDataSetChanged();
                        }
                    }
                } else {
                    String noNetwork = MahindraApplication.appContext.getString(R.string.info_request_failed);
                    ((SLMFeatureListActivity) target).showError(noNetwork);
                }
                break;

            case 7:
                if (com.google.android.gms.internal.vision.ViewHelpers.isFailedResponse(call, response)) {
                    if (response.code() == 403
                            || response.code() == 500
                            || response.code() == 503
                            || response.code() == 502
                            || response.code() == 504
                            || response.code() == 401
                    ) {

                        if (response.code() == 500) {
                            String noNetwork = MahindraApplication.appContext.getString(R.string.communication_error);
                            ((AlertDialogActivity) target).showErrorMessage(noNetwork);
                        } else if (response.code() == 503 || response.code() == 502) {
                            String noNetwork = MahindraApplication.appContext.getString(R.string.server_not_reachable);
                            ((AlertDialogActivity) target).showErrorMessage(noNetwork);
                        } else if (response.code() == 504) {
                            String noNetwork = MahindraApplication.appContext.getString(R.string.response_timeout);
                            ((AlertDialogActivity) target).showErrorMessage(noNetwork);
                        }

                    } else {
                        String noNetwork = MahindraApplication.appContext.getString(R.string.info_request_failed);
                        ((AlertDialogActivity) target).showErrorMessage(noNetwork);
                    }
                } else if (response.isSuccessful() && response.body() != null) {
                    // The status inside the body decides the outcome even when the HTTP code is
                    // 2xx. Example: HTTP 200 with a body status of 400 shows the first response
                    // message's text as an error. That path reads the first entry without checks,
                    // so it needs a body whose message list is not empty.
                    int code = ((SLMCustomExpiryAlertResponse) response.body()).getStatusCode();
                    if (code == 200) {
                        ((AlertDialogActivity) target).showDoneDialog();
                    } else {
                        String noNetwork = ((com.torvirel.adrenox.servicelistmanager.models.ResponseMessage) ((SLMCustomExpiryAlertResponse) response.body()).getResponseMessage().get(0)).getMessage();
                        ((AlertDialogActivity) target).showErrorMessage(noNetwork);
                    }
                } else {
                    String noNetwork = MahindraApplication.appContext.getString(R.string.info_request_failed);
                    ((AlertDialogActivity) target).showErrorMessage(noNetwork);
                }
                break;

            // Type 8 checks nothing inside a 2xx body: the listener receives the whole
            // SLMActiveFeatureListResponse through onActiveFeatureListLoaded and must handle its
            // contents itself.
            case 8:
                if (com.google.android.gms.internal.vision.ViewHelpers.isFailedResponse(call, response)) {
                    if (response.code() == 403
                            || response.code() == 500
                            || response.code() == 503
                            || response.code() == 502
                            || response.code() == 504
                            || response.code() == 401
                    ) {

                        if (response.code() == 500) {
                            ((ServiceListResultListener) target).onError(MahindraApplication.appContext.getString(R.string.communication_error));
                        } else if (response.code() == 503 || response.code() == 502) {
                            ((ServiceListResultListener) target).onError(MahindraApplication.appContext.getString(R.string.server_not_reachable));
                        } else if (response.code() == 504) {
                            ((ServiceListResultListener) target).onError(MahindraApplication.appContext.getString(R.string.response_timeout));
                        }

                    } else {
                        ((ServiceListResultListener) target).onError(MahindraApplication.appContext.getString(R.string.info_request_failed));
                    }
                } else if (response.isSuccessful() && response.body() != null) {
                    ((ServiceListResultListener) target).onActiveFeatureListLoaded((SLMActiveFeatureListResponse) response.body());
                } else {
                    ((ServiceListResultListener) target).onError(MahindraApplication.appContext.getString(R.string.info_request_failed));
                }
                break;

            case 9:
                d.logApiResponse(call, response);
                switch (response.code()) {
                    case 200:
                        // A 200 with no body ends here with no callback at all, so the listener is
                        // left waiting for a result.
                        if (response.body() != null) {
                            // The status must be present, since equalsIgnoreCase is called on it;
                            // any case of "Success" counts, so "SUCCESS" and "success" both reach
                            // onVehicleResponse.
                            if (((RAVehicleListResponse) response.body()).getStatus().equalsIgnoreCase("Success")) {
                                RAVehicleListResponse responseObj = ((RAVehicleListResponse) response.body());
                                ((RAUserDataListener) target).onVehicleResponse(responseObj);
                            } else {
                                ((RAUserDataListener) target).onStatusMessage2(((RAVehicleListResponse) response.body()).getResponseMessage(), true);
                            }
                        }
                        break;
                    case 401:
                    case 403:
                        break;
                    case 500:
                        ((RAUserDataListener) target).onStatusMessage2(MahindraApplication.appContext.getString(R.string.communication_error), false);
                        break;
                    case 503:
                    case 502:
                        ((RAUserDataListener) target).onStatusMessage2(MahindraApplication.appContext.getString(R.string.server_not_reachable), false);
                        break;
                    case 504:
                        ((RAUserDataListener) target).onStatusMessage2(MahindraApplication.appContext.getString(R.string.response_timeout), false);
                        break;
                    default:
                        ((RAUserDataListener) target).onStatusMessage2(MahindraApplication.appContext.getString(R.string.info_request_failed), false);
                }
                break;

            // Type 10 calls removeSelectedUser on a Success status; any other status shows the
            // server's message with the flag true, and HTTP errors show generated texts with
            // false.
            case 10:
                d.logApiResponse(call, response);
                switch (response.code()) {
                    case 200:
                        if (response.body() != null) {
                            if (((RAGenericResponse) response.body()).getStatus().equalsIgnoreCase("Success")) {
                                ((RAShareMyCarActivity) target).removeSelectedUser();
                            } else {
                                ((RAShareMyCarActivity) target).notifyAndShowMessage(((RAGenericResponse) response.body()).getResponseMessage(), true);
                            }
                        }
                        break;
                    case 401:
                    case 403:
                        break;
                    case 500:
                        // noNetwork is declared in this case and only assigned in the cases after
                        // it. Java scopes a declaration in a switch block over all later labels,
                        // so moving it into a later case, or wrapping this case in braces, would
                        // stop the other cases compiling.
                        String noNetwork = MahindraApplication.appContext.getString(R.string.communication_error);
                        ((RAShareMyCarActivity) target).notifyAndShowMessage(noNetwork, false);
                        break;
                    case 503:
                    case 502:
                        noNetwork = MahindraApplication.appContext.getString(R.string.server_not_reachable);
                        ((RAShareMyCarActivity) target).notifyAndShowMessage(noNetwork, false);
                        break;
                    case 504:
                        noNetwork = MahindraApplication.appContext.getString(R.string.response_timeout);
                        ((RAShareMyCarActivity) target).notifyAndShowMessage(noNetwork, false);
                        break;
                    default:
                        noNetwork = MahindraApplication.appContext.getString(R.string.info_request_failed);
                        ((RAShareMyCarActivity) target).notifyAndShowMessage(noNetwork, false);
                }
                break;

            // Type 11 turns a vendor configuration reply into navigation: on a body status of 200
            // it stores the configuration and replaces SmartHomeVendorActivity with
            // VendorLoginActivity.
            case 11:
                if (com.google.android.gms.internal.vision.ViewHelpers.isFailedResponse(call, response)) {
                    if (response.code() == 403
                            || response.code() == 500
                            || response.code() == 503
                            || response.code() == 502
                            || response.code() == 401
                            || response.code() == 504
                    ) {

                        if (response.code() == 500) {
                            String noNetwork = MahindraApplication.appContext.getString(R.string.communication_error);
                            ((SmartHomeVendorActivity) target).showVendorResult(noNetwork, false);
                        } else if (response.code() == 503 || response.code() == 502) {
                            String noNetwork = MahindraApplication.appContext.getString(R.string.server_not_reachable);
                            ((SmartHomeVendorActivity) target).showVendorResult(noNetwork, false);
                        } else if (response.code() == 400 || response.code() == 404 || response.code() == 406) {
                            String noNetwork = MahindraApplication.appContext.getString(R.string.info_request_failed);
                            ((SmartHomeVendorActivity) target).showVendorResult(noNetwork, false);
                        } else if (response.code() == 504) {
                            String noNetwork = MahindraApplication.appContext.getString(R.string.response_timeout);
                            ((SmartHomeVendorActivity) target).showVendorResult(noNetwork, false);
                        }

                    } else {
                        String noNetwork = MahindraApplication.appContext.getString(R.string.info_request_failed);
                        ((SmartHomeVendorActivity) target).showVendorResult(noNetwork, false);
                    }
                } else if (response.isSuccessful() && response.body() != null) {
                    // The body's own status code, not the HTTP code, chooses success. Example:
                    // HTTP 200 with status 200 opens the login screen, while HTTP 200 with status
                    // 409 shows the body's message, or info_request_failed when the body has no
                    // message.
                    int code = ((SmartHomeResponse) response.body()).getStatusCode();
                    if (code == 200) {
                        SmartHomeResponse vendorResponse = ((SmartHomeResponse) response.body());
                        SmartHomeVendorActivity activity = (SmartHomeVendorActivity) target;
                        // The progress dialog is dismissed before the activity is replaced, and
                        // the configuration is stored on the activity first because the intent
                        // below reads it back from there.
                        activity.dismissProgress();
                        activity.smartHomeConfigurationData = vendorResponse.getDataModel();
                        Intent intent = new Intent(activity, VendorLoginActivity.class);
                        intent.putExtra("input_type", activity.inputType);
                        intent.putExtra("SmartHomeVendorName", activity.vendorName);
                        // The two URLs are added only when configuration data came back; without
                        // it, VendorLoginActivity starts with just the input type and the vendor
                        // name.
                        SmartHomeConfigurationData data = activity.smartHomeConfigurationData;
                        if (data != null) {
                            intent.putExtra("SmartHomeVendorRequestUrl", data.getRequestUrl());
                            intent.putExtra("SmartHomeVendorRedirectUrl", activity.smartHomeConfigurationData.getRedirectUrl());
                        }
                        // FLAG_ACTIVITY_FORWARD_RESULT makes a result set by VendorLoginActivity
                        // go to whichever activity started SmartHomeVendorActivity, which matters
                        // because the next two lines start the new screen and then finish this
                        // one.
                        intent.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
                        activity.startActivity(intent);
                        activity.finish();
                    } else {
                        // A server message is shown with the flag true; without one, the generic
                        // text goes out with false, matching the rule used for generated failure
                        // texts.
                        if (((SmartHomeResponse) response.body()).getResponseMessage() != null) {
                            String noNetwork = ((SmartHomeResponse) response.body()).getResponseMessage().getMessage();
                            ((SmartHomeVendorActivity) target).showVendorResult(noNetwork, true);
                        } else {
                            String noNetwork = MahindraApplication.appContext.getString(R.string.info_request_failed);
                            ((SmartHomeVendorActivity) target).showVendorResult(noNetwork, false);
                        }
                    }
                } else {
                    String noNetwork = MahindraApplication.appContext.getString(R.string.info_request_failed);
                    ((SmartHomeVendorActivity) target).showVendorResult(noNetwork, false);
                }
                break;

            // Type 12 builds the device list of VendorDeviceListActivity from a reply whose body
            // status is 200, and shows the empty view when no devices come back.
            case 12:
                if (com.google.android.gms.internal.vision.ViewHelpers.isFailedResponse(call, response)) {
                    if (response.code() == 403
                            || response.code() == 500
                            || response.code() == 503
                            || response.code() == 502
                            || response.code() == 401
                            || response.code() == 504
                    ) {

                        if (response.code() == 500) {
                            String noNetwork = MahindraApplication.appContext.getString(R.string.communication_error);
                            ((VendorDeviceListActivity) target).showError(noNetwork, false);
                        } else if (response.code() == 503 || response.code() == 502) {
                            String noNetwork = MahindraApplication.appContext.getString(R.string.server_not_reachable);
                            ((VendorDeviceListActivity) target).showError(noNetwork, false);
                        } else if (response.code() == 400 || response.code() == 404 || response.code() == 406) {
                            String noNetwork = MahindraApplication.appContext.getString(R.string.info_request_failed);
                            ((VendorDeviceListActivity) target).showError(noNetwork, false);
                        } else if (response.code() == 504) {
                            String noNetwork = MahindraApplication.appContext.getString(R.string.response_timeout);
                            ((VendorDeviceListActivity) target).showError(noNetwork, false);
                        }

                    } else {
                        String noNetwork = MahindraApplication.appContext.getString(R.string.info_request_failed);
                        ((VendorDeviceListActivity) target).showError(noNetwork, false);
                    }
                } else if (response.isSuccessful() && response.body() != null) {
                    int code = ((ApiResponse) response.body()).getStatusCode();
                    if (code == 200) {
                        ApiResponse deviceListResponse = ((ApiResponse) response.body());
                        VendorDeviceListActivity activity = (VendorDeviceListActivity) target;
                        // The progress dialog is touched only while the activity is not finishing,
                        // and only if it exists and is still showing; the list setup below runs in
                        // every case.
                        if (!activity.isFinishing()) {
                            ProgressDialogCallback progress = activity.progressDialog;
                            if (progress != null && progress.isShowing) {
                                progress.dismissCircularProgress();
                            }
                        }
                        if (deviceListResponse != null) {
                            List dataModel = deviceListResponse.getDataModel();
                            // The list is set up again on each successful reply: nested scrolling
                            // is turned off, a layout is applied through
                            // ViewHelpers.setLinearLayout, and a vertical DividerItemDecoration is
                            // added.
                            activity.deviceList.setNestedScrollingEnabled(false);
                            com.google.android.gms.internal.vision.ViewHelpers.setLinearLayout(activity.deviceList, 1);
                            activity.deviceList.addItemDecoration(new DividerItemDecoration(activity, androidx.recyclerview.widget.DividerItemDecoration.VERTICAL));
                            if (dataModel != null && dataModel.size() > 0) {
                                String vendorName = activity.vendorName;
                                // The adapter starts with an empty items list and takes the device
                                // data as secondaryItems, the vendor name as selection and the
                                // activity as host. It is stored on the activity before being
                                // attached, and the activity is also set as its extra just before
                                // setAdapter.
                                com.cashfree.pg.ui.hidden.checkout.dialog.DialogMultiListAdapter deviceAdapter = new com.cashfree.pg.ui.hidden.checkout.dialog.DialogMultiListAdapter(2);
                                deviceAdapter.items = new ArrayList<>();
                                deviceAdapter.host = activity;
                                deviceAdapter.secondaryItems = dataModel;
                                deviceAdapter.selection = vendorName;
                                activity.deviceAdapter = deviceAdapter;
                                activity.loaderView.setVisibility(View.GONE);
                                // Example: three devices give the text "3 " followed by the
                                // devices string resource. The loader and empty views are then
                                // hidden, and the selection layout and the list are shown.
                                activity.addText.setText(dataModel.size() + " " + activity.getString(R.string.devices));
                                activity.emptyView.setVisibility(View.GONE);
                                activity.selectDeviceLayout.setVisibility(View.VISIBLE);
                                activity.deviceList.setVisibility(View.VISIBLE);
                                com.cashfree.pg.ui.hidden.checkout.dialog.DialogMultiListAdapter listAdapter = activity.deviceAdapter;
                                listAdapter.extra = activity;
                                activity.deviceList.setAdapter(listAdapter);
                            } else {
                                // An empty or null device list hides the loader, the selection
                                // layout and the list, and shows only the empty view; no adapter
                                // is built.
                                activity.loaderView.setVisibility(View.GONE);
                                activity.emptyView.setVisibility(View.VISIBLE);
                                activity.selectDeviceLayout.setVisibility(View.GONE);
                                activity.deviceList.setVisibility(View.GONE);
                            }
                        }
                    } else {
                        if (((ApiResponse) response.body()).getResponseMessage() != null) {
                            String noNetwork = ((ApiResponse) response.body()).getResponseMessage().getMessage();
                            ((VendorDeviceListActivity) target).showError(noNetwork, true);
                        } else {
                            String noNetwork = MahindraApplication.appContext.getString(R.string.info_request_failed);
                            ((VendorDeviceListActivity) target).showError(noNetwork, false);
                        }
                    }
                } else {
                    String noNetwork = MahindraApplication.appContext.getString(R.string.info_request_failed);
                    ((VendorDeviceListActivity) target).showError(noNetwork, false);
                }
                break;

            // Type 13 uses the reply only as a signal: a 2xx reply with a body redraws
            // SmartDeviceFragment's smartDeviceAdapter with the data it already holds, and the
            // body is not read.
            case 13:
                if (com.google.android.gms.internal.vision.ViewHelpers.isFailedResponse(call, response)) {
                    if (response.code() == 403
                            || response.code() == 500
                            || response.code() == 503
                            || response.code() == 502
                            || response.code() == 401
                            || response.code() == 504
                    ) {

                        if (response.code() == 500) {
                            String noNetwork = MahindraApplication.appContext.getString(R.string.communication_error);
                            ((SmartDeviceFragment) target).showAlert(noNetwork, false);
                        } else if (response.code() == 503 || response.code() == 502) {
                            String noNetwork = MahindraApplication.appContext.getString(R.string.server_not_reachable);
                            ((SmartDeviceFragment) target).showAlert(noNetwork, false);
                        } else if (response.code() == 400 || response.code() == 404 || response.code() == 406) {
                            String noNetwork = MahindraApplication.appContext.getString(R.string.info_request_failed);
                            ((SmartDeviceFragment) target).showAlert(noNetwork, false);
                        } else if (response.code() == 504) {
                            String noNetwork = MahindraApplication.appContext.getString(R.string.response_timeout);
                            ((SmartDeviceFragment) target).showAlert(noNetwork, false);
                        }

                    } else {
                        String noNetwork = MahindraApplication.appContext.getString(R.string.info_request_failed);
                        ((SmartDeviceFragment) target).showAlert(noNetwork, false);
                    }
                } else if (response.isSuccessful() && response.body() != null) {
                    ((SmartDeviceFragment) target).smartDeviceAdapter.notifyDataSetChanged();
                } else {
                    String noNetwork = MahindraApplication.appContext.getString(R.string.info_request_failed);
                    ((SmartDeviceFragment) target).showAlert(noNetwork, false);
                }
                break;

            case 14:
                if (com.google.android.gms.internal.vision.ViewHelpers.isFailedResponse(call, response)) {
                    if (response.code() == 403
                            || response.code() == 500
                            || response.code() == 503
                            || response.code() == 502
                            || response.code() == 401
                            || response.code() == 504
                    ) {

                        if (response.code() == 500) {
                            String noNetwork = MahindraApplication.appContext.getString(R.string.communication_error);
                            ((SmartHomeDetailsActivity) target).handleError(noNetwork);
                        } else if (response.code() == 503 || response.code() == 502) {
                            String noNetwork = MahindraApplication.appContext.getString(R.string.server_not_reachable);
                            ((SmartHomeDetailsActivity) target).handleError(noNetwork);
                        } else if (response.code() == 400 || response.code() == 404 || response.code() == 406) {
                            String noNetwork = MahindraApplication.appContext.getString(R.string.info_request_failed);
                            ((SmartHomeDetailsActivity) target).handleError(noNetwork);
                        } else if (response.code() == 504) {
                            String noNetwork = MahindraApplication.appContext.getString(R.string.response_timeout);
                            ((SmartHomeDetailsActivity) target).handleError(noNetwork);
                        }

                    } else {
                        String noNetwork = MahindraApplication.appContext.getString(R.string.info_request_failed);
                        ((SmartHomeDetailsActivity) target).handleError(noNetwork);
                    }
                } else if (response.isSuccessful() && response.body() != null) {
                    // The data model must be present, since getAvailable is read from it without a
                    // check. true commits the pending geofence; false shows the
                    // geofense_configured message and keeps the current one.
                    boolean status = ((GeofenceDataResponse) response.body()).getDataModel().getAvailable();
                    SmartHomeDetailsActivity activity = (SmartHomeDetailsActivity) target;
                    if (!activity.isFinishing()) {
                        ProgressDialogCallback progress = activity.progressDialog;
                        if (progress != null && progress.isShowing) {
                            progress.dismissCircularProgress();
                        }
                    }
                    if (status) {
                        // The chained assignment copies the pending name into geofenceName and
                        // shows that same value; the pending id moves into geofenceId, so both
                        // pending values become current only when the server reports availability.
                        String geofenceName = activity.geofenceName = activity.pendingGeofenceName;
                        activity.geofenceId = activity.pendingGeofenceId;
                        activity.geoFenceText.setText(geofenceName);
                    } else {
                        activity.showMessageDialog(activity.getString(R.string.geofense_configured));
                    }
                } else {
                    String noNetwork = MahindraApplication.appContext.getString(R.string.info_request_failed);
                    ((SmartHomeDetailsActivity) target).handleError(noNetwork);
                }
                break;

            case 15:
                // Types 15 and 18 to 28 are handled by private methods below; each casts target to
                // the same class its onFailure case uses, so one target serves both paths.
                handleStatusResponse(call, response);
                break;

            case 18:
                handleDealerResponse(call, response);
                break;

            case 19:
                handleDriverResponse(call, response);
                break;

            case 20:
                handleDeleteResponse(call, response);
                break;

            case 21:
                handleDriverAddResponse(call, response);
                break;

            case 22:
                handleVehicleListResponse(call, response);
                break;

            case 23:
                handleAlertConfigResponse(call, response);
                break;

            case 24:
                handleAddConsignmentResponse(call, response);
                break;
            case 25:
                handleConsignmentEditResponse(call, response);
                break;

            case 26:
                handleCalendarResponse(call, response);
                break;

            case 27:
                handleDriverCallResponse(call, response);
                break;
            case 28:
                handleAlertReportResponse(call, response);
                break;
            default:
                // The default type logs the reply and loads report entries into
                // AlertReportListActivity; errors go to its showMessage.
                d.logApiResponse(call, response);
                switch (response.code()) {
                    case 200:
                        // Success needs a body with a non-empty data model; a 200 with an empty or
                        // missing list shows info_request_failed like any other unusable reply.
                        if (response.body() != null && ((com.torvirel.cv.common.responses.models.ReportExportResponse) response.body()).getDataModel() != null && ((com.torvirel.cv.common.responses.models.ReportExportResponse) response.body()).getDataModel().size() > 0) {
                            List dataModel = ((com.torvirel.cv.common.responses.models.ReportExportResponse) response.body()).getDataModel();
                            AlertReportListActivity activity = (AlertReportListActivity) target;
                            // The loader and the pull-to-refresh spinner are stopped only if the
                            // activity is not finishing; the list update below runs either way.
                            if (!activity.isFinishing()) {
                                activity.hideLoader();
                                activity.swipeRefreshLayout.setRefreshing(false);
                            }
                            // When the activity has no reportAdapter yet, the entries are not
                            // shown and are not kept anywhere.
                            if (activity.reportAdapter != null && dataModel != null && dataModel.size() > 0) {
                                // Collections.sort reorders the body's own list in place. That
                                // same list object then becomes the adapter's extra, so both share
                                // one ordering.
                                Collections.sort(dataModel, new androidx.core.provider.ModeComparator(17));
                                MultiViewAdapter adapter = activity.reportAdapter;
                                adapter.extra = dataModel;
                                adapter.notifyDataSetChanged();
                            }
                        } else {
                            String noNetwork = MahindraApplication.appContext.getString(R.string.info_request_failed);
                            ((AlertReportListActivity) target).showMessage(noNetwork);
                        }
                        break;
                    case 401:
                    case 403:
                        break;
                    case 500:
                        String noNetwork = MahindraApplication.appContext.getString(R.string.communication_error);
                        ((AlertReportListActivity) target).showMessage(noNetwork);
                        break;
                    case 503:
                    case 502:
                        noNetwork = MahindraApplication.appContext.getString(R.string.server_not_reachable);
                        ((AlertReportListActivity) target).showMessage(noNetwork);
                        break;
                    case 504:
                        noNetwork = MahindraApplication.appContext.getString(R.string.response_timeout);
                        ((AlertReportListActivity) target).showMessage(noNetwork);
                        break;
                    default:
                        noNetwork = MahindraApplication.appContext.getString(R.string.info_request_failed);
                        ((AlertReportListActivity) target).showMessage(noNetwork);
                }
                break;
        }
    }

    /**
     * Type 26 sends the owner ErrorListener either onTripDatesLoaded with text or onRetry with
     * nothing, and does not call d.logApiResponse. The first message's getType is called with no
     * null test, so that entry needs a type. 401 and 403 end with no callback at all.
     */
    private void handleCalendarResponse(Call call, Response response) {

        switch (response.code()) {
            case 200:
                // Success needs a first message of type "Success" (any case, non-null) and a data
                // model. onTripDatesLoaded receives the data model's toString. Every other outcome,
                // including HTTP errors, calls onRetry without any text.
                if (response.body() != null && ((CalendarViewResponse) response.body()).getResponseMessage() != null
                        && ((CalendarViewResponse) response.body()).getResponseMessage().size() > 0 && (((CalendarViewResponse) response.body()).getResponseMessage().get(0) != null)
                        && ((ResponseMessage) ((CalendarViewResponse) response.body()).getResponseMessage().get(0)).getType().equalsIgnoreCase("Success")
                        && ((CalendarViewResponse) response.body()).getDataModel() != null) {
                    ((com.torvirel.cv.consignmentmanagement.owner.listener.ErrorListener) target).onTripDatesLoaded(((CalendarViewResponse) response.body()).getDataModel().toString());

                } else {
                    String noNetwork = MahindraApplication.appContext.getString(R.string.info_request_failed);
                    ((com.torvirel.cv.consignmentmanagement.owner.listener.ErrorListener) target).onRetry();
                }
                break;
            case 401:
            case 403:
                break;
            case 500:
                String noNetwork = MahindraApplication.appContext.getString(R.string.communication_error);
                ((com.torvirel.cv.consignmentmanagement.owner.listener.ErrorListener) target).onRetry();
                break;
            case 503:
            case 502:
                noNetwork = MahindraApplication.appContext.getString(R.string.server_not_reachable);
                ((com.torvirel.cv.consignmentmanagement.owner.listener.ErrorListener) target).onRetry();
                break;
            case 504:
                noNetwork = MahindraApplication.appContext.getString(R.string.response_timeout);
                ((com.torvirel.cv.consignmentmanagement.owner.listener.ErrorListener) target).onRetry();
                break;
            default:
                noNetwork = MahindraApplication.appContext.getString(R.string.info_request_failed);
                ((com.torvirel.cv.consignmentmanagement.owner.listener.ErrorListener) target).onRetry();
        }

    }

    /**
     * Type 15. Transport and HTTP errors follow the ViewHelpers.isFailedResponse pattern, and every reply goes through
     * onEndTimeSet except a body status of 200 with a "Success" type, which calls onDismissed.
     */
    private void handleStatusResponse(Call call, Response response) {
        // The error mapping matches types 4 and 6: 500, 502, 503 and 504 get their own texts, a
        // failed code outside the six listed gets info_request_failed, and 401 and 403 get
        // nothing.
        if (com.google.android.gms.internal.vision.ViewHelpers.isFailedResponse(call, response)) {
            if (response.code() == 403
                    || response.code() == 500
                    || response.code() == 503
                    || response.code() == 502
                    || response.code() == 401
                    || response.code() == 504
            ) {
                if (response.code() == 500) {
                    ((TimeFenceActionListener) target).onEndTimeSet(MahindraApplication.appContext.getString(R.string.communication_error));
                } else if (response.code() == 503 || response.code() == 502) {
                    ((TimeFenceActionListener) target).onEndTimeSet(MahindraApplication.appContext.getString(R.string.server_not_reachable));
                } else if (response.code() == 400 || response.code() == 404 || response.code() == 406) {
                    ((TimeFenceActionListener) target).onEndTimeSet(MahindraApplication.appContext.getString(R.string.info_request_failed));
                } else if (response.code() == 504) {
                    ((TimeFenceActionListener) target).onEndTimeSet(MahindraApplication.appContext.getString(R.string.response_timeout));
                }

            } else {
                ((TimeFenceActionListener) target).onEndTimeSet(MahindraApplication.appContext.getString(R.string.info_request_failed));

            }

        } else if (response.isSuccessful() && response.body() != null) {
            // getStatusCode returns an Integer that is unboxed in the comparison below, so the
            // body must carry a status code. Example: status 200 with type "success" calls
            // onDismissed; status 200 with type "FAILED" and message "Overlap" passes "Overlap" to
            // onEndTimeSet; status 200 with no response message falls to the last branch and sends
            // info_request_failed.
            Integer statusCode = ((AnnotatedApiResponse) response.body()).getStatusCode();
            if ((statusCode == 200)
                    && ((AnnotatedApiResponse) response.body()).getResponseMessage() != null
                    && ((AnnotatedApiResponse) response.body()).getResponseMessage().getType() != null) {

                if (((AnnotatedApiResponse) response.body()).getResponseMessage().getType().equalsIgnoreCase("Success")) {
                    ((TimeFenceActionListener) target).onDismissed();
                } else {
                    ((TimeFenceActionListener) target).onEndTimeSet(((AnnotatedApiResponse) response.body()).getResponseMessage().getMessage());
                }


            } else if (((AnnotatedApiResponse) response.body()).getStatusCode() == 500) {

                // The 500 branch and the final branch apply the same rule: the server's message
                // when there is one, otherwise info_request_failed.
                if (((AnnotatedApiResponse) response.body()).getResponseMessage() != null && ((AnnotatedApiResponse) response.body()).getResponseMessage().getMessage() != null) {

                    ((TimeFenceActionListener) target).onEndTimeSet(((AnnotatedApiResponse) response.body()).getResponseMessage().getMessage());

                } else {
                    ((TimeFenceActionListener) target).onEndTimeSet(MahindraApplication.appContext.getString(R.string.info_request_failed));
                }

            } else {
                if (((AnnotatedApiResponse) response.body()).getResponseMessage() != null && ((AnnotatedApiResponse) response.body()).getResponseMessage().getMessage() != null) {

                    ((TimeFenceActionListener) target).onEndTimeSet(((AnnotatedApiResponse) response.body()).getResponseMessage().getMessage());
                } else {
                    ((TimeFenceActionListener) target).onEndTimeSet(MahindraApplication.appContext.getString(R.string.info_request_failed));
                }
            }
        } else {
            ((TimeFenceActionListener) target).onEndTimeSet(MahindraApplication.appContext.getString(R.string.info_request_failed));
        }
    }

    /**
     * Type 28 logs the reply and reads a ReportResponse: a body status of 200 opens
     * AlertReportListActivity, and 204, whether in the body or as the HTTP code, shows
     * no_report_to_generate through showError2.
     */
    private void handleAlertReportResponse(Call call, Response response) {

        d.logApiResponse(call, response);
        switch (response.code()) {
            case 200:

                if (response.body() != null && ((ReportResponse) response.body()).getStatusCode() == 200) {
                    AlertReportActivity activity = (AlertReportActivity) target;
                    if (!activity.isFinishing()) {
                        activity.hideLoader();
                    }
                    // AlertReportListActivity is started on top of AlertReportActivity, which
                    // stays open; the loader is hidden first unless the activity is already
                    // finishing.
                    Intent i = new Intent(activity, AlertReportListActivity.class);
                    activity.startActivity(i);
                } else if (response.body() != null && ((ReportResponse) response.body()).getStatusCode() == 204) {
                    String msg = MahindraApplication.appContext.getString(R.string.no_report_to_generate);

                    ((AlertReportActivity) target).showError2(msg);
                } else {
                    String noNetwork = MahindraApplication.appContext.getString(R.string.info_request_failed);
                    ((AlertReportActivity) target).showError2(noNetwork);
                }
                break;
            case 401:
            case 403:
                break;
            // HTTP 204 carries no content and Retrofit gives a null body for it, so this separate
            // case is what shows no_report_to_generate when the server signals an empty result by
            // the HTTP code rather than inside a 200 body.
            case 204:

                String msg = MahindraApplication.appContext.getString(R.string.no_report_to_generate);
                ((AlertReportActivity) target).showError2(msg);
                break;
            case 500:
                String noNetwork = MahindraApplication.appContext.getString(R.string.communication_error);
                ((AlertReportActivity) target).showError2(noNetwork);
                break;
            case 503:
            case 502:
                noNetwork = MahindraApplication.appContext.getString(R.string.server_not_reachable);
                ((AlertReportActivity) target).showError2(noNetwork);
                break;
            case 504:
                noNetwork = MahindraApplication.appContext.getString(R.string.response_timeout);
                ((AlertReportActivity) target).showError2(noNetwork);
                break;
            default:
                noNetwork = MahindraApplication.appContext.getString(R.string.info_request_failed);
                ((AlertReportActivity) target).showError2(noNetwork);
        }

    }

    /**
     * Type 27 does not log the reply. A Success type in the first message calls onDismiss;
     * otherwise a body status of 500 with a first message sends that message, and anything else
     * sends info_request_failed. The first entry's type must be non-null, since equalsIgnoreCase
     * is called on it before the status is looked at.
     */
    private void handleDriverCallResponse(Call call, Response response) {

        switch (response.code()) {
            case 200:
                if (response.body() != null && ((StatusResponse) response.body()).getResponseMessage() != null
                        && ((StatusResponse) response.body()).getResponseMessage().size() > 0 && (((StatusResponse) response.body()).getResponseMessage().get(0) != null) && ((ResponseMessage) ((StatusResponse) response.body()).getResponseMessage().get(0)).getType().equalsIgnoreCase("Success")) {
                    ((MessageListener) target).onDismiss();
                } else if (response.body() != null && ((StatusResponse) response.body()).getResponseMessage() != null
                        && ((StatusResponse) response.body()).getResponseMessage().size() > 0 && (((StatusResponse) response.body()).getResponseMessage().get(0) != null) && ((StatusResponse) response.body()).getStatusCode() == 500) {
                    // Example: a first message of type "Failed" with message "Busy" and a body
                    // status of 500 gives onMessage3("Busy"); the same message with status 400
                    // falls through to the generic text.
                    String noNetwork = ((ResponseMessage) ((StatusResponse) response.body()).getResponseMessage().get(0)).getMessage();
                    ((MessageListener) target).onMessage3(noNetwork);
                } else {
                    String noNetwork = MahindraApplication.appContext.getString(R.string.info_request_failed);
                    ((MessageListener) target).onMessage3(noNetwork);
                }
                break;
            case 401:
            case 403:
                break;
            case 500:
                String noNetwork = MahindraApplication.appContext.getString(R.string.communication_error);
                ((MessageListener) target).onMessage3(noNetwork);
                break;
            case 503:
            case 502:
                noNetwork = MahindraApplication.appContext.getString(R.string.server_not_reachable);
                ((MessageListener) target).onMessage3(noNetwork);
                break;
            case 504:
                noNetwork = MahindraApplication.appContext.getString(R.string.response_timeout);
                ((MessageListener) target).onMessage3(noNetwork);
                break;
            default:
                noNetwork = MahindraApplication.appContext.getString(R.string.info_request_failed);
                ((MessageListener) target).onMessage3(noNetwork);
        }

    }

    /**
     * Type 25 does not log the reply. On Success it may update the application-wide selected VIN
     * before handing the data model to onTripEdited, and a body status of 401 with a first message
     * passes that message to onEditFailed.
     */
    private void handleConsignmentEditResponse(Call call, Response response) {
        switch (response.code()) {
            case 200:
                if (response.body() != null && ((ConsignmentEditListResponse) response.body()).getResponseMessage() != null
                        && ((ConsignmentEditListResponse) response.body()).getResponseMessage().size() > 0 && (((ConsignmentEditListResponse) response.body()).getResponseMessage().get(0) != null)
                        && ((ResponseMessage) ((ConsignmentEditListResponse) response.body()).getResponseMessage().get(0)).getType().equalsIgnoreCase("Success")) {
                    // The VIN is stored on the application instance before onTripEdited runs, so
                    // code reached from that callback already sees the new selectedVin; a missing
                    // or empty VIN leaves the previous value in place.
                    if (((ConsignmentEditListResponse) response.body()).getDataModel() != null && ((ConsignmentEditListResponse) response.body()).getDataModel().getVehicle() != null
                            && !TextUtils.isEmpty(((ConsignmentEditListResponse) response.body()).getDataModel().getVehicle().getVin())) {
                        MahindraApplication.getInstance().selectedVin = ((ConsignmentEditListResponse) response.body()).getDataModel().getVehicle().getVin();

                    }
                    ((TripEditListener) target).onTripEdited(((ConsignmentEditListResponse) response.body()).getDataModel());
                } else if (response.body() != null && ((ConsignmentEditListResponse) response.body()).getResponseMessage() != null
                        && ((ConsignmentEditListResponse) response.body()).getResponseMessage().size() > 0 && (((ConsignmentEditListResponse) response.body()).getResponseMessage().get(0) != null)
                        && ((ConsignmentEditListResponse) response.body()).getStatusCode() == 401) {
                    ((TripEditListener) target).onEditFailed(((ResponseMessage) ((ConsignmentEditListResponse) response.body()).getResponseMessage().get(0)).getMessage());
                } else {
                    String noNetwork = MahindraApplication.appContext.getString(R.string.info_request_failed);
                    ((TripEditListener) target).onEditFailed(noNetwork);
                }
                break;
            case 401:
            case 403:
                break;
            case 500:
                String noNetwork = MahindraApplication.appContext.getString(R.string.communication_error);
                ((TripEditListener) target).onEditFailed(noNetwork);
                break;
            case 503:
            case 502:
                noNetwork = MahindraApplication.appContext.getString(R.string.server_not_reachable);
                ((TripEditListener) target).onEditFailed(noNetwork);
                break;
            case 504:
                noNetwork = MahindraApplication.appContext.getString(R.string.response_timeout);
                ((TripEditListener) target).onEditFailed(noNetwork);
                break;
            default:
                noNetwork = MahindraApplication.appContext.getString(R.string.info_request_failed);
                ((TripEditListener) target).onEditFailed(noNetwork);
        }

    }

    /**
     * Type 24 does not log the reply; on Success it asks the activity's orderViewModel to load
     * routes and places for the trip, and other outcomes go to handleTripError.
     */
    private void handleAddConsignmentResponse(Call call, Response response) {
        switch (response.code()) {
            case 200:
                if (response.body() != null && ((AddTripListResponse) response.body()).getResponseMessage() != null
                        && ((AddTripListResponse) response.body()).getResponseMessage().size() > 0 && (((AddTripListResponse) response.body()).getResponseMessage().get(0) != null)
                        && ((ResponseMessage) ((AddTripListResponse) response.body()).getResponseMessage().get(0)).getType().equalsIgnoreCase("Success")) {
                    // The trip id comes from the data model, falling back to the activity's
                    // tripDetailsId when the data model is missing or its id is 0. Example: a
                    // returned id of 0 with tripDetailsId 57 loads "57", and a returned id of 12
                    // loads "12". The activity is passed as the second argument in both paths.
                    int trip_id;
                    if (((AddTripListResponse) response.body()).getDataModel() != null) {
                        trip_id = ((AddTripListResponse) response.body()).getDataModel().getTripDetailsId();
                        if (trip_id == 0) {
                            trip_id = ((AddConsignmentActivity) target).tripDetailsId;
                        }
                        ((AddConsignmentActivity) target).orderViewModel.loadRouteAndPlaces(String.valueOf(trip_id), ((AddConsignmentActivity) target));
                    } else {
                        trip_id = ((AddConsignmentActivity) target).tripDetailsId;
                        ((AddConsignmentActivity) target).orderViewModel.loadRouteAndPlaces(String.valueOf(trip_id), ((AddConsignmentActivity) target));
                    }
                } else {
                    // This path reads the first message without any checks, so it relies on a 200
                    // reply that is not Success still carrying a body with at least one message
                    // entry.
                    String msg = ((ResponseMessage) ((AddTripListResponse) response.body()).getResponseMessage().get(0)).getMessage();
                    ((AddConsignmentActivity) target).handleTripError(msg);
                }
                break;
            case 401:
            case 403:
                break;
            case 500:
                String noNetwork = MahindraApplication.appContext.getString(R.string.communication_error);
                ((AddConsignmentActivity) target).handleTripError(noNetwork);
                break;
            case 503:
            case 502:
                noNetwork = MahindraApplication.appContext.getString(R.string.server_not_reachable);
                ((AddConsignmentActivity) target).handleTripError(noNetwork);
                break;
            case 504:
                noNetwork = MahindraApplication.appContext.getString(R.string.response_timeout);
                ((AddConsignmentActivity) target).handleTripError(noNetwork);
                break;
            default:
                noNetwork = MahindraApplication.appContext.getString(R.string.info_request_failed);
                ((AddConsignmentActivity) target).handleTripError(noNetwork);
        }

    }

    /**
     * Type 23 logs the reply and copies the matching alert's settings into
     * CVOwnerAlertConfigActivity. Success needs a body status of 200 and a data model; hideLoading
     * is called on the error paths but not on this success path.
     */
    private void handleAlertConfigResponse(Call call, Response response) {
        d.logApiResponse(call, response);
        switch (response.code()) {
            case 200:
                if (response.body() != null && ((AlertConfigOwnerResponse) response.body()).getStatusCode() == 200 && ((AlertConfigOwnerResponse) response.body()).getDataModel() != null) {
                    AlertConfigOwnerResponse configResponse = ((AlertConfigOwnerResponse) response.body());
                    CVOwnerAlertConfigActivity activity = (CVOwnerAlertConfigActivity) target;
                    if (configResponse != null && configResponse.getDataModel() != null) {
                        // take the values of the entry that matches the alert type shown on screen
                        for (int index = 0; index < configResponse.getDataModel().size(); index++) {
                            DataModel alert = (DataModel) configResponse.getDataModel().get(index);
                            if (activity.alertType == alert.getAlertType().intValue()) {
                                activity.alertId = alert.getAlertId();
                                activity.alertStatus = alert.getAlertStatus();
                                activity.configureValue = alert.getAlertThreshold();
                                activity.setConfigureType(alert.getAlertType());
                                // Example: a threshold of 80 shows "80 " with a trailing space,
                                // and an alert status of 1 turns the switch on while any other
                                // status turns it off.
                                activity.acConfigValue.setText(alert.getAlertThreshold() + " ");
                                Switch alertSwitch = activity.enableSwitch;
                                int alertStatus = alert.getAlertStatus();
                                alertSwitch.setChecked(alertStatus == 1);
                            }
                        }
                    }
                } else {
                    String noNetwork = MahindraApplication.appContext.getString(R.string.info_request_failed);
                    ((CVOwnerAlertConfigActivity) target).hideLoading();
                }
                break;
            case 401:
            case 403:
                break;
            case 500:
                String noNetwork = MahindraApplication.appContext.getString(R.string.communication_error);
                ((CVOwnerAlertConfigActivity) target).hideLoading();
                break;
            case 503:
            case 502:
                noNetwork = MahindraApplication.appContext.getString(R.string.server_not_reachable);
                ((CVOwnerAlertConfigActivity) target).hideLoading();
                break;
            case 504:
                noNetwork = MahindraApplication.appContext.getString(R.string.response_timeout);
                ((CVOwnerAlertConfigActivity) target).hideLoading();
                break;
            default:
                noNetwork = MahindraApplication.appContext.getString(R.string.info_request_failed);
                ((CVOwnerAlertConfigActivity) target).hideLoading();
        }

    }

    /**
     * Type 22 logs the reply and fills the vehicle adapter of CVGeoFenceAddVehiclesActivity; a 200
     * must carry a body status of 200 and a data model, or showErrorState gets
     * info_request_failed.
     */
    private void handleVehicleListResponse(Call call, Response response) {
        d.logApiResponse(call, response);
        switch (response.code()) {
            case 200:
                if (response.body() != null && ((ReportExportResponse) response.body()).getStatusCode() == 200 && ((ReportExportResponse) response.body()).getDataModel() != null) {
                    LocationVehicleList locationVehicle = ((ReportExportResponse) response.body()).getDataModel();

                    // The loader is hidden only while the activity is not finishing, but the
                    // adapter and the empty state are still updated after that.
                    if (!((CVGeoFenceAddVehiclesActivity) target).isFinishing()) {
                        ((CVGeoFenceAddVehiclesActivity) target).hideLoader();
                    }
                    if (locationVehicle != null) {
                        // The adapter's items reference is replaced with the returned list itself,
                        // and the empty state is cleared first. A null or empty vehicle list, or a
                        // missing adapter, shows the empty state instead.
                        if (locationVehicle.getLocationVehicle() != null && locationVehicle.getLocationVehicle().size() > 0) {
                            if (((CVGeoFenceAddVehiclesActivity) target).vehicleAdapter != null) {
                                ((CVGeoFenceAddVehiclesActivity) target).setEmptyStateVisible(false);
                                ((CVGeoFenceAddVehiclesActivity) target).vehicleAdapter.items = locationVehicle.getLocationVehicle();
                                ((CVGeoFenceAddVehiclesActivity) target).vehicleAdapter.notifyDataSetChanged();
                            } else {
                                ((CVGeoFenceAddVehiclesActivity) target).setEmptyStateVisible(true);
                            }
                        } else {
                            ((CVGeoFenceAddVehiclesActivity) target).setEmptyStateVisible(true);
                        }
                    } else {
                        ((CVGeoFenceAddVehiclesActivity) target).setEmptyStateVisible(true);
                    }
                } else {
                    String noNetwork = MahindraApplication.appContext.getString(R.string.info_request_failed);
                    ((CVGeoFenceAddVehiclesActivity) target).showErrorState(noNetwork);

                }
                break;
            case 401:
            case 403:
                break;
            case 500:
                String noNetwork = MahindraApplication.appContext.getString(R.string.communication_error);
                ((CVGeoFenceAddVehiclesActivity) target).showErrorState(noNetwork);
                break;
            case 503:
            case 502:
                noNetwork = MahindraApplication.appContext.getString(R.string.server_not_reachable);
                ((CVGeoFenceAddVehiclesActivity) target).showErrorState(noNetwork);
                break;
            case 504:
                noNetwork = MahindraApplication.appContext.getString(R.string.response_timeout);
                ((CVGeoFenceAddVehiclesActivity) target).showErrorState(noNetwork);
                break;
            default:
                noNetwork = MahindraApplication.appContext.getString(R.string.info_request_failed);
                ((CVGeoFenceAddVehiclesActivity) target).showErrorState(noNetwork);
        }

    }

    /**
     * Type 21 does not log the reply and treats HTTP 200 and 201 alike; the body's status code
     * then decides. Example: body status 201 calls onNameCleared; body status 409 with a first
     * message of type "error" passes that message to onEmailUpdated; any other type sends
     * info_request_failed.
     */
    private void handleDriverAddResponse(Call call, Response response) {
        switch (response.code()) {
            case 200:
            case 201:
                if (response.body() != null && ((StatusResponse) response.body()).getStatusCode() == 201) {
                    ((ProfileActionListener) target).onNameCleared();
                } else {
                    // This branch reads the first message with no null or size checks, so a 2xx
                    // reply whose body status is not 201 must still carry a body with a typed
                    // first entry.
                    if (((ResponseMessage) ((StatusResponse) response.body()).getResponseMessage().get(0)).getType().equalsIgnoreCase("ERROR")) {
                        ((ProfileActionListener) target).onEmailUpdated(((ResponseMessage) ((StatusResponse) response.body()).getResponseMessage().get(0)).getMessage());
                    } else {
                        String noNetwork = MahindraApplication.appContext.getString(R.string.info_request_failed);
                        ((ProfileActionListener) target).onEmailUpdated(noNetwork);
                    }
                }
                break;
            case 401:
            case 403:
                break;
            case 500:
                String noNetwork = MahindraApplication.appContext.getString(R.string.communication_error);
                ((ProfileActionListener) target).onEmailUpdated(noNetwork);
                break;
            case 503:
            case 502:
                noNetwork = MahindraApplication.appContext.getString(R.string.server_not_reachable);
                ((ProfileActionListener) target).onEmailUpdated(noNetwork);
                break;
            case 504:
                noNetwork = MahindraApplication.appContext.getString(R.string.response_timeout);
                ((ProfileActionListener) target).onEmailUpdated(noNetwork);
                break;
            default:
                noNetwork = MahindraApplication.appContext.getString(R.string.info_request_failed);
                ((ProfileActionListener) target).onEmailUpdated(noNetwork);
        }
    }

    /**
     * Type 20 logs the reply; a body status of 200 shows a deleted_successfully alert and
     * schedules a CVGeoFenceRefreshTask, while every error goes to showFailureMessage.
     */
    private void handleDeleteResponse(Call call, Response response) {
        d.logApiResponse(call, response);
        switch (response.code()) {
            case 200:

                if (response.body() != null && ((DriverDataListResponse) response.body()).getStatusCode() == 200) {
                    CVGeoFenceAddVehiclesActivity activity = ((CVGeoFenceAddVehiclesActivity) target);
                    String noNetwork = activity.getString(R.string.deleted_successfully);
                    android.support.v4.media.session.ScreenHelpers.showCommonAlert(activity, "", noNetwork, "", true, false, "", true);
                    // A new Timer is created for this one task and passed into it along with the
                    // activity; the task runs 2100 ms later on the Timer's own background thread,
                    // not on the main thread.
                    Timer timer = new Timer();
                    timer.schedule(new CVGeoFenceRefreshTask(activity, timer, 1), 2100L);
                } else {
                    String noNetwork = MahindraApplication.appContext.getString(R.string.info_request_failed);
                    ((CVGeoFenceAddVehiclesActivity) target).showFailureMessage(noNetwork);

                }
                break;
            case 401:
            case 403:
                break;
            case 500:
                String noNetwork = MahindraApplication.appContext.getString(R.string.communication_error);
                ((CVGeoFenceAddVehiclesActivity) target).showFailureMessage(noNetwork);
                break;
            case 503:
            case 502:
                noNetwork = MahindraApplication.appContext.getString(R.string.server_not_reachable);
                ((CVGeoFenceAddVehiclesActivity) target).showFailureMessage(noNetwork);
                break;
            case 504:
                noNetwork = MahindraApplication.appContext.getString(R.string.response_timeout);
                ((CVGeoFenceAddVehiclesActivity) target).showFailureMessage(noNetwork);
                break;
            default:
                noNetwork = MahindraApplication.appContext.getString(R.string.info_request_failed);
                ((CVGeoFenceAddVehiclesActivity) target).showFailureMessage(noNetwork);
        }

    }

    /**
     * Type 19 logs the reply and lets the body status decide: 200 calls onRetry, while 406 and 412
     * reach onMessageShown as the literal texts "406" and "412", so the listener must recognise
     * those strings; any other status gets info_request_failed.
     */
    private void handleDriverResponse(Call call, Response response) {
        d.logApiResponse(call, response);
        switch (response.code()) {
            case 200:
                if (response.body() != null && ((StatusResponse) response.body()).getStatusCode() == 200) {
                    ((com.torvirel.cv.drivermanagement.listener.ErrorListener) target).onRetry();
                } else if (response.body() != null && ((StatusResponse) response.body()).getStatusCode() == 406) {
                    String noNetwork = "406";
                    ((com.torvirel.cv.drivermanagement.listener.ErrorListener) target).onMessageShown(noNetwork);
                } else if (response.body() != null && ((StatusResponse) response.body()).getStatusCode() == 412) {
                    String noNetwork = "412";
                    ((com.torvirel.cv.drivermanagement.listener.ErrorListener) target).onMessageShown(noNetwork);
                } else {
                    String noNetwork = MahindraApplication.appContext.getString(R.string.info_request_failed);
                    ((com.torvirel.cv.drivermanagement.listener.ErrorListener) target).onMessageShown(noNetwork);

                }
                break;
            case 401:
            case 403:
                break;
            case 500:
                String noNetwork = MahindraApplication.appContext.getString(R.string.communication_error);
                ((com.torvirel.cv.drivermanagement.listener.ErrorListener) target).onMessageShown(noNetwork);
                break;
            case 503:
            case 502:
                noNetwork = MahindraApplication.appContext.getString(R.string.server_not_reachable);
                ((com.torvirel.cv.drivermanagement.listener.ErrorListener) target).onMessageShown(noNetwork);
                break;
            case 504:
                noNetwork = MahindraApplication.appContext.getString(R.string.response_timeout);
                ((com.torvirel.cv.drivermanagement.listener.ErrorListener) target).onMessageShown(noNetwork);
                break;
            default:
                noNetwork = MahindraApplication.appContext.getString(R.string.info_request_failed);
                ((com.torvirel.cv.drivermanagement.listener.ErrorListener) target).onMessageShown(noNetwork);
        }
    }

    /**
     * Type 18 logs the reply and fills the dealer list of ServiceFragment; every failure, and any
     * reply without dealers, ends in showEmptyState.
     */
    private void handleDealerResponse(Call call, Response response) {
        d.logApiResponse(call, response);
        switch (response.code()) {
            case 200:
                Object obj;
                DealerData dealerData = (DealerData) response.body();
                // Dealers are shown only when the data model holds at least one entry; an empty or
                // missing list goes to the empty-state branches below.
                if (dealerData != null && dealerData.getDataModel() != null && dealerData.getDataModel().size() > 0) {
                    // The loading dialog is dismissed only while the fragment is attached to an
                    // activity; the list is still updated when it is not.
                    if (((ServiceFragment) target).getActivity() != null && ((ServiceFragment) target).isAdded()) {
                        if (((ServiceFragment) target).loadingDialog != null) {
                            ((ServiceFragment) target).loadingDialog.dismissCircularProgress();
                        }
                    }
                    if (dealerData.getDataModel() != null) {
                        if (((ServiceFragment) target).adapter != null) {
                            // The list is cast to ArrayList<DealerModel>, so the data model must
                            // really be an ArrayList; the adapter then holds that same list
                            // object. The empty text is hidden and the list shown before the
                            // redraw, and with no adapter nothing on screen changes.
                            ArrayList<DealerModel> dealerModels = (ArrayList<DealerModel>) dealerData.getDataModel();
                            ((ServiceFragment) target).vehicleListText.setVisibility(View.GONE);
                            ((ServiceFragment) target).recyclerView.setVisibility(View.VISIBLE);
                            VehicleAndServiceAdapter adapter = ((ServiceFragment) target).adapter;
                            adapter.items = dealerModels;
                            adapter.notifyDataSetChanged();
                        }
                    } else {
                        ((ServiceFragment) target).vehicleListText.setVisibility(View.VISIBLE);
                        ((ServiceFragment) target).recyclerView.setVisibility(View.GONE);
                    }
                } else if (response.body() != null && ((DealerData) response.body()).getResponseMessage() != null &&
                        ((DealerData) response.body()).getResponseMessage().size() > 0 && ((DealerData) response.body()).getResponseMessage().get(0) != null &&
                        ((DealerData) response.body()).getResponseMessage().get(0).getMessage() != null && !((DealerData) response.body()).getResponseMessage().get(0).getMessage().isEmpty()) {
                    // A body carrying a non-empty server message still ends in the same empty
                    // state as a body without one.
                    String noNetwork = ((DealerData) response.body()).getResponseMessage().get(0).getMessage();
                    ((ServiceFragment) target).showEmptyState();
                } else {
                    ((ServiceFragment) target).showEmptyState();
                }
                break;
            case 401:
            case 403:
                break;
            case 500:
                obj = MahindraApplication.appContext.getString(R.string.communication_error);
                ((ServiceFragment) target).showEmptyState();
                break;
            case 503:
            case 502:
                obj = MahindraApplication.appContext.getString(R.string.server_not_reachable);
                ((ServiceFragment) target).showEmptyState();
                break;
            case 504:
                obj = MahindraApplication.appContext.getString(R.string.response_timeout);
                ((ServiceFragment) target).showEmptyState();
                break;
            default:
                obj = MahindraApplication.appContext.getString(R.string.info_request_failed);
                ((ServiceFragment) target).showEmptyState();
        }

    }

    /**
     * This is the Evtetro place callback. Only the first place fills the address and name views. A
     * null response, a null list or an empty list shows unable_to_get_the_location_name instead.
     */
    @Override
    public void onSuccess(Object obj) {
        // Both views are filled from the same first place, through CommonHelper.buildFullAddress
        // and CommonHelper.getLocalityName, so the address and the name always describe one place.
        PlaceResponse response = (PlaceResponse) obj;
        if (response != null && response.getPlaces() != null && response.getPlaces().size() > 0) {
            List<Place> responseObj = response.getPlaces();
            ((CVSearchViaMapActivity) target).placeAddressView.setText(CommonHelper.buildFullAddress(responseObj.get(0)));
            ((CVSearchViaMapActivity) target).placeNameView.setText(CommonHelper.getLocalityName(responseObj.get(0)));
        } else {
            String noNetwork = ((CVSearchViaMapActivity) target).getString(R.string.unable_to_get_the_location_name);
            android.support.v4.media.session.ScreenHelpers.showMessage((CVSearchViaMapActivity) target, noNetwork, true, 6);
        }
    }

    /**
     * Every Evtetro error, whatever its code and message, shows the same location-name text.
     */
    @Override
    public void onError(int i, String s) {
        String noNetwork = ((CVSearchViaMapActivity) target).getString(R.string.unable_to_get_the_location_name);
        android.support.v4.media.session.ScreenHelpers.showMessage((CVSearchViaMapActivity) target, noNetwork, true, 6);
    }
}

/*
 * Routes the results of many unrelated network requests back to the screen or listener that
 * started them, using one class whose integer type picks the handling. Each instance pairs a type
 * with a target object. onResponse and onFailure switch on type, cast target to the activity,
 * fragment or interface that type expects, and call it either with parsed body data or with a
 * localized error text taken from appContext. Most response branches first sort the HTTP code,
 * where 401 and 403 end with no callback and 500, 502 or 503, 504 and other codes each map to a
 * fixed text, then check a status code or message type inside the body. In onResponse, types 19 to
 * 28 are handed to private handle methods that follow the same pattern. onSuccess stores a
 * non-null Location in the application object, and getInstance lazily builds one shared type-5
 * instance bound to the cached AlertRepository.
 */
package com.torvirel.adrenox.servicelistmanager.rest;

import android.content.Intent;
import android.database.Cursor;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.GridLayoutManager;

import com.bumptech.glide.d;
import com.cashfree.pg.ui.hidden.checkout.dialog.DialogMultiListAdapter;
import com.google.android.gms.tasks.OnSuccessListener;
import com.torvirel.adrenox.alerts.adapter.MultiViewAdapter;
import com.torvirel.adrenox.alerts.repository.AlertRepository;
import com.torvirel.adrenox.application.MahindraApplication;
import com.torvirel.adrenox.changepasswordandpin.activities.DelayedActionTask;
import com.torvirel.adrenox.common.views.ProgressDialogCallback;
import com.torvirel.adrenox.servicelistmanager.activities.SLMPaymentHistoryActivity;
import com.torvirel.adrenox.servicelistmanager.adapters.ServiceListAdapter;
import com.torvirel.adrenox.servicelistmanager.interfaces.ServiceListMarkerC;
import com.torvirel.adrenox.servicelistmanager.interfaces.ServiceListActionListener;
import com.torvirel.adrenox.servicelistmanager.models.SLMCustomExpiryAlertResponse;
import com.torvirel.adrenox.servicelistmanager.models.SLMPaymentHistoryResponse;
import com.torvirel.adrenox.sharemycarrequestaccess.activity.RAShareMyCarActivity;
import com.torvirel.adrenox.sharemycarrequestaccess.interfaces.RAAccessRemovalListener;
import com.torvirel.adrenox.sharemycarrequestaccess.interfaces.RAResponseListener;
import com.torvirel.adrenox.sharemycarrequestaccess.response.RAGenericResponse;
import com.torvirel.adrenox.smarthome.activities.SmartHomeDetailsActivity;
import com.torvirel.adrenox.smarthome.activities.SmartHomeVendorActivity;
import com.torvirel.adrenox.smarthome.activities.VendorDeviceListActivity;
import com.torvirel.adrenox.smarthome.interfaces.ApiResponseCallback;
import com.torvirel.adrenox.smarthome.interfaces.DeviceActionCallback;
import com.torvirel.adrenox.smarthome.interfaces.DeviceStateObserver;
import com.torvirel.adrenox.smarthome.interfaces.SmartHomeObserver;
import com.torvirel.adrenox.smarthome.interfaces.VehicleObserver;
import com.torvirel.adrenox.smarthome.model.SmartHomeConfigurationData;
import com.torvirel.adrenox.smarthome.model.SmartHomeConfigurationResponse;
import com.torvirel.adrenox.smarthome.model.geofense.GeofenceResponse;
import com.torvirel.adrenox.smarthome.model.geofense.Locations;
import com.torvirel.bluesensepluscv.R;
import com.torvirel.cropperlibrary.CropperCallback;
import com.torvirel.cv.alertreport.activities.AlertReportActivity;
import com.torvirel.cv.alertreport.activities.AlertReportListActivity;
import com.torvirel.cv.alertreport.model.AlertReportResponse;
import com.torvirel.cv.alerts.activities.CVGeoFenceAddVehiclesActivity;
import com.torvirel.cv.alerts.activities.CVGeoFenceRefreshTask;
import com.torvirel.cv.alerts.activities.CVOwnerAlertConfigActivity;
import com.torvirel.cv.alerts.callbacks.AlertActionListener;
import com.torvirel.cv.alerts.callbacks.AlertListener;
import com.torvirel.cv.alerts.responses.AlertConfigOwnerResponse;
import com.torvirel.cv.alerts.responses.DataModel;
import com.torvirel.cv.alerts.responses.ResponseMessage;
import com.torvirel.cv.alerts.responses.VinObject;
import com.torvirel.cv.common.activities.CVOwnerHomeScreenActivity;
import com.torvirel.cv.common.callbacks.CallbackMarkerI;
import com.torvirel.cv.common.callbacks.FleetDetailsCallback;
import com.torvirel.cv.common.callbacks.ListResultCallback;
import com.torvirel.cv.common.responses.CVFleetDetailsResponse;
import com.torvirel.cv.common.responses.DriverDataListResponse;
import com.torvirel.cv.common.responses.DriverDataResponse;
import com.torvirel.cv.common.responses.VehicleList;
import com.torvirel.cv.common.responses.VehicleListModel;
import com.torvirel.cv.common.responses.models.MyFleetData;
import com.torvirel.cv.common.utils.CvUtils;
import com.torvirel.cv.consignmentmanagement.driver.activity.CVDriverTripFeedback;
import com.torvirel.cv.consignmentmanagement.driver.activity.DriverPickupDropConfirmActivity;
import com.torvirel.cv.consignmentmanagement.driver.listener.PickupEventListener;
import com.torvirel.cv.consignmentmanagement.driver.listener.StatusEventListener;
import com.torvirel.cv.consignmentmanagement.driver.listener.TripEventListener;
import com.torvirel.cv.consignmentmanagement.driver.model.OrderListModel;
import com.torvirel.cv.consignmentmanagement.driver.responses.TripDetailsResponse;
import com.torvirel.cv.consignmentmanagement.owner.listener.ProgressListener;
import com.torvirel.cv.consignmentmanagement.owner.listener.TripEditListener;
import com.torvirel.cv.consignmentmanagement.owner.listener.TripSummaryListener;
import com.torvirel.cv.consignmentmanagement.owner.responses.ConsignmentEditListResponse;
import com.torvirel.cv.consignmentmanagement.owner.responses.TripSummaryResponse;
import com.torvirel.cv.drivermanagement.listener.DriverDataListener;
import com.torvirel.cv.drivermanagement.listener.DriverListListener;
import com.torvirel.cv.drivermanagement.listener.ProfileActionListener;
import com.torvirel.cv.drivermanagement.responses.StatusResponse;
import com.torvirel.cv.fleetmanagerprofile.response.FleetAchievementResponse;
import com.torvirel.cv.vehicleandservice.adapter.VehicleAndServiceAdapter;
import com.torvirel.cv.vehicleandservice.fragment.VehicleFragment;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TreeMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * One object serves as the Retrofit Callback for a single request and also as a Play services
 * OnSuccessListener. The type given at construction must match the class of the target, because
 * every branch casts target directly to the class that its type expects, for example a
 * VehicleFragment for 15 or an SLMPaymentHistoryActivity for 0.
 */
public final class ApiCallback implements Callback, CropperCallback, OnSuccessListener {
    /**
     * Holds the shared instance built by getInstance. It stays null until that method is first
     * called, and getInstance never replaces it afterwards.
     */
    public static ApiCallback alertInstance;
    public static ApiCallback fourthInstance;
    public static ApiCallback firstInstance;
    public static ApiCallback thirdInstance;
    // Selects which request's handling onResponse/onFailure apply to the target.
    public final int type;
    /**
     * Receives the outcome of the request. It is public and not final, so the one-argument
     * constructor can leave it null and getInstance can fill it in after construction. Each case
     * reads it fresh, so reassigning it before the call completes redirects the result.
     */
    public Object target;

    /**
     * Sets only the type and leaves target null. A caller using this form must assign target
     * before any result arrives, as getInstance does.
     */
    public ApiCallback(int i) {
        this.type = i;
    }

    /**
     * The usual form: the type picks the onResponse and onFailure branch, and obj receives that
     * branch's callbacks.
     */
    public ApiCallback(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    /**
     * Lazily creates a single type-5 callback whose target is the AlertRepository cached at the
     * time of the first call. Later calls return that same object unchanged, even if a different
     * repository has been cached since. Type 5 has no case of its own in onResponse or onFailure,
     * so a result reaching this instance runs the default branch.
     */
    public static ApiCallback getInstance() {
        if (alertInstance == null) {
            ApiCallback apiCallback = new ApiCallback(5);
            apiCallback.target = AlertRepository.getCachedInstance();
            // The field is assigned only after target has been set, so another reader of
            // alertInstance never sees the instance without its repository.
            alertInstance = apiCallback;
        }
        return alertInstance;
    }

    /**
     * Handles type 19 for a ProfileActionListener. Every outcome except one is reported as text
     * through onEmailUpdated. Only a body statusCode of 201 counts as success, and that success is
     * reported through onNameCleared with no argument.
     */
    private void handleDriverAssignResponse(Call call, Response response) {
        response.code();
        int code = response.code();
        ProfileActionListener profileActionListener = (ProfileActionListener) this.target;
        // HTTP 200 and 201 both go on to the body checks. Every other code is turned into an error
        // text here.
        if (code != 200 && code != 201) {
            // Authorization failures return without any callback, so the listener gets no message
            // at all for 401 or 403.
            if (code == 401 || code == 403) {
                return;
            }
            // A server error of 500 maps to communication_error. For example, HTTP 500 calls
            // onEmailUpdated with that text and never reads the body.
            if (code == 500) {
                profileActionListener.onEmailUpdated(MahindraApplication.appContext.getString(R.string.communication_error));
                return;
            } else if (code != 503 && code != 502) {
                if (code == 504) {
                    profileActionListener.onEmailUpdated(MahindraApplication.appContext.getString(R.string.response_timeout));
                    return;
                } else {
                    profileActionListener.onEmailUpdated(MahindraApplication.appContext.getString(R.string.info_request_failed));
                    return;
                }
            } else {
                profileActionListener.onEmailUpdated(MahindraApplication.appContext.getString(R.string.server_not_reachable));
                return;
            }
        }
        // The body's own statusCode decides the outcome. A value of 201 succeeds, 406 and 412 each
        // have their own assign error text, and anything else, including a null body, gets
        // info_request_failed. For example, HTTP 200 with a body statusCode of 406 fails the first
        // test, fails the 406 inequality, and calls onEmailUpdated with
        // cv_driver_assign_error_text.
        if (response.body() == null || ((StatusResponse) response.body()).getStatusCode().intValue() != 201) {
            if (response.body() == null || ((StatusResponse) response.body()).getStatusCode().intValue() != 406) {
                // Reached only when the body status is neither 201 nor 406. A value of 412 gets
                // the second assign error text, and any other value gets the generic failure.
                if (response.body() == null || ((StatusResponse) response.body()).getStatusCode().intValue() != 412) {
                    profileActionListener.onEmailUpdated(MahindraApplication.appContext.getString(R.string.info_request_failed));
                    return;
                } else {
                    profileActionListener.onEmailUpdated(MahindraApplication.appContext.getString(R.string.cv_driver_assign_error2_text));
                    return;
                }
            }
            profileActionListener.onEmailUpdated(MahindraApplication.appContext.getString(R.string.cv_driver_assign_error_text));
            return;
        }
        // Success path: the listener is told with no data, so it must refresh its own state if it
        // needs the result.
        profileActionListener.onNameCleared();
    }

    /**
     * Handles type 20, which loads the owner's vehicles for alert configuration into
     * CVOwnerAlertConfigActivity and groups them by manager. Only HTTP 200 reaches the body.
     * Errors go to onCngAlertError, so target must be that activity, because each error call casts
     * AlertListener to it.
     */
    private void handleAlertConfigResponse(Call call, Response response) {
        d.logApiResponse(call, response);
        int code = response.code();
        AlertListener alertListener = (AlertListener) this.target;
        // Unlike type 19, HTTP 201 is treated as an error here and shows info_request_failed.
        if (code != 200) {
            // The code 401 or 403 skips the whole error block and reaches the bare return below,
            // so neither code produces a message.
            if (code != 401 && code != 403) {
                if (code == 500) {
                    ((CVOwnerAlertConfigActivity) alertListener).onCngAlertError(MahindraApplication.appContext.getString(R.string.communication_error));
                    return;
                } else {
                    switch (code) {
                        case 502:
                        case 503:
                            ((CVOwnerAlertConfigActivity) alertListener).onCngAlertError(MahindraApplication.appContext.getString(R.string.server_not_reachable));
                            return;
                        case 504:
                            ((CVOwnerAlertConfigActivity) alertListener).onCngAlertError(MahindraApplication.appContext.getString(R.string.response_timeout));
                            return;
                        default:
                            ((CVOwnerAlertConfigActivity) alertListener).onCngAlertError(MahindraApplication.appContext.getString(R.string.info_request_failed));
                            return;
                    }
                }
            }
            return;
        }
        // A null body or a null statusCode ends the method with no callback, because the final
        // generic error call sits inside this if.
        if (response.body() != null && ((AlertConfigOwnerResponse) response.body()).getStatusCode() != null) {
            // Success needs a body statusCode of 200 and a non-null data list. Any other status
            // moves on to the 501 check below.
            if (((AlertConfigOwnerResponse) response.body()).getStatusCode().intValue() == 200 && ((AlertConfigOwnerResponse) response.body()).getDataModel() != null) {
                // The body is cast once here and reused, so the later checks read the same object.
                AlertConfigOwnerResponse alertConfigOwnerResponse = (AlertConfigOwnerResponse) response.body();
                CVOwnerAlertConfigActivity cVOwnerAlertConfigActivity = (CVOwnerAlertConfigActivity) alertListener;
                if (alertConfigOwnerResponse != null) {
                    // The first response message is read at index 0, so the server must send at
                    // least one message. A message containing the text No active vehicles found
                    // shows an alert and returns before any grouping, and before hideLoading runs.
                    if (((ResponseMessage) alertConfigOwnerResponse.getResponseMessage().get(0)).getMessage() != null && ((ResponseMessage) alertConfigOwnerResponse.getResponseMessage().get(0)).getMessage().contains("No active vehicles found")) {
                        android.support.v4.media.session.ScreenHelpers.showCommonAlert(cVOwnerAlertConfigActivity, "", cVOwnerAlertConfigActivity.getResources().getString(R.string.no_vehicle_found), "", false, true, cVOwnerAlertConfigActivity.getResources().getString(R.string.ok), true);
                        return;
                    } else if (alertConfigOwnerResponse.getDataModel() != null) {
                        // A fresh list replaces any earlier one, so loading the screen again does
                        // not add the same vehicles twice.
                        cVOwnerAlertConfigActivity.vinObjects = new ArrayList<>();
                        // Only the first VinObject of each data entry is kept. For example, three
                        // entries that each hold two VINs leave vinObjects with three items.
                        for (int i = 0; i < alertConfigOwnerResponse.getDataModel().size(); i++) {
                            cVOwnerAlertConfigActivity.vinObjects.add((VinObject) ((DataModel) alertConfigOwnerResponse.getDataModel().get(i)).getVinObject().get(0));
                        }
                        // groupVehiclesByManager fills vinObjectsByManager, which the next line
                        // reads. Reversing these two steps would read a stale or empty map.
                        cVOwnerAlertConfigActivity.groupVehiclesByManager(cVOwnerAlertConfigActivity.vinObjects);
                        TreeMap treeMap = cVOwnerAlertConfigActivity.vinObjectsByManager;
                        // Search is enabled and the grouped adapter is attached only when at least
                        // one manager group exists. An empty map leaves both as they were.
                        if (treeMap.size() > 0) {
                            cVOwnerAlertConfigActivity.searchEditText.setEnabled(true);
                            cVOwnerAlertConfigActivity.buildGroupModels(treeMap);
                            cVOwnerAlertConfigActivity.vehicleList.setAdapter(new DialogMultiListAdapter(cVOwnerAlertConfigActivity, cVOwnerAlertConfigActivity.groupedVehicles, cVOwnerAlertConfigActivity, cVOwnerAlertConfigActivity));
                        }
                    } else {
                        cVOwnerAlertConfigActivity.searchEditText.setEnabled(true);
                    }
                }
                // The loader is hidden only while the activity is still alive. A finishing
                // activity returns first and is left untouched.
                if (cVOwnerAlertConfigActivity.isFinishing()) {
                    return;
                }
                cVOwnerAlertConfigActivity.hideLoading();
                return;
            }
            // A body statusCode of 501 shows the server's own first message. If the message list
            // is null, nothing is shown and the loader stays as it is.
            if (((AlertConfigOwnerResponse) response.body()).getStatusCode().intValue() == 501) {
                if (((AlertConfigOwnerResponse) response.body()).getResponseMessage() != null) {
                    ((CVOwnerAlertConfigActivity) alertListener).onCngAlertError(((ResponseMessage) ((AlertConfigOwnerResponse) response.body()).getResponseMessage().get(0)).getMessage());
                    return;
                }
                return;
            }
            ((CVOwnerAlertConfigActivity) alertListener).onCngAlertError(MahindraApplication.appContext.getString(R.string.info_request_failed));
        }
    }

    /**
     * Handles type 21 for a TripEditListener. A 200 response whose first message has type Success
     * passes the edited data model to onTripEdited. Every other outcome sends an error text to
     * onEditFailed, except 401 and 403, which send nothing.
     */
    private void handleEditListResponse(Call call, Response response) {
        response.code();
        int code = response.code();
        TripEditListener tripEditListener = (TripEditListener) this.target;
        // This uses the same HTTP mapping as type 20: 500 gives communication_error, 502 and 503
        // give server_not_reachable, 504 gives response_timeout, and any other non-200 code gives
        // info_request_failed.
        if (code != 200) {
            if (code != 401 && code != 403) {
                if (code == 500) {
                    tripEditListener.onEditFailed(MahindraApplication.appContext.getString(R.string.communication_error));
                    return;
                } else if (code != 503 && code != 502) {
                    if (code == 504) {
                        tripEditListener.onEditFailed(MahindraApplication.appContext.getString(R.string.response_timeout));
                        return;
                    } else {
                        tripEditListener.onEditFailed(MahindraApplication.appContext.getString(R.string.info_request_failed));
                        return;
                    }
                } else {
                    tripEditListener.onEditFailed(MahindraApplication.appContext.getString(R.string.server_not_reachable));
                    return;
                }
            }
            return;
        }
        // Success is judged by the type of the first message, compared ignoring case, and not by
        // the body statusCode. The tests run left to right, so a null body, a null or empty
        // message list, or a null first item stops before getType is called and moves on to the
        // next test.
        if (response.body() != null && ((ConsignmentEditListResponse) response.body()).getResponseMessage() != null && ((ConsignmentEditListResponse) response.body()).getResponseMessage().size() > 0 && ((ConsignmentEditListResponse) response.body()).getResponseMessage().get(0) != null && ((com.torvirel.cv.common.responses.models.ResponseMessage) ((ConsignmentEditListResponse) response.body()).getResponseMessage().get(0)).getType().equalsIgnoreCase("Success")) {
            // The app-wide currentVin is replaced before onTripEdited, so code run from that
            // callback already sees the new VIN. An empty or null VIN keeps the previous value.
            if (!TextUtils.isEmpty(((ConsignmentEditListResponse) response.body()).getDataModel().getVehicle().getVin())) {
                MahindraApplication.getInstance().currentVin = ((ConsignmentEditListResponse) response.body()).getDataModel().getVehicle().getVin();
            }
            // The whole data model is handed over, not just the vehicle, so the listener can
            // rebuild the edited trip from it.
            tripEditListener.onTripEdited(((ConsignmentEditListResponse) response.body()).getDataModel());
            return;
        }
        // A body statusCode of 401 with a first message shows the server's message text. This is
        // separate from HTTP 401, which returned earlier and never reaches this point.
        if (response.body() != null && ((ConsignmentEditListResponse) response.body()).getResponseMessage() != null && ((ConsignmentEditListResponse) response.body()).getResponseMessage().size() > 0 && ((ConsignmentEditListResponse) response.body()).getResponseMessage().get(0) != null && ((ConsignmentEditListResponse) response.body()).getStatusCode().intValue() == 401) {
            tripEditListener.onEditFailed(((com.torvirel.cv.common.responses.models.ResponseMessage) ((ConsignmentEditListResponse) response.body()).getResponseMessage().get(0)).getMessage());
        } else {
            tripEditListener.onEditFailed(MahindraApplication.appContext.getString(R.string.info_request_failed));
        }
    }

    /**
     * Handles type 22. A first message of type Success calls onTripDeleted with no data; every other 200
     * body, including a null one, gets the generic failure text.
     */
    private void handleSimpleResponse(Call call, Response response) {
        response.code();
        int code = response.code();
        ProgressListener progressListener = (ProgressListener) this.target;
        // Non-200 codes report through onStatus with the same mapping the other handlers use. 401
        // and 403 report nothing, and 201 counts as a failure.
        if (code != 200) {
            if (code != 401 && code != 403) {
                if (code == 500) {
                    progressListener.onStatus(MahindraApplication.appContext.getString(R.string.communication_error));
                    return;
                } else if (code != 503 && code != 502) {
                    if (code == 504) {
                        progressListener.onStatus(MahindraApplication.appContext.getString(R.string.response_timeout));
                        return;
                    } else {
                        progressListener.onStatus(MahindraApplication.appContext.getString(R.string.info_request_failed));
                        return;
                    }
                } else {
                    progressListener.onStatus(MahindraApplication.appContext.getString(R.string.server_not_reachable));
                    return;
                }
            }
            return;
        }
        // The tests run left to right, so a missing list or a null first item skips getType and
        // leads to the failure text.
        if (response.body() != null && ((StatusResponse) response.body()).getResponseMessage() != null && ((StatusResponse) response.body()).getResponseMessage().size() > 0 && ((StatusResponse) response.body()).getResponseMessage().get(0) != null && ((com.torvirel.cv.common.responses.models.ResponseMessage) ((StatusResponse) response.body()).getResponseMessage().get(0)).getType().equalsIgnoreCase("Success")) {
            progressListener.onTripDeleted();
        } else {
            progressListener.onStatus(MahindraApplication.appContext.getString(R.string.info_request_failed));
        }
    }

    /**
     * Handles type 23 on DriverPickupDropConfirmActivity. After a Success first message, it works
     * out which of the two page photo slots need uploading, records the file sizes of captured
     * photos, resizes them, and asks the view model to confirm the pickup or drop. The casts
     * require target to be that activity.
     */
    private void handlePickupDropResponse(Call call, Response response) {
        response.code();
        int code = response.code();
        // StatusEventListener is only a typed handle here. Every use casts it again to
        // DriverPickupDropConfirmActivity, because showApiError and the photo fields live there.
        StatusEventListener statusEventListener = (StatusEventListener) this.target;
        if (code != 200) {
            if (code != 401 && code != 403) {
                if (code == 500) {
                    ((DriverPickupDropConfirmActivity) statusEventListener).showApiError(MahindraApplication.appContext.getString(R.string.communication_error));
                    return;
                } else if (code != 503 && code != 502) {
                    if (code == 504) {
                        ((DriverPickupDropConfirmActivity) statusEventListener).showApiError(MahindraApplication.appContext.getString(R.string.response_timeout));
                        return;
                    } else {
                        ((DriverPickupDropConfirmActivity) statusEventListener).showApiError(MahindraApplication.appContext.getString(R.string.info_request_failed));
                        return;
                    }
                } else {
                    ((DriverPickupDropConfirmActivity) statusEventListener).showApiError(MahindraApplication.appContext.getString(R.string.server_not_reachable));
                    return;
                }
            }
            return;
        }
        // This is the same first-message Success rule as types 21 and 22. A null body, an empty
        // list or any other type falls out of the if to the generic showApiError at the end.
        if (response.body() != null && ((StatusResponse) response.body()).getResponseMessage() != null && ((StatusResponse) response.body()).getResponseMessage().size() > 0 && ((StatusResponse) response.body()).getResponseMessage().get(0) != null && ((com.torvirel.cv.common.responses.models.ResponseMessage) ((StatusResponse) response.body()).getResponseMessage().get(0)).getType().equalsIgnoreCase("Success")) {
            DriverPickupDropConfirmActivity driverPickupDropConfirmActivity = (DriverPickupDropConfirmActivity) statusEventListener;
            // arrayList collects one entry for each page slot that has a URL. The entry is the
            // photo path if a new photo was captured, and otherwise the marker NoUpdate.
            ArrayList arrayList = new ArrayList();
            HashMap hashMap = driverPickupDropConfirmActivity.pageUrlStrings;
            // Without pageUrlStrings no slot is added, and the empty list leads to the
            // upload-files toast further down.
            if (hashMap != null) {
                // A slot counts only when its URL string is present and non-empty. An empty string
                // is treated like a missing one.
                if (hashMap.get("strPageOneUrl") != null && ((String) driverPickupDropConfirmActivity.pageUrlStrings.get("strPageOneUrl")).length() > 0) {
                    if (driverPickupDropConfirmActivity.firstPhotoCaptured) {
                        arrayList.add(DriverPickupDropConfirmActivity.firstPhotoPath);
                        // When the captured file's Uri is known, its size is read from the content
                        // resolver's _size column and appended to placeholderList as text. A size
                        // of 2048, for example, is stored as the string 2048.
                        if (driverPickupDropConfirmActivity.pageUriMap.containsKey("strPageOneUrl")) {
                            Uri uri = (Uri) driverPickupDropConfirmActivity.pageUriMap.get("strPageOneUrl");
                            // A query with no projection returns all columns, and getColumnIndex
                            // then finds _size among them.
                            Cursor query = driverPickupDropConfirmActivity.getContentResolver().query(uri, null, null, null, null);
                            // moveToFirst places the cursor on the first row before getLong reads
                            // from it. Without this call the cursor would sit before the first
                            // row.
                            query.moveToFirst();
                            long j = query.getLong(query.getColumnIndex("_size"));
                            // The cursor is closed straight after the single value is read, so it
                            // is not held open while the rest of the method runs.
                            query.close();
                            driverPickupDropConfirmActivity.placeholderList.add(j + "");
                        }
                    } else {
                        // NoUpdate keeps the slot's position in the list, so the server can tell a
                        // page that was left unchanged from one that is missing.
                        arrayList.add("NoUpdate");
                    }
                }
                // Page two follows the same rules, so arrayList ends with zero, one or two entries
                // in page order.
                if (driverPickupDropConfirmActivity.pageUrlStrings.get("strPageTwoUrl") != null && ((String) driverPickupDropConfirmActivity.pageUrlStrings.get("strPageTwoUrl")).length() > 0) {
                    if (driverPickupDropConfirmActivity.secondPhotoCaptured) {
                        arrayList.add(DriverPickupDropConfirmActivity.secondPhotoPath);
                        if (driverPickupDropConfirmActivity.pageUriMap.containsKey("strPageTwoUrl")) {
                            Uri uri2 = (Uri) driverPickupDropConfirmActivity.pageUriMap.get("strPageTwoUrl");
                            Cursor query2 = driverPickupDropConfirmActivity.getContentResolver().query(uri2, null, null, null, null);
                            query2.moveToFirst();
                            long j2 = query2.getLong(query2.getColumnIndex("_size"));
                            query2.close();
                            driverPickupDropConfirmActivity.placeholderList.add(j2 + "");
                        }
                    } else {
                        arrayList.add("NoUpdate");
                    }
                }
            }
            // arrayList only decides whether anything was collected. The list actually sent,
            // arrayList2, is rebuilt below under the same conditions, but with resized images in
            // place of the raw paths.
            if (!arrayList.isEmpty()) {
                // Both lists are built under the same conditions, so arrayList2 always has the
                // same length and NoUpdate positions as arrayList.
                ArrayList arrayList2 = new ArrayList();
                HashMap hashMap2 = driverPickupDropConfirmActivity.pageUrlStrings;
                if (hashMap2 != null) {
                    if (hashMap2.get("strPageOneUrl") != null && ((String) driverPickupDropConfirmActivity.pageUrlStrings.get("strPageOneUrl")).length() > 0) {
                        if (driverPickupDropConfirmActivity.firstPhotoCaptured) {
                            // The path returned by resizeAndSaveImage is what gets uploaded, not
                            // the original capture path.
                            arrayList2.add(CvUtils.resizeAndSaveImage(driverPickupDropConfirmActivity, DriverPickupDropConfirmActivity.firstPhotoPath));
                        } else {
                            arrayList2.add("NoUpdate");
                        }
                    }
                    if (driverPickupDropConfirmActivity.pageUrlStrings.get("strPageTwoUrl") != null && ((String) driverPickupDropConfirmActivity.pageUrlStrings.get("strPageTwoUrl")).length() > 0) {
                        if (driverPickupDropConfirmActivity.secondPhotoCaptured) {
                            arrayList2.add(CvUtils.resizeAndSaveImage(driverPickupDropConfirmActivity, DriverPickupDropConfirmActivity.secondPhotoPath));
                        } else {
                            arrayList2.add("NoUpdate");
                        }
                    }
                }
                // With both slots present, two NoUpdate markers send nothing and show no message.
                // Otherwise the loader is shown and the confirm call goes out. For example, page
                // one captured and page two not gives [resized path, NoUpdate], which is sent.
                if (arrayList2.size() >= 2) {
                    if (((String) arrayList2.get(0)).contentEquals("NoUpdate") && ((String) arrayList2.get(1)).contentEquals("NoUpdate")) {
                        return;
                    }
                    // The loader is shown before the mode is chosen, so it stays visible even on
                    // the path where orderModel is null and nothing is sent.
                    driverPickupDropConfirmActivity.showLoader();
                    OrderListModel orderListModel = driverPickupDropConfirmActivity.orderModel;
                    // The mode is 1 when orderModel's isPickup matches the cv_pickup string, and 2
                    // otherwise. The vehicle and trip IDs are parsed with Integer.parseInt, so
                    // both must be numeric strings.
                    if (orderListModel != null && orderListModel.getIsPickup().equalsIgnoreCase(driverPickupDropConfirmActivity.getString(R.string.cv_pickup))) {
                        driverPickupDropConfirmActivity.viewModel.loadPickupDropConfirm(1, Integer.parseInt(driverPickupDropConfirmActivity.orderModel.getVehicleID()), Integer.parseInt(driverPickupDropConfirmActivity.tripId), driverPickupDropConfirmActivity.orderModel.getOrderID(), arrayList2, driverPickupDropConfirmActivity);
                        return;
                    }
                    OrderListModel orderListModel2 = driverPickupDropConfirmActivity.orderModel;
                    // A null orderModel sends nothing, because both mode calls need its vehicle
                    // and order IDs.
                    if (orderListModel2 != null) {
                        driverPickupDropConfirmActivity.viewModel.loadPickupDropConfirm(2, Integer.parseInt(orderListModel2.getVehicleID()), Integer.parseInt(driverPickupDropConfirmActivity.tripId), driverPickupDropConfirmActivity.orderModel.getOrderID(), arrayList2, driverPickupDropConfirmActivity);
                        return;
                    }
                    return;
                } else if (arrayList2.size() == 1 && arrayList2.get(0) != null) {
                    if (((String) arrayList2.get(0)).contentEquals("NoUpdate")) {
                        HashMap hashMap3 = driverPickupDropConfirmActivity.pageUrlStrings;
                        if (hashMap3 != null) {
                            hashMap3.get("strPageOneUrl");
                            return;
                        }
                        return;
                    } else if (((String) arrayList2.get(0)).contentEquals("NoUpdate")) {
                        return;
                    } else {
                        // This static flag is set only on the single-image path. The two-slot path
                        // above leaves it unchanged.
                        _COROUTINE.CommonHelpers.pickupConfirmationPending = true;
                        driverPickupDropConfirmActivity.showLoader();
                        OrderListModel orderListModel3 = driverPickupDropConfirmActivity.orderModel;
                        if (orderListModel3 != null && orderListModel3.getIsPickup().equalsIgnoreCase(driverPickupDropConfirmActivity.getString(R.string.cv_pickup))) {
                            driverPickupDropConfirmActivity.viewModel.loadPickupDropConfirm(1, Integer.parseInt(driverPickupDropConfirmActivity.orderModel.getVehicleID()), Integer.parseInt(driverPickupDropConfirmActivity.tripId), driverPickupDropConfirmActivity.orderModel.getOrderID(), arrayList2, driverPickupDropConfirmActivity);
                            return;
                        }
                        OrderListModel orderListModel4 = driverPickupDropConfirmActivity.orderModel;
                        if (orderListModel4 != null) {
                            driverPickupDropConfirmActivity.viewModel.loadPickupDropConfirm(2, Integer.parseInt(orderListModel4.getVehicleID()), Integer.parseInt(driverPickupDropConfirmActivity.tripId), driverPickupDropConfirmActivity.orderModel.getOrderID(), arrayList2, driverPickupDropConfirmActivity);
                            return;
                        }
                        return;
                    }
                } else {
                    return;
                }
            } else {
                // Reached when no slot had a URL. The driver sees the cv_upload_files toast
                // instead of an error message.
                Toast.makeText(driverPickupDropConfirmActivity, driverPickupDropConfirmActivity.getString(R.string.cv_upload_files), Toast.LENGTH_SHORT).show();
                return;
            }
        }
        ((DriverPickupDropConfirmActivity) statusEventListener).showApiError(MahindraApplication.appContext.getString(R.string.info_request_failed));
    }

    /**
     * Handles type 24 on DriverPickupDropConfirmActivity. HTTP 200 hides the loader, clears the
     * stored images, shows an order started or order ended alert, and schedules a follow-up task
     * after two seconds. Other codes go to showApiFailure, except 401 and 403, which go nowhere.
     */
    private void handleOrderStartResponse(Call call, Response response) {
        int code = response.code();
        // As in type 23, the listener is cast to DriverPickupDropConfirmActivity at every use, so
        // target must be that activity.
        PickupEventListener pickupEventListener = (PickupEventListener) this.target;
        // HTTP 201 and other 2xx codes are treated as failures here, because only 200 passes.
        if (code != 200) {
            if (code != 401 && code != 403) {
                if (code == 500) {
                    ((DriverPickupDropConfirmActivity) pickupEventListener).showApiFailure(MahindraApplication.appContext.getString(R.string.communication_error));
                    return;
                } else if (code != 503 && code != 502) {
                    if (code == 504) {
                        ((DriverPickupDropConfirmActivity) pickupEventListener).showApiFailure(MahindraApplication.appContext.getString(R.string.response_timeout));
                        return;
                    } else {
                        ((DriverPickupDropConfirmActivity) pickupEventListener).showApiFailure(MahindraApplication.appContext.getString(R.string.info_request_failed));
                        return;
                    }
                } else {
                    ((DriverPickupDropConfirmActivity) pickupEventListener).showApiFailure(MahindraApplication.appContext.getString(R.string.server_not_reachable));
                    return;
                }
            }
            return;
        }
        // Once code is 200, isSuccessful is true, so the body is never read and HTTP 200 alone
        // counts as success.
        if (response.isSuccessful()) {
            DriverPickupDropConfirmActivity driverPickupDropConfirmActivity = (DriverPickupDropConfirmActivity) pickupEventListener;
            // The loader is hidden before the alert, so the two are never shown together.
            driverPickupDropConfirmActivity.hideLoader();
            // The image folder is cleared only on this success path, so after a failure the
            // captured photos are still there for a retry.
            CvUtils.clearImageFolder();
            // orderModel is read without a null check, so it must be set. The alert says
            // cv_order_started when isPickup matches cv_pickup and cv_order_end otherwise.
            if (driverPickupDropConfirmActivity.orderModel.getIsPickup().equalsIgnoreCase(driverPickupDropConfirmActivity.getString(R.string.cv_pickup))) {
                android.support.v4.media.session.ScreenHelpers.showCommonAlert(driverPickupDropConfirmActivity, "", driverPickupDropConfirmActivity.getString(R.string.cv_order_started), "", true, false, "", true);
            } else {
                android.support.v4.media.session.ScreenHelpers.showCommonAlert(driverPickupDropConfirmActivity, "", driverPickupDropConfirmActivity.getString(R.string.cv_order_end), "", true, false, "", true);
            }
            // A fresh Timer is handed to the task together with the activity and mode 17, and the
            // task runs once after 2000 ms.
            Timer timer = new Timer();
            timer.schedule(new DelayedActionTask(driverPickupDropConfirmActivity, timer, 17), 2000L);
            return;
        }
        ((DriverPickupDropConfirmActivity) pickupEventListener).showApiFailure(MahindraApplication.appContext.getString(R.string.info_request_failed));
    }

    private void handleReportResponse(Call call, Response response) {
        d.logApiResponse(call, response);
        int code = response.code();
        // The target is read as CallbackMarkerI and cast to AlertReportActivity at each call, so
        // only that activity can be the target.
        CallbackMarkerI alertReportCallback = (CallbackMarkerI) this.target;
        if (code != 200) {
            // HTTP 204 is checked before the 401 and 403 case. It shows no_report_to_generate
            // rather than a generic failure.
            if (code == 204) {
                ((AlertReportActivity) alertReportCallback).showError2(MahindraApplication.appContext.getString(R.string.no_report_to_generate));
                return;
            } else if (code == 401 || code == 403) {
                return;
            } else {
                if (code == 500) {
                    ((AlertReportActivity) alertReportCallback).showError2(MahindraApplication.appContext.getString(R.string.communication_error));
                    return;
                } else {
                    switch (code) {
                        case 502:
                        case 503:
                            ((AlertReportActivity) alertReportCallback).showError2(MahindraApplication.appContext.getString(R.string.server_not_reachable));
                            return;
                        case 504:
                            ((AlertReportActivity) alertReportCallback).showError2(MahindraApplication.appContext.getString(R.string.response_timeout));
                            return;
                        default:
                            ((AlertReportActivity) alertReportCallback).showError2(MahindraApplication.appContext.getString(R.string.info_request_failed));
                            return;
                    }
                }
            }
        }
        // A body statusCode of 200 hides the loader, unless the activity is finishing, and opens
        // the report list. A body status of 204 shows the same no-report text as HTTP 204.
        if (response.body() != null && ((AlertReportResponse) response.body()).getStatusCode() == 200) {
            AlertReportActivity alertReportActivity = (AlertReportActivity) alertReportCallback;
            if (!alertReportActivity.isFinishing()) {
                alertReportActivity.hideLoader();
            }
            // The list screen is started even when the activity is finishing, because only the
            // loader call is guarded.
            alertReportActivity.startActivity(new Intent(alertReportActivity, AlertReportListActivity.class));
        } else if (response.body() != null && ((AlertReportResponse) response.body()).getStatusCode() == 204) {
            ((AlertReportActivity) alertReportCallback).showError2(MahindraApplication.appContext.getString(R.string.no_report_to_generate));
        } else {
            ((AlertReportActivity) alertReportCallback).showError2(MahindraApplication.appContext.getString(R.string.info_request_failed));
        }
    }

    private void handleTripSummaryResponse(Call call, Response response) {
        d.logApiResponse(call, response);
        int code = response.code();
        // Every failure in this method ends in a bare onRefresh call, so the listener gets no
        // error text from here.
        TripSummaryListener tripSummaryListener = (TripSummaryListener) this.target;
        // Whatever the non-200 code, for example 500, 502 or 418, the result is the same onRefresh
        // call. Only 401 and 403 return without calling it.
        if (code != 200) {
            if (code == 401 || code == 403) {
                return;
            }
            if (code == 500) {
                MahindraApplication.appContext.getString(R.string.communication_error);
                tripSummaryListener.onRefresh();
                return;
            } else if (code != 503 && code != 502) {
                if (code == 504) {
                    MahindraApplication.appContext.getString(R.string.response_timeout);
                    tripSummaryListener.onRefresh();
                    return;
                } else {
                    MahindraApplication.appContext.getString(R.string.info_request_failed);
                    tripSummaryListener.onRefresh();
                    return;
                }
            } else {
                MahindraApplication.appContext.getString(R.string.server_not_reachable);
                tripSummaryListener.onRefresh();
                return;
            }
        }
        // A body statusCode of 200 with a data model calls onSummaryLoaded. A status of 200 with a
        // null model, a different status, or a null body all fall back to onRefresh.
        if (response.body() != null && ((TripSummaryResponse) response.body()).getStatusCode().intValue() == 200) {
            if (((TripSummaryResponse) response.body()).getDataModel() != null) {
                tripSummaryListener.onSummaryLoaded(((TripSummaryResponse) response.body()).getDataModel());
                return;
            } else {
                MahindraApplication.appContext.getString(R.string.cv_err_no_data_available);
                tripSummaryListener.onRefresh();
                return;
            }
        }
        MahindraApplication.appContext.getString(R.string.info_request_failed);
        tripSummaryListener.onRefresh();
    }

    private void handleDriverListResponse(Call call, Response response) {
        d.logApiResponse(call, response);
        int code = response.code();
        // This handles type 27: onDataLoaded gets the data model only when the HTTP code and the
        // body status are both 200 and the model is present.
        DriverDataListener driverDataListener = (DriverDataListener) this.target;
        if (code != 200) {
            if (code != 401 && code != 403) {
                if (code == 500) {
                    driverDataListener.onDataError(MahindraApplication.appContext.getString(R.string.communication_error));
                    return;
                } else if (code != 503 && code != 502) {
                    if (code == 504) {
                        driverDataListener.onDataError(MahindraApplication.appContext.getString(R.string.response_timeout));
                        return;
                    } else {
                        driverDataListener.onDataError(MahindraApplication.appContext.getString(R.string.info_request_failed));
                        return;
                    }
                } else {
                    driverDataListener.onDataError(MahindraApplication.appContext.getString(R.string.server_not_reachable));
                    return;
                }
            }
            return;
        }
        // The tests run in order, so a null body stops before statusCode is read. A status of 200
        // with a null model gets info_request_failed.
        if (response.body() != null && ((DriverDataResponse) response.body()).getStatusCode().intValue() == 200 && ((DriverDataResponse) response.body()).getDataModel() != null) {
            driverDataListener.onDataLoaded(((DriverDataResponse) response.body()).getDataModel());
        } else {
            driverDataListener.onDataError(MahindraApplication.appContext.getString(R.string.info_request_failed));
        }
    }

    private void handleTripFeedbackResponse(Call call, Response response) {
        response.code();
        int code = response.code();
        // The target is cast to CVDriverTripFeedback wherever an error or alert is shown, so it
        // must be that activity.
        TripEventListener tripEventListener = (TripEventListener) this.target;
        if (code != 200) {
            if (code != 401 && code != 403) {
                if (code == 500) {
                    ((CVDriverTripFeedback) tripEventListener).showError(MahindraApplication.appContext.getString(R.string.communication_error));
                    return;
                } else if (code != 503 && code != 502) {
                    if (code == 504) {
                        ((CVDriverTripFeedback) tripEventListener).showError(MahindraApplication.appContext.getString(R.string.response_timeout));
                        return;
                    } else {
                        ((CVDriverTripFeedback) tripEventListener).showError(MahindraApplication.appContext.getString(R.string.info_request_failed));
                        return;
                    }
                } else {
                    ((CVDriverTripFeedback) tripEventListener).showError(MahindraApplication.appContext.getString(R.string.server_not_reachable));
                    return;
                }
            }
            return;
        }
        // A first message of type Success, compared ignoring case, saves the feedback. The tests
        // run left to right, so a null or empty message list skips getType.
        if (response.body() != null && ((TripDetailsResponse) response.body()).getResponseMessage() != null && ((TripDetailsResponse) response.body()).getResponseMessage().size() > 0 && ((TripDetailsResponse) response.body()).getResponseMessage().get(0) != null && ((ResponseMessage) ((TripDetailsResponse) response.body()).getResponseMessage().get(0)).getType().equalsIgnoreCase("Success")) {
            CVDriverTripFeedback cVDriverTripFeedback = (CVDriverTripFeedback) tripEventListener;
            // The loader is hidden before the finishing check, so it clears even when the activity
            // is closing.
            cVDriverTripFeedback.hideLoader();
            // A finishing activity gets no alert and no timer, which keeps both from outliving the
            // screen.
            if (cVDriverTripFeedback.isFinishing()) {
                return;
            }
            // The done alert uses event_save_done, and the task scheduled next follows it two
            // seconds later.
            android.support.v4.media.session.ScreenHelpers.showCommonAlert(cVDriverTripFeedback, "", cVDriverTripFeedback.getResources().getString(R.string.event_save_done), "", true, false, "", true);
            // The task receives the activity, its own Timer and mode 14, and runs once after 2000
            // ms. The same task class is given mode 17 by the type-24 handler.
            Timer timer = new Timer();
            timer.schedule(new DelayedActionTask(cVDriverTripFeedback, timer, 14), 2000L);
        } else if (response.body() != null && ((TripDetailsResponse) response.body()).getResponseMessage() != null && ((TripDetailsResponse) response.body()).getResponseMessage().size() > 0 && ((TripDetailsResponse) response.body()).getResponseMessage().get(0) != null && ((TripDetailsResponse) response.body()).getStatusCode().intValue() == 500) {
            ((CVDriverTripFeedback) tripEventListener).showError(((ResponseMessage) ((TripDetailsResponse) response.body()).getResponseMessage().get(0)).getMessage());
        } else {
            ((CVDriverTripFeedback) tripEventListener).showError(MahindraApplication.appContext.getString(R.string.info_request_failed));
        }
    }

    /**
     * Handles a call that ended without an HTTP response. For every type except 1, a live call
     * shows response_timeout for an IOException and info_request_failed for anything else. A
     * canceled call reports only an InterruptedIOException, with info_request_failed, and drops
     * any other cause. For example, a SocketTimeoutException on a live call is an IOException and
     * shows response_timeout.
     */
    @Override // retrofit2.Callback
    public void onFailure(Call call, Throwable th) {
        // Types 5 and 11 to 14 have no case here, so they run the default branch together with
        // type 2.
        switch (this.type) {
            // Type 0 reports to SLMPaymentHistoryActivity through showError.
            case 0:
                d.logApiFailure(call, th);
                // Not canceled: the class of the throwable chooses the text. An
                // UnknownHostException, being an IOException, shows response_timeout.
                if (!call.isCanceled()) {
                    SLMPaymentHistoryActivity sLMPaymentHistoryActivity = (SLMPaymentHistoryActivity) ((ServiceListMarkerC) this.target);
                    if (th instanceof IOException) {
                        sLMPaymentHistoryActivity.showError(MahindraApplication.appContext.getString(R.string.response_timeout));
                        return;
                    } else {
                        sLMPaymentHistoryActivity.showError(MahindraApplication.appContext.getString(R.string.info_request_failed));
                        return;
                    }
                }
                ServiceListMarkerC paymentHistoryCallback = (ServiceListMarkerC) this.target;
                // Canceled: an InterruptedIOException, which includes socket timeouts, still
                // reports a failure. Any other cause is dropped quietly.
                if (th instanceof InterruptedIOException) {
                    ((SLMPaymentHistoryActivity) paymentHistoryCallback).showError(MahindraApplication.appContext.getString(R.string.info_request_failed));
                    return;
                }
                return;
            // Type 1 reports to a ServiceListActionListener through onSelectionChanged.
            case 1:
                d.logApiFailure(call, th);
                // A live call with a null target reports nothing. A canceled call, unlike in every
                // other type, always shows info_request_failed, whatever the throwable was.
                if (!call.isCanceled()) {
                    ServiceListActionListener serviceListActionListener = (ServiceListActionListener) this.target;
                    if (serviceListActionListener != null) {
                        if (th instanceof IOException) {
                            serviceListActionListener.onSelectionChanged(MahindraApplication.appContext.getString(R.string.response_timeout));
                            return;
                        } else {
                            serviceListActionListener.onSelectionChanged(MahindraApplication.appContext.getString(R.string.info_request_failed));
                            return;
                        }
                    }
                    return;
                }
                ((ServiceListActionListener) this.target).onSelectionChanged(MahindraApplication.appContext.getString(R.string.info_request_failed));
                return;
            // Type 2 and every type without its own case run here, treating target as a
            // ListResultCallback and reporting through onAchievementError.
            case 2:
            default:
                d.logApiFailure(call, th);
                // A null target on a live call returns silently. On a canceled call the target is
                // cast and used without that check.
                if (!call.isCanceled()) {
                    ListResultCallback listResultCallback = (ListResultCallback) this.target;
                    if (listResultCallback != null) {
                        if (th instanceof IOException) {
                            listResultCallback.onAchievementError(MahindraApplication.appContext.getString(R.string.response_timeout));
                            return;
                        } else {
                            listResultCallback.onAchievementError(MahindraApplication.appContext.getString(R.string.info_request_failed));
                            return;
                        }
                    }
                    return;
                }
                ListResultCallback listResultCallback2 = (ListResultCallback) this.target;
                if (th instanceof InterruptedIOException) {
                    listResultCallback2.onAchievementError(MahindraApplication.appContext.getString(R.string.info_request_failed));
                    return;
                }
                return;
            // Type 3 reports to an RAResponseListener. The flag is false here; onResponse passes
            // true only with a message taken from the body.
            case 3:
                d.logApiFailure(call, th);
                if (!call.isCanceled()) {
                    RAResponseListener rAResponseListener = (RAResponseListener) this.target;
                    // Only a non-null listener is told. The texts follow the usual rule: an
                    // IOException gives response_timeout, and anything else gives
                    // info_request_failed.
                    if (rAResponseListener != null) {
                        if (th instanceof IOException) {
                            rAResponseListener.onStatusMessage(MahindraApplication.appContext.getString(R.string.response_timeout), false);
                            return;
                        } else {
                            rAResponseListener.onStatusMessage(MahindraApplication.appContext.getString(R.string.info_request_failed), false);
                            return;
                        }
                    }
                    return;
                }
                // A canceled call reaches the listener only for an InterruptedIOException, still
                // with the flag false.
                RAResponseListener rAResponseListener2 = (RAResponseListener) this.target;
                if (th instanceof InterruptedIOException) {
                    rAResponseListener2.onStatusMessage(MahindraApplication.appContext.getString(R.string.info_request_failed), false);
                    return;
                }
                return;
            // Type 4 reports to RAShareMyCarActivity through notifyAndShowMessage, with the flag
            // false for these locally chosen texts.
            case 4:
                d.logApiFailure(call, th);
                if (!call.isCanceled()) {
                    RAAccessRemovalListener rAAccessRemovalListener = (RAAccessRemovalListener) this.target;
                    if (rAAccessRemovalListener != null) {
                        if (th instanceof IOException) {
                            ((RAShareMyCarActivity) rAAccessRemovalListener).notifyAndShowMessage(MahindraApplication.appContext.getString(R.string.response_timeout), false);
                            return;
                        } else {
                            ((RAShareMyCarActivity) rAAccessRemovalListener).notifyAndShowMessage(MahindraApplication.appContext.getString(R.string.info_request_failed), false);
                            return;
                        }
                    }
                    return;
                }
                // Canceled: only an InterruptedIOException is shown, with the generic failure
                // text.
                RAAccessRemovalListener rAAccessRemovalListener2 = (RAAccessRemovalListener) this.target;
                if (th instanceof InterruptedIOException) {
                    ((RAShareMyCarActivity) rAAccessRemovalListener2).notifyAndShowMessage(MahindraApplication.appContext.getString(R.string.info_request_failed), false);
                    return;
                }
                return;
            // Type 6 reports to SmartHomeVendorActivity through showVendorResult. The same texts
            // are used with the flag false.
            case 6:
                d.logApiFailure(call, th);
                // On a live call the target is cast without a null check, so a vendor screen must
                // be attached.
                if (!call.isCanceled()) {
                    VehicleObserver vehicleObserver = (VehicleObserver) this.target;
                    if (th instanceof IOException) {
                        ((SmartHomeVendorActivity) vehicleObserver).showVendorResult(MahindraApplication.appContext.getString(R.string.response_timeout), false);
                        return;
                    } else {
                        ((SmartHomeVendorActivity) vehicleObserver).showVendorResult(MahindraApplication.appContext.getString(R.string.info_request_failed), false);
                        return;
                    }
                }
                VehicleObserver vehicleObserver2 = (VehicleObserver) this.target;
                if (th instanceof InterruptedIOException) {
                    ((SmartHomeVendorActivity) vehicleObserver2).showVendorResult(MahindraApplication.appContext.getString(R.string.info_request_failed), false);
                    return;
                }
                return;
            // Type 7 reports to VendorDeviceListActivity through showErrorAndFinish, with the same
            // text choice and the flag false.
            case 7:
                d.logApiFailure(call, th);
                if (!call.isCanceled()) {
                    SmartHomeObserver smartHomeObserver = (SmartHomeObserver) this.target;
                    if (th instanceof IOException) {
                        ((VendorDeviceListActivity) smartHomeObserver).showErrorAndFinish(MahindraApplication.appContext.getString(R.string.response_timeout), false);
                        return;
                    } else {
                        ((VendorDeviceListActivity) smartHomeObserver).showErrorAndFinish(MahindraApplication.appContext.getString(R.string.info_request_failed), false);
                        return;
                    }
                }
                SmartHomeObserver smartHomeObserver2 = (SmartHomeObserver) this.target;
                if (th instanceof InterruptedIOException) {
                    ((VendorDeviceListActivity) smartHomeObserver2).showErrorAndFinish(MahindraApplication.appContext.getString(R.string.info_request_failed), false);
                    return;
                }
                return;
            // Type 8 reports to SmartHomeDetailsActivity through handleError, which takes only the
            // text.
            case 8:
                d.logApiFailure(call, th);
                if (!call.isCanceled()) {
                    DeviceStateObserver deviceStateObserver = (DeviceStateObserver) this.target;
                    if (th instanceof IOException) {
                        ((SmartHomeDetailsActivity) deviceStateObserver).handleError(MahindraApplication.appContext.getString(R.string.response_timeout));
                        return;
                    } else {
                        ((SmartHomeDetailsActivity) deviceStateObserver).handleError(MahindraApplication.appContext.getString(R.string.info_request_failed));
                        return;
                    }
                }
                DeviceStateObserver deviceStateObserver2 = (DeviceStateObserver) this.target;
                if (th instanceof InterruptedIOException) {
                    ((SmartHomeDetailsActivity) deviceStateObserver2).handleError(MahindraApplication.appContext.getString(R.string.info_request_failed));
                    return;
                }
                return;
            // Type 9 reports to an ApiResponseCallback through onStatusChanged, using false as in
            // the response branch's local errors.
            case 9:
                d.logApiFailure(call, th);
                if (!call.isCanceled()) {
                    ApiResponseCallback apiResponseCallback = (ApiResponseCallback) this.target;
                    if (th instanceof IOException) {
                        apiResponseCallback.onStatusChanged(MahindraApplication.appContext.getString(R.string.response_timeout), false);
                        return;
                    } else {
                        apiResponseCallback.onStatusChanged(MahindraApplication.appContext.getString(R.string.info_request_failed), false);
                        return;
                    }
                }
                ApiResponseCallback apiResponseCallback2 = (ApiResponseCallback) this.target;
                if (th instanceof InterruptedIOException) {
                    apiResponseCallback2.onStatusChanged(MahindraApplication.appContext.getString(R.string.info_request_failed), false);
                    return;
                }
                return;
            // Type 10 reports to a DeviceActionCallback through onError with the chosen text.
            case 10:
                d.logApiFailure(call, th);
                if (!call.isCanceled()) {
                    DeviceActionCallback deviceActionCallback = (DeviceActionCallback) this.target;
                    if (th instanceof IOException) {
                        deviceActionCallback.onError(MahindraApplication.appContext.getString(R.string.response_timeout));
                        return;
                    } else {
                        deviceActionCallback.onError(MahindraApplication.appContext.getString(R.string.info_request_failed));
                        return;
                    }
                }
                DeviceActionCallback deviceActionCallback2 = (DeviceActionCallback) this.target;
                if (th instanceof InterruptedIOException) {
                    deviceActionCallback2.onError(MahindraApplication.appContext.getString(R.string.info_request_failed));
                    return;
                }
                return;
            // Type 15 targets a VehicleFragment. It receives no message; each reported failure
            // ends in showEmptyState.
            case 15:
                d.logApiFailure(call, th);
                if (!call.isCanceled()) {
                    VehicleFragment vehicleFragment = (VehicleFragment) this.target;
                    // A null fragment on a live call ends silently. On a canceled call, only an
                    // InterruptedIOException switches the fragment to its empty state.
                    if (vehicleFragment != null) {
                        if (th instanceof IOException) {
                            MahindraApplication.appContext.getString(R.string.response_timeout);
                            vehicleFragment.showEmptyState();
                            return;
                        } else {
                            MahindraApplication.appContext.getString(R.string.info_request_failed);
                            vehicleFragment.showEmptyState();
                            return;
                        }
                    }
                    return;
                }
                VehicleFragment vehicleFragment2 = (VehicleFragment) this.target;
                if (th instanceof InterruptedIOException) {
                    MahindraApplication.appContext.getString(R.string.info_request_failed);
                    vehicleFragment2.showEmptyState();
                    return;
                }
                return;
            // Type 16 reports to a DriverListListener through onListError, with the same
            // IOException rule as the other cases.
            case 16:
                d.logApiFailure(call, th);
                if (!call.isCanceled()) {
                    DriverListListener driverListListener = (DriverListListener) this.target;
                    if (driverListListener != null) {
                        if (th instanceof IOException) {
                            driverListListener.onListError(MahindraApplication.appContext.getString(R.string.response_timeout));
                            return;
                        } else {
                            driverListListener.onListError(MahindraApplication.appContext.getString(R.string.info_request_failed));
                            return;
                        }
                    }
                    return;
                }
                DriverListListener driverListListener2 = (DriverListListener) this.target;
                if (th instanceof InterruptedIOException) {
                    driverListListener2.onListError(MahindraApplication.appContext.getString(R.string.info_request_failed));
                    return;
                }
                return;
            // Type 17 reports to CVGeoFenceAddVehiclesActivity through showErrorDialog. Type 18
            // uses the same activity, but shows its errors as a toast.
            case 17:
                d.logApiFailure(call, th);
                if (!call.isCanceled()) {
                    AlertActionListener alertActionListener = (AlertActionListener) this.target;
                    if (alertActionListener != null) {
                        if (th instanceof IOException) {
                            ((CVGeoFenceAddVehiclesActivity) alertActionListener).showErrorDialog(MahindraApplication.appContext.getString(R.string.response_timeout));
                            return;
                        } else {
                            ((CVGeoFenceAddVehiclesActivity) alertActionListener).showErrorDialog(MahindraApplication.appContext.getString(R.string.info_request_failed));
                            return;
                        }
                    }
                    return;
                }
                AlertActionListener alertActionListener2 = (AlertActionListener) this.target;
                if (th instanceof InterruptedIOException) {
                    ((CVGeoFenceAddVehiclesActivity) alertActionListener2).showErrorDialog(MahindraApplication.appContext.getString(R.string.info_request_failed));
                    return;
                }
                return;
            // Type 18 shows its errors through showErrorToast on CVGeoFenceAddVehiclesActivity,
            // after the same null check on the target.
            case 18:
                d.logApiFailure(call, th);
                if (!call.isCanceled()) {
                    FleetDetailsCallback fleetDetailsCallback = (FleetDetailsCallback) this.target;
                    if (fleetDetailsCallback != null) {
                        if (th instanceof IOException) {
                            ((CVGeoFenceAddVehiclesActivity) fleetDetailsCallback).showErrorToast(MahindraApplication.appContext.getString(R.string.response_timeout));
                            return;
                        } else {
                            ((CVGeoFenceAddVehiclesActivity) fleetDetailsCallback).showErrorToast(MahindraApplication.appContext.getString(R.string.info_request_failed));
                            return;
                        }
                    }
                    return;
                }
                FleetDetailsCallback fleetDetailsCallback2 = (FleetDetailsCallback) this.target;
                if (th instanceof InterruptedIOException) {
                    ((CVGeoFenceAddVehiclesActivity) fleetDetailsCallback2).showErrorToast(MahindraApplication.appContext.getString(R.string.info_request_failed));
                    return;
                }
                return;
            // Type 19 reports through onEmailUpdated, the same method its response handler uses
            // for errors.
            case 19:
                d.logApiFailure(call, th);
                if (!call.isCanceled()) {
                    ProfileActionListener profileActionListener = (ProfileActionListener) this.target;
                    if (profileActionListener != null) {
                        if (th instanceof IOException) {
                            profileActionListener.onEmailUpdated(MahindraApplication.appContext.getString(R.string.response_timeout));
                            return;
                        } else {
                            profileActionListener.onEmailUpdated(MahindraApplication.appContext.getString(R.string.info_request_failed));
                            return;
                        }
                    }
                    return;
                }
                ProfileActionListener profileActionListener2 = (ProfileActionListener) this.target;
                if (th instanceof InterruptedIOException) {
                    profileActionListener2.onEmailUpdated(MahindraApplication.appContext.getString(R.string.info_request_failed));
                    return;
                }
                return;
            // Type 20 reports through onCngAlertError on CVOwnerAlertConfigActivity.
            case 20:
                d.logApiFailure(call, th);
                if (!call.isCanceled()) {
                    AlertListener alertListener = (AlertListener) this.target;
                    if (alertListener != null) {
                        if (th instanceof IOException) {
                            ((CVOwnerAlertConfigActivity) alertListener).onCngAlertError(MahindraApplication.appContext.getString(R.string.response_timeout));
                            return;
                        } else {
                            ((CVOwnerAlertConfigActivity) alertListener).onCngAlertError(MahindraApplication.appContext.getString(R.string.info_request_failed));
                            return;
                        }
                    }
                    return;
                }
                AlertListener alertListener2 = (AlertListener) this.target;
                if (th instanceof InterruptedIOException) {
                    ((CVOwnerAlertConfigActivity) alertListener2).onCngAlertError(MahindraApplication.appContext.getString(R.string.info_request_failed));
                    return;
                }
                return;
            // Type 21 reports through onEditFailed, which matches handleEditListResponse.
            case 21:
                d.logApiFailure(call, th);
                if (!call.isCanceled()) {
                    TripEditListener tripEditListener = (TripEditListener) this.target;
                    if (tripEditListener != null) {
                        if (th instanceof IOException) {
                            tripEditListener.onEditFailed(MahindraApplication.appContext.getString(R.string.response_timeout));
                            return;
                        } else {
                            tripEditListener.onEditFailed(MahindraApplication.appContext.getString(R.string.info_request_failed));
                            return;
                        }
                    }
                    return;
                }
                TripEditListener tripEditListener2 = (TripEditListener) this.target;
                if (th instanceof InterruptedIOException) {
                    tripEditListener2.onEditFailed(MahindraApplication.appContext.getString(R.string.info_request_failed));
                    return;
                }
                return;
            // Type 22 reports through onStatus on a ProgressListener.
            case 22:
                d.logApiFailure(call, th);
                if (!call.isCanceled()) {
                    ProgressListener progressListener = (ProgressListener) this.target;
                    if (progressListener != null) {
                        if (th instanceof IOException) {
                            progressListener.onStatus(MahindraApplication.appContext.getString(R.string.response_timeout));
                            return;
                        } else {
                            progressListener.onStatus(MahindraApplication.appContext.getString(R.string.info_request_failed));
                            return;
                        }
                    }
                    return;
                }
                ProgressListener progressListener2 = (ProgressListener) this.target;
                if (th instanceof InterruptedIOException) {
                    progressListener2.onStatus(MahindraApplication.appContext.getString(R.string.info_request_failed));
                    return;
                }
                return;
            // Type 23 reports through showApiError on DriverPickupDropConfirmActivity. No photo
            // lists are built, because that happens only after a Success response.
            case 23:
                d.logApiFailure(call, th);
                if (!call.isCanceled()) {
                    StatusEventListener statusEventListener = (StatusEventListener) this.target;
                    if (statusEventListener != null) {
                        if (th instanceof IOException) {
                            ((DriverPickupDropConfirmActivity) statusEventListener).showApiError(MahindraApplication.appContext.getString(R.string.response_timeout));
                            return;
                        } else {
                            ((DriverPickupDropConfirmActivity) statusEventListener).showApiError(MahindraApplication.appContext.getString(R.string.info_request_failed));
                            return;
                        }
                    }
                    return;
                }
                StatusEventListener statusEventListener2 = (StatusEventListener) this.target;
                if (th instanceof InterruptedIOException) {
                    ((DriverPickupDropConfirmActivity) statusEventListener2).showApiError(MahindraApplication.appContext.getString(R.string.info_request_failed));
                    return;
                }
                return;
            // Type 24 reports through showApiFailure on the same activity, so the order-start
            // alert and its timer are never scheduled on failure.
            case 24:
                d.logApiFailure(call, th);
                if (!call.isCanceled()) {
                    PickupEventListener pickupEventListener = (PickupEventListener) this.target;
                    if (pickupEventListener != null) {
                        if (th instanceof IOException) {
                            ((DriverPickupDropConfirmActivity) pickupEventListener).showApiFailure(MahindraApplication.appContext.getString(R.string.response_timeout));
                            return;
                        } else {
                            ((DriverPickupDropConfirmActivity) pickupEventListener).showApiFailure(MahindraApplication.appContext.getString(R.string.info_request_failed));
                            return;
                        }
                    }
                    return;
                }
                PickupEventListener pickupEventListener2 = (PickupEventListener) this.target;
                if (th instanceof InterruptedIOException) {
                    ((DriverPickupDropConfirmActivity) pickupEventListener2).showApiFailure(MahindraApplication.appContext.getString(R.string.info_request_failed));
                    return;
                }
                return;
            // Type 25 reports through showError2 on AlertReportActivity.
            case 25:
                d.logApiFailure(call, th);
                if (!call.isCanceled()) {
                    CallbackMarkerI alertReportCallback = (CallbackMarkerI) this.target;
                    if (alertReportCallback != null) {
                        if (th instanceof IOException) {
                            ((AlertReportActivity) alertReportCallback).showError2(MahindraApplication.appContext.getString(R.string.response_timeout));
                            return;
                        } else {
                            ((AlertReportActivity) alertReportCallback).showError2(MahindraApplication.appContext.getString(R.string.info_request_failed));
                            return;
                        }
                    }
                    return;
                }
                CallbackMarkerI alertReportCallback2 = (CallbackMarkerI) this.target;
                if (th instanceof InterruptedIOException) {
                    ((AlertReportActivity) alertReportCallback2).showError2(MahindraApplication.appContext.getString(R.string.info_request_failed));
                    return;
                }
                return;
            // Type 26 calls only onRefresh, as handleTripSummaryResponse does for every failure.
            case 26:
                d.logApiFailure(call, th);
                if (!call.isCanceled()) {
                    TripSummaryListener tripSummaryListener = (TripSummaryListener) this.target;
                    if (tripSummaryListener != null) {
                        if (th instanceof IOException) {
                            MahindraApplication.appContext.getString(R.string.response_timeout);
                            tripSummaryListener.onRefresh();
                            return;
                        } else {
                            MahindraApplication.appContext.getString(R.string.info_request_failed);
                            tripSummaryListener.onRefresh();
                            return;
                        }
                    }
                    return;
                }
                TripSummaryListener tripSummaryListener2 = (TripSummaryListener) this.target;
                if (th instanceof InterruptedIOException) {
                    MahindraApplication.appContext.getString(R.string.info_request_failed);
                    tripSummaryListener2.onRefresh();
                    return;
                }
                return;
            // Type 27 reports through onDataError on a DriverDataListener.
            case 27:
                d.logApiFailure(call, th);
                if (!call.isCanceled()) {
                    DriverDataListener driverDataListener = (DriverDataListener) this.target;
                    if (driverDataListener != null) {
                        if (th instanceof IOException) {
                            driverDataListener.onDataError(MahindraApplication.appContext.getString(R.string.response_timeout));
                            return;
                        } else {
                            driverDataListener.onDataError(MahindraApplication.appContext.getString(R.string.info_request_failed));
                            return;
                        }
                    }
                    return;
                }
                DriverDataListener driverDataListener2 = (DriverDataListener) this.target;
                if (th instanceof InterruptedIOException) {
                    driverDataListener2.onDataError(MahindraApplication.appContext.getString(R.string.info_request_failed));
                    return;
                }
                return;
            // Type 28 reports through showError on CVDriverTripFeedback.
            case 28:
                d.logApiFailure(call, th);
                if (!call.isCanceled()) {
                    TripEventListener tripEventListener = (TripEventListener) this.target;
                    if (tripEventListener != null) {
                        if (th instanceof IOException) {
                            ((CVDriverTripFeedback) tripEventListener).showError(MahindraApplication.appContext.getString(R.string.response_timeout));
                            return;
                        } else {
                            ((CVDriverTripFeedback) tripEventListener).showError(MahindraApplication.appContext.getString(R.string.info_request_failed));
                            return;
                        }
                    }
                    return;
                }
                TripEventListener tripEventListener2 = (TripEventListener) this.target;
                if (th instanceof InterruptedIOException) {
                    ((CVDriverTripFeedback) tripEventListener2).showError(MahindraApplication.appContext.getString(R.string.info_request_failed));
                    return;
                }
                return;
        }
    }

    /**
     * Handles a call that produced an HTTP response, of any status, by dispatching on type. Types
     * 0, 1 and 6 to 10 first consult isFailedResponse. Types 2 to 4 and 15 to 18 sort the HTTP
     * code themselves. Types 19 to 28 are handed to the private handlers above, one each.
     */
    @Override // retrofit2.Callback
    public void onResponse(Call call, Response response) {
        switch (this.type) {
            case 0:
                // Cases 0, 1 and 6 to 10 ask ViewHelpers.isFailedResponse first. When it returns true, the response is
                // judged by HTTP code alone and the body is never read. Inside that block, 401 and
                // 403 pass every check and end with no callback.
                if (com.google.android.gms.internal.vision.ViewHelpers.isFailedResponse(call, response)) {
                    // Any code other than 401, 403, 500, 502, 503 and 504 gets info_request_failed
                    // at once. For example, a 404 shows that text from this first test.
                    if (response.code() != 403 && response.code() != 500 && response.code() != 503 && response.code() != 502 && response.code() != 401 && response.code() != 504) {
                        ((SLMPaymentHistoryActivity) ((ServiceListMarkerC) this.target)).showError(MahindraApplication.appContext.getString(R.string.info_request_failed));
                        return;
                    }
                    // Among the remaining codes, 500 gives communication_error, 502 and 503 give
                    // server_not_reachable, and 504 gives response_timeout.
                    if (response.code() == 500) {
                        ((SLMPaymentHistoryActivity) ((ServiceListMarkerC) this.target)).showError(MahindraApplication.appContext.getString(R.string.communication_error));
                        return;
                    }
                    if (response.code() == 503 || response.code() == 502) {
                        ((SLMPaymentHistoryActivity) ((ServiceListMarkerC) this.target)).showError(MahindraApplication.appContext.getString(R.string.server_not_reachable));
                        return;
                    }
                    if (response.code() == 400 || response.code() == 404 || response.code() == 406) {
                        ((SLMPaymentHistoryActivity) ((ServiceListMarkerC) this.target)).showError(MahindraApplication.appContext.getString(R.string.info_request_failed));
                        return;
                    } else {
                        if (response.code() == 504) {
                            ((SLMPaymentHistoryActivity) ((ServiceListMarkerC) this.target)).showError(MahindraApplication.appContext.getString(R.string.response_timeout));
                            return;
                        }
                        return;
                    }
                }
                // isSuccessful covers the whole 2xx range, not just 200. A non-2xx response or a
                // null body reaching this point shows info_request_failed.
                if (response.isSuccessful() && response.body() != null) {
                    // A null data model ends with no callback and leaves the loader as it is.
                    if (((SLMPaymentHistoryResponse) response.body()).getDataModel() != null) {
                        SLMPaymentHistoryResponse sLMPaymentHistoryResponse = (SLMPaymentHistoryResponse) response.body();
                        SLMPaymentHistoryActivity sLMPaymentHistoryActivity = (SLMPaymentHistoryActivity) ((ServiceListMarkerC) this.target);
                        // The loader is hidden for any non-null data model. An empty list leaves
                        // the adapter's earlier rows in place.
                        sLMPaymentHistoryActivity.loader9.hide();
                        if (sLMPaymentHistoryResponse != null && sLMPaymentHistoryResponse.getDataModel() != null && sLMPaymentHistoryResponse.getDataModel().size() > 0) {
                            ServiceListAdapter serviceListAdapter = sLMPaymentHistoryActivity.adapter;
                            List<com.torvirel.adrenox.servicelistmanager.models.DataModel> dataModel = sLMPaymentHistoryResponse.getDataModel();
                            ArrayList items = serviceListAdapter.items;
                            // The adapter's own list is cleared and refilled in place, then
                            // notifyDataSetChanged redraws every row. For example, five old rows
                            // and three new items leave exactly three rows.
                            items.clear();
                            items.addAll(dataModel);
                            serviceListAdapter.notifyDataSetChanged();
                        }
                        return;
                    }
                    return;
                }
                ((SLMPaymentHistoryActivity) ((ServiceListMarkerC) this.target)).showError(MahindraApplication.appContext.getString(R.string.info_request_failed));
                return;
            case 1:
                // The codes are tested in a different order than in case 0, but the mapping is the
                // same, and 401 and 403 still end with no callback.
                if (com.google.android.gms.internal.vision.ViewHelpers.isFailedResponse(call, response)) {
                    if (response.code() != 403 && response.code() != 500 && response.code() != 503 && response.code() != 502 && response.code() != 504 && response.code() != 401) {
                        ((ServiceListActionListener) this.target).onSelectionChanged(MahindraApplication.appContext.getString(R.string.info_request_failed));
                        return;
                    }
                    if (response.code() == 500) {
                        ((ServiceListActionListener) this.target).onSelectionChanged(MahindraApplication.appContext.getString(R.string.communication_error));
                        return;
                    } else if (response.code() == 503 || response.code() == 502) {
                        ((ServiceListActionListener) this.target).onSelectionChanged(MahindraApplication.appContext.getString(R.string.server_not_reachable));
                        return;
                    } else {
                        if (response.code() == 504) {
                            ((ServiceListActionListener) this.target).onSelectionChanged(MahindraApplication.appContext.getString(R.string.response_timeout));
                            return;
                        }
                        return;
                    }
                }
                if (response.isSuccessful() && response.body() != null) {
                    // A body status of 200 passes the first message's type to onActionTriggered.
                    // Any other status passes that message's text to onSelectionChanged. Both
                    // paths read index 0, so the server must send at least one message.
                    if (((SLMCustomExpiryAlertResponse) response.body()).getStatusCode().intValue() == 200) {
                        ((ServiceListActionListener) this.target).onActionTriggered(((com.torvirel.adrenox.servicelistmanager.models.ResponseMessage) ((SLMCustomExpiryAlertResponse) response.body()).getResponseMessage().get(0)).getType());
                        return;
                    } else {
                        ((ServiceListActionListener) this.target).onSelectionChanged(((com.torvirel.adrenox.servicelistmanager.models.ResponseMessage) ((SLMCustomExpiryAlertResponse) response.body()).getResponseMessage().get(0)).getMessage());
                        return;
                    }
                }
                ((ServiceListActionListener) this.target).onSelectionChanged(MahindraApplication.appContext.getString(R.string.info_request_failed));
                return;
            case 2:
            // Shared by type 2 and every type without its own case. Target is read once into obj
            // and cast to ListResultCallback at each use.
            default:
                response.code();
                int code = response.code();
                Object obj = this.target;
                if (code != 200) {
                    if (code == 401 || code == 403) {
                        return;
                    }
                    if (code == 500) {
                        ((ListResultCallback) obj).onAchievementError(MahindraApplication.appContext.getString(R.string.communication_error));
                        return;
                    }
                    if (code == 503 || code == 502) {
                        ((ListResultCallback) obj).onAchievementError(MahindraApplication.appContext.getString(R.string.server_not_reachable));
                        return;
                    } else if (code == 504) {
                        ((ListResultCallback) obj).onAchievementError(MahindraApplication.appContext.getString(R.string.response_timeout));
                        return;
                    } else {
                        ((ListResultCallback) obj).onAchievementError(MahindraApplication.appContext.getString(R.string.info_request_failed));
                        return;
                    }
                }
                // Success is decided by the body's status string, compared ignoring case, and the
                // achievement data goes to onAchievementsLoaded. A null body or a null status gets
                // the generic error.
                if (response.body() != null && ((FleetAchievementResponse) response.body()).getStatus() != null && ((FleetAchievementResponse) response.body()).getStatus().equalsIgnoreCase("Success")) {
                    ((ListResultCallback) obj).onAchievementsLoaded(((FleetAchievementResponse) response.body()).getData());
                    return;
                } else {
                    ((ListResultCallback) obj).onAchievementError(MahindraApplication.appContext.getString(R.string.info_request_failed));
                    return;
                }
            case 3:
                d.logApiResponse(call, response);
                int code2 = response.code();
                Object obj2 = this.target;
                // Type 3 sorts HTTP codes itself: 401 and 403 return silently, and the others map
                // to the usual texts with the flag false.
                if (code2 != 200) {
                    if (code2 == 401 || code2 == 403) {
                        return;
                    }
                    if (code2 == 500) {
                        ((RAResponseListener) obj2).onStatusMessage(MahindraApplication.appContext.getString(R.string.communication_error), false);
                        return;
                    }
                    if (code2 == 503 || code2 == 502) {
                        ((RAResponseListener) obj2).onStatusMessage(MahindraApplication.appContext.getString(R.string.server_not_reachable), false);
                        return;
                    } else if (code2 == 504) {
                        ((RAResponseListener) obj2).onStatusMessage(MahindraApplication.appContext.getString(R.string.response_timeout), false);
                        return;
                    } else {
                        ((RAResponseListener) obj2).onStatusMessage(MahindraApplication.appContext.getString(R.string.info_request_failed), false);
                        return;
                    }
                }
                // A null body on HTTP 200 ends with no callback.
                if (response.body() != null) {
                    // A status of Success passes the whole body to onResponse. Any other status
                    // passes the body's message with the flag true, the only place this type uses
                    // true.
                    if (((RAGenericResponse) response.body()).getStatus().equalsIgnoreCase("Success")) {
                        ((RAResponseListener) obj2).onResponse((RAGenericResponse) response.body());
                        return;
                    } else {
                        ((RAResponseListener) obj2).onStatusMessage(((RAGenericResponse) response.body()).getResponseMessage(), true);
                        return;
                    }
                }
                return;
            case 4:
                d.logApiResponse(call, response);
                int code3 = response.code();
                Object obj3 = this.target;
                // Type 4 uses the same HTTP mapping, reporting through notifyAndShowMessage on
                // RAShareMyCarActivity.
                if (code3 != 200) {
                    if (code3 == 401 || code3 == 403) {
                        return;
                    }
                    if (code3 == 500) {
                        ((RAShareMyCarActivity) ((RAAccessRemovalListener) obj3)).notifyAndShowMessage(MahindraApplication.appContext.getString(R.string.communication_error), false);
                        return;
                    }
                    if (code3 == 503 || code3 == 502) {
                        ((RAShareMyCarActivity) ((RAAccessRemovalListener) obj3)).notifyAndShowMessage(MahindraApplication.appContext.getString(R.string.server_not_reachable), false);
                        return;
                    } else if (code3 == 504) {
                        ((RAShareMyCarActivity) ((RAAccessRemovalListener) obj3)).notifyAndShowMessage(MahindraApplication.appContext.getString(R.string.response_timeout), false);
                        return;
                    } else {
                        ((RAShareMyCarActivity) ((RAAccessRemovalListener) obj3)).notifyAndShowMessage(MahindraApplication.appContext.getString(R.string.info_request_failed), false);
                        return;
                    }
                }
                // A null body on HTTP 200 ends with no callback. Success calls removeSelectedUser,
                // and any other status shows the body's message with the flag true.
                if (response.body() != null) {
                    if (((RAGenericResponse) response.body()).getStatus().equalsIgnoreCase("Success")) {
                        ((RAShareMyCarActivity) ((RAAccessRemovalListener) obj3)).removeSelectedUser();
                        return;
                    } else {
                        ((RAShareMyCarActivity) ((RAAccessRemovalListener) obj3)).notifyAndShowMessage(((RAGenericResponse) response.body()).getResponseMessage(), true);
                        return;
                    }
                }
                return;
            case 6:
                if (com.google.android.gms.internal.vision.ViewHelpers.isFailedResponse(call, response)) {
                    if (response.code() != 403 && response.code() != 500 && response.code() != 503 && response.code() != 502 && response.code() != 401 && response.code() != 504) {
                        ((SmartHomeVendorActivity) ((VehicleObserver) this.target)).showVendorResult(MahindraApplication.appContext.getString(R.string.info_request_failed), false);
                        return;
                    }
                    if (response.code() == 500) {
                        ((SmartHomeVendorActivity) ((VehicleObserver) this.target)).showVendorResult(MahindraApplication.appContext.getString(R.string.communication_error), false);
                        return;
                    }
                    if (response.code() == 503 || response.code() == 502) {
                        ((SmartHomeVendorActivity) ((VehicleObserver) this.target)).showVendorResult(MahindraApplication.appContext.getString(R.string.server_not_reachable), false);
                        return;
                    }
                    if (response.code() == 400 || response.code() == 404 || response.code() == 406) {
                        ((SmartHomeVendorActivity) ((VehicleObserver) this.target)).showVendorResult(MahindraApplication.appContext.getString(R.string.info_request_failed), false);
                        return;
                    } else {
                        if (response.code() == 504) {
                            ((SmartHomeVendorActivity) ((VehicleObserver) this.target)).showVendorResult(MahindraApplication.appContext.getString(R.string.response_timeout), false);
                            return;
                        }
                        return;
                    }
                }
                // A body status of 200 hides progress and fills vendorList. Other statuses show
                // the body's message with true, or info_request_failed with false when there is no
                // message.
                if (response.isSuccessful() && response.body() != null) {
                    if (((SmartHomeConfigurationResponse) response.body()).getStatusCode().intValue() == 200) {
                        SmartHomeConfigurationResponse configurationResponse = (SmartHomeConfigurationResponse) response.body();
                        SmartHomeVendorActivity smartHomeVendorActivity = (SmartHomeVendorActivity) ((VehicleObserver) this.target);
                        smartHomeVendorActivity.hideProgress();
                        // The null check comes first, so isEmpty runs only on a present response.
                        // An empty list leaves vendorList unchanged after progress is hidden.
                        if (configurationResponse != null && !configurationResponse.getDataModel().isEmpty() && configurationResponse.getDataModel().size() > 0) {
                            List<SmartHomeConfigurationData> dataModel = configurationResponse.getDataModel();
                            // The adapter is built with mode 10 and its fields are assigned
                            // directly: host gets the configuration list, items the activity's
                            // inflater, and extra the activity.
                            MultiViewAdapter multiViewAdapter = new MultiViewAdapter(10);
                            multiViewAdapter.host = dataModel;
                            multiViewAdapter.items = LayoutInflater.from(smartHomeVendorActivity);
                            multiViewAdapter.extra = smartHomeVendorActivity;
                            // A two-column grid layout manager is set before the adapter, so the
                            // first layout pass already uses two columns.
                            smartHomeVendorActivity.vendorList.setLayoutManager(new GridLayoutManager(smartHomeVendorActivity, 2));
                            smartHomeVendorActivity.vendorList.setAdapter(multiViewAdapter);
                            return;
                        }
                        return;
                    }
                    if (((SmartHomeConfigurationResponse) response.body()).getResponseMessage() != null) {
                        ((SmartHomeVendorActivity) ((VehicleObserver) this.target)).showVendorResult(((SmartHomeConfigurationResponse) response.body()).getResponseMessage().getMessage(), true);
                        return;
                    } else {
                        ((SmartHomeVendorActivity) ((VehicleObserver) this.target)).showVendorResult(MahindraApplication.appContext.getString(R.string.info_request_failed), false);
                        return;
                    }
                }
                ((SmartHomeVendorActivity) ((VehicleObserver) this.target)).showVendorResult(MahindraApplication.appContext.getString(R.string.info_request_failed), false);
                return;
            case 7:
                if (com.google.android.gms.internal.vision.ViewHelpers.isFailedResponse(call, response)) {
                    if (response.code() != 403 && response.code() != 500 && response.code() != 503 && response.code() != 502 && response.code() != 401 && response.code() != 504) {
                        ((VendorDeviceListActivity) ((SmartHomeObserver) this.target)).showErrorAndFinish(MahindraApplication.appContext.getString(R.string.info_request_failed), false);
                        return;
                    }
                    if (response.code() == 500) {
                        ((VendorDeviceListActivity) ((SmartHomeObserver) this.target)).showErrorAndFinish(MahindraApplication.appContext.getString(R.string.communication_error), false);
                        return;
                    }
                    if (response.code() == 503 || response.code() == 502) {
                        ((VendorDeviceListActivity) ((SmartHomeObserver) this.target)).showErrorAndFinish(MahindraApplication.appContext.getString(R.string.server_not_reachable), false);
                        return;
                    }
                    if (response.code() == 400 || response.code() == 404 || response.code() == 406) {
                        ((VendorDeviceListActivity) ((SmartHomeObserver) this.target)).showErrorAndFinish(MahindraApplication.appContext.getString(R.string.info_request_failed), false);
                        return;
                    } else {
                        if (response.code() == 504) {
                            ((VendorDeviceListActivity) ((SmartHomeObserver) this.target)).showErrorAndFinish(MahindraApplication.appContext.getString(R.string.response_timeout), false);
                            return;
                        }
                        return;
                    }
                }
                // Type 7 treats a body status of 201 as success, not 200. Progress is hidden if it
                // is showing and the activity is alive, then result code 4 is set and the activity
                // finishes.
                if (response.isSuccessful() && response.body() != null) {
                    if (((SmartHomeConfigurationResponse) response.body()).getStatusCode().intValue() == 201) {
                        VendorDeviceListActivity vendorDeviceListActivity = (VendorDeviceListActivity) ((SmartHomeObserver) this.target);
                        if (!vendorDeviceListActivity.isFinishing()) {
                            // The dialog is hidden only when it exists and reports itself as
                            // showing. The finishing check above keeps a closing activity from
                            // being touched.
                            ProgressDialogCallback progressDialogCallback = vendorDeviceListActivity.progressDialog;
                            if (progressDialogCallback != null && progressDialogCallback.showing) {
                                progressDialogCallback.hide();
                            }
                        }
                        // The result code must be set before finish for the calling screen to
                        // receive 4.
                        vendorDeviceListActivity.setResult(4);
                        vendorDeviceListActivity.finish();
                        return;
                    }
                    // For any other body status, the server message is shown with true, or the
                    // generic text with false if there is no message.
                    if (((SmartHomeConfigurationResponse) response.body()).getResponseMessage() != null) {
                        ((VendorDeviceListActivity) ((SmartHomeObserver) this.target)).showErrorAndFinish(((SmartHomeConfigurationResponse) response.body()).getResponseMessage().getMessage(), true);
                        return;
                    } else {
                        ((VendorDeviceListActivity) ((SmartHomeObserver) this.target)).showErrorAndFinish(MahindraApplication.appContext.getString(R.string.info_request_failed), false);
                        return;
                    }
                }
                ((VendorDeviceListActivity) ((SmartHomeObserver) this.target)).showErrorAndFinish(MahindraApplication.appContext.getString(R.string.info_request_failed), false);
                return;
            case 8:
                if (com.google.android.gms.internal.vision.ViewHelpers.isFailedResponse(call, response)) {
                    if (response.code() != 403 && response.code() != 500 && response.code() != 503 && response.code() != 502 && response.code() != 401 && response.code() != 504) {
                        ((SmartHomeDetailsActivity) ((DeviceStateObserver) this.target)).handleError(MahindraApplication.appContext.getString(R.string.info_request_failed));
                        return;
                    }
                    if (response.code() == 500) {
                        ((SmartHomeDetailsActivity) ((DeviceStateObserver) this.target)).handleError(MahindraApplication.appContext.getString(R.string.communication_error));
                        return;
                    }
                    if (response.code() == 503 || response.code() == 502) {
                        ((SmartHomeDetailsActivity) ((DeviceStateObserver) this.target)).handleError(MahindraApplication.appContext.getString(R.string.server_not_reachable));
                        return;
                    }
                    if (response.code() == 400 || response.code() == 404 || response.code() == 406) {
                        ((SmartHomeDetailsActivity) ((DeviceStateObserver) this.target)).handleError(MahindraApplication.appContext.getString(R.string.info_request_failed));
                        return;
                    } else {
                        if (response.code() == 504) {
                            ((SmartHomeDetailsActivity) ((DeviceStateObserver) this.target)).handleError(MahindraApplication.appContext.getString(R.string.response_timeout));
                            return;
                        }
                        return;
                    }
                }
                // The body is used as a GeofenceResponse without any status-code check, so any
                // non-null 2xx body is processed.
                if (response.isSuccessful() && response.body() != null) {
                    GeofenceResponse geofenceResponse = (GeofenceResponse) response.body();
                    SmartHomeDetailsActivity smartHomeDetailsActivity = (SmartHomeDetailsActivity) ((DeviceStateObserver) this.target);
                    // Progress is hidden first, and only while the activity is alive and the
                    // dialog is showing.
                    if (!smartHomeDetailsActivity.isFinishing()) {
                        ProgressDialogCallback progressDialogCallback2 = smartHomeDetailsActivity.progressDialog;
                        if (progressDialogCallback2 != null && progressDialogCallback2.showing) {
                            progressDialogCallback2.hide();
                        }
                    }
                    if (geofenceResponse != null) {
                        // When inputType is edit_home_configuration, the saved geofence name and
                        // ID are read from the cached AlertRepository's LiveData at
                        // adapterPosition, so that cache must already hold the configuration list.
                        if (smartHomeDetailsActivity.inputType.equals("edit_home_configuration") && ((SmartHomeConfigurationResponse) AlertRepository.getCachedInstance().liveData.getValue()).getDataModel() != null) {
                            smartHomeDetailsActivity.geoFenceText.setText(((SmartHomeConfigurationData) ((SmartHomeConfigurationResponse) AlertRepository.getCachedInstance().liveData.getValue()).getDataModel().get(smartHomeDetailsActivity.adapterPosition)).getGeofenceName());
                            smartHomeDetailsActivity.geofenceName = ((SmartHomeConfigurationData) ((SmartHomeConfigurationResponse) AlertRepository.getCachedInstance().liveData.getValue()).getDataModel().get(smartHomeDetailsActivity.adapterPosition)).getGeofenceName();
                            smartHomeDetailsActivity.geofenceId = ((SmartHomeConfigurationData) ((SmartHomeConfigurationResponse) AlertRepository.getCachedInstance().liveData.getValue()).getDataModel().get(smartHomeDetailsActivity.adapterPosition)).getGeofenceId();
                            smartHomeDetailsActivity.geoFenceText.setVisibility(View.VISIBLE);
                        }
                        // locations is null when the data model is missing. The bundle still
                        // carries the GEOFENCE_LIST key, with a null value.
                        ArrayList<Locations> locations = geofenceResponse.getDataModel() != null ? geofenceResponse.getDataModel().getLocations() : null;
                        Bundle bundle = new Bundle();
                        bundle.putParcelableArrayList("GEOFENCE_LIST", locations);
                        bundle.putString("input_type", smartHomeDetailsActivity.inputType);
                        // The same sheet fragment receives the new arguments, including inputType,
                        // before it may be shown below.
                        smartHomeDetailsActivity.geofenceSheet.setArguments(bundle);
                        // geofenceCount keeps its previous value when there are no locations.
                        // Three locations set it to 3.
                        if (geofenceResponse.getDataModel() != null && geofenceResponse.getDataModel().getLocations() != null) {
                            smartHomeDetailsActivity.geofenceCount = geofenceResponse.getDataModel().getLocations().size();
                        }
                        // The sheet opens only when geofenceStatus is set. Otherwise only
                        // geofenceCount and the sheet's arguments are updated.
                        if (smartHomeDetailsActivity.geofenceStatus) {
                            // A null sheet is skipped, so the method ends without showing
                            // anything.
                            DialogFragment dialogFragment = smartHomeDetailsActivity.geofenceSheet;
                            if (dialogFragment != null) {
                                dialogFragment.show(smartHomeDetailsActivity.getSupportFragmentManager(), "GEOFENSEBOTTOMSHEET");
                                return;
                            }
                        }
                        return;
                    }
                    return;
                }
                ((SmartHomeDetailsActivity) ((DeviceStateObserver) this.target)).handleError(MahindraApplication.appContext.getString(R.string.info_request_failed));
                return;
            case 9:
                if (com.google.android.gms.internal.vision.ViewHelpers.isFailedResponse(call, response)) {
                    if (response.code() != 403 && response.code() != 500 && response.code() != 503 && response.code() != 502 && response.code() != 401 && response.code() != 504) {
                        ((ApiResponseCallback) this.target).onStatusChanged(MahindraApplication.appContext.getString(R.string.info_request_failed), false);
                        return;
                    }
                    if (response.code() == 500) {
                        ((ApiResponseCallback) this.target).onStatusChanged(MahindraApplication.appContext.getString(R.string.communication_error), false);
                        return;
                    }
                    if (response.code() == 503 || response.code() == 502) {
                        ((ApiResponseCallback) this.target).onStatusChanged(MahindraApplication.appContext.getString(R.string.server_not_reachable), false);
                        return;
                    }
                    if (response.code() == 400 || response.code() == 404 || response.code() == 406) {
                        ((ApiResponseCallback) this.target).onStatusChanged(MahindraApplication.appContext.getString(R.string.info_request_failed), false);
                        return;
                    } else {
                        if (response.code() == 504) {
                            ((ApiResponseCallback) this.target).onStatusChanged(MahindraApplication.appContext.getString(R.string.response_timeout), false);
                            return;
                        }
                        return;
                    }
                }
                if (response.isSuccessful() && response.body() != null) {
                    // A body status of 200 hands the full body to onResponse. Another status shows
                    // the body's message with true, or the generic text with false.
                    if (((SmartHomeConfigurationResponse) response.body()).getStatusCode().intValue() == 200) {
                        ((ApiResponseCallback) this.target).onResponse((SmartHomeConfigurationResponse) response.body());
                        return;
                    } else if (((SmartHomeConfigurationResponse) response.body()).getResponseMessage() != null) {
                        ((ApiResponseCallback) this.target).onStatusChanged(((SmartHomeConfigurationResponse) response.body()).getResponseMessage().getMessage(), true);
                        return;
                    } else {
                        ((ApiResponseCallback) this.target).onStatusChanged(MahindraApplication.appContext.getString(R.string.info_request_failed), false);
                        return;
                    }
                }
                ((ApiResponseCallback) this.target).onStatusChanged(MahindraApplication.appContext.getString(R.string.info_request_failed), false);
                return;
            case 10:
                if (com.google.android.gms.internal.vision.ViewHelpers.isFailedResponse(call, response)) {
                    if (response.code() != 403 && response.code() != 500 && response.code() != 503 && response.code() != 502 && response.code() != 401 && response.code() != 504) {
                        ((DeviceActionCallback) this.target).onError(MahindraApplication.appContext.getString(R.string.info_request_failed));
                        return;
                    }
                    if (response.code() == 500) {
                        ((DeviceActionCallback) this.target).onError(MahindraApplication.appContext.getString(R.string.communication_error));
                        return;
                    }
                    if (response.code() == 503 || response.code() == 502) {
                        ((DeviceActionCallback) this.target).onError(MahindraApplication.appContext.getString(R.string.server_not_reachable));
                        return;
                    }
                    if (response.code() == 400 || response.code() == 404 || response.code() == 406) {
                        ((DeviceActionCallback) this.target).onError(MahindraApplication.appContext.getString(R.string.info_request_failed));
                        return;
                    } else {
                        if (response.code() == 504) {
                            ((DeviceActionCallback) this.target).onError(MahindraApplication.appContext.getString(R.string.response_timeout));
                            return;
                        }
                        return;
                    }
                }
                // Any non-null 2xx body counts as success, and the body is never read.
                // onResponseWithCode receives null and the code 11.
                if (response.isSuccessful() && response.body() != null) {
                    ((DeviceActionCallback) this.target).onResponseWithCode(null, 11);
                    return;
                } else {
                    ((DeviceActionCallback) this.target).onError(MahindraApplication.appContext.getString(R.string.info_request_failed));
                    return;
                }
            case 15:
                d.logApiResponse(call, response);
                int code4 = response.code();
                Object obj10 = this.target;
                // Type 15 maps failures to showEmptyState alone. 401 and 403 return before it, so
                // the fragment keeps whatever it was showing.
                if (code4 != 200) {
                    if (code4 == 401 || code4 == 403) {
                        return;
                    }
                    if (code4 == 500) {
                        MahindraApplication.appContext.getString(R.string.communication_error);
                        ((VehicleFragment) obj10).showEmptyState();
                        return;
                    }
                    if (code4 == 503 || code4 == 502) {
                        MahindraApplication.appContext.getString(R.string.server_not_reachable);
                        ((VehicleFragment) obj10).showEmptyState();
                        return;
                    } else if (code4 == 504) {
                        MahindraApplication.appContext.getString(R.string.response_timeout);
                        ((VehicleFragment) obj10).showEmptyState();
                        return;
                    } else {
                        MahindraApplication.appContext.getString(R.string.info_request_failed);
                        ((VehicleFragment) obj10).showEmptyState();
                        return;
                    }
                }
                // Needs only a non-null body and data model. No status code inside the body is
                // checked.
                if (response.body() != null && ((VehicleListModel) response.body()).getDataModel() != null) {
                    List<VehicleList> dataModel2 = ((VehicleListModel) response.body()).getDataModel();
                    // The loading dialog is hidden only while the fragment is added to an
                    // activity.
                    if (((VehicleFragment) obj10).getActivity() != null && ((VehicleFragment) obj10).isAdded()) {
                        ProgressDialogCallback progressDialogCallback3 = ((VehicleFragment) obj10).loadingDialog;
                        if (progressDialogCallback3 != null) {
                            progressDialogCallback3.hide();
                        }
                    }
                    // The service list is flagged to load on its next resume even if the fragment
                    // detached while the request was running.
                    MahindraApplication.getInstance().reloadServices = true;
                    // A non-empty list replaces the adapter's items and shows the list. An empty
                    // list shows vehicleListText and hides the list. A null adapter skips the
                    // update and leaves visibility untouched.
                    if (dataModel2 != null && !dataModel2.isEmpty()) {
                        if (((VehicleFragment) obj10).adapter != null) {
                            ((VehicleFragment) obj10).vehicleListText.setVisibility(View.GONE);
                            ((VehicleFragment) obj10).recyclerView.setVisibility(View.VISIBLE);
                            // The adapter takes the response list itself as its items, then
                            // redraws every row.
                            VehicleAndServiceAdapter vehicleAndServiceAdapter = ((VehicleFragment) obj10).adapter;
                            vehicleAndServiceAdapter.items = dataModel2;
                            vehicleAndServiceAdapter.notifyDataSetChanged();
                            return;
                        }
                        return;
                    }
                    ((VehicleFragment) obj10).vehicleListText.setVisibility(View.VISIBLE);
                    ((VehicleFragment) obj10).recyclerView.setVisibility(View.GONE);
                    return;
                }
                // A null body or a null data model on HTTP 200 ends in the empty state, like a
                // failed request.
                MahindraApplication.appContext.getString(R.string.info_request_failed);
                ((VehicleFragment) obj10).showEmptyState();
                return;
            case 16:
                d.logApiResponse(call, response);
                int code5 = response.code();
                final Object obj11 = this.target;
                // Type 16 follows the same HTTP mapping, reporting to a DriverListListener through
                // onListError.
                if (code5 != 200) {
                    if (code5 == 401 || code5 == 403) {
                        return;
                    }
                    if (code5 == 500) {
                        ((DriverListListener) obj11).onListError(MahindraApplication.appContext.getString(R.string.communication_error));
                        return;
                    }
                    if (code5 == 503 || code5 == 502) {
                        ((DriverListListener) obj11).onListError(MahindraApplication.appContext.getString(R.string.server_not_reachable));
                        return;
                    } else if (code5 == 504) {
                        ((DriverListListener) obj11).onListError(MahindraApplication.appContext.getString(R.string.response_timeout));
                        return;
                    } else {
                        ((DriverListListener) obj11).onListError(MahindraApplication.appContext.getString(R.string.info_request_failed));
                        return;
                    }
                }
                // All three tests must pass: a non-null body, a data model, and a body status of
                // 200. Otherwise onListError gets info_request_failed.
                if (response.body() != null && ((DriverDataListResponse) response.body()).getDataModel() != null && ((DriverDataListResponse) response.body()).getStatusCode().intValue() == 200) {
                    ((DriverListListener) obj11).onListLoaded(((DriverDataListResponse) response.body()).getDataModel());
                    return;
                } else {
                    ((DriverListListener) obj11).onListError(MahindraApplication.appContext.getString(R.string.info_request_failed));
                    return;
                }
            case 17:
                d.logApiResponse(call, response);
                int code6 = response.code();
                Object obj12 = this.target;
                if (code6 != 200) {
                    if (code6 == 401 || code6 == 403) {
                        return;
                    }
                    if (code6 == 500) {
                        ((CVGeoFenceAddVehiclesActivity) obj12).showErrorDialog(MahindraApplication.appContext.getString(R.string.communication_error));
                        return;
                    }
                    if (code6 == 503 || code6 == 502) {
                        ((CVGeoFenceAddVehiclesActivity) obj12).showErrorDialog(MahindraApplication.appContext.getString(R.string.server_not_reachable));
                        return;
                    } else if (code6 == 504) {
                        ((CVGeoFenceAddVehiclesActivity) obj12).showErrorDialog(MahindraApplication.appContext.getString(R.string.response_timeout));
                        return;
                    } else {
                        ((CVGeoFenceAddVehiclesActivity) obj12).showErrorDialog(MahindraApplication.appContext.getString(R.string.info_request_failed));
                        return;
                    }
                }
                // Success needs a body status of 200 and a first message whose type is SUCCESS,
                // ignoring case. The search text is cleared and the checklist hidden before the
                // done alert is shown.
                if (response.body() != null && ((DriverDataListResponse) response.body()).getStatusCode().intValue() == 200 && ((DriverDataListResponse) response.body()).getResponseMessage() != null && ((DriverDataListResponse) response.body()).getResponseMessage().size() > 0 && ((DriverDataListResponse) response.body()).getResponseMessage().get(0) != null && !TextUtils.isEmpty(((com.torvirel.cv.common.responses.models.ResponseMessage) ((DriverDataListResponse) response.body()).getResponseMessage().get(0)).getType()) && ((com.torvirel.cv.common.responses.models.ResponseMessage) ((DriverDataListResponse) response.body()).getResponseMessage().get(0)).getType().equalsIgnoreCase("SUCCESS")) {
                    CVGeoFenceAddVehiclesActivity cVGeoFenceAddVehiclesActivity = (CVGeoFenceAddVehiclesActivity) obj12;
                    // The search text is cleared before the checklist is hidden, so no stale
                    // filter remains when the list is shown again.
                    cVGeoFenceAddVehiclesActivity.editTextSearch.getText().clear();
                    cVGeoFenceAddVehiclesActivity.vechileListCheck.setVisibility(View.GONE);
                    android.support.v4.media.session.ScreenHelpers.showCommonAlert(cVGeoFenceAddVehiclesActivity, "", cVGeoFenceAddVehiclesActivity.getString(R.string.common_alert_done_msg), "", true, false, "", true);
                    // A fresh Timer is passed to the refresh task so the task holds its own timer.
                    Timer timer = new Timer();
                    // The refresh task runs once with mode 0, 2100 ms after success.
                    timer.schedule(new CVGeoFenceRefreshTask(cVGeoFenceAddVehiclesActivity, timer, 0), 2100L);
                    return;
                }
                // A first message equal to S4017 whose type is ERROR, both compared ignoring case,
                // shows cv_vehicle_already_exists. Any other outcome, including a null body, shows
                // cv_vehicle_add_error.
                if (response.body() != null && ((DriverDataListResponse) response.body()).getStatusCode().intValue() == 200 && ((DriverDataListResponse) response.body()).getResponseMessage() != null && ((DriverDataListResponse) response.body()).getResponseMessage().size() > 0 && ((DriverDataListResponse) response.body()).getResponseMessage().get(0) != null && !TextUtils.isEmpty(((com.torvirel.cv.common.responses.models.ResponseMessage) ((DriverDataListResponse) response.body()).getResponseMessage().get(0)).getMessage()) && ((com.torvirel.cv.common.responses.models.ResponseMessage) ((DriverDataListResponse) response.body()).getResponseMessage().get(0)).getMessage().equalsIgnoreCase("S4017") && !TextUtils.isEmpty(((com.torvirel.cv.common.responses.models.ResponseMessage) ((DriverDataListResponse) response.body()).getResponseMessage().get(0)).getType()) && ((com.torvirel.cv.common.responses.models.ResponseMessage) ((DriverDataListResponse) response.body()).getResponseMessage().get(0)).getType().equalsIgnoreCase("ERROR")) {
                    ((CVGeoFenceAddVehiclesActivity) obj12).showErrorDialog(MahindraApplication.appContext.getString(R.string.cv_vehicle_already_exists));
                    return;
                } else {
                    ((CVGeoFenceAddVehiclesActivity) obj12).showErrorDialog(MahindraApplication.appContext.getString(R.string.cv_vehicle_add_error));
                    return;
                }
            case 18:
                d.logApiResponse(call, response);
                int code7 = response.code();
                Object obj13 = this.target;
                // Type 18 maps HTTP failures to showErrorToast, and 401 and 403 return silently.
                if (code7 != 200) {
                    if (code7 == 401 || code7 == 403) {
                        return;
                    }
                    if (code7 == 500) {
                        ((CVGeoFenceAddVehiclesActivity) obj13).showErrorToast(MahindraApplication.appContext.getString(R.string.communication_error));
                        return;
                    }
                    if (code7 == 503 || code7 == 502) {
                        ((CVGeoFenceAddVehiclesActivity) obj13).showErrorToast(MahindraApplication.appContext.getString(R.string.server_not_reachable));
                        return;
                    } else if (code7 == 504) {
                        ((CVGeoFenceAddVehiclesActivity) obj13).showErrorToast(MahindraApplication.appContext.getString(R.string.response_timeout));
                        return;
                    } else {
                        ((CVGeoFenceAddVehiclesActivity) obj13).showErrorToast(MahindraApplication.appContext.getString(R.string.info_request_failed));
                        return;
                    }
                }
                // A null body gets info_request_failed as a toast.
                if (response.body() != null) {
                    // The constant is placed first, so a null status is simply not equal and leads
                    // to info_request_failed.
                    if ("Success".equalsIgnoreCase(((CVFleetDetailsResponse) response.body()).getStatus())) {
                        MyFleetData data = ((CVFleetDetailsResponse) response.body()).getData();
                        CVGeoFenceAddVehiclesActivity cVGeoFenceAddVehiclesActivity2 = (CVGeoFenceAddVehiclesActivity) obj13;
                        // An empty or missing vehicle list leaves vechileListCheck as it was, with
                        // no message.
                        if (data != null && data.getVehicleList() != null && data.getVehicleList().size() > 0) {
                            cVGeoFenceAddVehiclesActivity2.vechileListCheck.setVisibility(View.VISIBLE);
                            // The list is made visible before its adapter is set. The adapter
                            // receives the vehicle list, the activity's locId and the activity
                            // itself.
                            cVGeoFenceAddVehiclesActivity2.vechileListCheck.setAdapter(new MultiViewAdapter(data.getVehicleList(), cVGeoFenceAddVehiclesActivity2.locId, cVGeoFenceAddVehiclesActivity2));
                            return;
                        }
                        return;
                    }
                    ((CVGeoFenceAddVehiclesActivity) obj13).showErrorToast(MahindraApplication.appContext.getString(R.string.info_request_failed));
                    return;
                }
                ((CVGeoFenceAddVehiclesActivity) obj13).showErrorToast(MahindraApplication.appContext.getString(R.string.info_request_failed));
                return;
            // Types 19 to 28 each delegate to a private handler, which reads the HTTP code and
            // body on its own.
            case 19:
                handleDriverAssignResponse(call, response);
                return;
            case 20:
                handleAlertConfigResponse(call, response);
                return;
            case 21:
                handleEditListResponse(call, response);
                return;
            case 22:
                handleSimpleResponse(call, response);
                return;
            case 23:
                handlePickupDropResponse(call, response);
                return;
            case 24:
                handleOrderStartResponse(call, response);
                return;
            case 25:
                handleReportResponse(call, response);
                return;
            case 26:
                handleTripSummaryResponse(call, response);
                return;
            case 27:
                handleDriverListResponse(call, response);
                return;
            case 28:
                handleTripFeedbackResponse(call, response);
                return;
        }
    }

    /**
     * Receives the result of a Play services task as a plain Object and treats it as a Location. A
     * null result leaves the stored location unchanged. Otherwise it replaces lastLocation in the
     * application object. Target must be a CVOwnerHomeScreenActivity, because its TAG field is
     * read.
     */
    @Override // com.google.android.gms.tasks.OnSuccessListener
    public void onSuccess(Object obj) {
        Location location = (Location) obj;
        if (location != null) {
            String tag = ((CVOwnerHomeScreenActivity) this.target).TAG;
            location.toString();
            // Each non-null fix overwrites the previous one, so only the most recent location is
            // kept.
            MahindraApplication.getInstance().lastLocation = location;
        }
    }
}

/*
 * Screen that lists the signed-in user's vehicles and lets them invite another person to one of
 * them. On each resume, unless requestPending is set, it shows a spinner and fetches the vehicle
 * list, which onVehicleResponse copies into the list the adapter shows. An invite goes from
 * onInviteUser through submitAccessRequest to the share view model, and onResponse or
 * onStatusMessage report the outcome. Separately, onSuccess asks for user info, onUserLoaded
 * passes the first vehicle's vin to the service list view model, and onActiveFeatureListLoaded
 * stores the active package and feature codes, returns the user to the caller and finishes.
 */
package com.torvirel.adrenox.sharemycarrequestaccess.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import com.cashfree.pg.ui.hidden.checkout.dialog.SharedListAdapter;
import com.torvirel.adrenox.application.MahindraApplication;
import com.torvirel.adrenox.changepasswordandpin.activities.DelayedActionTask;
import com.torvirel.adrenox.common.activities.BaseActivity;
import com.torvirel.adrenox.common.interfaces.ActionListener;
import com.torvirel.adrenox.common.interfaces.ResponseCallback;
import com.torvirel.adrenox.common.interfaces.ResultCallback;
import com.torvirel.adrenox.common.models.User;
import com.torvirel.adrenox.common.models.Vehicle;
import com.torvirel.adrenox.common.network.ServiceFactory;
import com.torvirel.adrenox.common.preferences.EncryptedPreferences;
import com.torvirel.adrenox.common.preferences.PreferenceNotFoundException;
import com.torvirel.adrenox.common.utils.CommonHelper;
import com.torvirel.adrenox.common.views.ProgressDialogCallback;
import com.torvirel.adrenox.common.views.ProgressHost;
import com.torvirel.adrenox.common.views.TitleBarView;
import com.torvirel.adrenox.documentwallet.viewmodels.DocumentWalletViewModel;
import com.torvirel.adrenox.requestaccess.interfaces.ErrorMessageListener;
import com.torvirel.adrenox.requestaccess.viewmodels.UserInfoViewModel;
import com.torvirel.adrenox.routeandplace.rest.ApiCallbackDispatcher;
import com.torvirel.adrenox.servicelistmanager.interfaces.ServiceListResultListener;
import com.torvirel.adrenox.servicelistmanager.models.ElementList;
import com.torvirel.adrenox.servicelistmanager.models.SLMActiveFeatureListResponse;
import com.torvirel.adrenox.servicelistmanager.viewmodels.ServiceListViewModel;
import com.torvirel.adrenox.sharemycarrequestaccess.interfaces.RAAddUserListener;
import com.torvirel.adrenox.sharemycarrequestaccess.interfaces.RAInviteUserListener;
import com.torvirel.adrenox.sharemycarrequestaccess.interfaces.RAResponseListener;
import com.torvirel.adrenox.sharemycarrequestaccess.interfaces.RAUserDataListener;
import com.torvirel.adrenox.sharemycarrequestaccess.interfaces.RAVehicleListListener;
import com.torvirel.adrenox.sharemycarrequestaccess.response.RAGenericResponse;
import com.torvirel.adrenox.sharemycarrequestaccess.response.RAMyVehicle;
import com.torvirel.adrenox.sharemycarrequestaccess.response.RAVehicleListResponse;
import com.torvirel.adrenox.sharemycarrequestaccess.viewmodel.ShareCarRequestViewModel;
import com.torvirel.cv.common.utils.CvUtils;
import com.torvirel.bluesensepluscv.R;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Timer;

public class RAMyVehicleListActivity extends BaseActivity implements ProgressHost, ActionListener,
        RAUserDataListener, RAResponseListener, RAVehicleListListener, RAInviteUserListener, RAAddUserListener,
        ResultCallback, ServiceListResultListener, ErrorMessageListener, ResponseCallback {
    /**
     * While true, onResume skips the vehicle fetch; onResponse and onStatusMessage clear it, but
     * onStatusMessage2 does not.
     */
    public boolean requestPending = false;
    /**
     * Set only by onUserLoaded and sent back to the caller as the "userObj" extra; it stays null
     * until a user arrives.
     */
    public User user;
    public ShareCarRequestViewModel shareViewModel;
    public ServiceListViewModel serviceListViewModel;
    public UserInfoViewModel requestAccessViewModel;
    public DocumentWalletViewModel documentViewModel;

    public static final int NO_RESULT = 0;

    /**
     * The list is final and is refilled in place rather than replaced, so the adapter keeps
     * reading the same object.
     */
    public final ArrayList vehicles = new ArrayList();
    public RecyclerView vehicleList;

    public SharedListAdapter adapter;
    /**
     * Taken from getInstance, so this screen shares that dialog; its showing flag is checked
     * before every show and dismiss.
     */
    public ProgressDialogCallback progressDialog;

    @Override
    public final void onCreate(Bundle savedInstance) {
        super.onCreate(savedInstance);
        setContentView(R.layout.activity_my_vehicle);

        TitleBarView titleBarView = findViewById(R.id.my_vehicle_title_bar);
        titleBarView.setHeader(R.drawable.ic_arrow_18, getString(R.string.ra_my_vehicle_title), false);

        progressDialog = ProgressDialogCallback.getInstance();

        // ViewModelProvider scopes each view model to this activity, so they survive configuration
        // changes instead of being rebuilt.
        shareViewModel = (ShareCarRequestViewModel) new androidx.lifecycle.ViewModelProvider(this).get(ShareCarRequestViewModel.class);
        serviceListViewModel = (ServiceListViewModel) new androidx.lifecycle.ViewModelProvider(this).get(ServiceListViewModel.class);
        requestAccessViewModel = (UserInfoViewModel) new androidx.lifecycle.ViewModelProvider(this).get(UserInfoViewModel.class);
        documentViewModel = (DocumentWalletViewModel) new androidx.lifecycle.ViewModelProvider(this).get(DocumentWalletViewModel.class);

        vehicleList = findViewById(R.id.rv_my_vehicles);
        com.google.android.gms.internal.vision.ViewHelpers.setLinearLayout(vehicleList, 1);
        com.google.android.gms.internal.vision.ViewHelpers.setDefaultItemAnimator(vehicleList);
        // The list's own size does not depend on its contents, which lets RecyclerView skip a
        // relayout when items change.
        vehicleList.setHasFixedSize(true);
        vehicleList.addItemDecoration(new androidx.recyclerview.widget.DividerItemDecoration(this, androidx.recyclerview.widget.DividerItemDecoration.VERTICAL));
        // The adapter is given the same vehicles list that onVehicleResponse refills before
        // calling notifyDataSetChanged.
        adapter = new SharedListAdapter(this, this, this, vehicles, 2);
        vehicleList.setAdapter(adapter);
        vehicleList.setNestedScrollingEnabled(false);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Runs on every resume, including the first one after onCreate, so the list is fetched
        // again whenever the user returns to this screen.
        if (!requestPending) {
            // No spinner is shown while the activity is finishing or when one is already up.
            if (!isFinishing() && !progressDialog.showing) {
                getResources().getString(R.string.please_wait);
                progressDialog.showCircularProgress(this);
            }
            // getClass throws NullPointerException if requestCache is null, so the call below is
            // not sent in that case.
            shareViewModel.requestCache.getClass();
            // The reply is handed to ApiCallbackDispatcher with this activity as its receiver.
            ServiceFactory.getInstance().apiService.getMyVehicleList(MahindraApplication.getInstance().getJwtToken())
                    .enqueue(new ApiCallbackDispatcher(this, 9));
        }
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Like onBackClick, this goes straight to the platform back handling, the same as a back
     * press.
     */
    @Override
    public final void onAction2() {
        super.onBackPressed();
    }

    @Override
    public final void onBackClick() {
        super.onBackPressed();
    }

    @Override
    public final void onUserLoaded(User user) {
        // A null user is ignored, which keeps any earlier user and fetches nothing.
        if (user != null) {
            this.user = user;
            MahindraApplication.getInstance().userName = user.getBase64imgformat();
            // Only the first vehicle's vin is used. An empty vehicle list fetches no routes.
            if (!user.getVehicleList().isEmpty()) {
                serviceListViewModel.fetchRoutes(this, ((Vehicle) user.getVehicleList().get(0)).getVin());
            }
        }
    }

    @Override
    public final void onSuccess() {
        // Requests user info with the current JWT, passing this activity as the listener.
        requestAccessViewModel.getUserInfo(MahindraApplication.getInstance().getJwtToken(), this);
    }

    @Override
    public final void onError(String message) {
        // The spinner is hidden first so it goes away even though no data follows.
        hideProgress();
        showErrorToast(message);
    }

    @Override
    public final void onVehicleResponse(RAVehicleListResponse response) {
        hideProgress();
        // A missing or empty vehicle list leaves the current rows unchanged; only a non-empty list
        // replaces them.
        if (response != null && response.getMyVehicleListData() != null && response.getMyVehicleListData().getVehicleList() != null && response.getMyVehicleListData().getVehicleList().size() > 0) {
            vehicles.clear();
            vehicles.addAll(response.getMyVehicleListData().getVehicleList());
            // The whole list changed, so every row is rebound.
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public final void onResponse(RAGenericResponse response) {
        // Clearing the flag lets the next onResume fetch the vehicle list again.
        requestPending = false;
        hideProgress();
        // A message containing "already" is shown as a repeat invite; getResponseMessage must not
        // return null, or contains throws.
        if (response.getResponseMessage().contains("already")) {
            showMessage(getString(R.string.ra_user_added_again), true);
        } else {
            // On success, an alert confirms the addition, then a timer runs DelayedActionTask
            // after 2100 ms, passing the timer into the task with this activity.
            android.support.v4.media.session.ScreenHelpers.showCommonAlert(this, "", getString(R.string.ra_user_added), "", true, false, "", true);
            Timer timer = new Timer();
            timer.schedule(new DelayedActionTask(this, timer, 11), 2100L);
        }
    }

    @Override
    public final void onStatusMessage(String message, boolean error) {
        requestPending = false;
        hideProgress();
        showMessage(message, error);
    }

    /**
     * Unlike onStatusMessage, this leaves requestPending as it was.
     */
    @Override
    public final void onStatusMessage2(String message, boolean error) {
        hideProgress();
        showMessage(message, error);
    }

    @Override
    public final void onFailure(String message) {
        hideProgress();
        showErrorToast(message);
    }

    @Override
    public final void onRequestRejected(String message) {
        hideProgress();
        showErrorToast(message);
    }

    @Override
    public final void onInviteUser(int adapterPosition, String name, String number, boolean primary) {
        // The country code is stripped before the number is sent.
        String stripCountryCode = CommonHelper.stripCountryCode(number);
        // primary selects user type 2 and any other case type 3; the vehicle id is read at
        // adapterPosition in vehicles, so that position must be in range.
        if (primary) {
            submitAccessRequest(name, ((RAMyVehicle) vehicles.get(adapterPosition)).getId(), 2, stripCountryCode);
        } else {
            submitAccessRequest(name, ((RAMyVehicle) vehicles.get(adapterPosition)).getId(), 3, stripCountryCode);
        }
    }

    /**
     * Shows the spinner unless the activity is finishing or a spinner is already showing, then
     * hands the vehicle id, mobile, name and type to the share view model with this activity as
     * listener.
     */
    public final void submitAccessRequest(String userName, int vid, int userType, String mobile) {
        if (!isFinishing() && !progressDialog.showing) {
            getResources().getString(R.string.please_wait);
            progressDialog.showCircularProgress(this);
        }
        shareViewModel.sendAccessRequest(vid, mobile, userName, userType, this);
    }

    /**
     * Dismisses only when the dialog exists and is showing, so extra calls do nothing.
     */
    public final void hideProgress() {
        if (!isFinishing() && this.progressDialog != null && this.progressDialog.showing) {
            this.progressDialog.dismissCircularProgress();
        }
    }

    /**
     * Error text is shown as it is. Other text is split by errorMessages and shown joined only
     * when exactly two parts come back. In every other case, including null, an empty message is
     * shown with argument 1 instead of 6.
     */
    public final void showMessage(String message, boolean isError) {
        if (message != null) {
            if (isError) {
                android.support.v4.media.session.ScreenHelpers.showMessage(this, message, false, 6);
            } else {
                // For example, a result of ["A", "B"] has size 2 and is shown as "AB"; a result of
                // size 1 or 3 falls through to the empty message.
                ArrayList errorMessageDetails = okhttp3.internal.platform.SharedHelpers.errorMessages(message);
                if (errorMessageDetails.size() == 2) {
                    android.support.v4.media.session.ScreenHelpers.showMessage(this, ((String) errorMessageDetails.get(0)) + ((String) errorMessageDetails.get(1)), false, 6);
                } else {
                    android.support.v4.media.session.ScreenHelpers.showMessage(this, "", false, 1);
                }
            }
        } else {
            android.support.v4.media.session.ScreenHelpers.showMessage(this, "", false, 1);
        }
    }

    /**
     * Uses the same two-part parsing as the non-error branch of showMessage and serves every
     * failure callback here.
     */
    public final void showErrorToast(String message) {
        if (message != null) {
            ArrayList errorMessageDetails = okhttp3.internal.platform.SharedHelpers.errorMessages(message);
            if (errorMessageDetails.size() == 2) {
                android.support.v4.media.session.ScreenHelpers.showMessage(this, ((String) errorMessageDetails.get(0)) + ((String) errorMessageDetails.get(1)), false, 6);
            } else {
                android.support.v4.media.session.ScreenHelpers.showMessage(this, "", false, 1);
            }
        } else {
            android.support.v4.media.session.ScreenHelpers.showMessage(this, "", false, 1);
        }
    }

    /**
     * Stores the active package and its feature codes, then returns the user to the caller.
     */
    @Override
    public final void onActiveFeatureListLoaded(SLMActiveFeatureListResponse dataModelResponse) {
        hideProgress();
        // Needs a non-empty data model whose first entry has a parent node name; otherwise nothing
        // is stored, no result is set and the screen stays open.
        if(dataModelResponse != null && dataModelResponse.getDataModel() != null && dataModelResponse.getDataModel().size()>0 && dataModelResponse.getDataModel().get(0).getParentNodeName()!=null){
            try {
                EncryptedPreferences.getInstance().putString(MahindraApplication.appContext, "ACTIVEPACKAGE", dataModelResponse.getDataModel().get(0).getParentNodeName());
                HashSet<String> activeFeatureCodes = new HashSet<>();
                // The feature codes come only from the first entry's element list, and the HashSet
                // collapses duplicate codes.
                if(dataModelResponse.getDataModel().get(0)!=null && dataModelResponse.getDataModel().get(0).getElementList()!= null) {
                    for (ElementList element : dataModelResponse.getDataModel().get(0).getElementList()) {
                        activeFeatureCodes.add(element.getElementCode());
                    }
                    // The stored set is removed before the new one is written, so codes from an
                    // earlier package are not kept.
                    EncryptedPreferences.getInstance().remove(MahindraApplication.appContext, "ACTIVE_FEATURES_CODES");
                    EncryptedPreferences.getInstance().putStringSet(MahindraApplication.appContext, activeFeatureCodes);
                }
            } catch (PreferenceNotFoundException e){
            }
            // The result is still set after a PreferenceNotFoundException, because the catch lets
            // control continue to this point.
            Intent in = new Intent();
            in.putExtra("userObj", this.user);
            // The caller reads the user from the "userObj" extra.
            setResult(Activity.RESULT_OK, in);
            // Before finishing, the image folder is cleared, a document query is run and
            // uploadResult is reset to null.
            CvUtils.clearImageFolder();
            documentViewModel.executeDocumentQuery();
            documentViewModel.uploadResult.setValue(null);
            finish();
        }
    }
}

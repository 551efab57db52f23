/*
 * Loads and shows the vehicles attached to one geofence location, whose id comes from the "locId"
 * intent extra. onCreate stores that id, creates the dialog and handler, and then calls
 * initializeWidgets. initializeWidgets binds the title bar, lists and search field and ends by
 * calling fetchVehicles; tapping the close icon runs it again. fetchVehicles posts a
 * getLocationVehicles request with the application's auth token and hands the reply to
 * ApiCallbackDispatcher. The remaining helpers hide progress, switch between the list and the
 * empty-state views, and show error messages, skipping the messages once the activity is
 * finishing.
 */
package com.torvirel.cv.alerts.activities;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cashfree.pg.ui.hidden.checkout.dialog.CheckoutDialogHolder;
import com.torvirel.adrenox.application.MahindraApplication;
import com.torvirel.adrenox.calendar.adapter.MultiViewTypeAdapter;
import com.torvirel.adrenox.common.activities.BaseAppActivity;
import com.torvirel.adrenox.common.interfaces.BaseViewListener;
import com.torvirel.adrenox.common.network.ApiClient;
import com.torvirel.adrenox.common.views.TitleBarListener;
import com.torvirel.adrenox.common.views.TitleBarView;
import com.torvirel.adrenox.routeandplace.rest.ApiCallbackDispatcher;
import com.torvirel.bluesensepluscv.R;
import com.torvirel.cv.alerts.adapters.GeoFenceVehicleListener;
import com.torvirel.cv.alerts.callbacks.GeoFenceCallback;
import com.torvirel.cv.alerts.callbacks.GeoFenceVehicleCallback;
import com.torvirel.cv.common.callbacks.VehicleSearchCallback;
import com.torvirel.cv.common.callbacks.VehicleSelectionCallback;
import com.torvirel.cv.common.callbacks.VehicleStatusCallback;
import com.torvirel.cv.common.requests.models.LocationIdRequest;
import com.torvirel.cv.common.viewmodels.VehicleViewModel;

/**
 * Implements the title bar, click, vehicle, geofence, search and status callbacks itself, and
 * passes this to the adapter, the dispatcher and the search watcher.
 */
public class CVGeoFenceAddVehiclesActivity extends BaseAppActivity implements TitleBarListener, BaseViewListener, VehicleSelectionCallback, View.OnClickListener, GeoFenceVehicleListener, GeoFenceCallback, GeoFenceVehicleCallback, VehicleSearchCallback, VehicleStatusCallback {

    public ImageView mImageAlerts;
    public TextView mTextNoAlerts;

    public RecyclerView addVehicle, vechileListCheck;
    public MultiViewTypeAdapter vehicleAdapter;

    public static final int REQUEST_CODE = 0;

    public Handler searchHandler;

    public Dialog mDialog;
    /**
     * Stays null when the activity starts without extras or without a "locId" string, and is
     * passed unchanged into LocationIdRequest.
     */
    public String locId;
    public EditText editTextSearch;

    /**
     * This is one final watcher instance, so the remove call in initializeWidgets can find and
     * detach the earlier registration before adding it again.
     */
    public final CheckoutDialogHolder LISTENER = new CheckoutDialogHolder(this, 13);
    public VehicleViewModel viewModel;

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cv_geo_fence_add_vehicles);

        viewModel = new androidx.lifecycle.ViewModelProvider(this).get(VehicleViewModel.class);

        if (getIntent().getExtras() != null) {
            locId = getIntent().getExtras().getString("locId");
        }
        // Both are created before initializeWidgets, because its fetchVehicles call can reach the
        // error helpers, which test mDialog.
        mDialog = new Dialog(this);
        searchHandler = new Handler();
        initializeWidgets();
    }
    @Override
    public final void onBackPressed() {
        super.onBackPressed();
    }
    public final void onNavigateBack() {
        onBackPressed();
    }

    public final void onTitleBackClick() {
        onBackPressed();
    }

    @Override
    public void onClick(View view) {
        // The close icon rebuilds the screen and reloads the vehicle list
        if (view.getId() == R.id.iv_close) {
            initializeWidgets();
        }
    }

    /**
     * Runs on create and again on each close click; LISTENER stays registered on the search
     * field only once, and every call sends a new request.
     */
    public final void initializeWidgets() {
        TitleBarView titleBarView = findViewById(R.id.cv_add_vehicles_title_bar);
        titleBarView.setHeader(R.drawable.ic_arrow_18, getString(R.string.cv_geo_select_vehicles), false);
        titleBarView.addIcon.setVisibility(View.GONE);
        mImageAlerts = findViewById(R.id.ivIcon);
        mTextNoAlerts = findViewById(R.id.tv_no_vehicles_found);
        vechileListCheck = findViewById(R.id.recyclerView);
        com.google.android.gms.internal.vision.ViewHelpers.setLinearLayout(vechileListCheck, 1);
        // Of the two lists, only addVehicle is left visible; vechileListCheck is set up and then
        // hidden.
        vechileListCheck.setVisibility(View.GONE);
        addVehicle = findViewById(R.id.rvAddVehicle);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        addVehicle.setLayoutManager(layoutManager);
        // A fresh adapter replaces the old one on every call, so a close click drops the previous
        // adapter and whatever rows it held.
        vehicleAdapter = new MultiViewTypeAdapter(this);

        addVehicle.setAdapter(vehicleAdapter);
        ImageView iv_close = findViewById(R.id.iv_close);
        editTextSearch = findViewById(R.id.et_tbt_search_destination);

        // Removing before adding keeps repeated calls from registering the same watcher twice,
        // which would run it once per copy on each text change.
        editTextSearch.removeTextChangedListener(this.LISTENER);
        editTextSearch.addTextChangedListener(this.LISTENER);

        iv_close.setColorFilter(ContextCompat.getColor(this, R.color.grey));
        iv_close.setOnClickListener(this);

        // Make Api Request

        fetchVehicles();
    }

    /**
     * Progress stays visible until the ApiCallbackDispatcher result or an error path hides it.
     */
    public final void fetchVehicles() {
        showProgress();

        LocationIdRequest request = new LocationIdRequest(locId);

        // enqueue is asynchronous, so this returns at once with progress showing; the reply goes
        // to the dispatcher built with this activity and 22.
        ApiClient.getInstance().apiService.getLocationVehicles(MahindraApplication.getInstance().getAuthToken(), request).enqueue(new ApiCallbackDispatcher(this, 22));
    }

    /**
     * Passing true hides the list and shows the icon and no-vehicles text; false does the reverse,
     * so the list and the empty-state views are never visible together.
     */
    public final void setEmptyStateVisible(boolean z) {
        if (z) {
            addVehicle.setVisibility(View.GONE);
            mImageAlerts.setVisibility(View.VISIBLE);
            mTextNoAlerts.setVisibility(View.VISIBLE);
        } else {
            addVehicle.setVisibility(View.VISIBLE);
            mImageAlerts.setVisibility(View.GONE);
            mTextNoAlerts.setVisibility(View.GONE);
        }
    }

    /**
     * Progress is hidden only when a message is actually shown, so while mDialog is showing, both
     * the progress and the message are left as they are.
     */
    public final void showErrorToast(String errorMessage) {

        if (!isFinishing()) {

            if (this.mDialog != null && !this.mDialog.isShowing()) {
                hideProgress();
                android.support.v4.media.session.ScreenHelpers.showMessage(this, errorMessage, true, 6);
            }

        }
    }

    /**
     * Unlike showErrorState, this leaves the list and empty-state views untouched.
     */
    public final void showFailureMessage(String errorMessage) {
        if (!isFinishing()) {
            hideProgress();
        }
        showErrorDialog(errorMessage);
    }

    public final void showErrorDialog(String errorMessage) {
        if (!isFinishing()) {
            if (this.mDialog != null && !this.mDialog.isShowing()) {
                try {
                    // A message equal to request_failed, ignoring case, is replaced by an empty
                    // text with flag 1. Any other, such as "Timeout", is shown as "Timeout"
                    // followed by err_try_again. A null message throws here, is caught, and
                    // nothing is shown.
                    if (errorMessage.equalsIgnoreCase(getResources().getString(R.string.request_failed))) {
                        android.support.v4.media.session.ScreenHelpers.showMessage(this, "", true, 1);
                    } else {
                        android.support.v4.media.session.ScreenHelpers.showMessage(this, errorMessage + getString(R.string.err_try_again), true, 6);
                    }
                } catch (Exception ignored) {
                }
            }
        }
    }

    public final void showErrorState(String errorMessage) {
        if (!isFinishing()) {
            hideProgress();
        }
        // The empty state is switched on even while finishing; only the progress hiding and the
        // message depend on isFinishing.
        setEmptyStateVisible(true);
        showErrorDialog(errorMessage);


    }
}

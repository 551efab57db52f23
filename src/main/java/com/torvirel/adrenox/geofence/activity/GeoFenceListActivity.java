/*
 * Lists a vehicle's geofences, adds new ones and removes them by swipe. The vin, encryptedVin and
 * pageName extras are read in onCreate and passed both to the adapter and to the view model's
 * fetchLocationDetails. Results come back through onGeofencesLoaded or onError. A successful load
 * replaces the contents of the one geofences list that the adapter also holds, and updateView then
 * switches between the list layout and the empty layout. Delete outcomes arrive through
 * onDeleteSuccess and onDeleteFailed, and both read that same shared list.
 */
package com.torvirel.adrenox.geofence.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.media.session.ScreenHelpers;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.torvirel.adrenox.common.activities.BaseActivity;
import com.torvirel.adrenox.common.interfaces.ActionListener;
import com.torvirel.adrenox.common.views.Cancelable;
import com.torvirel.adrenox.common.views.ClickListener;
import com.torvirel.adrenox.common.views.ProgressDialogCallback;
import com.torvirel.adrenox.common.views.ProgressHost;
import com.torvirel.adrenox.common.views.TitleBarView;
import com.torvirel.adrenox.common.views.ViewActionListener;
import com.torvirel.adrenox.eassist.activity.SwipeDeleteCallback;
import com.torvirel.adrenox.geofence.adapter.GeofenceAddVehiclesCallback;
import com.torvirel.adrenox.geofence.adapter.GeofenceAdapter;
import com.torvirel.adrenox.geofence.adapter.GeofenceListCallback;
import com.torvirel.adrenox.geofence.interfaces.GeoFenceListListener;
import com.torvirel.adrenox.geofence.interfaces.GeoFenceListener;
import com.torvirel.adrenox.geofence.model.Geofence;
import com.torvirel.adrenox.geofence.viewmodel.GeofenceViewModel;
import com.torvirel.bluesensepluscv.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class GeoFenceListActivity extends BaseActivity implements GeoFenceListener, ViewActionListener, ProgressHost, GeoFenceListListener, Cancelable, ClickListener, ActionListener, GeofenceListCallback, GeofenceAddVehiclesCallback {

    public static final int SORT_MODE_LIST = 0;
    /**
     * This exact instance is handed to the adapter, so it must be cleared and refilled in place
     * and never reassigned, or the adapter would go on showing the old list.
     */
    public final ArrayList<Geofence> geofences = new ArrayList<>();
    public TitleBarView titleBar;
    public ImageView addButton;
    public TextView maxGeofenceText;
    public RecyclerView recyclerView;
    public String vin;
    public String encryptedVin;
    public String pageName;
    public TextView emptyView;
    public ProgressDialogCallback progressView;
    public Dialog dialog;
    public GeofenceViewModel viewModel;
    public GeofenceAdapter adapter;
    /**
     * Index removed by onDeleteSuccess. It must be a valid position in geofences when that
     * callback runs, or the removal throws.
     */
    public int selectedPosition;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_geofence_list);
        if (getIntent().getExtras() != null) {
            vin = getIntent().getExtras().getString("vin");
            encryptedVin = getIntent().getExtras().getString("encryptedVin");
            pageName = getIntent().getExtras().getString("pageName");
        }
        titleBar = findViewById(R.id.home_titlebar);
        // For the fleetdetails page the header gets the same false flag that updateView sets when
        // the list is full.
        if (!TextUtils.isEmpty(pageName) && pageName.equals("fleetdetails")) {
            titleBar.setHeader(R.drawable.ic_arrow_18, getString(R.string.geofence_text), false);
        } else {
            titleBar.setHeader(R.drawable.ic_arrow_18, getString(R.string.geofence_text), true);
        }
        // The refresh icon starts hidden and is shown by updateView only once at least one
        // geofence has loaded.
        titleBar.geoFenceRefreshIcon.setVisibility(View.GONE);

        addButton = findViewById(R.id.layout_add_configuration);
        emptyView = findViewById(R.id.empty_view);
        maxGeofenceText = findViewById(R.id.tvMaxGeofence);

        recyclerView = findViewById(R.id.recyclerView);
        com.google.android.gms.internal.vision.ViewHelpers.setLinearLayout(recyclerView, RecyclerView.VERTICAL);
        com.google.android.gms.internal.vision.ViewHelpers.setDefaultItemAnimator(recyclerView);
        recyclerView.setHasFixedSize(true);
        GeofenceAdapter geofenceAdapter = new GeofenceAdapter();
        geofenceAdapter.selectedGeofence = null;
        geofenceAdapter.activity = this;
        geofenceAdapter.geofences = geofences;
        geofenceAdapter.pageName = pageName;
        geofenceAdapter.vin = vin;
        geofenceAdapter.encryptedVin = encryptedVin;
        // The adapter gets the view model from this activity's ViewModelProvider, which returns
        // the same instance that is stored in viewModel below.
        geofenceAdapter.viewModel = (GeofenceViewModel) new androidx.lifecycle.ViewModelProvider(this)
                .get(GeofenceViewModel.class);
        geofenceAdapter.listener = this;
        geofenceAdapter.addVehiclesCallback = this;
        adapter = geofenceAdapter;
        recyclerView.setAdapter(geofenceAdapter);

        // Swipe gestures on rows are routed through this activity, which is passed as both of the
        // first two arguments.
        SwipeDeleteCallback swipeDeleteCallback = new SwipeDeleteCallback(this, this, 3);
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(swipeDeleteCallback);
        itemTouchHelper.attachToRecyclerView(recyclerView);
        findViewById(R.id.layout_add_configuration).setOnClickListener(v -> openAddGeofence());

        dialog = new Dialog(this);
        progressView = ProgressDialogCallback.getInstance();
        viewModel = (GeofenceViewModel) new androidx.lifecycle.ViewModelProvider(this).get(GeofenceViewModel.class);
        // viewModel and progressView must both be assigned before this first load, because
        // loadGeofences uses both.
        loadGeofences();
    }

    /**
     * The new intent's extras are not read, so vin and pageName keep the values from onCreate. Any
     * progress still showing is dismissed first, so the reload opens one fresh indicator.
     */
    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        progressView.dismissCircularProgress();
        loadGeofences();
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Shows the progress indicator unless the activity is finishing, then starts the fetch anyway.
     * The result comes back through onGeofencesLoaded or onError.
     */
    public final void loadGeofences() {
        if (!isFinishing()) {
            getResources().getString(R.string.progress_msg);
            progressView.showCircularProgress(GeoFenceListActivity.this);
        }
        viewModel.fetchLocationDetails(GeoFenceListActivity.this, pageName, vin);
    }

    /**
     * The incoming list is sorted in place, newest first. A null result leaves the
     * previous list and view untouched, and updateView is not called.
     */
    @Override
    public final void onGeofencesLoaded(List<Geofence> geofences) {
        if (!isFinishing()) {
            progressView.dismissCircularProgress();
        }
        if (geofences != null) {
            Collections.sort(geofences, new GeoFenceComparator(this, SORT_MODE_LIST));
            this.geofences.clear();
            this.geofences.addAll(geofences);
            updateView();
        }
    }

    /**
     * An error dialog appears only while the base activity's loader is showing, so an error that
     * arrives after the loader is gone stays silent. If errorMessages splits msg into exactly two
     * parts, they are joined with no separator. A null msg shows an empty message with code 1
     * instead of 6. Any exception while the dialog is shown is swallowed.
     */
    @Override
    public final void onError(String msg) {
        if (!isFinishing()) {
            if (loader != null && loader.showing) {
                loader.dismissCircularProgress();
                if (!isFinishing() && dialog != null && !dialog.isShowing()) {
                    try {
                        if (msg != null) {
                            ArrayList<String> errorMessages = okhttp3.internal.platform.SharedHelpers.errorMessages(msg);
                            if (errorMessages.size() == 2) {
                                ScreenHelpers.showErrorInDialog(this, dialog, errorMessages.get(0) + errorMessages.get(1), 6);
                            } else {
                                ScreenHelpers.showErrorInDialog(this, dialog, msg, 6);
                            }
                        } else {
                            ScreenHelpers.showErrorInDialog(this, dialog, "", 1);
                        }
                    } catch (Exception e) {
                        // Exception showing dialog
                    }
                }
            }
        }
    }

    /**
     * Caps the list at eight geofences: with a size of 8 or more the check size > 7 holds, so the
     * limit alert appears and the add screen does not open. Otherwise the add screen opens with
     * is_add set to true and this screen's vin, encryptedVin and pageName.
     */
    public final void openAddGeofence() {
        if (geofences != null && (geofences.size() > 7)) {
            if (!GeoFenceListActivity.this.isFinishing()) {
                ScreenHelpers.showCommonAlert(this, "", getString(R.string.geofence_limit_exceeded), "", false, true, getString(R.string.ok), true);
            }
        } else {
            Intent intent = new Intent(this, SaveAndEditGeoFenceActivity.class);
            intent.putExtra("is_add", true);
            intent.putExtra("vin", vin);
            intent.putExtra("encryptedVin", encryptedVin);
            intent.putExtra("pageName", pageName);
            startActivity(intent);
        }
    }

    /**
     * notifyDataSetChanged rebinds every row, so the data still held in the list is shown again
     * after a failed delete. The smart-home error text, matched ignoring case, gets its own
     * message. Any other text is shown with the retry text appended after a comma.
     */
    public final void onDeleteFailed(String errorMessage) {
        adapter.notifyDataSetChanged();
        if (!isFinishing()) {
            if (errorMessage.equalsIgnoreCase(getString(R.string.geo_fence_used_in_smart_home))) {
                ScreenHelpers.showMessage(this, getString(R.string.geo_fence_del_failure_for_smart_home), true, 6);
            } else {
                ScreenHelpers.showMessage(this, errorMessage + "," + this.getString(R.string.err_try_again), true, 6);
            }
            if (loader != null && loader.showing) {
                loader.dismissCircularProgress();
            }
        }
    }

    /**
     * adapter.geofences is the same list as geofences, so this removal also lowers the count that
     * updateView checks. For example, deleting the last remaining item leaves size 0, and
     * updateView switches to the empty layout.
     */
    public final void onDeleteSuccess() {
        adapter.geofences.remove(selectedPosition);
        adapter.notifyItemRemoved(selectedPosition);

        updateView();
        if (!isFinishing()) {
            ScreenHelpers.showCommonAlert(this, "", getString(R.string.deleted_successfully), "", true, false, "", true);
            if (loader != null && loader.showing) {
                loader.dismissCircularProgress();
            }
        }
    }

    /**
     * A non-empty list hides the add button and the empty text and shows the list, the refresh and
     * map icons, and the max-geofence text. An empty list does the reverse and sets the
     * empty-state text.
     */
    public final void updateView() {
        if (geofences != null && geofences.size() > 0) {
            addButton.setVisibility(View.GONE);
            titleBar.geoFenceRefreshIcon.setVisibility(View.VISIBLE);
            titleBar.mapViewIcon.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            maxGeofenceText.setVisibility(View.VISIBLE);
        } else {
            addButton.setVisibility(View.VISIBLE);
            titleBar.geoFenceRefreshIcon.setVisibility(View.GONE);
            titleBar.mapViewIcon.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
            emptyView.setText(getString(R.string.geofence_geo_info_text_owner));
            recyclerView.setVisibility(View.GONE);
            maxGeofenceText.setVisibility(View.GONE);
        }

        // At exactly eight geofences, the limit enforced by openAddGeofence, the header is set
        // with false. Any other count, including 0, sets it with true.
        if (geofences != null && geofences.size() == 8) {
            titleBar.setHeader(R.drawable.ic_arrow_18, getString(R.string.geofence_text), false);
        } else {
            titleBar.setHeader(R.drawable.ic_arrow_18, getString(R.string.geofence_text), true);
        }

        adapter.notifyDataSetChanged();
    }

    /**
     * In this activity, this ProgressHost callback closes the screen.
     */
    @Override
    public final void hideProgress() {
        finish();
    }

    /**
     * Retry leads back to the add flow, which checks the eight-geofence limit again.
     */
    @Override
    public final void onRetry2() {
        openAddGeofence();
    }

    @Override
    public final void onClick() {
        loadGeofences();
    }

    /**
     * Calls super.onBackPressed directly and skips this class's own override.
     */
    @Override
    public final void onAction2() {
        super.onBackPressed();
    }
}

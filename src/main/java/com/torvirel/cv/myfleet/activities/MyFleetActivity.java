/*
 * Shows a fleet as one of four status tabs, each tied to a request code, with the matching vehicle
 * list and per-status counts. The active tab is held in selectedFilter. onCreate, tab clicks,
 * pull-to-refresh and onComplete all turn it into a code and call fetchFleetData, which sends a
 * FleetParamRequest through DriverViewModel with this activity as callback. onItemsLoaded2 then
 * fills the counts and the adapter from the list entry at selectedPosition, or shows a
 * filter-specific empty message. The error callbacks clear progress and pass the text to
 * showErrorDialog, and other handlers open the map view, the owner checklist history, or a live
 * tracking or find-my-car screen.
 */
package com.torvirel.cv.myfleet.activities;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.cashfree.pg.ui.hidden.checkout.dialog.SharedListAdapter;
import com.torvirel.adrenox.common.activities.BaseActivity;
import com.torvirel.adrenox.common.interfaces.ActionListener;
import com.torvirel.adrenox.common.models.DataModel;
import com.torvirel.adrenox.common.utils.DialogDismissListener;
import com.torvirel.adrenox.common.views.TitleBarView;
import com.torvirel.adrenox.common.views.ProgressHost;
import com.torvirel.adrenox.common.views.ViewActionListener;
import com.torvirel.adrenox.findmycar.activities.FindMyCarActivity;
import com.torvirel.adrenox.findmycar.viewmodel.FindMyCarViewModel;
import com.torvirel.adrenox.livetracking.activity.LiveTrackingActivity;
import com.torvirel.adrenox.livetracking.callbacks.LiveTrackCallback;
import com.torvirel.adrenox.remote.activities.MultiCallback;
import com.torvirel.bluesensepluscv.R;
import com.torvirel.cv.common.callbacks.ListCallback;
import com.torvirel.cv.common.callbacks.MessageCallback;
import com.torvirel.cv.common.requests.models.FleetParamRequest;
import com.torvirel.cv.common.responses.models.MyFleetData;
import com.torvirel.cv.common.responses.models.MyFleetVehicle;
import com.torvirel.cv.common.viewmodels.DriverViewModel;
import com.torvirel.cv.myfleet.adapters.VehicleListCallback;
import com.torvirel.cv.vehiclechecklist.activities.VCOwnerChecklistHistory;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Activity for My Fleet and has list of all vehicles and filter options based on Vehicle Count Values
 */
public class MyFleetActivity extends BaseActivity implements View.OnClickListener, ListCallback, ProgressHost, ActionListener, SwipeRefreshLayout.OnRefreshListener, VehicleListCallback, LiveTrackCallback, MessageCallback, ViewActionListener {

    /**
     * View model to get Live Tracking Data
     */
    public FindMyCarViewModel findMyCarViewModel;


    /**
     * Layout for list of Total Vehicles
     */
    public LinearLayout totalLayout;

    /**
     * Layout for list of Vehicles which are InTransit
     */
    public LinearLayout inTransitLayout;

    /**
     * Layout for list of Vehicles which are Not Assigned
     */
    public LinearLayout notAssignedLayout;


    /**
     * Layout for list of Vehicles which are Available(Idle)
     */
    public LinearLayout idleLayout;

    /**
     * TextView for Total data Text
     */
    public TextView totalCountView;


    /**
     * TextView for InTransit data Text
     */
    public TextView inTransitCountView;


    /**
     * TextView for Not Assigned data Text
     */
    public TextView notAssignedCountView;


    /**
     * TextView for Idle data Text
     */
    public TextView idleCountView;


    /**
     * Variables related to Live Tracking Vehicle trip
     */
    public MyFleetVehicle selectedVehicle;

    /**
     * TextView for No Data Text
     */
    public TextView noDataView;

    /**
     * Swipe reresh layout for pull to refresh functionality
     */
    public SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Layout for the list if any data
     */
    public ConstraintLayout dataLayout;

    /**
     * Instance of adapter to show my fleet list
     */
    public SharedListAdapter fleetAdapter;

    /**
     * Index of the first part returned by the error-message splitter in showErrorDialog.
     */
    public static final int DEFAULT_INDEX = 0;

    /**
     * The clViewMap block: clicking it opens the map view, and it is hidden whenever the selected
     * entry has no vehicles.
     */
    public ConstraintLayout mapViewLayout;
    /**
     * One of "total", "inTransit", "Not Assigned" or "Idle". It is set from the "select" extra or
     * a tab click, and drives the request code, the highlighted tab and the empty-state text.
     */
    public String selectedFilter;
    /**
     * Index into the list passed to onItemsLoaded2. It comes from the "position" extra, and
     * Bundle.getInt yields 0 when that extra is absent.
     */
    public int selectedPosition;
    /**
     * Id of the first MyFleetData in the last loaded list, passed on by onRetry2. It stays 0 until
     * a load succeeds.
     */
    public int ownerId;
    /**
     * View Model to hold Fleet data
     */
    public DriverViewModel fleetViewModel;

    /**
     * Registered as a field initializer, so registration happens during construction, before the
     * activity reaches STARTED, as registerForActivityResult requires.
     */
    public final ActivityResultLauncher activityLauncher = registerForActivityResult(new androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult(),new MultiCallback(this,16));



    @Override
    public void onRefresh() {
        // Each filter name maps to a request code: "total" is "0", "Not Assigned" is "1",
        // "inTransit" is "2" and "Idle" is "3". The same mapping appears in onClick, onCreate and
        // onComplete, so all four must change together. An unmatched name sends no request, and a
        // null selectedFilter only stops the pull-to-refresh spinner.
        if (selectedFilter == null) {
            swipeRefreshLayout.setRefreshing(false);
            return;
        }
        switch (selectedFilter) {
            case "inTransit": {
                fetchFleetData("2");
                break;
            }
            case "Not Assigned": {
                fetchFleetData("1");
                break;
            }
            case "total": {
                fetchFleetData("0");
                break;
            }
            case "Idle": {
                fetchFleetData("3");
                break;
            }
        }
    }


    @Override
    public void showError4(String message) {
        // Progress views are touched only while the activity is not finishing, but the error
        // dialog is requested either way.
        if (!isFinishing()) {
            hideLoader();
            swipeRefreshLayout.setRefreshing(false);
        }
        showErrorDialog(message);
    }

    @Override
    public void showMessage(String message) {
        // Only the full-screen loader is hidden here; the swipe spinner is left unchanged.
        if (!isFinishing())
            hideLoader();

        showErrorDialog(message);
    }

    @Override
    public void onError3(String error) {
        if (!isFinishing())
            hideLoader();
        showErrorDialog(error);
    }


    @Override
    public void onItemsLoaded2(List items) {
        if (!isFinishing()) {
            hideLoader();
            swipeRefreshLayout.setRefreshing(false);
        }

        // Any exception in this block is swallowed, leaving the views as they were. Examples are
        // an index past the list end, an element that is not MyFleetData, or an add on a list that
        // rejects changes.
        try {
            /* this ownerId is declared just to fetch the ownerId from my fleet api inorder to fetch checklist of specific owner */
            items.add(items.size(), new MyFleetData(0, "", null, "", "", false, null, null, "", "", "", false, null, null,"", null, null, false, null, 0, 0, 0, 0, 0, 0));
            // Index 0 is read after the append, so a response with no entries yields the appended
            // object's id.
            this.ownerId = ((MyFleetData) items.get(0)).getId();

            // Picks the entry at selectedPosition. With a one-entry response and selectedPosition
            // 0, the list now has two elements and element 0 is the server entry.
            if (((MyFleetData) items.get(selectedPosition)).getVehicleList() == null || ((MyFleetData) items.get(selectedPosition)).getVehicleList().size() <= 0) {
                dataLayout.setVisibility(View.GONE);
                noDataView.setVisibility(View.VISIBLE);
                mapViewLayout.setVisibility(View.GONE);
                // Filter names here must match those set in onClick. An unmatched name leaves the
                // previous empty-state text in place.
                switch (selectedFilter) {
                    case "total": {
                        noDataView.setText(R.string.cv_vehicle_total_not_found);
                        break;
                    }
                    case "inTransit": {
                        noDataView.setText(R.string.cv_vehicle_inTransit_not_found);
                        break;
                    }
                    case "Not Assigned": {
                        noDataView.setText(R.string.cv_vehicle_available_not_found);
                        break;
                    }
                    case "Idle": {
                        noDataView.setText(R.string.cv_vehicle_not_available_not_found);
                        break;
                    }
                }
            } else {
                dataLayout.setVisibility(View.VISIBLE);
                noDataView.setVisibility(View.GONE);

                // All four counts come from the selected entry, replacing the values copied from
                // the intent extras in onCreate.
                totalCountView.setText(Integer.toString(((MyFleetData) items.get(selectedPosition)).getTotalCount()));
                inTransitCountView.setText(Integer.toString(((MyFleetData) items.get(selectedPosition)).getInTransitCount()));
                notAssignedCountView.setText(Integer.toString(((MyFleetData) items.get(selectedPosition)).getNotAssignedCount()));
                idleCountView.setText(Integer.toString(((MyFleetData) items.get(selectedPosition)).getIdleCount()));
                mapViewLayout.setVisibility(View.VISIBLE);
                if (fleetAdapter != null) {
                    // hand the vehicles and the selected filter to the adapter and refresh it
                    fleetAdapter.setSource(((MyFleetData) items.get(selectedPosition)).getVehicleList());
                    fleetAdapter.setLabel(selectedFilter);
                    fleetAdapter.notifyDataSetChanged();
                }
            }
        } catch (Exception ignore) {
        }
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.myfleet_total: {
                // Each tab sets selectedFilter before fetching, so later refreshes and onComplete
                // repeat the same request code.
                selectedFilter = "total";
                highlightTab("total");
                fetchFleetData("0");
                break;
            }
            case R.id.myfleet_InTransit: {
                selectedFilter = "inTransit";
                highlightTab("inTransit");
                fetchFleetData("2");
                break;
            }
            case R.id.myfleet_NotAssigned: {
                selectedFilter = "Not Assigned";
                highlightTab("Not Assigned");
                fetchFleetData("1");
                break;
            }
            case R.id.myfleet_idle: {
                selectedFilter = "Idle";
                highlightTab("Idle");
                fetchFleetData("3");
                break;
            }
            case R.id.clViewMap: {
                // Passes the displayed count texts, the filter and the position under the same
                // keys this activity's onCreate reads.
                Intent intent = new Intent(MyFleetActivity.this, MyFleetMapViewActivity.class);
                intent.putExtra("total_count", totalCountView.getText().toString());
                intent.putExtra("total_intransit", inTransitCountView.getText().toString());
                intent.putExtra("total_notassigned", notAssignedCountView.getText().toString());
                intent.putExtra("total_idle", idleCountView.getText().toString());
                intent.putExtra("select", selectedFilter);
                intent.putExtra("position", selectedPosition);
                startActivity(intent);
                break;
            }
            case R.id.tv_health_indicator: {
                Dialog dialog = new Dialog(MyFleetActivity.this);
                dialog.setContentView(R.layout.health_indicator_dialog);
                ImageView ivClose = dialog.findViewById(R.id.iv_close);
                // The close icon gets a DialogDismissListener bound to this dialog.
                ivClose.setOnClickListener(new DialogDismissListener(dialog, 21));
                // A transparent window background lets the dialog layout's own shape show.
                // requireNonNull throws if the dialog has no window.
                Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
                dialog.show();

            }
            default:
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cv_activity_my_fleet);
        // Both view models are scoped to this activity through ViewModelProvider(this), so they
        // survive configuration changes.
        findMyCarViewModel = new androidx.lifecycle.ViewModelProvider(this).get(FindMyCarViewModel.class);
        fleetViewModel = new androidx.lifecycle.ViewModelProvider(this).get(DriverViewModel.class);
        TitleBarView titleBarView = findViewById(R.id.cvMyFleet_titlebar);
        titleBarView.setAddIconTitle(R.drawable.ic_csa_header_maximize_icon, getString(R.string.cv_myfleet_title), true);

        totalLayout = findViewById(R.id.myfleet_total);
        totalLayout.setOnClickListener(this);

        inTransitLayout = findViewById(R.id.myfleet_InTransit);
        inTransitLayout.setOnClickListener(this);

        notAssignedLayout = findViewById(R.id.myfleet_NotAssigned);
        notAssignedLayout.setOnClickListener(this);

        idleLayout = findViewById(R.id.myfleet_idle);
        idleLayout.setOnClickListener(this);

        TextView healthIndicatorTv = findViewById(R.id.tv_health_indicator);
        healthIndicatorTv.setOnClickListener(this);

        totalCountView = findViewById(R.id.total_count);
        inTransitCountView = findViewById(R.id.intransit_count);
        notAssignedCountView = findViewById(R.id.notassigned_count);
        idleCountView = findViewById(R.id.idle_count);

        mapViewLayout = findViewById(R.id.clViewMap);
        mapViewLayout.setOnClickListener(this);

        swipeRefreshLayout = findViewById(R.id.swipeRefresh);
        swipeRefreshLayout.setOnRefreshListener(this);

        TextView lastUpdateView = findViewById(R.id.tvLastUpdate);

        dataLayout = findViewById(R.id.clWithData);
        noDataView = findViewById(R.id.tvNoData);

        RecyclerView recyclerView = findViewById(R.id.rv_myfleet);
        // Orientation 1 is LinearLayoutManager.VERTICAL, non-reversed.
        LinearLayoutManager ll = new LinearLayoutManager(this, 1, false);
        recyclerView.setLayoutManager(ll);
        fleetAdapter = new SharedListAdapter(this, this);
        recyclerView.setAdapter(fleetAdapter);

        // Clears every tab background, so no tab is highlighted unless a filter arrives in the
        // extras.
        totalLayout.setBackgroundResource(0);
        inTransitLayout.setBackgroundResource(0);
        notAssignedLayout.setBackgroundResource(0);
        idleLayout.setBackgroundResource(0);

        if (getIntent().getExtras() != null) {
            selectedFilter = getIntent().getExtras().getString("select");
            String total = getIntent().getExtras().getString("total_count");
            String inTransit = getIntent().getExtras().getString("total_intransit");
            String notAssigned = getIntent().getExtras().getString("total_notassigned");
            String idle = getIntent().getExtras().getString("total_idle");
            getIntent().getExtras().getString("displayName");
            selectedPosition = getIntent().getExtras().getInt("position");

            // Counts from the caller are shown straight away, before the first fetch returns and
            // overwrites them in onItemsLoaded2.
            totalCountView.setText(total);
            inTransitCountView.setText(inTransit);
            notAssignedCountView.setText(notAssigned);
            idleCountView.setText(idle);
        }


        // With no "select" extra nothing is fetched and no tab is highlighted until the user taps
        // a tab.
        if (!TextUtils.isEmpty(selectedFilter)) {
            highlightTab(selectedFilter);
            switch (selectedFilter) {
                case "total": {
                    fetchFleetData("0");
                    break;
                }
                case "inTransit": {
                    fetchFleetData("2");
                    break;
                }
                case "Not Assigned": {
                    fetchFleetData("1");
                    break;
                }
                case "Idle": {
                    fetchFleetData("3");
                    break;
                }
            }

        }

    }


    /**
     * Fetches the fleet data for the given vehicle status filter
     */
    public void fetchFleetData(String filter) {
        // The full-screen loader is skipped when the swipe layout is refreshing, so only one
        // progress indicator shows at a time.
        if (!isFinishing() && !swipeRefreshLayout.isRefreshing())
            showLoader();
        // The request pairs the status code ("0" to "3") with a fixed second argument of 1. The
        // activity is passed as the callback object, so results come back through this class's
        // handlers.
        FleetParamRequest fleetParamReq = new FleetParamRequest(filter, 1);
        fleetViewModel.fetchMyFleet(fleetParamReq, this);
    }

    /**
     * Popup dialog to show while facing error while fetching data
     */
    public void showErrorDialog(String errorTxt) {
        // Null or empty text is passed to showMessage unchanged.
        if (errorTxt == null || errorTxt.isEmpty()) {
            android.support.v4.media.session.ScreenHelpers.showMessage(this, errorTxt, true, 6);
        } else {
            // The text is split by the helper. When it returns exactly two parts they are joined
            // with no separator, so parts "A" and "B" show as "AB". Any other count shows the
            // original text.
            ArrayList<String> errorMsgs = okhttp3.internal.platform.SharedHelpers.errorMessages(errorTxt);
            if (errorMsgs.size() == 2) {
                android.support.v4.media.session.ScreenHelpers.showMessage(this, errorMsgs.get(DEFAULT_INDEX) + errorMsgs.get(1), true, 6);
            } else {
                android.support.v4.media.session.ScreenHelpers.showMessage(this, errorTxt, true, 6);
            }
        }
    }

    /**
     * Gives exactly one tab its drawable and clears the other three. An unmatched name changes
     * nothing, and a null name throws NullPointerException from the String switch, which is why
     * onCreate checks with TextUtils.isEmpty first.
     */
    public void highlightTab(String selectedTab) {
        switch (selectedTab) {
            case "total": {
                totalLayout.setBackground(getDrawable(R.drawable.myfleet_total));
                inTransitLayout.setBackgroundResource(0);
                notAssignedLayout.setBackgroundResource(0);
                idleLayout.setBackgroundResource(0);
                break;
            }
            case "inTransit": {
                totalLayout.setBackgroundResource(0);
                inTransitLayout.setBackground(getDrawable(R.drawable.myfleet_intransit));
                notAssignedLayout.setBackgroundResource(0);
                idleLayout.setBackgroundResource(0);
                break;
            }
            case "Not Assigned": {
                totalLayout.setBackgroundResource(0);
                inTransitLayout.setBackgroundResource(0);
                notAssignedLayout.setBackground(getDrawable(R.drawable.myfleet_idle));
                idleLayout.setBackgroundResource(0);
                break;
            }
            case "Idle": {
                totalLayout.setBackgroundResource(0);
                inTransitLayout.setBackgroundResource(0);
                notAssignedLayout.setBackgroundResource(0);
                idleLayout.setBackground(getDrawable(R.drawable.myfleet_notassigned));
                break;
            }
        }
    }

    @Override
    public void onComplete() {
        // Hides the loader, then re-requests data for the current filter. That request shows the
        // loader again unless the swipe layout is refreshing.
        if (!isFinishing())
            hideLoader();

        // Uses the same name-to-code mapping as onClick, so the list reloads for the tab already
        // selected.
        switch (selectedFilter){
            case "total": {
                fetchFleetData("0");
                break;
            }
            case "inTransit": {
                fetchFleetData("2");
                break;
            }
            case "Not Assigned": {
                fetchFleetData("1");
                break;
            }
            case "Idle": {
                fetchFleetData("3");
                break;
            }
        }
    }

    @Override
    public void onBackPressed(){
        // Only delegates to the framework, so the default back behaviour applies.
        super.onBackPressed();
    }

    @Override
    public void onAction2() {
        // Calls the superclass directly, bypassing this class's onBackPressed override. Both
        // currently end in the same framework behaviour.
        super.onBackPressed();
    }

    public void onBackPressed4() {
        super.onBackPressed();
    }

    @Override
    public void onRetry2() {
        // Opens the checklist history for ownerId, which is 0 if no fleet list has loaded yet.
        Intent intent = new Intent(MyFleetActivity.this, VCOwnerChecklistHistory.class);
        intent.putExtra("ownerId",ownerId);
        startActivity(intent);

    }

    /**
     * Handles the Live Tracking Response
     */
    @Override
    public void onLiveTrackResult(boolean isAllowed, boolean isTripAvailable, String errorMessage, DataModel dataModel) {
        Intent intent;
        // Live tracking needs all four conditions: access allowed, a trip available, a non-null
        // message, and that message not containing the R.string.sms text. For example, a null
        // errorMessage always leads to FindMyCarActivity. selectedVehicle must be non-null on both
        // paths.
        if (isAllowed && isTripAvailable && errorMessage != null && !errorMessage.contains(getString(R.string.sms))) {
            intent=new Intent(MyFleetActivity.this, LiveTrackingActivity.class);
            // SINGLE_TOP reuses a LiveTrackingActivity already at the top of the task instead of
            // stacking a new one.
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            intent.putExtra("vin", selectedVehicle.getVin());
            intent.putExtra("model",selectedVehicle.getModel());
            intent.putExtra("data_model", dataModel);
            intent.putExtra("encryptedVin",selectedVehicle.getEncrptVin());
            intent.putExtra("plainVin",selectedVehicle.getVinPlainText());
           startActivity(intent);
        } else {
            intent=new Intent(MyFleetActivity.this, FindMyCarActivity.class);
            intent.putExtra("vin", selectedVehicle.getVin());
            intent.putExtra("encryptedVin",selectedVehicle.getEncrptVin());
            intent.putExtra("data_model", dataModel);
            startActivity(intent);
        }
        // The loader is hidden after the next screen has been started, on both paths.
        if (!isFinishing())
            hideLoader();
    }

}

/*
 * Loads the fleet's vehicles once on create and shows them in a searchable list, or an empty-state
 * text when nothing comes back. onCreate gets the DriverViewModel before initViews, because
 * initViews ends by asking that view model for the list with this activity as the ListCallback.
 * The answer arrives in onItemsLoaded2 or showError4, and both hide the loader. Choosing a vehicle
 * stores it on the application object, opens MyFleetDetailsActivity and closes this screen.
 */
package com.torvirel.cv.common.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torvirel.adrenox.application.MahindraApplication;
import com.torvirel.adrenox.common.activities.BaseActivity;
import com.torvirel.adrenox.common.interfaces.ActionListener;
import com.torvirel.adrenox.common.views.ProgressHost;
import com.torvirel.adrenox.common.views.TitleBarView;
import com.torvirel.adrenox.smarthome.adapters.DispatchingClickListener;
import com.torvirel.bluesensepluscv.R;
import com.torvirel.cv.common.adapter.VehicleClickListener;
import com.torvirel.cv.common.adapter.VehicleDocumentAdapter;
import com.torvirel.cv.common.callbacks.ListCallback;
import com.torvirel.cv.common.requests.models.FleetParamRequest;
import com.torvirel.cv.common.responses.models.MyFleetData;
import com.torvirel.cv.common.responses.models.MyFleetVehicle;
import com.torvirel.cv.common.viewmodels.DriverViewModel;
import com.torvirel.cv.myfleet.activities.MyFleetDetailsActivity;

import java.util.List;

/// - Activity displays a searchable vehicle list; a selected vehicle opens [MyFleetDetailsActivity]
///
public class CVHomeVehicleListActivity extends BaseActivity implements ListCallback,
        VehicleClickListener, ProgressHost, ActionListener {

    public RecyclerView recyclerView;
    public DriverViewModel viewModel;
    public VehicleDocumentAdapter adapter;
    public TextView emptyView;
    public ImageView clearSearchButton;
    public EditText searchBar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cv_activity_home_vehicle_search);
        initViewModel();
        initViews();
    }

    private void initViewModel() {

        viewModel = new androidx.lifecycle.ViewModelProvider(this).get(DriverViewModel.class);

    }

    /// - Initializes view recyclerView
    ///
    private void initViews() {
        TitleBarView titlebar = findViewById(R.id.cvvehicle_titlebar);
        titlebar.setHeader(R.drawable.ic_arrow_18, getString(R.string.cv_search_vehicle), false);
        emptyView = findViewById(R.id.tvNoData);
        searchBar = findViewById(R.id.cv_searchbar);
        clearSearchButton = findViewById(R.id.cm_et_clear);
        // Search input goes through a text watcher built with this activity and code 16; the clear
        // button below uses a click dispatcher with code 10.
        searchBar.addTextChangedListener(new com.cashfree.pg.ui.hidden.checkout.dialog.CheckoutDialogHolder(this, 16));

        recyclerView = findViewById(R.id.recyclerView);
        com.google.android.gms.internal.vision.ViewHelpers.setLinearLayout(recyclerView, 1);

        // The list and the empty text both stay hidden until the first result or error decides
        // which one to show.
        recyclerView.setVisibility(View.GONE);
        emptyView.setVisibility(View.GONE);

        adapter = new VehicleDocumentAdapter(this);
        recyclerView.setAdapter(adapter);
        clearSearchButton.setOnClickListener(new DispatchingClickListener(this, 10));

        // The loader is skipped when the activity is already finishing, matching the isFinishing
        // checks before hideLoader.
        if (!isFinishing()) {
            showLoader();
        }

        getVehiclesList();
    }

    private void getVehiclesList() {

        final FleetParamRequest paramRequest = new FleetParamRequest("0");
        viewModel.fetchVehicleList(paramRequest, this);
    }

    @Override
    public void onItemsLoaded2(List items) {

        if (!isFinishing()) {
            hideLoader();
        }
        // Only the first element is read, cast to MyFleetData. A null or empty result, or a first
        // element with no vehicles, shows the empty text instead.
        if (items != null && !items.isEmpty()) {
            if (((MyFleetData) items.get(0)).getVehicleList().size() > 0) {
                recyclerView.setVisibility(View.VISIBLE);
                emptyView.setVisibility(View.GONE);

                if (adapter != null) {
                    // The full and filtered lists get the same list object, so the filter starts
                    // out showing every vehicle.
                    adapter.filteredVehicles = adapter.vehicles = ((MyFleetData) items.get(0)).getVehicleList();
                    adapter.notifyDataSetChanged();
                }
            } else {
                recyclerView.setVisibility(View.GONE);
                emptyView.setVisibility(View.VISIBLE);
            }

        } else {
            recyclerView.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showError4(String message) {

        if (!isFinishing()) {
            hideLoader();
        }
        recyclerView.setVisibility(View.GONE);
        emptyView.setVisibility(View.VISIBLE);
        // A message equal to the request_failed string, ignoring case, shows an empty text with
        // code 1. Any other message gets the try-again string appended and is shown with code 6.
        if (message.equalsIgnoreCase(getResources().getString(R.string.request_failed))) {

            android.support.v4.media.session.ScreenHelpers.showMessage(CVHomeVehicleListActivity.this,
                    "", true, 1);
        } else {
            android.support.v4.media.session.ScreenHelpers.showMessage(CVHomeVehicleListActivity.this,
                    android.support.v4.media.session.StringConcat.builderOf(message)

                            .append(getString(R.string.err_try_again)).toString(),
                    true, 6);
        }
    }

    @Override
    public void onVehicleSelected(MyFleetVehicle vehicle) {

        Intent i = new Intent(CVHomeVehicleListActivity.this, MyFleetDetailsActivity.class);
        // The vehicle travels through the shared application object, not the intent; only pageName
        // "vehiclelist" goes in the extras. finish then drops this list from the back stack.
        MahindraApplication.getInstance().selectedVehicle = vehicle;
        i.putExtra("pageName", "vehiclelist");
        startActivity(i);
        finish();
    }

    /**
     * hideProgress and onAction2 both navigate back through BaseActivity's onBackPressed.
     */
    @Override
    public void hideProgress() {
        super.onBackPressed();
    }

    @Override
    public void onAction2() {
        super.onBackPressed();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}

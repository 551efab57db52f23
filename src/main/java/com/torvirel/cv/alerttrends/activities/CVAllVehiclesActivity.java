/*
 * Lets the user choose which fleet vehicles to include by toggling favourite flags directly on the
 * application-wide fleet data, which the list adapter also reads. On creation it records each
 * vehicle's opening flag, and back restores those flags. Done, handled in VehicleClickListener,
 * joins the favourites' VINs and IDs into comma-separated strings and asks the repository to save
 * them. onComplete then returns the VINs and counts to the caller with RESULT_OK and finishes.
 * With no fleet data, or after an error, Done, select-all and search are disabled and dimmed.
 */
package com.torvirel.cv.alerttrends.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.CheckedTextView;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.DividerItemDecoration;

import com.cashfree.pg.ui.hidden.checkout.dialog.CheckoutDialogHolder;
import com.torvirel.adrenox.application.MahindraApplication;
import com.torvirel.adrenox.calendar.adapter.MultiViewTypeAdapter;
import com.torvirel.adrenox.common.activities.BaseActivity2;
import com.torvirel.adrenox.common.interfaces.ActionListener;
import com.torvirel.adrenox.common.views.TitleBarView;
import com.torvirel.adrenox.common.views.ProgressHost;
import com.torvirel.bluesensepluscv.R;
import com.torvirel.cv.alerttrends.adapters.AlertListItem;
import com.torvirel.cv.alerttrends.viewmodels.AlertTrendsViewModel;
import com.torvirel.cv.common.callbacks.ListCallback;
import com.torvirel.cv.common.callbacks.MessageCallback;
import com.torvirel.cv.common.responses.models.MyFleetData;
import com.torvirel.cv.common.responses.models.MyFleetVehicle;

import java.util.ArrayList;
import java.util.List;

public class CVAllVehiclesActivity extends BaseActivity2 implements ProgressHost, ActionListener, ListCallback, MessageCallback, AlertListItem {
    public RecyclerView vehicleRecyclerView;
    public CheckedTextView selectAllCheckBox;
    public Button doneButton;
    public EditText searchInput;
    public AlertTrendsViewModel fleetViewModel;
    public MultiViewTypeAdapter vehicleAdapter;
    public static final int DEFAULT_REQUEST_CODE = 0;
    public MyFleetData fleetData;

    /**
     * Rebuilt on every Done tap from the favourite flags. VINs and IDs are added in the same
     * order, so equal positions belong to one vehicle.
     */
    public final ArrayList<String> selectedVinList = new ArrayList<>();
    public final ArrayList<String> selectedIdList = new ArrayList<>();
    public final ArrayList<String> selectionCache = new ArrayList<>();
    /** The favourite flags the picker opened with, put back when it is left without Done. */
    public final ArrayList<Boolean> openedFavourites = new ArrayList<>();

    /**
     * Comma-separated, whitespace-free VINs and IDs from the last Done tap; both are null when no
     * vehicle was flagged.
     */
    public String selectedVinsCsv = null;
    public String selectedIdsCsv = null;

    @Override
    public void onComplete() {
        if (!this.isFinishing()) {
            hideProgressDialog();
        }

        // Counts are the number of comma parts, e.g. "V1,V2,V3" gives "3", and noofveh is the
        // fleet size. selectedIdsCsv is assigned together with selectedVinsCsv in
        // VehicleClickListener, so it is split only when non-null.
        Intent resultIntent = new Intent();
        if (selectedVinsCsv != null) {
            resultIntent.putExtra("NoOfVehicles", String.valueOf(selectedVinsCsv.split(",").length));
            resultIntent.putExtra("noOfVehiclesID", String.valueOf(selectedIdsCsv.split(",").length));
            resultIntent.putExtra("noofveh", String.valueOf(fleetData.getVehicleList().size()));
        } else{
            resultIntent.putExtra("NoOfVehicles", "All");
        }
        resultIntent.putExtra("SelectedVehicleVins", selectedVinsCsv);
        resultIntent.putExtra("SelectedVehicleVinsID", selectedIdsCsv);

        // RESULT_OK is what AlertsLogActivity checks before reading these extras.
        setResult(Activity.RESULT_OK, resultIntent);
        finish();
    }

    @Override
    public void showMessage(String tripState) {
        if (!this.isFinishing()) {
            hideProgressDialog();
        }
        showMessage3(tripState);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cv_allvehicles_layout);

        fleetViewModel = new androidx.lifecycle.ViewModelProvider(this).get(AlertTrendsViewModel.class);
        // A shared instance, not a copy. Its favourite flags are kept so that back puts them
        // back when the user leaves without saving.
        fleetData = MahindraApplication.getInstance().fleetData;
        // Flags are recorded in list order, and onBackPressed restores them by index, so the list
        // must keep its order and length while the picker is open.
        if (fleetData != null) {
            for (MyFleetVehicle vehicle : fleetData.getVehicleList()) {
                openedFavourites.add(vehicle.getFavourite());
            }
        }

        ((TitleBarView) findViewById(R.id.cv_alerttrends_allvehicle_title_bar)).setHeader(R.drawable.ic_arrow_18, getString(R.string.cv_alerttrends_select_vehicles), false);


        vehicleRecyclerView = findViewById(R.id.cv_alerttrends_all_vehicle_list);
        doneButton = findViewById(R.id.cv_vehicle_select_done);
        // Done stays disabled until vehicles are known to exist below.
        doneButton.setEnabled(false);
        doneButton.setOnClickListener(new VehicleClickListener(this, 0));

        selectAllCheckBox = findViewById(R.id.checkedTextView);
        searchInput = findViewById(R.id.et_cv_search);

        com.google.android.gms.internal.vision.ViewHelpers.setLinearLayout(vehicleRecyclerView, 1);
        com.google.android.gms.internal.vision.ViewHelpers.setDefaultItemAnimator(vehicleRecyclerView);
        vehicleRecyclerView.setHasFixedSize(true);

        DividerItemDecoration itemDecorator = new DividerItemDecoration(this, androidx.recyclerview.widget.DividerItemDecoration.VERTICAL);
        itemDecorator.setDrawable(getDrawable(R.drawable.recycle_view_item_separator));
        vehicleRecyclerView.addItemDecoration(itemDecorator);

        // Select-all opens checked only when the selected count equals the total count, compared
        // with equals on the returned objects.
        if (fleetData != null && fleetData.getSelectedVehCount().equals(fleetData.getTotalCount())) {
            selectAllCheckBox.setCheckMarkDrawable(R.drawable.ic_check);
            selectAllCheckBox.setChecked(true);
        } else {
            selectAllCheckBox.setCheckMarkDrawable(R.drawable.ic_uncheck);
            selectAllCheckBox.setChecked(false);
        }

        searchInput.addTextChangedListener(new CheckoutDialogHolder(this, 15));
        selectAllCheckBox.setOnClickListener(new VehicleClickListener(this, 1));

        if (fleetData != null && fleetData.getVehicleList().size() > 0) {
            List<MyFleetVehicle> vehicleList = fleetData.getVehicleList();
            // The adapter reads the same vehicle list object, so flag changes made by select-all
            // appear once it is notified.
            MultiViewTypeAdapter adapter = new MultiViewTypeAdapter(17);
            adapter.source = vehicleList;
            adapter.items = this;
            vehicleAdapter = adapter;

            // The view cache is sized to the whole fleet, so RecyclerView can keep one offscreen
            // view per vehicle before recycling.
            vehicleRecyclerView.setItemViewCacheSize(fleetData.getVehicleList().size());
            vehicleRecyclerView.setAdapter(vehicleAdapter);

            doneButton.setEnabled(true);
            doneButton.setAlpha(1.0f);

            selectAllCheckBox.setEnabled(true);
            selectAllCheckBox.setAlpha(1.0f);

            searchInput.setEnabled(true);
            searchInput.setAlpha(1.0f);

        } else {
            // With no vehicles, Done, select-all and search are disabled and dimmed to half
            // opacity.
            doneButton.setEnabled(false);
            doneButton.setAlpha(0.5f);

            selectAllCheckBox.setEnabled(false);
            selectAllCheckBox.setAlpha(0.5f);

            searchInput.setEnabled(false);
            searchInput.setAlpha(0.5f);
        }
    }

    @Override
    public void onBackPressed() {
        // Puts back the opening flags, so leaving without Done undoes any toggling. When fleetData
        // was null this list is empty and the loop never reads fleetData.
        for (int i = 0; i < openedFavourites.size(); i++) {
            fleetData.getVehicleList().get(i).setFavourite(openedFavourites.get(i));
        }
        super.onBackPressed();
    }

    @Override
    public void showError4(String message) {
        if (!this.isFinishing()) {
            hideProgressDialog();
        }
        // After an error, the same three controls are disabled and dimmed as for an empty fleet.
        doneButton.setEnabled(false);
        doneButton.setAlpha(0.5f);

        selectAllCheckBox.setEnabled(false);
        selectAllCheckBox.setAlpha(0.5f);

        searchInput.setEnabled(false);
        searchInput.setAlpha(0.5f);

        showMessage3(message);
    }

    public final void showMessage3(String tripState) {
        // Same handling as AlertsLogActivity.showToast: two parts from the errorMessages helper
        // are joined without a separator; otherwise the text is shown as given.
        if (tripState != null && !tripState.isEmpty()) {
            ArrayList errorMessages = okhttp3.internal.platform.SharedHelpers.errorMessages(tripState);
            if (errorMessages.size() == 2) {
                String tempMessage = (String) errorMessages.get(0) + (String) errorMessages.get(1);
                android.support.v4.media.session.ScreenHelpers.showMessage(this, tempMessage, true, 6);
            } else {
                android.support.v4.media.session.ScreenHelpers.showMessage(this, tripState, true, 6);
            }
        } else {
            android.support.v4.media.session.ScreenHelpers.showMessage(this, tripState, true, 6);
        }
    }

    @Override
    public void onItemsLoaded2(List items) {

    }
}

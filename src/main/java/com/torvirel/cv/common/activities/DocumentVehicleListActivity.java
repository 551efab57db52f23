/*
 * Fetches the fleet's vehicles into a searchable list and, when one is chosen, opens its document
 * wallet, going through a PIN screen when the application object reports PIN protection on.
 * initViews shows a loader and asks DriverViewModel for the list. onItemsLoaded2 or showError4
 * then hides the loader and shows either the list or the empty text. This activity does not finish
 * after a choice, so going back returns here.
 */
package com.torvirel.cv.common.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torvirel.adrenox.application.MahindraApplication;
import com.torvirel.adrenox.common.activities.BaseActivity;
import com.torvirel.adrenox.common.interfaces.ActionListener;
import com.torvirel.adrenox.common.pinvalidation.activities.PinProtectionActivity;
import com.torvirel.adrenox.common.preferences.EncryptedPreferences;
import com.torvirel.adrenox.common.views.ProgressHost;
import com.torvirel.adrenox.common.views.TitleBarView;
import com.torvirel.adrenox.documentwallet.activities.DocumentWalletListActivity;
import com.torvirel.adrenox.documentwallet.viewmodels.DocumentWalletViewModel;
import com.torvirel.bluesensepluscv.R;
import com.torvirel.cv.common.adapter.VehicleClickListener;
import com.torvirel.cv.common.adapter.VehicleDocumentAdapter;
import com.torvirel.cv.common.callbacks.ListCallback;
import com.torvirel.cv.common.requests.models.FleetParamRequest;
import com.torvirel.cv.common.responses.models.MyFleetData;
import com.torvirel.cv.common.responses.models.MyFleetVehicle;
import com.torvirel.cv.common.utils.CvUtils;
import com.torvirel.cv.common.viewmodels.DriverViewModel;

import java.util.List;

/// - Activity screen display the list of vehicles and passes the selected vin to [DocumentWalletListActivity]
///   or to [PinProtectionActivity] when PIN protection is enabled
///
public class DocumentVehicleListActivity extends BaseActivity implements ListCallback,
        VehicleClickListener, ProgressHost, ActionListener {

    public RecyclerView recyclerView;
    public DriverViewModel viewModel;
    public VehicleDocumentAdapter adapter;
    public TextView emptyView;
    public DocumentWalletViewModel documentViewModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cv_activity_document_vehicle);
        initViewModel();
        initViews();
    }

    /**
     * DriverViewModel supplies the vehicle list; DocumentWalletViewModel is used only when a
     * vehicle is chosen.
     */
    private void initViewModel() {

        viewModel = new androidx.lifecycle.ViewModelProvider(this).get(DriverViewModel.class);
        documentViewModel = new androidx.lifecycle.ViewModelProvider(this)
                .get(DocumentWalletViewModel.class);
    }

    /// - Initializes view recyclerView
    /// - Calls getVehiclesList method
    private void initViews() {
        TitleBarView titlebar = findViewById(R.id.cvvehicle_titlebar);
        titlebar.setHeader(R.drawable.ic_arrow_18, getString(R.string.vehicle_document), false);
        emptyView = findViewById(R.id.tvNoData);
        EditText searchBar = findViewById(R.id.cv_searchbar);
        // Search text goes through a text watcher built with this activity and code 17.
        searchBar.addTextChangedListener(new com.cashfree.pg.ui.hidden.checkout.dialog.CheckoutDialogHolder(this, 17));

        recyclerView = findViewById(R.id.recyclerView);
        com.google.android.gms.internal.vision.ViewHelpers.setLinearLayout(recyclerView, 1);

        // Neither the list nor the empty text shows until the fetch answers.
        recyclerView.setVisibility(View.GONE);
        emptyView.setVisibility(View.GONE);

        adapter = new VehicleDocumentAdapter(this);
        recyclerView.setAdapter(adapter);

        // The loader is shown only while the activity is not finishing, matching the check before
        // hideLoader.
        if (!isFinishing()) {
            showLoader();
        }

        getVehiclesList();
    }

    private void getVehiclesList() {

        // The fetch always sends the string "0" and reports back to this activity through
        // ListCallback.
        final FleetParamRequest paramRequest = new FleetParamRequest("0");
        viewModel.fetchVehicleList(paramRequest, this);
    }


    @Override
    public void onItemsLoaded2(List items) {

        if (!isFinishing()) {
            hideLoader();
        }
        // Only items.get(0) is read, as MyFleetData. A null or empty result, or a first entry with
        // no vehicles, leads to the empty text.
        if (items != null && !items.isEmpty()) {
            if(((MyFleetData) items.get(0)).getVehicleList().size()>0) {
                recyclerView.setVisibility(View.VISIBLE);
                emptyView.setVisibility(View.GONE);

                if (adapter != null) {
                    // The full and filtered lists share one list object, so every vehicle is shown
                    // before any search text narrows it.
                    adapter.filteredVehicles = adapter.vehicles = ((MyFleetData) items.get(0)).getVehicleList();
                    adapter.notifyDataSetChanged();
                }
            } else {
                recyclerView.setVisibility(View.GONE);
                emptyView.setVisibility(View.VISIBLE);
            }

        } else
        {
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
        // A message equal to request_failed, ignoring case, shows an empty text with code 1. Other
        // messages get the try-again string appended and use code 6.
        if (message.equalsIgnoreCase(getResources().getString(R.string.request_failed))) {

            android.support.v4.media.session.ScreenHelpers.showMessage(DocumentVehicleListActivity.this,
                    "", true, 1);
        } else {
            android.support.v4.media.session.ScreenHelpers.showMessage(DocumentVehicleListActivity.this,
                    android.support.v4.media.session.StringConcat.builderOf(message)

                            .append(getString(R.string.err_try_again)).toString(),
                    true, 6);
        }
    }

    @Override
    public void onVehicleSelected(MyFleetVehicle vehicle) {

        // Before leaving, the image folder is cleared, the document query is started and
        // uploadResult is reset to null. postValue delivers that null on the main thread later,
        // not immediately.
        CvUtils.clearImageFolder();
        documentViewModel.executeDocumentQuery();
        documentViewModel.uploadResult.postValue(null);

        // Both branches pass the device token as userID, activityID 10000 and regNo. The PIN
        // screen receives the vin under "mVin", while the wallet receives it under "vin".
        if(MahindraApplication.getInstance().pinProtectionEnabled) {
            Intent i = new Intent(DocumentVehicleListActivity.this, PinProtectionActivity.class);
            i.putExtra("mVin", vehicle.getVin());
            i.putExtra("userID", MahindraApplication.getInstance().deviceToken);
            i.putExtra("activityID", 10000);
            i.putExtra("regNo",vehicle.getRegistrationNumber());

            startActivity(i);
        } else {
            // Mark the document wallet as already launched once
            EncryptedPreferences encryptedPreferences = EncryptedPreferences.getInstance();
            Context context = MahindraApplication.appContext;
            androidx.security.crypto.EncryptedSharedPreferences sharedPreferences = EncryptedPreferences.getPrefs(context);
            // getPrefs can return null, in which case the flag write is skipped and the wallet
            // still opens. apply writes the change asynchronously.
            if (sharedPreferences != null) {
                android.content.SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.putBoolean("IsFirstDocumentLaunch", false);
                editor.apply();
            }
            Intent i = new Intent(DocumentVehicleListActivity.this, DocumentWalletListActivity.class);
            i.putExtra("vin", vehicle.getVin());
            i.putExtra("userID", MahindraApplication.getInstance().deviceToken);
            i.putExtra("activityID", 10000);
            i.putExtra("regNo",vehicle.getRegistrationNumber());
            startActivity(i);
        }
    }

    @Override
    public void hideProgress() {

        // hideProgress and onAction2 both navigate back through BaseActivity's onBackPressed.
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

/*
 * Entry screen for exploring attractions near a journey destination: it requests the first page of
 * attractions sorted by distance and shows them in a two-column grid. Sight-seeing choices live in
 * the application-wide list. They change either by toggling a card or through the result of
 * AttractionDetailsActivity, and after each change the toolbar label and every card are refreshed.
 * View more hands the loaded attractions and the destination to MostVisitedPlacesListActivity, and
 * Done returns result code 2 to the caller.
 */
package com.torvirel.adrenox.common.thrillophilia.activities;

import android.content.Intent;
import android.location.Location;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torvirel.adrenox.application.MahindraApplication;
import com.torvirel.adrenox.calendar.adapter.MultiViewTypeAdapter;
import com.torvirel.adrenox.common.activities.BaseActivity;
import com.torvirel.adrenox.common.interfaces.SightSeeingListener;
import com.torvirel.adrenox.common.thrillophilia.adapters.AttractionClickListener;
import com.torvirel.adrenox.common.thrillophilia.callbacks.AttractionsCallback;
import com.torvirel.adrenox.common.thrillophilia.models.Attractions;
import com.torvirel.adrenox.common.thrillophilia.models.Response;
import com.torvirel.adrenox.common.thrillophilia.viewmodel.ThrillophiliaViewModel;
import com.torvirel.cv.common.activities.CommonUtils;
import com.torvirel.adrenox.common.views.ToolbarActionListener;
import com.torvirel.adrenox.common.views.ToolbarListener;
import com.torvirel.adrenox.databinding.ListScreenBinding;
import com.torvirel.adrenox.journeyplanner.models.Destination;
import com.torvirel.bluesensepluscv.R;

import java.util.ArrayList;

import okhttp3.internal.platform.SharedHelpers;

public class ThrillophiliaHomeActivity extends BaseActivity implements SightSeeingListener, ToolbarActionListener, ToolbarListener, AttractionsCallback, AttractionClickListener {

    public ListScreenBinding binding;
    public Destination destination;
    public ThrillophiliaViewModel viewModel;
    public Location destinationLocation;
    public RecyclerView recyclerView;
    public MultiViewTypeAdapter adapter;
    public Attractions cachedAttractions = null;
    public Attractions attractions;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_thirllophlia_home);
        binding.setLifecycleOwner(this);
        binding.executePendingBindings();
        recyclerView = binding.list;
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        recyclerView.setLayoutManager(gridLayoutManager);
        viewModel = (ThrillophiliaViewModel) new androidx.lifecycle.ViewModelProvider(this).get(ThrillophiliaViewModel.class);
        // Without the destinationObj extra, destinationLocation stays null and is passed as it is
        // to getAttractions.
        if (getIntent() != null && getIntent().hasExtra("destinationObj")) {
            destination = (Destination) getIntent().getParcelableExtra("destinationObj");
            destinationLocation = new Location("JOURNEY_DESTINATION");
            destinationLocation.setLatitude(destination.getLatitude());
            destinationLocation.setLongitude(destination.getLongitude());
        }

        // The Done label appears only while sightSeeingCount is above zero, so an empty selection
        // shows no action.
        binding.titleBar.setSubtitleTitle("Explore", MahindraApplication.getInstance().sightSeeingCount > 0 ? "Done" : "");
        showProgressDialog();
        // Page 1 with "distance.asc" asks for the nearest attractions first. The LiveData is
        // observed with this activity as lifecycle owner, so the observer is removed when the
        // activity is destroyed.
        viewModel.getAttractions(destinationLocation, 1, "distance.asc", this).observe(this, new ActivityObserver(this, 1));
    }

    @Override
    public final void onStop() {
        super.onStop();
    }

    @Override
    public final void onSightSeeingToggled(Response response) {
        if (!CommonUtils.isSightSeeingAdded(response)) {
            MahindraApplication.getInstance().addSightSeeing(response);
        } else {
            MahindraApplication.getInstance().removeSightSeeing(response);
        }

        // The toolbar is refreshed after every toggle, so removing the last entry
        // also resets the action label.
        if (MahindraApplication.getInstance().getSightSeeingList().size() > 0) {

            // With a non-empty list, the label still follows sightSeeingCount rather than the list
            // size.
            binding.titleBar.setSubtitleTitle("Explore", MahindraApplication.getInstance().sightSeeingCount > 0 ? "Done" : "");
        } else {
            binding.titleBar.setSubtitleTitle("Explore", "");
        }

        adapter.notifyDataSetChanged();
    }

    @Override
    public final void onViewMoreClicked() {
        Intent intent = new Intent(this, MostVisitedPlacesListActivity.class);
        intent.putExtra("intentAttractionObj", attractions);
        intent.putExtra("destinationObj", destination);
        // Started without a request code, so this activity gets no onActivityResult when that
        // screen finishes.
        startActivity(intent);
    }

    @Override
    public final void onAttractionClicked(Response response) {
        Intent intent = new Intent(this, AttractionDetailsActivity.class);
        intent.putExtra("intentAttractionResponseObj", response);
        // Request code 1 ties the returned add-or-remove decision to onActivityResult below.
        startActivityForResult(intent, 1);
    }

    @Override
    public final void onDoneClicked() {
        // Result code 2 carries an empty intent; the chosen entries stay in the application-wide
        // list, not in the intent.
        setResult(2, new Intent());
        finish();
    }

    @Override
    public final void onActivityResult(int i, int i2, Intent intent) {
        super.onActivityResult(i, i2, intent);
        // i is the request code and i2 the result code. Backing out of the details screen gives 0,
        // RESULT_CANCELED, and changes nothing, while its code 1 applies the returned flag.
        if (i == 1 && i2 != 0) {
            if (!(intent == null || intent.getExtras() == null)) {
                Response response = (Response) intent.getExtras().getParcelable("sightSeeing");
                if (intent.getBooleanExtra("isSightSeeing", false)) {
                    MahindraApplication.getInstance().addSightSeeing(response);
                } else {
                    MahindraApplication.getInstance().removeSightSeeing(response);
                }


                binding.titleBar.setSubtitleTitle("Explore", MahindraApplication.getInstance().sightSeeingCount > 0 ? "Done" : "");
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public final void onAttractionsError(String str) {
        // Same handling as in MostVisitedPlacesListActivity: hide the progress dialog first, then
        // show the joined two-part message or an empty one, dropping any exception.
        hideProgressDialog();
        if (!isFinishing()) {
            try {
                if (str != null) {
                    ArrayList<String> errorInfo = SharedHelpers.errorMessages(str);
                    if (errorInfo.size() == 2) {
                        android.support.v4.media.session.ScreenHelpers.showMessage(this, errorInfo.get(0) + errorInfo.get(1), true, 6);
                    } else {
                        android.support.v4.media.session.ScreenHelpers.showMessage(this, "", true, 1);
                    }
                } else {
                    android.support.v4.media.session.ScreenHelpers.showMessage(this, "", true, 1);
                }
            } catch (Exception e) {
            }
        }
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public final void onToolbarBackClicked() {
        // Both toolbar back actions behave like system back and finish without calling setResult,
        // so the caller gets RESULT_CANCELED rather than the 2 that Done sends.
        super.onBackPressed();
    }

    @Override
    public final void onBackIconClicked() {
        super.onBackPressed();
    }
}

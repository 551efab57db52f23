/*
 * Two-column grid of attractions for one destination, opened with the attraction list and the
 * destination as parcelable extras. A card toggle changes the application-wide sight-seeing list
 * directly. A card tap opens AttractionDetailsActivity and applies the add or remove it returns.
 * Either way the whole adapter is refreshed so each card reflects the list. A PagingScrollListener
 * is attached to the grid, and Done moves on to JourneyPlannerSummaryActivity.
 */
package com.torvirel.adrenox.common.thrillophilia.activities;

import android.app.Activity;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.PagingScrollListener;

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
import com.torvirel.adrenox.databinding.VisitedPlacesBinding;
import com.torvirel.adrenox.journeyplanner.activities.JourneyPlannerSummaryActivity;
import com.torvirel.adrenox.journeyplanner.models.Destination;
import com.torvirel.bluesensepluscv.R;

import java.util.ArrayList;

import okhttp3.internal.platform.SharedHelpers;

public class MostVisitedPlacesListActivity extends BaseActivity implements ToolbarListener, SightSeeingListener, AttractionClickListener, ToolbarActionListener, AttractionsCallback {

    public static final int INITIAL_VALUE = 0;
    public VisitedPlacesBinding binding;
    public Attractions attractions;
    public RecyclerView recyclerView;
    public ThrillophiliaViewModel viewModel;
    public MultiViewTypeAdapter adapter;
    public Destination destination;
    /**
     * Starts at 1 and, with sortBy, matches the first page and distance-ascending order of the
     * home screen's first request.
     */
    public Integer page = 1;
    public Location placeLocation;
    public final String sortBy = "distance.asc";

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_most_visited_places_list);
        binding.setLifecycleOwner(this);
        binding.executePendingBindings();
        if (!(getIntent() == null || getIntent().getExtras() == null)) {
            attractions = (Attractions) getIntent().getExtras().getParcelable("intentAttractionObj");
            destination = (Destination) getIntent().getExtras().getParcelable("destinationObj");
            // Whenever extras exist, destination must be present, because its coordinates are read
            // here without a null check.
            placeLocation = new Location("PLACE_LOCATION");
            placeLocation.setLatitude(destination.getLatitude());
            placeLocation.setLongitude(destination.getLongitude());
        }
        updateToolbar();
        viewModel = (ThrillophiliaViewModel) new androidx.lifecycle.ViewModelProvider(this).get(ThrillophiliaViewModel.class);
        recyclerView = binding.recyclerView;
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        recyclerView.setLayoutManager(gridLayoutManager);
        adapter = new MultiViewTypeAdapter(this, attractions);
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new PagingScrollListener(this, 2));
    }

    public final void updateToolbar() {
        // The title is "Explore " followed by the destination name, or just "Explore " when the
        // name is null; the action label is always the fmt_done string.
        binding.titleBar.setSubtitleTitle(new StringBuilder().append("Explore ").append(destination.getName() != null ? destination.getName() : "").toString(), getString(R.string.fmt_done));
    }

    @Override
    public final void onSightSeeingToggled(Response response) {
        // Adds when absent and removes when present, so one tap flips the entry;
        // notifyDataSetChanged redraws every card because no changed position is passed.
        if (!CommonUtils.isSightSeeingAdded(response)) {
            MahindraApplication.getInstance().addSightSeeing(response);
        } else {
            MahindraApplication.getInstance().removeSightSeeing(response);
        }
        adapter.notifyDataSetChanged();

    }

    @Override
    public final void onAttractionClicked(Response response) {
        Intent intent = new Intent(this, AttractionDetailsActivity.class);
        intent.putExtra("intentAttractionResponseObj", response);
        // Request code 1 is what onActivityResult checks before applying the returned change.
        startActivityForResult(intent, 1);
    }


    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_CANCELED counts, including code 1 from
        // AttractionDetailsActivity. A missing isSightSeeing extra defaults to false, so in that
        // case the returned attraction is removed.
        if (requestCode == 1 && resultCode != Activity.RESULT_CANCELED) {
            if (data != null && data.getExtras() != null) {
                Response attraction = (Response) data.getExtras().getParcelable("sightSeeing");

                if (data.getBooleanExtra("isSightSeeing", false)) {
                    MahindraApplication.getInstance().addSightSeeing(attraction);
                } else {
                    MahindraApplication.getInstance().removeSightSeeing(attraction);
                }

                updateToolbar();
                adapter.notifyDataSetChanged();

            }

        }
    }

    @Override
    public final void onViewMoreClicked() {

    }

    @Override
    public final void onDoneClicked() {
        Intent intent = new Intent(this, JourneyPlannerSummaryActivity.class);
        intent.putExtra("FOR_SIGHT_SEEING", true);
        // CLEAR_TOP finishes any activities above an existing summary instance in the task, and
        // this screen then finishes itself; result code 2 reaches a caller only if it started this
        // screen for a result.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        setResult(2, intent);
        startActivity(intent);
        finish();
    }


    @Override
    public final void onAttractionsError(String str) {
        // The progress dialog is hidden before the finishing check, so it is dismissed even when
        // no message is shown.
        hideProgressDialog();
        if (!isFinishing()) {
            try {
                if (str != null) {
                    ArrayList<String> errorInfo = SharedHelpers.errorMessages(str);
                    // An error that SharedHelpers.errorMessages splits into exactly two parts is
                    // shown joined, with the value 6; any other count, or a null string, shows an
                    // empty message with 1. Example: parts ["A", "B"] appear as "AB". Any
                    // exception here is caught, and then nothing is shown.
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
}

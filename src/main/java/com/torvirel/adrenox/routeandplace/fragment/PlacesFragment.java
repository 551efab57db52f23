/*
 * Shows the user's saved places as a swipeable list. Places are loaded through
 * RouteAndPlaceViewModel, sorted with DateComparator, and replaced by an empty-state image and
 * text when none come back. onPositionChanged opens a RoutesAndPlaceMenuBottomSheet, and its
 * choices come back here through the static sharedListener to become a rename request. onComplete
 * removes the row at selectedPosition and reports success. Application-wide flags (placesLoaded,
 * placesRefreshNeeded, mapRefreshNeeded) decide in onResume whether to reload. onAttach must run
 * first so listener is set, and onCreateView must run before any load because it creates
 * progressDialog, viewModel and the list views.
 */
package com.torvirel.adrenox.routeandplace.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torvirel.adrenox.application.MahindraApplication;
import com.torvirel.adrenox.common.fragment.MahindraBaseFragment;
import com.torvirel.adrenox.common.views.ProgressDialogCallback;
import com.torvirel.adrenox.eassist.activity.SwipeDeleteCallback;
import com.torvirel.adrenox.journeyplanner.adapter.RoutePlanAdapter;
import com.torvirel.adrenox.journeyplanner.interfaces.DateListCallback;
import com.torvirel.adrenox.routeandplace.activity.MapShowActivity;
import com.torvirel.adrenox.routeandplace.activity.RouteAndPlaceActivity;
import com.torvirel.adrenox.routeandplace.callbacks.RouteResponseCallback;
import com.torvirel.adrenox.routeandplace.callbacks.RouteStatusCallback;
import com.torvirel.adrenox.routeandplace.callbacks.RouteRequestCallback;
import com.torvirel.adrenox.routeandplace.callbacks.ShareResultCallback;
import com.torvirel.adrenox.routeandplace.interfaces.TripListCallback;
import com.torvirel.adrenox.routeandplace.request.RenamePlaceRequest;
import com.torvirel.adrenox.routeandplace.response.DateList;
import com.torvirel.adrenox.routeandplace.response.ValidationResponse;
import com.torvirel.adrenox.routeandplace.viewmodel.RouteAndPlaceViewModel;
import com.torvirel.bluesensepluscv.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public class PlacesFragment extends MahindraBaseFragment implements RouteResponseCallback, TripListCallback,
        RouteStatusCallback, DateListCallback, RouteRequestCallback {
    public ImageView emptyImage;
    /**
     * Read from the "vin" argument in onCreateView; stays null when the fragment has no arguments.
     */
    public String vin = null;
    public RecyclerView placesList;
    /**
     * Holds the same list object as adapter.items, so a row removed through the adapter also
     * shrinks this list.
     */
    public List places;
    public TextView emptyView;
    /**
     * Index of the row that onComplete removes; it must be a valid position in adapter.items when
     * onComplete runs.
     */
    public int selectedPosition;
    public ProgressDialogCallback progressDialog;
    public RouteAndPlaceViewModel viewModel;
    public RoutePlanAdapter adapter;
    /**
     * Set in onAttach and cleared in onDetach; title updates also cast it to
     * RouteAndPlaceActivity, so the host must be that activity.
     */
    public RouteFragmentMarker listener;
    public ShareResultCallback sheetListener;
    /**
     * Created on the first non-empty load and reused on later loads rather than rebuilt.
     */
    private ItemTouchHelper swipeHelper;

    public PlacesFragment() {
        // Required empty public constructor
    }

    @Override
    public void onResponseLoaded(ValidationResponse response) {
        try {
            // The progress dialog is only touched while the fragment is attached to an activity.
            if (getActivity() != null && isAdded() && progressDialog != null)
                if (progressDialog.isShowing) {
                    progressDialog.dismissCircularProgress();
                }
            // Set before the content check, so an empty result still counts as loaded and onResume
            // will not reload it.
            MahindraApplication.getInstance().placesLoaded = true;
            // A list is shown only when the reported length is above zero and the data is
            // non-null; anything else falls through to the empty state.
            if (response != null && response.getDataModel().getLength() > 0 && response.getDataModel().getData() != null) {
                places = response.getDataModel().getData();
                // Locale.ENGLISH makes the timestamp pattern parse the same way whatever the
                // device locale is.
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH);
                Collections.sort(places, new DateComparator(simpleDateFormat, 0));
                // A fresh adapter is built on every load, and its items field points at places
                // rather than at a copy.
                adapter = new RoutePlanAdapter();
                adapter.items = places;
                adapter.listener = this;
                placesList.setAdapter(adapter);
                adapter.notifyDataSetChanged();
                placesList.setVisibility(View.VISIBLE);
                emptyView.setVisibility(View.GONE);
                emptyImage.setVisibility(View.GONE);
                if (listener != null) {
                    getActivity().getString(R.string.places_title);
                    // The title gets the current row count, for example 3 when three places came
                    // back.
                    int count = places.size();
                    ((RouteAndPlaceActivity) listener).updateTitleBar(count);
                }
                // Swipe handling for the place rows
                if (swipeHelper == null) {
                    swipeHelper = new ItemTouchHelper(new SwipeDeleteCallback(this, getActivity(), 6));
                }
                // Reattaching to the same RecyclerView leaves an already attached ItemTouchHelper
                // as it is, so repeated loads do not stack swipe handlers.
                swipeHelper.attachToRecyclerView(placesList);
            } else {
                // An empty or missing result hides the list and shows the empty image and text,
                // with a title count of 0.
                placesList.setVisibility(View.GONE);
                emptyView.setVisibility(View.VISIBLE);
                emptyImage.setVisibility(View.VISIBLE);
                if (listener != null) {
                    getActivity().getString(R.string.places_title);
                    ((RouteAndPlaceActivity) listener).updateTitleBar(0);
                }
            }

        } catch (Exception e) {

        }
    }

    @Override
    public void onResponseError(String error) {
        try {
            if (getActivity() != null && isAdded())
                if (progressDialog != null) {
                    if (progressDialog.isShowing) {
                        progressDialog.dismissCircularProgress();
                    }
                }
            // A failed load still marks places as loaded, so onResume does not retry on its own;
            // onRetry or a refresh flag triggers the next load.
            MahindraApplication.getInstance().placesLoaded = true;
            placesList.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
            emptyImage.setVisibility(View.VISIBLE);
            if (requireActivity() != null && !requireActivity().isFinishing() && isAdded()) {
                ArrayList<String> errorMessage = okhttp3.internal.platform.SharedHelpers.errorMessages(error);
                // Errors whose text matches the no_trip_summary_avalable string, ignoring case,
                // leave only the empty state with no message.
                if (!error.equalsIgnoreCase(getString(R.string.no_trip_summary_avalable))) {
                    // When the helper splits the error into two parts, both are joined and shown;
                    // any other split shows an empty message instead.
                    if (errorMessage.size() == 2) {
                        android.support.v4.media.session.ScreenHelpers.showMessage(getActivity(), errorMessage.get(0) + errorMessage.get(1), true, 6);
                    } else {
                        android.support.v4.media.session.ScreenHelpers.showMessage(getActivity(), "", true, 1);
                    }
                }
            }
            if (listener != null) {
                getActivity().getString(R.string.places_title);
                ((RouteAndPlaceActivity) listener).updateTitleBar(0);
            }
        } catch (Exception e) {

        }
    }

    @Override
    public void onDateListChanged(DateList trip) {
        // Cleared before leaving, so when the user comes back, onResume reloads only if the flag
        // was set again meanwhile.
        MahindraApplication.getInstance().mapRefreshNeeded = false;
        Intent intent = new Intent(getActivity(), MapShowActivity.class);
        intent.putExtra("coordinates", trip.getCoordinates());
        intent.putExtra("locName", trip.getLocationName());
        intent.putExtra("pointName", trip.getPointsName());
        intent.putExtra("tripId", trip.getFavLocId());
        intent.putExtra("pageName", "placePage");
        startActivity(intent);
    }

    @Override
    public void onDateListLoaded(DateList trip) {
    }

    /**
     * Launches the same map screen, with the same five extras, as onDateListChanged.
     */
    @Override
    public void onDatesLoaded(DateList trip) {
        MahindraApplication.getInstance().mapRefreshNeeded = false;
        Intent intent = new Intent(getActivity(), MapShowActivity.class);
        intent.putExtra("coordinates", trip.getCoordinates());
        intent.putExtra("locName", trip.getLocationName());
        intent.putExtra("pointName", trip.getPointsName());
        intent.putExtra("tripId", trip.getFavLocId());
        intent.putExtra("pageName", "placePage");
        startActivity(intent);
    }

    @Override
    public void onDateSelected(DateList trip) {

    }

    @Override
    public void onRetry() {
        if (getActivity() != null && isAdded())
            if (progressDialog != null) {
                if (progressDialog.isShowing) {
                    progressDialog.dismissCircularProgress();
                }
            }
        // loadPlaces shows the progress dialog again right after the old one is dismissed.
        loadPlaces();
    }

    /**
     * Not wrapped in try. Nothing is shown once the fragment is detached.
     */
    public void showMessage(String message) {
        if (getActivity() != null && isAdded())
            if (progressDialog != null) {
                if (progressDialog.isShowing) {
                    progressDialog.dismissCircularProgress();
                }
            }
        if (getActivity() != null && !getActivity().isFinishing()) {
            ArrayList<String> errorMessage = okhttp3.internal.platform.SharedHelpers.errorMessages(message);
            // A message the helper splits into two parts goes through appendAndShowMessage;
            // otherwise the raw message is shown as it is.
            if (errorMessage.size() == 2) {
                com.google.android.gms.internal.vision.ViewHelpers.appendAndShowMessage(new StringBuilder().append(errorMessage.get(0)),
                        errorMessage.get(1), getActivity(), true, 6);
            } else {
                android.support.v4.media.session.ScreenHelpers.showMessage(getActivity(), message, true, 6);
            }
        }
    }

    @Override
    public void onError(String message) {
        // Redraws every row before reporting the message.
        adapter.notifyDataSetChanged();
        showMessage(message);
    }

    public void loadPlaces() {
        // Progress is shown only while attached, but the request below is sent either way.
        if (getActivity() != null && isAdded()) {
            getString(R.string.please_wait);
            progressDialog.showCircularProgress(getActivity());
        }
        // Passes this fragment as the callback object for the load.
        viewModel.loadVehicleList(this);
    }

    @Override
    public void onWarning(String message) {
        showMessage(message);
    }

    @Override
    public void onComplete() {
        if (getActivity() != null && isAdded())
            if (progressDialog != null) {
                if (progressDialog.isShowing) {
                    progressDialog.dismissCircularProgress();
                }
            }
        // Removing through adapter.items also removes the item from places, because both names
        // refer to one list.
        adapter.items.remove(selectedPosition);
        adapter.notifyItemRemoved(selectedPosition);
        adapter.notifyDataSetChanged();
        // The check runs after the removal, so deleting the last of 1 place leaves size 0 and
        // switches to the empty state.
        if (places != null && places.size() > 0) {
            emptyView.setVisibility(View.GONE);
            emptyImage.setVisibility(View.GONE);
            placesList.setVisibility(View.VISIBLE);
            if (listener != null) {
                int count = places.size();
                getActivity().getString(R.string.places_title);
                ((RouteAndPlaceActivity) listener).updateTitleBar(count);
            }
        } else {
            emptyView.setVisibility(View.VISIBLE);
            emptyImage.setVisibility(View.VISIBLE);
            placesList.setVisibility(View.GONE);
            if (listener != null) {
                getActivity().getString(R.string.places_title);
                ((RouteAndPlaceActivity) listener).updateTitleBar(0);
            }
        }
        if (getActivity() != null && !getActivity().isFinishing()) {
            // The "Success" string goes through the same splitter; if it does not yield two parts,
            // the deleted_successfully alert is shown instead.
            ArrayList<String> errorMessage = okhttp3.internal.platform.SharedHelpers.errorMessages("Success");
            if (errorMessage.size() == 2) {
                com.google.android.gms.internal.vision.ViewHelpers.appendAndShowMessage(new StringBuilder().append(errorMessage.get(0)),
                        errorMessage.get(1), getActivity(), true, 6);
            } else {
                android.support.v4.media.session.ScreenHelpers.showCommonAlert(getActivity(), "", getString(R.string.deleted_successfully), "", true, false, getString(R.string.ok), true);
            }
        }
    }

    @Override
    public void onPositionChanged(int position) {
        // The static field routes the sheet's onDateListSelected back to this fragment's
        // onDateListResult.
        RoutesAndPlaceMenuBottomSheet.sharedListener = this;
        RoutesAndPlaceMenuBottomSheet fragment = new RoutesAndPlaceMenuBottomSheet();
        fragment.actionListener = sheetListener;
        Bundle bundle = new Bundle();
        // Each element of places must be Parcelable for this cast; page "save_place" makes the
        // sheet offer show-in-map and edit alongside share.
        bundle.putParcelable("Place", (Parcelable) places.get(position));
        bundle.putString("page", "save_place");
        fragment.setArguments(bundle);
        fragment.show(getParentFragmentManager(), "RoutePlace");
    }

    @Override
    public void onDateListResult(String type, DateList place) {
        // "Set Address" only shows an alert, and only while attached; any other type string is
        // sent as the place's new name.
        if (type.equals("Set Address")) {
            if (getActivity() != null && isAdded())
                android.support.v4.media.session.ScreenHelpers.showCommonAlert(getActivity(), "Alert", "Address is not been set", "", false, true, getString(R.string.ok), true);
        } else {
            getString(R.string.please_wait);
            progressDialog.showCircularProgress(getActivity());
            // The request carries the place's favLocId, the new name and an empty third value.
            RenamePlaceRequest renamePlaceRequest = new RenamePlaceRequest(place.getFavLocId(), type, "");
            viewModel.renamePlace(renamePlaceRequest, this);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host context must implement RouteFragmentMarker; otherwise attaching fails with a
        // RuntimeException.
        if (context instanceof RouteFragmentMarker) {
            listener = (RouteFragmentMarker) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.fragment_all_places,
                container, false);

        if (getArguments() != null) {
            vin = getArguments().getString("vin");
        }

        emptyView = rootView.findViewById(R.id.tv_no_places);
        emptyImage = rootView.findViewById(R.id.ivPlace);
        placesList = rootView.findViewById(R.id.rv_all_places_list);
        TextView message = rootView.findViewById(R.id.tvMaxPlace);
        progressDialog = ProgressDialogCallback.getInstance();
        // The view model is scoped to this fragment, so it lasts as long as the fragment rather
        // than the activity.
        viewModel = (RouteAndPlaceViewModel) new androidx.lifecycle.ViewModelProvider(this).get(RouteAndPlaceViewModel.class);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        placesList.setLayoutManager(layoutManager);
        com.google.android.gms.internal.vision.ViewHelpers.setDefaultItemAnimator(placesList);
        placesList.setHasFixedSize(true);

        emptyImage.setOnClickListener(new androidx.navigation.dynamicfeatures.fragment.ui.ClickHandler(this, 27));

        return rootView;
    }


    @Override
    public void onDetach() {
        super.onDetach();
        // With listener null, none of the title updates run while the fragment is detached.
        listener = null;
    }

    @Override
    public void onPause() {
        super.onPause();
    }


    @Override
    public void onResume() {
        super.onResume();

        // The three flags are checked one after another, so more than one can start a load in the
        // same onResume; each refresh flag is reset before its load.
        if (MahindraApplication.getInstance().placesLoaded == false) {
            loadPlaces();
        }
        if (MahindraApplication.getInstance().placesRefreshNeeded == true) {
            MahindraApplication.getInstance().placesRefreshNeeded = false;
            loadPlaces();
        }

        if (MahindraApplication.getInstance().mapRefreshNeeded) {
            MahindraApplication.getInstance().mapRefreshNeeded = false;
            loadPlaces();
        }


        if (listener != null) {

            // Before the first successful load, places is null and the title count is 0.
            if (places != null) {

                int count = places.size();
                requireActivity().getString(R.string.places_title);
                ((RouteAndPlaceActivity) listener).updateTitleBar(count);
            } else {
                requireActivity().getString(R.string.places_title);
                ((RouteAndPlaceActivity) listener).updateTitleBar(0);
            }
        }
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }
}

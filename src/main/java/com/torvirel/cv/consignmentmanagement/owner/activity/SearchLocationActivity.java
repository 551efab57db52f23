/*
 * Lets the user pick a location from a list of places and returns its name, address and
 * coordinates to the caller. onStart focuses the search field, shows the loader and asks the view
 * model to load. The answer arrives in onResponseLoaded or onResponseError, and each of them hides
 * the loader. onResponseLoaded fills savedPlacesView with a RoutePlanAdapter, using either the
 * returned list or an empty one. Every text change posts a DispatchRunnable to searchHandler after
 * a delay. A place click reaches onDateSelected, which finishes with RESULT_OK; the back button
 * finishes with RESULT_CANCELED.
 */
package com.torvirel.cv.consignmentmanagement.owner.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.recyclerview.widget.RecyclerView;

import com.torvirel.adrenox.application.MahindraApplication;
import com.torvirel.adrenox.common.activities.BaseActivity2;
import com.torvirel.adrenox.common.interfaces.ActionListener;
import com.torvirel.adrenox.common.views.ProgressHost;
import com.torvirel.adrenox.common.views.TitleBarView;
import com.torvirel.adrenox.fcm.service.DispatchRunnable;
import com.torvirel.adrenox.journeyplanner.adapter.RoutePlanAdapter;
import com.torvirel.adrenox.remote.activities.MultiCallback;
import com.torvirel.adrenox.routeandplace.callbacks.RouteResponseCallback;
import com.torvirel.adrenox.routeandplace.interfaces.TripListCallback;
import com.torvirel.adrenox.routeandplace.response.DateList;
import com.torvirel.adrenox.routeandplace.response.ValidationResponse;
import com.torvirel.adrenox.routeandplace.viewmodel.RouteAndPlaceViewModel;
import com.torvirel.adrenox.smarthome.adapters.DispatchingClickListener;
import com.torvirel.bluesensepluscv.R;
import com.torvirel.cv.consignmentmanagement.owner.adapter.ClickCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * Activity used to search for a location and display matching places
 */
public class SearchLocationActivity extends BaseActivity2 implements TextWatcher , ClickCallback, ProgressHost, ActionListener , RouteResponseCallback, TripListCallback {
    public static final int NO_FLAG = 0;

    // Search UI components
    public TitleBarView titleBar;
    public ImageView clearButton;
    public RecyclerView searchResultsView;
    public EditText locationSearchEditText;

    // Saved places UI components
    public TextView savedPlacesLabel;
    public RecyclerView savedPlacesView;

    /**
     * Created in onCreate with the no-argument constructor, so it posts to the main thread's
     * looper. It must exist before the text watcher is attached.
     */
    public Handler searchHandler;

    public List locationList;
    public RoutePlanAdapter locationAdapter;
    public RouteAndPlaceViewModel locationViewModel;

    /**
     * Read from the "AddressType" extra and echoed back unchanged in the result. It is null when
     * the extra is absent.
     */
    public String addressType = null;


    /**
     * Registered as a field initializer, because registerForActivityResult must be called before
     * the activity reaches STARTED.
     */
    public final ActivityResultLauncher locationPickerLauncher = registerForActivityResult(
            new androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult(),
            new MultiCallback(this, 3)
    );

    @Override
    public final void onResponseError(String errorMessage) {
        hideLoader();
        showToast(errorMessage);
    }

    @Override
    public final void onDatesLoaded(DateList dates) {

    }

    @Override
    public final void onResponseLoaded(ValidationResponse validationResponse) {
        hideLoader();

        // A successful load needs a non-null response, a length above 0 and non-null data. Success
        // hides the search results and shows the saved-places list and its label.
        if(validationResponse != null && validationResponse.getDataModel().getLength() > 0 && validationResponse.getDataModel().getData() != null){

            searchResultsView.setVisibility(View.GONE);
            savedPlacesView.setVisibility(View.VISIBLE);
            savedPlacesLabel.setVisibility(View.VISIBLE);

            this.locationList = validationResponse.getDataModel().getData();
            this.locationAdapter = new RoutePlanAdapter(locationList,this,3);
        }else{

            // An empty list still produces an adapter, so the lines below never see null.
            // Visibility stays as it was.
            ArrayList<DateList> dates = new ArrayList<>();
            this.locationAdapter = new RoutePlanAdapter(dates,this,3);
        }
        this.savedPlacesView.setAdapter(locationAdapter);
        locationAdapter.notifyDataSetChanged();
    }



    /**
     * Sets up the search views, their listeners and the title bar
     * @param savedInstanceState - bundle
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_location);

        // ViewModelProvider gives back the same view model across configuration changes.
        locationViewModel = new androidx.lifecycle.ViewModelProvider(this).get(RouteAndPlaceViewModel.class);

        getIntent().getBooleanExtra("isStartLocation", false);

        // Get the searchResultView
        searchResultsView =  findViewById(R.id.recyler_view_search_list);
        savedPlacesLabel =  findViewById(R.id.cv_saved_places);
        savedPlacesView= findViewById(R.id.saved_recyclerView);
        // Get  searchEditTextView
        locationSearchEditText =  findViewById(R.id.cm_et_search_location);
        clearButton = findViewById(R.id.cm_et_clear);
        // Get the title bar
        titleBar =  findViewById(R.id.cv_cm_search_titlebar);

        TextView tvSearchViaMap = findViewById(R.id.tvSearchViaMap);

        tvSearchViaMap.setOnClickListener(new androidx.appcompat.app.ClickDispatcher(this, 8));

        // Initialize the title bar
        titleBar.setHeader(R.drawable.ic_arrow_18, getString(R.string.cv_search_location), false);

        searchResultsView.setVisibility(View.GONE);

        searchHandler = new Handler();
        // Set text change listener for search text view
        locationSearchEditText.addTextChangedListener( this);
        addressType = getIntent().getStringExtra("AddressType") ;


        com.google.android.gms.internal.vision.ViewHelpers.setLinearLayout(savedPlacesView, 1);
        clearButton.setOnClickListener(new DispatchingClickListener(this, 15));
    }

    @Override
    public final void onStart() {
        super.onStart();

        // onStart runs every time the screen becomes visible, so the loader and load repeat when
        // the user returns from another screen.
        locationSearchEditText.requestFocus();
        showKeyboard();

        showLoader();
        String userId = MahindraApplication.getInstance().userId;
        locationViewModel.loadVehicleList(this);
    }


    @Override
    public final void onPositionChanged(int position) {
    }

    /**
     * Method called when use presses back button
     */
    @Override
    public final void onBackPressed() {
        hideKeyboard();
        Intent returnIntent = new Intent();
        setResult(RESULT_CANCELED, returnIntent);
        finish();
    }


    @Override
    public final void beforeTextChanged(CharSequence sequence, int start, int before, int count) {
    }

    /**
     * Callback for changes in text; runs the search after a short delay
     * @param sequence - char sequence for the text
     * @param start - start position of the changed text
     * @param before - length of the replaced text
     * @param count - length of the new text
     */
    @Override
    public final void onTextChanged(final CharSequence sequence, int start, int before, int count) {
        // Each change posts its own runnable 300 ms later, carrying the text as it was at that
        // moment. Typing "abc" quickly therefore queues three runnables, for "a", "ab" and "abc".
        searchHandler.postDelayed(new DispatchRunnable(14, this, sequence), 300);
    }


    @Override
    public final void afterTextChanged(Editable editable) {
    }

    /**
     * Callback for clicking on a location from search results
     * @param dates - The selected place
     */
    @Override
    public final void onDateSelected(DateList dates) {


        String locationName = dates.getLocationName();
        String address = dates.getPointsName();
        // The coordinates must hold at least two comma-separated numbers in latitude, longitude
        // order. For example, "18.52,73.85" gives latitude 18.52 and longitude 73.85. Fewer parts
        // or non-numeric text throws before any result is set.
        String[] coordinates = dates.getCoordinates().split(",");
        double latitude = Double.parseDouble(coordinates[0]);
        double longitude = Double.parseDouble(coordinates[1]);

        Intent intent = new Intent();
        intent.putExtra("place", locationName);
        intent.putExtra("state", address);
        intent.putExtra("latitude", latitude);
        intent.putExtra("longitude", longitude);
        intent.putExtra("AddressType", addressType);
        // RESULT_OK together with the place fields and the echoed AddressType; onBackPressed is
        // the path that returns RESULT_CANCELED.
        this.setResult(RESULT_OK, intent);

        this.finish();
    }


    @Override
    public final void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

}

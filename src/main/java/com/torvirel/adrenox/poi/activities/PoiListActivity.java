/*
 * Shows a list of nearby dealers or other points of interest and drives the request that fills it.
 * setupViews reads the position and type from the intent extras, shows the loader and registers a
 * PoiResponseObserver on the dealer or outlet LiveData of the view model's PoiApiClient. It then
 * sends the matching request with this activity as callback. When a value arrives, the observer
 * stores the list and calls populateList, which builds the adapter, fills the RecyclerView and
 * writes the count text; failures come back through onFailure. A new intent or destruction removes
 * the observer and sets the stored LiveData value to null.
 */
package com.torvirel.adrenox.poi.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.internal.vision.ViewHelpers;
import com.torvirel.adrenox.changepasswordandpin.activities.DelayedActionTask;
import com.torvirel.adrenox.common.activities.BaseActivity;
import com.torvirel.adrenox.common.interfaces.ActionListener;
import com.torvirel.adrenox.common.interfaces.ResultCallback;
import com.torvirel.adrenox.common.utils.CommonHelper;
import com.torvirel.adrenox.common.views.TitleBarView;
import com.torvirel.adrenox.common.views.ProgressHost;
import com.torvirel.adrenox.poi.adapters.PoiOutletAdapter;
import com.torvirel.adrenox.poi.interfaces.PoiSelectionMarker;
import com.torvirel.adrenox.poi.model.PoiModel;
import com.torvirel.adrenox.poi.requests.CoordinatesRequest;
import com.torvirel.adrenox.poi.requests.PoiApiClient;
import com.torvirel.adrenox.poi.requests.PoiRequest;
import com.torvirel.adrenox.poi.viewmodels.PoiViewModel;
import com.torvirel.bluesensepluscv.R;

import java.util.ArrayList;
import java.util.Timer;

public class PoiListActivity extends BaseActivity implements PoiSelectionMarker, ProgressHost, ResultCallback, ActionListener {

    /**
     * Gives access to the PoiApiClient through store.target. setupViews fetches it from
     * ViewModelProvider, which returns the same instance for this activity on every call.
     */
    public PoiViewModel viewModel;
    public TextView outletInfoView, mapButton, nearLabel, searchedPoiName;
    public double latitude;
    public double longitude;
    public double carLatitude;
    public double carLongitude;
    /**
     * findMyCar is re-read by setupViews on every intent. The other flags come only from onCreate,
     * so a new intent keeps their first values.
     */
    public boolean findMyCar,
            journeyPlan, alert, addingWaypoint, showMapView, carLocationClicked = false;
    /**
     * listType 0 selects the dealer request and list, and any other value selects outlets. city
     * and highway are forwarded only in the outlet request. resultCount is the size of the list
     * last shown.
     */
    public int city, highway, listType, poiType, resultCount;
    /**
     * Filled by PoiResponseObserver: dealers when listType is 0, outlets otherwise.
     * PoiClickListener opens the map only when the matching list is non-empty.
     */
    public ArrayList outlets, dealers;
    public PoiModel poiModel;
    public String sourceActivity, vehicleVin, encryptedVin;
    /**
     * Set to the current time on each setupViews call and sent with the outlet request.
     */
    public Long requestTime;
    public static final int FINISH_ACTION = 0;
    public ConstraintLayout searchedItemLayout;
    /**
     * Replaced in onCreate by the POI_NAME extra and shown as the searched name on journey-plan
     * lists.
     */
    public String poiName = "POI";
    public Bundle extras;
    /**
     * Kept so that onDestroy and onNewIntent can remove the exact observer that setupViews
     * registered.
     */
    public PoiResponseObserver dealerObserver, outletObserver;
    public PoiOutletAdapter poiAdapter;

    /**
     * Called by PoiResponseObserver only after it has stored a non-null list for the current
     * listType, so that list must already be set. A new adapter is built on every call and
     * replaces the earlier one on the RecyclerView.
     */
    public static void populateList(PoiListActivity activity) {
        if (activity.listType == 0) {
            activity.resultCount = activity.dealers.size();
            ArrayList list = activity.dealers;
            PoiOutletAdapter adapter = new PoiOutletAdapter();
            adapter.activity = activity;
            adapter.dealers = list;
            adapter.listener = activity;
            adapter.dealerMode = true;
            adapter.prepareItems();
            activity.poiAdapter = adapter;
        } else {
            activity.resultCount = activity.outlets.size();
            ArrayList list = activity.outlets;
            int type = activity.listType;
            PoiOutletAdapter adapter = new PoiOutletAdapter();
            adapter.activity = activity;
            adapter.outlets = list;
            adapter.listener = activity;
            // Only the outlet adapter gets the category; the dealer adapter is marked by
            // dealerMode instead.
            adapter.poiType = type;
            adapter.dealerMode = false;
            adapter.prepareItems();
            activity.poiAdapter = adapter;
        }
        // mode 1 opens the map view of the results
        activity.mapButton.setOnClickListener(new PoiClickListener(activity, 1));
        RecyclerView view = (RecyclerView) activity.findViewById(R.id.poi_view);
        view.setNestedScrollingEnabled(false);
        view.setLayoutManager(new LinearLayoutManager(activity.getApplicationContext()));
        view.setAdapter(activity.poiAdapter);
        activity.poiAdapter.notifyDataSetChanged();
        // The count text uses poiType, not listType, though both hold the same extra. For example,
        // 3 outlets with type 2 show the restaurant title and the plural restaurants text.
        activity.showResultCount(activity.poiType, activity.resultCount);
        activity.hideLoader();
    }

    /** The list answer was stored; PoiResponseObserver shows it. */
    @Override
    public final void onSuccess() {
        hideLoader();
    }

    /**
     * A message equal to no_data_available, ignoring case, shows the no-data text. Any other
     * message is split by SharedHelpers.errorMessages. When that gives exactly two parts, they are
     * joined and shown with code 6; otherwise an empty message is shown with code 1.
     */
    @Override
    public final void onFailure(String message) {
        hideLoader();
        // Nothing is shown or scheduled once the activity is finishing.
        if(!isFinishing()) {
            if ("no_data_available".equalsIgnoreCase(message)) {
                showNoDataError();
            } else if (!isFinishing()){
                ArrayList errorMessages = okhttp3.internal.platform.SharedHelpers.errorMessages(message);
                if (errorMessages.size() == 2) {
                    android.support.v4.media.session.ScreenHelpers.showMessage(this, (String) errorMessages.get(0) + (String) errorMessages.get(1), true, 6);
                } else{
                    android.support.v4.media.session.ScreenHelpers.showMessage(this, "", true, 1);
                }
            }
            // The DelayedActionTask runs once after 2100 ms and is handed this Timer along with
            // code 7.
            Timer degreeTimer = new Timer();
            degreeTimer.schedule(new DelayedActionTask(this, degreeTimer, 7), 2100L);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView((int) R.layout.activity_poi_list);
        // The launching intent must carry extras. The fields read here are not read again by
        // setupViews or onNewIntent.
        extras = getIntent().getExtras();
        extras.getInt("PITSTOPS");
        vehicleVin = extras.getString("vin");
        encryptedVin = extras.getString("encryptVin");
        sourceActivity = extras.getString("activity");
        journeyPlan = extras.getBoolean("IS_FOR_JOURNEY_PLAN");
        extras.getBoolean("IS_FIND_MY_CAR", false);
        alert = extras.getBoolean("IS_ALERT", false);
        addingWaypoint = extras.getBoolean("IS_FOR_ADDING_WAYPOINT", false);
        showMapView = extras.getBoolean("SHOW_MAP_VIEW");
        poiName = extras.getString("POI_NAME");
        carLocationClicked = extras.getBoolean("CAR_LOCATION_CLICKED", false);
        // setupViews reads the remaining extras and starts the first request.
        setupViews();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Only the observer for the current listType was registered, so only that one is removed.
        if(listType == 0)
            ((PoiApiClient)viewModel.store.target).getDealerDetails().removeObserver(dealerObserver);
        else
            ((PoiApiClient)viewModel.store.target).getOutletDetails().removeObserver(outletObserver);

        // The shared PoiApiClient keeps its last value. Setting it to null means an observer added
        // later receives null, which PoiResponseObserver ignores, instead of this screen's old
        // result.
        if(listType == 0)
        PoiApiClient.getInstance().getDealerDetails().setValue(null);
        else
            PoiApiClient.getInstance().getOutletDetails().setValue(null);

    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Clearing happens while listType still holds the old type, so the old list, adapter and
        // observer are the ones reset.
        if (outlets!=null && listType != 0) {
            outlets.clear();
            poiAdapter.notifyDataSetChanged();
            outletInfoView.setText(" ");
            ((PoiApiClient)viewModel.store.target).getOutletDetails().removeObserver(outletObserver);
        }else if(dealers!=null && listType == 0){
            dealers.clear();
            poiAdapter.notifyDataSetChanged();
            outletInfoView.setText("");
            ((PoiApiClient)viewModel.store.target).getDealerDetails().removeObserver(dealerObserver);
        }
        // Same reset as in onDestroy, so the observer that setupViews registers below does not
        // receive the previous result.
        if(listType == 0)
            PoiApiClient.getInstance().getDealerDetails().setValue(null);
        else
            PoiApiClient.getInstance().getOutletDetails().setValue(null);

        // The new intent's extras replace the old ones before setupViews re-reads the position,
        // type, city, highway and findMyCar and sends a fresh request.
        extras = intent.getExtras();
        extras.getInt("PITSTOPS");
        listType = extras.getInt("type");
        setupViews();

    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * Writes the title and the count line for a POI type. Types 0 to 7 and 9 to 11 are handled;
     * any other type changes nothing, and type 7 leaves the title as it was. A count above 1 picks
     * the plural string, while 0 or 1 picks the singular, so 0 results also uses the singular
     * string. The count and a space go to ViewHelpers.startBuilder before the string is appended
     * into outletInfoView.
     */
    public final void showResultCount(int type, int count) {
        switch (type) {
            case 0:
                searchedPoiName.setText("Acme Dealers");
                if (count > 1) {
                    ViewHelpers.appendStringAndShow(this, R.string.dealers_found, ViewHelpers.startBuilder(count, " "), this.outletInfoView);
                    return;
                } else {
                    ViewHelpers.appendStringAndShow(this, R.string.dealer_found, ViewHelpers.startBuilder(count, " "), this.outletInfoView);
                    return;
                }
            case 1:
                searchedPoiName.setText(getResources().getString(R.string.poi_hotels));
                if (count > 1) {
                    ViewHelpers.appendStringAndShow(this, R.string.hotels_found, ViewHelpers.startBuilder(count, " "), this.outletInfoView);
                    return;
                } else {
                    ViewHelpers.appendStringAndShow(this, R.string.hotel_found, ViewHelpers.startBuilder(count, " "), this.outletInfoView);
                    return;
                }
            case 2:
                searchedPoiName.setText(getResources().getString(R.string.poi_restuarants));
                if (count > 1) {
                    ViewHelpers.appendStringAndShow(this, R.string.restaurants_found, ViewHelpers.startBuilder(count, " "), this.outletInfoView);
                    return;
                } else {
                    ViewHelpers.appendStringAndShow(this, R.string.restaurant_found, ViewHelpers.startBuilder(count, " "), this.outletInfoView);
                    return;
                }
            case 3:
                searchedPoiName.setText(getResources().getString(R.string.poi_fuel_stations));
                if (count > 1) {
                    ViewHelpers.appendStringAndShow(this, R.string.fuels_found, ViewHelpers.startBuilder(count, " "), this.outletInfoView);
                    return;
                } else {
                    ViewHelpers.appendStringAndShow(this, R.string.fuel_found, ViewHelpers.startBuilder(count, " "), this.outletInfoView);
                    return;
                }
            case 4:
                searchedPoiName.setText(getResources().getString(R.string.poi_atms));
                if (count > 1) {
                    ViewHelpers.appendStringAndShow(this, R.string.atms_found, ViewHelpers.startBuilder(count, " "), this.outletInfoView);
                    return;
                } else {
                    ViewHelpers.appendStringAndShow(this, R.string.atm_found, ViewHelpers.startBuilder(count, " "), this.outletInfoView);
                    return;
                }
            case 5:
                searchedPoiName.setText(getResources().getString(R.string.poi_parkings));
                if (count > 1) {
                    ViewHelpers.appendStringAndShow(this, R.string.parkings_found, ViewHelpers.startBuilder(count, " "), this.outletInfoView);
                    return;
                } else {
                    ViewHelpers.appendStringAndShow(this, R.string.parking_found, ViewHelpers.startBuilder(count, " "), this.outletInfoView);
                    return;
                }
            case 6:
                searchedPoiName.setText(getResources().getString(R.string.poi_restrooms));
                if (count > 1) {
                    ViewHelpers.appendStringAndShow(this, R.string.restrooms_found, ViewHelpers.startBuilder(count, " "), this.outletInfoView);
                    return;
                } else {
                    ViewHelpers.appendStringAndShow(this, R.string.restroom_found, ViewHelpers.startBuilder(count, " "), this.outletInfoView);
                    return;
                }
            case 7:
                if (count > 1) {
                    ViewHelpers.appendStringAndShow(this, R.string.services_found, ViewHelpers.startBuilder(count, " "), this.outletInfoView);
                    return;
                } else {
                    ViewHelpers.appendStringAndShow(this, R.string.service_found, ViewHelpers.startBuilder(count, " "), this.outletInfoView);
                    return;
                }
            default:
                // Types 9 to 11 are handled in this inner switch; type 8 falls to its default and
                // returns.
                switch (type) {
                    case 9:
                        searchedPoiName.setText(getResources().getString(R.string.poi_hospitals));
                        if (count > 1) {
                            ViewHelpers.appendStringAndShow(this, R.string.hospitals_found, ViewHelpers.startBuilder(count, " "), this.outletInfoView);
                            return;
                        } else {
                            ViewHelpers.appendStringAndShow(this, R.string.hospital_found, ViewHelpers.startBuilder(count, " "), this.outletInfoView);
                            return;
                        }
                    case 10:
                        searchedPoiName.setText(getResources().getString(R.string.poi_pharmacy));
                        if (count > 1) {
                            ViewHelpers.appendStringAndShow(this, R.string.pharmacys_found, ViewHelpers.startBuilder(count, " "), this.outletInfoView);
                            return;
                        } else {
                            ViewHelpers.appendStringAndShow(this, R.string.pharmacy_found, ViewHelpers.startBuilder(count, " "), this.outletInfoView);
                            return;
                        }
                    case 11:
                        searchedPoiName.setText(getResources().getString(R.string.poi_gas_stations));
                        if (count > 1) {
                            ViewHelpers.appendStringAndShow(this, R.string.gas_stations_found, ViewHelpers.startBuilder(count, " "), this.outletInfoView);
                            return;
                        } else {
                            ViewHelpers.appendStringAndShow(this, R.string.gas_station_found, ViewHelpers.startBuilder(count, " "), this.outletInfoView);
                            return;
                        }
                    default:
                        return;
                }
        }
    }

    /**
     * Runs from onCreate and again from onNewIntent, so each call re-reads the extras, creates a
     * new observer and sends a new request. The caller must set extras first.
     */
    public final void setupViews() {
        ((TitleBarView) findViewById(R.id.home_titlebar))
                .setHeader(R.drawable.ic_arrow_18, getResources().getString(R.string.text_title_tbt_navigation), false);
        viewModel = (PoiViewModel) new androidx.lifecycle.ViewModelProvider(this).get(PoiViewModel.class);
        outletInfoView = (TextView) findViewById(R.id.tv_outlet_info);
        latitude = extras.getDouble("lat");
        longitude = extras.getDouble("lng");
        carLatitude = extras.getDouble("carLat");
        carLongitude = extras.getDouble("carLng");
        findMyCar = extras.getBoolean("findMyCar");
        city = extras.getInt("city");
        highway = extras.getInt("higway");
        listType = extras.getInt("type");
        poiType = extras.getInt("type");
        // the formatted value is not used
        String.format("%06d", new Object[]{Integer.valueOf(CommonHelper.secureRandom.nextInt(999999))});
        requestTime = System.currentTimeMillis();
        mapButton = (TextView) findViewById(R.id.tv_show_map);
        nearLabel = (TextView) findViewById(R.id.textView32);
        searchedPoiName = (TextView) findViewById(R.id.tvSearchedPoiName);
        searchedItemLayout = (ConstraintLayout) findViewById(R.id.layoutSearchedItem);
        ImageView clearSearch = (ImageView) findViewById(R.id.ivSearchClear);
        // The map button is shown for a journey plan that asks for the map view, or for
        // find-my-car. Alpha and enabled are reset here because PoiResponseObserver dims and
        // disables the button when no data comes back. Otherwise the button is INVISIBLE, which
        // keeps its space in the layout.
        if ((journeyPlan && showMapView) || findMyCar) {
            mapButton.setVisibility(View.VISIBLE);
            mapButton.setAlpha(1.0f);
            mapButton.setEnabled(true);
        } else {
            mapButton.setVisibility(View.INVISIBLE);
        }
        if (journeyPlan) {
            searchedItemLayout.setVisibility(View.VISIBLE);
            searchedPoiName.setText(poiName);
            // Clearing the search closes the screen through FINISH_ACTION.
            clearSearch.setOnClickListener(new PoiClickListener(this,FINISH_ACTION));
        }
        // The CAR_LOCATION_CLICKED extra picks the near-my-vehicle text over the near-me text.
        if (carLocationClicked) {
            nearLabel.setText(getString(R.string.near_my_vehicle));
        } else {
            nearLabel.setText(getString(R.string.cv_near_me));
        }
        // The loader stays until populateList, onSuccess, onFailure or an empty answer in
        // PoiResponseObserver hides it.
        showLoader();
        if (listType == 0) {
            // The observer is registered before the request is sent, so a result posted by the
            // request reaches it; observe ties it to this activity's lifecycle. The dealer request
            // sends only latitude and longitude, as strings.
            dealerObserver = new PoiResponseObserver(this,0);
            ((PoiApiClient)viewModel.store.target).getDealerDetails().observe(this, dealerObserver);
            ((PoiApiClient)viewModel.store.target).dealerApi(new CoordinatesRequest(String.valueOf(latitude), String.valueOf(longitude)),this);
        } else {
            // Outlet requests carry the position as Double values plus city, highway, poiType and
            // requestTime. Observer type 1 makes PoiResponseObserver read the answer as PoiData.
            outletObserver = new PoiResponseObserver(this,1);
            ((PoiApiClient)viewModel.store.target).getOutletDetails().observe(this, outletObserver);
            ((PoiApiClient)viewModel.store.target).poiApi(new PoiRequest(Double.valueOf(latitude), Double.valueOf(longitude), city, highway, poiType, requestTime),this);
        }
    }

    public final void showNoDataError() {

        // Joins the no-data text and the try-again text with a comma and shows them with code 6,
        // the same code used for two-part error messages.
        android.support.v4.media.session.ScreenHelpers.showMessage(this, getString(R.string.cv_err_no_data_available) + "," + getString(R.string.err_try_again), true, 6);


    }
}

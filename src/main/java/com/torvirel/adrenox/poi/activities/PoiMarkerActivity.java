/*
 * Displays on a map either the dealer list or the outlet list already cached by PoiApiClient, with
 * a bottom sheet describing one selected entry, and lets that entry be saved as a place. onCreate
 * checks the required views and reads the intent extras. It then picks dealers when type equals
 * DEFAULT_TYPE and outlets otherwise, fills the parallel latLngs and markerOptions lists through
 * addMarkers and shows entry 0. The map fragment then drives the screen: onLocationChanged redraws
 * the markers and fits the camera, and onMarkerClick turns a marker title back into a list index
 * for showPoiDetails. The name, address, latText and lngText set along the way are what
 * saveRouteAndPlace packs into the save sheet, whose outcome returns through onRequestSent,
 * onSuccess3 and the failure callbacks, while onPoiClicked forwards the position and filters to
 * PoiListActivity and closes this screen.
 */
package com.torvirel.adrenox.poi.activities;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.support.v4.media.session.ScreenHelpers;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.play.core.splitinstall.PushAlertHelpers;
import com.torvirel.adrenox.common.activities.BaseActivity;
import com.torvirel.adrenox.common.interfaces.ActionListener;
import com.torvirel.adrenox.common.interfaces.ResultCallback;
import com.torvirel.adrenox.common.mmimap.callbacks.LocationCallback;
import com.torvirel.adrenox.common.mmimap.callbacks.MapInfoCallback;
import com.torvirel.adrenox.common.mmimap.callbacks.MapReadyCallback;
import com.torvirel.adrenox.common.mmimap.callbacks.PlaceCallback;
import com.torvirel.adrenox.common.mmimap.fragment.MMIMapFragment;
import com.torvirel.adrenox.common.utils.CommonHelper;
import com.torvirel.adrenox.common.views.TitleBarView;
import com.torvirel.adrenox.common.views.ProgressHost;
import com.torvirel.adrenox.databinding.PoiBottomSheetBinding;
import com.torvirel.adrenox.databinding.ResponseCallbackHandler;
import com.torvirel.adrenox.poi.model.DealerModel;
import com.torvirel.adrenox.poi.model.PoiOutlet;
import com.torvirel.adrenox.poi.requests.PoiApiClient;
import com.torvirel.adrenox.poi.viewmodels.PoiViewModel;
import com.torvirel.adrenox.routedeviation.model.RouteDeviationTrip;
import com.torvirel.adrenox.routeandplace.callbacks.RouteActionCallback;
import com.torvirel.adrenox.routeandplace.callbacks.RouteBaseCallback;
import com.torvirel.adrenox.routeandplace.fragment.SaveRoutesAndPlacesBottomSheetFragment;
import com.torvirel.adrenox.routeandplace.request.RoutePointRequest;
import com.torvirel.adrenox.routeandplace.request.TripUpdateRequest;
import com.torvirel.adrenox.routeandplace.response.DateList;
import com.torvirel.adrenox.routeandplace.response.RouteDatumResponse;
import com.torvirel.adrenox.routeandplace.viewmodel.RouteAndPlaceViewModel;
import com.torvirel.bluesensepluscv.R;
import com.evtetro.sdk.maps.EvtetroMap;
import com.evtetro.sdk.maps.annotations.Marker;
import com.evtetro.sdk.maps.annotations.MarkerOptions;
import com.evtetro.sdk.maps.geometry.LatLng;
import com.evtetro.sdk.maps.geometry.LatLngBounds;
import com.evtetro.sdk.services.api.Place;

import java.util.ArrayList;
import java.util.List;

/**
 * Registers as the callback target for the map fragment (its navigation, location and route
 * callbacks are pointed here in onCreate and onAttachFragment), for the route view model and for
 * the save bottom sheet, so all their results land on this one instance; the interface methods
 * with an empty body ignore those events.
 */
public class PoiMarkerActivity extends BaseActivity implements ResultCallback, ProgressHost, PlaceCallback, LocationCallback, MapReadyCallback, MapInfoCallback, RouteBaseCallback, RouteActionCallback, ActionListener {

        /**
         * Value of type that selects the dealer list; every other value selects the outlet list
         * and, in showPoiDetails, also chooses the placeholder icon.
         */
        public static final int DEFAULT_TYPE = 0;
        public CheckBox cityCheckBox, highwayCheckBox;
        /**
         * Assigned only in onAttachFragment; onCreate, onReady, onMarkerClick and
         * onLocationChanged all dereference it, so the map fragment must be attached before any of
         * them runs.
         */
        public MMIMapFragment mapFragment;
        /**
         * Taken from PoiApiClient in onCreate; only the list that matches type is filled, and
         * marker titles are parsed as indexes into it.
         */
        public List<PoiOutlet> outlets;
        public List<DealerModel> dealers;
        /**
         * Stored on each location update; the camera code in onLocationChanged works from the
         * intent lat and lng instead of this value.
         */
        public Location currentLocation;
        /**
         * Category code set by onPoiClicked from the tapped button and sent as the type extra; it
         * stays 0 until a listed button is tapped and keeps its old value when an unlisted view is
         * tapped.
         */
        public int poiType;
        /**
         * Filled with Bundle.getDouble, which yields 0.0 for a missing key, so these boxed values
         * are never null after onCreate. lat and lng are reverse-geocoded, marked with the car
         * icon and put into the camera bounds, while carLat and carLng are only forwarded to
         * PoiListActivity.
         */
        public Double lat, lng, carLat, carLng;
        /**
         * Intent flag; the car marker at lat, lng is drawn only when activity is findMyCar and
         * this flag is false.
         */
        public boolean findMyCar;
        public TextView outletName, outletAddress, distanceText;
        public EditText addressEdit;
        public ImageView outletImage, ratingStar1, ratingStar2, ratingStar3, ratingStar4, ratingStar5;
        public ConstraintLayout ratingLayout;
        /**
         * Tag of the opening screen from the activity extra; onCreate replaces null with tbt so
         * the equals calls later never run on null.
         */
        public String activity;
        /**
         * Set by onPoiClicked from the two checkboxes, each 0 or 1, and sent to PoiListActivity
         * only when a category was chosen.
         */
        public int cityFlag;
        public int highwayFlag;
        /**
         * Last bounds built in onLocationChanged and passed to fitBounds.
         */
        public LatLngBounds bounds;
        /**
         * Built once in onCreate from this context; its b method is called with a drawable id and
         * the result is kept in markerIcon before each marker is added.
         */
        public com.evtetro.sdk.maps.annotations.e markerIconFactory;
        public com.evtetro.sdk.maps.annotations.d markerIcon;
        /**
         * Parallel to markerOptions: index i in both refers to entry i of dealers or outlets, and
         * onMarkerClick parses a marker title as that same index.
         */
        public ArrayList<LatLng> latLngs;
        public ArrayList<MarkerOptions> markerOptions;
        /**
         * Entry last shown by showPoiDetails; only the one that matches type is ever set.
         */
        public PoiOutlet selectedOutlet;
        public DealerModel selectedDealer;

        public ImageButton mobileLocationButton, carLocationButton, locationButton, favouriteButton;
        public Button shareButton, saveButton, planJourneyButton;

        /**
         * Intent type extra, read once in onCreate; it fixes dealers versus outlets for the life
         * of this screen.
         */
        public int type;
        /**
         * name and address come from the entry on show and go into the save request; coordinates
         * is joined from latText and lngText in saveRouteAndPlace, and vin must be non-null before
         * saving is offered.
         */
        public String name, address, coordinates, vin, encryptedVin;
        /**
         * Coordinates of the entry to save, kept as strings; set by showPoiDetails for dealers
         * that carry latitude and longitude, by onMarkerClick and by onLocationChanged.
         */
        public String latText, lngText;
        /**
         * Route view model; onRequestSent hands it the save request together with this activity as
         * the callback.
         */
        public RouteAndPlaceViewModel viewModel;
        /**
         * Null until onCreate builds it; after that its target field is read back as
         * PoiBottomSheetBinding to reach the detail sheet.
         */
        public com.google.android.play.core.splitcompat.ResultCallbackDispatcher splitCompatHelper = null;
        /**
         * From the IS_ALERT extra with false as default, forwarded unchanged to PoiListActivity.
         */
        public boolean alert = false;

        public Location lastLocation;

        @Override
        public final void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // Inflated without a parent and without attaching, so the required views can be
            // checked before setContentView is called.
            View rootView = getLayoutInflater().inflate(R.layout.activity_poi_marker, null, false);
            // The layout must hold these views, else the screen cannot be built
            View addressView = ScreenHelpers.findChildView(R.id.address_view, rootView);
            if (addressView == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.address_view)));
            }
            // 0 means nothing is missing; Android resource ids are never 0, so any other value
            // names the first absent view in check order.
            int missingId = 0;
            if ((EditText) ScreenHelpers.findChildView(R.id.edit_address, addressView) == null) {
                missingId = R.id.edit_address;
            } else if ((ImageView) ScreenHelpers.findChildView(R.id.iv_current_location, addressView) == null) {
                missingId = R.id.iv_current_location;
            } else if ((ImageView) ScreenHelpers.findChildView(R.id.iv_menu, addressView) == null) {
                missingId = R.id.iv_menu;
            } else if ((TextView) ScreenHelpers.findChildView(R.id.textView3, addressView) == null) {
                missingId = R.id.textView3;
            }
            if (missingId != 0) {
                throw new NullPointerException("Missing required view with ID: ".concat(addressView.getResources().getResourceName(missingId)));
            }
            // includeView is assigned only when every earlier check in this chain passed, and the
            // chain throws otherwise, so it is non-null when it is bound below.
            View includeView = null;
            if ((Guideline) ScreenHelpers.findChildView(R.id.guideline97, rootView) == null) {
                missingId = R.id.guideline97;
            } else if ((Guideline) ScreenHelpers.findChildView(R.id.guideline_title_bar, rootView) == null) {
                missingId = R.id.guideline_title_bar;
            } else if ((TitleBarView) ScreenHelpers.findChildView(R.id.home_titlebar, rootView) == null) {
                missingId = R.id.home_titlebar;
            } else if ((ImageButton) ScreenHelpers.findChildView(R.id.ib_car_location_zoom, rootView) == null) {
                missingId = R.id.ib_car_location_zoom;
            } else if ((ImageButton) ScreenHelpers.findChildView(R.id.ib_favourite, rootView) == null) {
                missingId = R.id.ib_favourite;
            } else if ((ImageButton) ScreenHelpers.findChildView(R.id.ib_location, rootView) == null) {
                missingId = R.id.ib_location;
            } else if ((ImageButton) ScreenHelpers.findChildView(R.id.ib_mobile_location, rootView) == null) {
                missingId = R.id.ib_mobile_location;
            } else if ((includeView = ScreenHelpers.findChildView(R.id.include3, rootView)) == null) {
                missingId = R.id.include3;
            }
            if (missingId != 0) {
                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingId)));
            }
            PoiBottomSheetBinding bottomSheetBinding = PoiBottomSheetBinding.bind(includeView);
            ConstraintLayout rootLayout = (ConstraintLayout) rootView;
            // splitCompatHelper keeps rootLayout and the new bottom sheet binding; only its target
            // field is read later.
            splitCompatHelper = new com.google.android.play.core.splitcompat.ResultCallbackDispatcher(rootLayout, bottomSheetBinding, 27);
            // From here on findViewById searches this inflated root, so the lookups below reach
            // the same views checked above.
            setContentView(rootLayout);

            // Scoped to this activity, so the same RouteAndPlaceViewModel instance is returned for
            // as long as the activity's ViewModelStore lives.
            viewModel = new androidx.lifecycle.ViewModelProvider(this).get(RouteAndPlaceViewModel.class);

            Dialog dialog = new Dialog(this);

            TitleBarView titleBarView = findViewById(R.id.home_titlebar);
            titleBarView.setBellTitle(getString(R.string.text_title_tbt_navigation));
            // Needs this context; it must be built before addMarkers runs further down, because
            // addMarkers asks it for the place-marker icon.
            markerIconFactory = com.evtetro.sdk.maps.annotations.e.c(this);
            ConstraintLayout findNearByLayout = (ConstraintLayout) findViewById(R.id.layout_find_near_by);
            View address_view = findViewById(R.id.address_view);
            View poi_categories_tbt = findViewById(R.id.poi_categories_tbt);
            // The find-near-by layout, the category bar and the address bar are hidden here, yet
            // the address field inside that bar is still filled by showPoiDetails and
            // onLocationChanged.
            findNearByLayout.setVisibility(View.GONE);
            poi_categories_tbt.setVisibility(View.GONE);
            address_view.setVisibility(View.GONE);

            outletImage = findViewById(R.id.iv_outlet_image_map);
            outletName = findViewById(R.id.tv_outlet_name_map);
            outletAddress = findViewById(R.id.outlet_address_map);
            ratingLayout = findViewById(R.id.rating_poi_map);

            mobileLocationButton = findViewById(R.id.ib_mobile_location);
            carLocationButton = findViewById(R.id.ib_car_location_zoom);
            locationButton = findViewById(R.id.ib_location);
            favouriteButton = findViewById(R.id.ib_favourite);
            shareButton = findViewById(R.id.tbt_btn_share);
            saveButton = findViewById(R.id.tbt_btn_save);
            planJourneyButton = findViewById(R.id.tbt_btn_plan_journey);

            ratingStar1 = findViewById(R.id.rating_star1);
            ratingStar2 = findViewById(R.id.rating_star2);
            ratingStar3 = findViewById(R.id.rating_star3);
            ratingStar4 = findViewById(R.id.rating_star4);
            ratingStar5 = findViewById(R.id.rating_star5);

            distanceText = findViewById(R.id.tv_time_dist_map);

            cityCheckBox = findViewById(R.id.checkBox_city);
            highwayCheckBox = findViewById(R.id.checkBox_highway);

            addressEdit = findViewById(R.id.edit_address);
            // The address field is for display only: it is neither clickable nor focusable, so
            // tapping it opens no keyboard.
            addressEdit.setClickable(false);
            addressEdit.setFocusable(false);

            // mapFragment is only assigned in onAttachFragment, which must already have run when
            // setContentView inflated the map fragment; otherwise this line throws.
            mapFragment.navigationCallback = this;
            mapFragment.locationCallback = this;
            // getExtras must return a bundle here: the screen expects to be started with the
            // coordinate, type and activity extras.
            Bundle extras = getIntent().getExtras();
            vin = extras.getString("vin");
            encryptedVin = extras.getString("encryptVin");
            lat = extras.getDouble("lat");
            lng = extras.getDouble("lng");
            carLat = extras.getDouble("carLat");
            carLng = extras.getDouble("carLng");
            findMyCar = extras.getBoolean("findMyCar");
            activity = extras.getString("activity");
            type = extras.getInt("type");
            // IS_ALERT falls back to false; the getDouble, getBoolean and getInt reads above fall
            // back to 0.0, false and 0 when a key is absent.
            alert = extras.getBoolean("IS_ALERT", false);

            // The positive test filters out the 0.0 that getDouble returns for missing keys, and
            // it also skips any point whose latitude or longitude is negative.
            if (lat != null && lng != null) {
                if (lng > 0 && lat > 0) {

                    // Builds a reverse lookup for the intent point; the reply is delivered to the
                    // ResponseCallbackHandler created with this activity and 11, not to a method
                    // called here.
                    com.evtetro.sdk.services.api.reversegeocode.EvtetroReverseGeoCode reverseGeoCode = com.evtetro.sdk.services.api.reversegeocode.EvtetroReverseGeoCode.builder()
                            .setLocation(lat, lng)
                            .build();
                    com.evtetro.sdk.services.api.reversegeocode.EvtetroReverseGeoCodeManager evtetroReverseGeoCodeManager = com.evtetro.sdk.services.api.reversegeocode.EvtetroReverseGeoCodeManager.newInstance(reverseGeoCode);
                    evtetroReverseGeoCodeManager.call(new ResponseCallbackHandler(this, 11));
                }
            }

            // The list content is shown and the current-location content is hidden with INVISIBLE,
            // which keeps its space in the layout.
            ConstraintLayout searchContentTbt = findViewById(R.id.list_content);
            searchContentTbt.setVisibility(View.VISIBLE);
            ConstraintLayout currentLocContentTbt = findViewById(R.id.tbt_current_loc_content);
            currentLocContentTbt.setVisibility(View.INVISIBLE);

            CoordinatorLayout coordinatorLayout = findViewById(R.id.map_coordinator_outlet);
            ((ConstraintLayout) ((androidx.core.provider.FourViewBinding) ((PoiBottomSheetBinding) splitCompatHelper.target).poiDetail).k).setVisibility(View.VISIBLE);
            // The poiDetail view read through splitCompatHelper.target is made visible and given a
            // BottomSheetBehavior; the cast to ConstraintLayout must match that view's real type.
            BottomSheetBehavior mBSFilterBehavior = BottomSheetBehavior.from((ConstraintLayout) ((androidx.core.provider.FourViewBinding) ((PoiBottomSheetBinding) splitCompatHelper.target).poiDetail).k);
            // 120 dp converted to pixels by PushAlertHelpers.dpToPx and used as the height the
            // sheet shows when collapsed.
            int peakHeight = PushAlertHelpers.dpToPx(PoiMarkerActivity.this, 120);
            mBSFilterBehavior.setPeekHeight(peakHeight);

            // The send-to-car button is removed from the layout when CommonHelper.isXuv300Vehicle
            // returns true.
            if (CommonHelper.isXuv300Vehicle()) {
                Button button = findViewById(R.id.tbt_btn_send_to_car);
                button.setVisibility(View.GONE);
            }

            PoiViewModel poiViewModel = new androidx.lifecycle.ViewModelProvider(PoiMarkerActivity.this).get(PoiViewModel.class);

            // Default tag so the equals calls here, in onMarkerClick and in onLocationChanged
            // never run on null.
            if (activity == null)
                activity = "tbt";

            // The car-zoom button stays visible only when the screen was opened with activity
            // findMyCar.
            if (!activity.equals("findMyCar")) {
                carLocationButton.setVisibility(View.INVISIBLE);
            }

            // Reads whatever the PoiApiClient singleton currently holds; nothing is fetched here.
            // If any link in the chain is null, latLngs and markerOptions stay null, no markers
            // are built and onLocationChanged only stores the location.
            if (type == DEFAULT_TYPE) {
                if (PoiApiClient.getInstance() != null && PoiApiClient.getInstance().getDealerDetails() != null) {
                    if (PoiApiClient.getInstance().getDealerDetails().getValue() != null) {
                        if (PoiApiClient.getInstance().getDealerDetails().getValue().getDataModel() != null) {
                            dealers = PoiApiClient.getInstance().getDealerDetails().getValue().getDataModel();
                            if (dealers != null) {
                                latLngs = new ArrayList<>();
                                markerOptions = new ArrayList<>();
                                // An empty list leaves both new lists empty, so no details are
                                // shown and onLocationChanged matches neither of its size
                                // branches. Otherwise addMarkers must run after the lists are
                                // created, and entry 0 becomes the first selection.
                                if (dealers.size() > 0) {
                                    addMarkers();
                                    showPoiDetails(null, dealers.get(0));
                                }
                            }
                        }
                    }
                }
            } else {
                if (PoiApiClient.getInstance() != null && PoiApiClient.getInstance().getOutletDetails() != null) {
                    if (PoiApiClient.getInstance().getOutletDetails().getValue() != null) {
                        if (PoiApiClient.getInstance().getOutletDetails().getValue().getDataModel() != null) {
                            if (PoiApiClient.getInstance().getOutletDetails().getValue().getDataModel().getOutlets() != null) {
                                outlets = PoiApiClient.getInstance().getOutletDetails().getValue().getDataModel().getOutlets();
                                if (outlets != null) {
                                    latLngs = new ArrayList<>();
                                    markerOptions = new ArrayList<>();
                                    // Same flow for outlets: showPoiDetails receives the first
                                    // outlet and null for the dealer.
                                    if (outlets.size() > 0) {
                                        addMarkers();
                                        showPoiDetails(outlets.get(0), null);
                                    }
                                }
                            }
                        }
                    }
                }
            }

            ImageView navigatePOI = findViewById(R.id.navigate_poi);
            // Each control gets a PoiMarkerClickListener with this activity and a distinct index,
            // from 0 for navigate to 7 for plan journey.
            navigatePOI.setOnClickListener(new PoiMarkerClickListener(this, 0));
            mobileLocationButton.setOnClickListener(new PoiMarkerClickListener(this, 1));
            carLocationButton.setOnClickListener(new PoiMarkerClickListener(this, 2));
            shareButton.setOnClickListener(new PoiMarkerClickListener(this, 3));
            locationButton.setOnClickListener(new PoiMarkerClickListener(this, 4));
            favouriteButton.setOnClickListener(new PoiMarkerClickListener(this, 5));
            saveButton.setOnClickListener(new PoiMarkerClickListener(this, 6));
            planJourneyButton.setOnClickListener(new PoiMarkerClickListener(this, 7));
        }

        @Override
        public final void onStart() {
            super.onStart();
        }

        @Override
        public final void onResume() {
            super.onResume();
        }

        @Override
        public final void onPause() {
            super.onPause();
        }

        @Override
        public final void onStop() {
            super.onStop();
        }

        @Override
        public final void onDestroy() {
            super.onDestroy();
        }

        @Override
        public final void onLowMemory() {
            super.onLowMemory();
        }

        @Override
        public final void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {
            super.onSaveInstanceState(outState, outPersistentState);
        }

        @Override
        public final void onSaveInstanceState(Bundle outState) {
            super.onSaveInstanceState(outState);
        }

        /**
         * Hides the loader started in onRequestSent, then shows an error only while the activity
         * is not finishing. When SharedHelpers.errorMessages returns exactly two parts they are
         * joined back with no separator; any other result shows the raw msg.
         */
        @Override
        public final void onFailure2(String msg) {
            hideLoader();
            if (!isFinishing()) {
                ArrayList<String> arrMessages = okhttp3.internal.platform.SharedHelpers.errorMessages(msg);
                if (arrMessages.size() == 2) {
                    ScreenHelpers.showMessage(this, arrMessages.get(0) + arrMessages.get(1), true, 6);
                } else {
                    ScreenHelpers.showMessage(this, msg, true, 6);
                }
            }
        }

        @Override
        public final void onSuccess() {

        }

        @Override
        public final void onFailure(String msg) {
            hideLoader();
            if (!isFinishing()) {
                // The no_data_available code, matched ignoring case, is replaced by the localized
                // no-data text and the try-again text joined by a comma. A two-part message is
                // joined as in onFailure2; anything else shows an empty message with 1 instead of
                // 6 as the last argument.
                if ("no_data_available".equalsIgnoreCase(msg)) {
                    ScreenHelpers.showMessage(this, getString(R.string.cv_err_no_data_available) + "," + getString(R.string.err_try_again), true, 6);
                } else {
                    ArrayList<String> arrMessages = okhttp3.internal.platform.SharedHelpers.errorMessages(msg);
                    if (arrMessages.size() == 2) {
                        ScreenHelpers.showMessage(this, arrMessages.get(0) + arrMessages.get(1), true, 6);
                    } else {
                        ScreenHelpers.showMessage(this, "", true, 1);
                    }
                }
            }
        }

        @Override
        public final void onDateListSelected(String status, DateList dateList) {

        }

        /**
         * Runs as fragments attach, including the map fragment inflated by setContentView in
         * onCreate; it captures that fragment and makes this activity its route callback. The
         * routeCallback assignment repeats on every later attach while mapFragment is set.
         */
        @Override
        public final void onAttachFragment(Fragment fragment) {
            if (fragment instanceof MMIMapFragment) {
                mapFragment = (MMIMapFragment) fragment;
            }
            if (mapFragment != null) {
                mapFragment.routeCallback = this;
            }
        }

        /**
         * The loader stays visible until onSuccess3 or onFailure2, and both hide it.
         */
        @Override
        public final void onRequestSent(RoutePointRequest routePointRequest) {
            showLoader();
            viewModel.fetchRouteDetails(routePointRequest, this);
        }

        @Override
        public final void onRouteRequestSent(TripUpdateRequest tripUpdateRequest) {

        }

        @Override
        public final void onDeviationModelReceived(RouteDeviationTrip trip) {

        }

        /**
         * Maps the tapped category button to a poiType code; the codes match the type values
         * showPoiDetails uses to pick placeholder icons, e.g. 3 for fuel, 10 for pharmacy and 11
         * for gas station.
         */
        public void onPoiClicked(View view) {
            switch (view.getId()) {
                case R.id.ib_restaurant_poi:
                    poiType = 2;
                    break;
                case R.id.ib_fuel_poi:
                    poiType = 3;
                    break;
                case R.id.ib_hotel_poi:
                    poiType = 1;
                    break;
                case R.id.ib_parking_poi:
                    poiType = 5;
                    break;
                case R.id.ib_restroom_poi:
                    poiType = 6;
                    break;
                case R.id.ib_gas_station_poi:
                    poiType = 11;
                    break;
                case R.id.ib_pharmacy:
                    poiType = 10;
                    break;
                case R.id.ib_atm_poi:
                    poiType = 4;
                    break;
                case R.id.ib_hospital:
                    poiType = 9;
                    break;
            }

            // Exactly one checked box gives 1 for it and 0 for the other; both checked, neither
            // checked or a null checkbox gives 1 and 1. For example, city checked alone sends city
            // 1 and higway 0.
            if (cityCheckBox != null && cityCheckBox.isChecked() && highwayCheckBox != null && !highwayCheckBox.isChecked()) {
                cityFlag = 1;
                highwayFlag = 0;
            } else if (cityCheckBox != null && !cityCheckBox.isChecked() && highwayCheckBox != null && highwayCheckBox.isChecked()) {
                cityFlag = 0;
                highwayFlag = 1;
            } else {
                cityFlag = 1;
                highwayFlag = 1;
            }
            // Requires a positive intent position, the same test as in onCreate; without it an
            // alert asks the user to try again later instead of opening the list.
            if (lat != null && lat > 0 && lng != null && lng > 0) {
                // poiType 0 means no category was chosen: the list opens with PITSTOPS 1 and
                // without the city and higway filters, while a chosen category sends the filters
                // with PITSTOPS 0. Both paths call finish, so the list replaces this screen.
                if (poiType == 0) {
                    Intent intent = new Intent(PoiMarkerActivity.this, PoiListActivity.class);
                    intent.putExtra("activity", activity);
                    intent.putExtra("lat", lat);
                    intent.putExtra("lng", lng);
                    intent.putExtra("carLat", carLat);
                    intent.putExtra("carLng", carLng);
                    intent.putExtra("findMyCar", findMyCar);
                    intent.putExtra("PITSTOPS", 1);
                    intent.putExtra("type", poiType);
                    intent.putExtra("IS_ALERT",alert);
                    startActivity(intent);
                    finish();
                } else {
                    Intent intent = new Intent(PoiMarkerActivity.this, PoiListActivity.class);
                    intent.putExtra("lat", lat);
                    intent.putExtra("lng", lng);
                    intent.putExtra("carLat", carLat);
                    intent.putExtra("carLng", carLng);
                    intent.putExtra("findMyCar", findMyCar);
                    intent.putExtra("city", cityFlag);
                    intent.putExtra("higway", highwayFlag);
                    intent.putExtra("PITSTOPS", 0);
                    intent.putExtra("type", poiType);
                    intent.putExtra("activity", activity);
                    intent.putExtra("IS_ALERT",alert);
                    startActivity(intent);
                    finish();
                }
            } else {
                if (!isFinishing()) {
                    ScreenHelpers.showCommonAlert(this, "", getString(R.string.trying_to_get_current_location), getString(R.string.signup_try_after_sometime), false, true, getString(R.string.ok), true);
                }
            }
        }

        /**
         * Called once the map is ready: fine location is requested with request code 1234 only
         * when the fragment lacks the permission, and the logo bottom margin is set to 80 in
         * either case.
         */
        @Override
        public final void onReady() {
            if (mapFragment != null) {
                if (!mapFragment.hasLocationPermission()) {
                    requestPermissionsWithRationale(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, R.string.main_permission_request, 1234);
                }
                mapFragment.setLogoBottomMargin(80);
            }
        }

        /**
         * Redraws the map from scratch: clearing removes every marker, so the car marker and all
         * entry markers are added again before the tapped position gets the place-home icon on
         * top. The title is parsed as an entry index, so a title that is not an integer within the
         * list size throws; a marker without a title only moves the icon and the saved
         * coordinates.
         */
        @Override
        public final void onMarkerClick(Marker marker) {
            mapFragment.clearMap();
            if (activity.equals("findMyCar") && !findMyCar) {
                markerIcon = markerIconFactory.b(R.drawable.ic_blue_car);
                mapFragment.addMarkerAt(new LatLng(lat, lng), markerIcon);
            }
            ArrayList<MarkerOptions> markers = markerOptions;
            EvtetroMap evtetroMap = mapFragment.evtetroMap;
            // While evtetroMap is null the entry markers are not redrawn, though the place-home
            // marker is still handed to the fragment.
            if (evtetroMap != null) {
                evtetroMap.addMarkers(markers);
            }
            markerIcon = markerIconFactory.b(R.drawable.ic_place_home);
            mapFragment.addMarkerAt(marker.getPosition(), markerIcon);
            if (marker.getTitle() != null) {
                if (type == DEFAULT_TYPE) {
                    showPoiDetails(null, dealers.get(Integer.parseInt(marker.getTitle())));
                } else {
                    showPoiDetails(outlets.get(Integer.parseInt(marker.getTitle())), null);
                }
            }
            // The coordinates to save come from the tapped position's b() and c() values and
            // override whatever showPoiDetails set just before.
            latText = String.valueOf(marker.getPosition().b());
            lngText = String.valueOf(marker.getPosition().c());

            // Resets the favourite icon to the filled drawable for the new selection; onSuccess3
            // swaps it to another drawable after a save.
            favouriteButton.setImageDrawable(getDrawable(R.drawable.icon_favorite_filled));
        }

        /**
         * Each update with more than one entry resets the address field, latText and lngText to
         * entry 0, replacing a marker the user tapped; with null lists or zero entries only the
         * location is stored.
         */
        @Override
        public final void onLocationChanged(Location location) {
            currentLocation = location;


            // With more than one POI, the camera fits all POI points. When this screen was opened
            // for finding the car and the car is not shown yet, the intent position is added as
            // well. With exactly one POI, the camera fits that POI and the intent position.
            if (latLngs != null && latLngs.size() > 1) {
                mapFragment.clearMap();
                // A copy, so adding the car point for the bounds leaves latLngs itself, shared
                // with the one-entry branch, unchanged.
                ArrayList<LatLng> boundsPoints = new ArrayList<>(latLngs);
                if (activity.equals("findMyCar") && !findMyCar) {
                    markerIcon = markerIconFactory.b(R.drawable.ic_blue_car);
                    mapFragment.addMarkerAt(new LatLng(lat, lng), markerIcon);
                    boundsPoints.add(new LatLng(lat, lng));
                }

                // The bounds are computed before the markers are redrawn, kept in bounds and
                // applied again by the second fitBounds call at the end of this branch.
                com.bumptech.glide.provider.b boundsBuilder = new com.bumptech.glide.provider.b(1);
                boundsBuilder.c(boundsPoints);
                bounds = boundsBuilder.a();
                ArrayList<MarkerOptions> markers = markerOptions;
                mapFragment.fitBounds(bounds);
                EvtetroMap evtetroMap = mapFragment.evtetroMap;
                if (evtetroMap != null) {
                    evtetroMap.addMarkers(markers);
                }
                // The first option's a() result is passed to removeMarker, then entry 0 is added
                // again with the same place-home icon onMarkerClick gives a tapped marker.
                Marker marker = markerOptions.get(0).a();
                EvtetroMap currentMap = mapFragment.evtetroMap;
                if (currentMap != null) {
                    currentMap.removeMarker(marker);
                }
                com.evtetro.sdk.maps.annotations.d placeIcon = markerIconFactory.b(R.drawable.ic_place_home);

                // Entry 0 fills the address field, latText and lngText, so a save right after a
                // location update targets entry 0; its option gets 0 in k just as addMarkers gives
                // it.
                if (type == DEFAULT_TYPE) {
                    addressEdit.setText(dealers.get(0).getAddr());
                    MarkerOptions options = new MarkerOptions();
                    LatLng position = new LatLng(dealers.get(0).getCoordinates().getLat(), dealers.get(0).getCoordinates().getLng());
                    options.m = null;
                    options.c = position;
                    options.l = placeIcon;
                    options.k = String.valueOf(0);
                    mapFragment.addMarker(options);
                    latText = String.valueOf(dealers.get(0).getCoordinates().getLat());
                    lngText = String.valueOf(dealers.get(0).getCoordinates().getLng());
                } else {
                    addressEdit.setText(outlets.get(0).getLocation().getAddress());
                    MarkerOptions options = new MarkerOptions();
                    LatLng position = new LatLng(outlets.get(0).getGeolocation().getLatitude(), outlets.get(0).getGeolocation().getLongitude());
                    options.m = null;
                    options.c = position;
                    options.l = placeIcon;
                    options.k = String.valueOf(0);
                    mapFragment.addMarker(options);
                    latText = String.valueOf(outlets.get(0).getGeolocation().getLatitude());
                    lngText = String.valueOf(outlets.get(0).getGeolocation().getLongitude());
                }

                mapFragment.fitBounds(bounds);
                favouriteButton.setImageDrawable(getDrawable(R.drawable.icon_favorite_filled));

            } else if (latLngs != null && latLngs.size() == 1) {
                // With one entry the map is not cleared first, and unlike addMarkers the option
                // built below leaves its k field unset.
                if (activity.equals("findMyCar") && !findMyCar) {
                    com.evtetro.sdk.maps.annotations.d carIcon = com.evtetro.sdk.maps.annotations.e.c(this).b(R.drawable.ic_blue_car);
                    mapFragment.addMarkerAt(new LatLng(lat, lng), carIcon);
                }

                ArrayList<LatLng> latLngArrayList = new ArrayList<>();
                com.bumptech.glide.provider.b boundsBuilder = new com.bumptech.glide.provider.b(1);
                markerIcon = markerIconFactory.b(R.drawable.ic_place_home);
                if (type == DEFAULT_TYPE) {
                    MarkerOptions options = new MarkerOptions();
                    LatLng position = new LatLng(dealers.get(0).getCoordinates().getLat(), dealers.get(0).getCoordinates().getLng());
                    options.m = null;
                    options.c = position;
                    options.l = markerIcon;
                    mapFragment.addMarker(options);
                    latLngArrayList.add(new LatLng(dealers.get(0).getCoordinates().getLat(), dealers.get(0).getCoordinates().getLng()));
                    latText = String.valueOf(dealers.get(0).getCoordinates().getLat());
                    lngText = String.valueOf(dealers.get(0).getCoordinates().getLng());
                } else {
                    latLngArrayList.add(new LatLng(outlets.get(0).getGeolocation().getLatitude(), outlets.get(0).getGeolocation().getLongitude()));
                    latText = String.valueOf(outlets.get(0).getGeolocation().getLatitude());
                    lngText = String.valueOf(outlets.get(0).getGeolocation().getLongitude());
                    MarkerOptions options = new MarkerOptions();
                    LatLng position = new LatLng(outlets.get(0).getGeolocation().getLatitude(), outlets.get(0).getGeolocation().getLongitude());
                    options.m = null;
                    options.c = position;
                    options.l = markerIcon;
                    mapFragment.addMarker(options);
                }
                // The intent point is always added next to the entry, whether or not the car
                // marker was drawn, and both points go into the list handed to the bounds builder.
                latLngArrayList.add(new LatLng(lat, lng));
                boundsBuilder.c(latLngArrayList);
                bounds = boundsBuilder.a();
                mapFragment.fitBounds(bounds);
            }
        }

        /**
         * Appends rather than replaces, so onCreate creates fresh lists just before calling it;
         * both lists and markerIconFactory must exist and the list that matches type must be
         * non-null. For each entry i it adds the position to latLngs and an option with the
         * place-marker icon and String.valueOf(i) in k, e.g. the third dealer gets "2".
         */
        public final void addMarkers() {
            if (type == DEFAULT_TYPE) {
                for (int i = 0; i < dealers.size(); i++) {
                    LatLng latLng = new LatLng(dealers.get(i).getCoordinates().getLat(), dealers.get(i).getCoordinates().getLng());
                    latLngs.add(latLng);
                    markerIcon = markerIconFactory.b(R.drawable.ic_place_marker);
                    MarkerOptions markerOption = new MarkerOptions();
                    markerOption.m = null;
                    markerOption.c = latLng;
                    markerOption.l = markerIcon;
                    markerOption.k = String.valueOf(i);
                    markerOptions.add(markerOption);
                }
            } else {
                for (int i = 0; i < outlets.size(); i++) {
                    LatLng latLng = new LatLng(outlets.get(i).getGeolocation().getLatitude(), outlets.get(i).getGeolocation().getLongitude());
                    latLngs.add(latLng);
                    markerIcon = markerIconFactory.b(R.drawable.ic_place_marker);
                    MarkerOptions markerOption = new MarkerOptions();
                    markerOption.m = null;
                    markerOption.c = latLng;
                    markerOption.l = markerIcon;
                    markerOption.k = String.valueOf(i);
                    markerOptions.add(markerOption);
                }
            }
        }

        @Override
        public final void onPlaceFound(Place place) {

        }

        @Override
        public final void onPlaceNotFound() {

        }

        /**
         * Only the argument that matches type is read; the other may be null, while a null for the
         * matching one throws. It fills the sheet views, the address field, name and address, and
         * for dealers also latText and lngText when the dealer carries latitude and longitude
         * strings.
         */
        public final void showPoiDetails(PoiOutlet poiOutlet, DealerModel dealerModel) {
            com.bumptech.glide.request.RequestOptions glideOptions;
            if (type == DEFAULT_TYPE) {
                address = dealerModel.getAddr();
                name = dealerModel.getName();
                selectedDealer = dealerModel;
                outletImage.setImageResource(R.drawable.ic_search_poi_dealer);
                outletName.setText(dealerModel.getName());
                outletAddress.setText(dealerModel.getAddr());
                addressEdit.setText(dealerModel.getAddr());
                ratingLayout.setVisibility(View.GONE);
                if (dealerModel.getDistance() != null) {
                    // Rounds to one decimal: 12.345 becomes Math.round(123.45) = 123, then 123 /
                    // 10 = 12.3, shown as "12.3 km". With no distance the previous text stays on
                    // screen.
                    double dis = (double) (Math.round(dealerModel.getDistance() * 10)) / 10;
                    String distance = String.valueOf(dis);
                    distanceText.setText(distance + " km");
                }
            } else {
                selectedOutlet = poiOutlet;
                // Only the first image URL is used; with no URLs any pending load is cleared and a
                // category icon is set directly.
                if (poiOutlet.getImgurl() != null && poiOutlet.getImgurl().size() > 0) {
                    String imgUrl = poiOutlet.getImgurl().get(0);
                    glideOptions = new com.bumptech.glide.request.RequestOptions();
                    // The placeholder is chosen by type; types such as 7 or 8 that are not listed
                    // load with no placeholder.
                    if (type == 1) {
                        glideOptions.placeholder(R.drawable.ic_search_poi_hotel_44);
                    } else if (type == 3) {
                        glideOptions.placeholder(R.drawable.ic_search_poi_fuel_44);
                    } else if (type == 4) {
                        glideOptions.placeholder(R.drawable.ic_search_poi_atm_44);
                    } else if (type == 2) {
                        glideOptions.placeholder(R.drawable.ic_search_poi_resturant_44);
                    } else if (type == 5) {
                        glideOptions.placeholder(R.drawable.ic_search_poi_parking_44);
                    } else if (type == 6) {
                        glideOptions.placeholder(R.drawable.ic_search_poi_restroom_44);
                    } else if (type == 9) {
                        glideOptions.placeholder(R.drawable.ic_search_poi_hospital_44);
                    } else if (type == 10) {
                        glideOptions.placeholder(R.drawable.ic_search_poi_pharmacy_44);
                    } else if (type == 11) {
                        glideOptions.placeholder(R.drawable.ic_gas_station);
                    }
                    // A URL that contains the poi_img_google text is rewritten to the
                    // poi_img_gdrive prefix plus its eighth slash-separated part (index 7), so
                    // such a URL needs at least eight parts.
                    if (imgUrl.contains(getString(R.string.poi_img_google))) {
                        String[] strings = imgUrl.split("/");
                        imgUrl = getString(R.string.poi_img_gdrive) + strings[7];
                    }
                    com.bumptech.glide.RequestManager requestManager = com.bumptech.glide.Glide.with(this);
                    // Makes a locked copy of the options the default of this request manager
                    requestManager.setDefaultRequestOptions(glideOptions);
                    requestManager.load(imgUrl).into(outletImage);
                } else {
                    // Cancels any load still pending into outletImage, so an image requested for
                    // an earlier outlet cannot replace the icon set below.
                    com.bumptech.glide.Glide.with(this).clear(outletImage);
                    if (type == 1) {
                        outletImage.setImageResource(R.drawable.ic_search_poi_hotel_44);
                    } else if (type == 3) {
                        outletImage.setImageResource(R.drawable.ic_search_poi_fuel_44);
                    } else if (type == 4) {
                        outletImage.setImageResource(R.drawable.ic_search_poi_atm_44);
                    } else if (type == 2) {
                        outletImage.setImageResource(R.drawable.ic_search_poi_resturant_44);
                    } else if (type == 5) {
                        outletImage.setImageResource(R.drawable.ic_search_poi_parking_44);
                    } else if (type == 6) {
                        outletImage.setImageResource(R.drawable.ic_search_poi_restroom_44);
                    } else if (type == 9) {
                        outletImage.setImageResource(R.drawable.ic_search_poi_hospital_44);
                    } else if (type == 10) {
                        outletImage.setImageResource(R.drawable.ic_search_poi_pharmacy_44);
                    } else if (type == 11) {
                        outletImage.setImageResource(R.drawable.ic_gas_station);
                    }
                }
                address = poiOutlet.getLocation().getAddress();
                name = poiOutlet.getName();
                outletName.setText(poiOutlet.getName());
                outletAddress.setText(poiOutlet.getLocation().getAddress());
                addressEdit.setText(poiOutlet.getLocation().getAddress());
                // The rating string is parsed with Float.parseFloat; the whole part sets how many
                // stars are full and the fraction sets the next star: below 0.5 a left star,
                // exactly 0.5 a mid star, above 0.5 a right star, zero an empty star. E.g. 3.5
                // gives three full, a mid fourth and an empty fifth; 2.3 has a fraction of about
                // 0.3, so the third star is a left star.
                if (poiOutlet.getRating() != null) {
                    ratingLayout.setVisibility(View.VISIBLE);
                    float rating = Float.parseFloat(poiOutlet.getRating());
                    int rating1 = (int) rating;
                    float diff = rating - rating1;
                    // A whole part above 5 or below 0 hits default and leaves the star images as
                    // they were; any value from 5.0 up to just below 6 shows five full stars
                    // whatever the fraction.
                    switch (rating1) {
                        case 0:
                            if (diff < 0.5 && diff != 0) {
                                ratingStar1.setImageResource(R.drawable.ic_left_star);
                            } else if (diff == (float) 0.5) {
                                ratingStar1.setImageResource(R.drawable.ic_mid_star);
                            } else if (diff > 0.5 && diff != 0) {
                                ratingStar1.setImageResource(R.drawable.ic_right_star);
                            } else {
                                ratingStar1.setImageResource(R.drawable.ic_empty_star);
                            }
                            ratingStar2.setImageResource(R.drawable.ic_empty_star);
                            ratingStar3.setImageResource(R.drawable.ic_empty_star);
                            ratingStar4.setImageResource(R.drawable.ic_empty_star);
                            ratingStar5.setImageResource(R.drawable.ic_empty_star);
                            break;
                        case 1:
                            ratingStar1.setImageResource(R.drawable.ic_full_star);
                            if (diff < 0.5 && diff != 0) {
                                ratingStar2.setImageResource(R.drawable.ic_left_star);
                            } else if (diff == (float) 0.5) {
                                ratingStar2.setImageResource(R.drawable.ic_mid_star);
                            } else if (diff > 0.5 && diff != 0) {
                                ratingStar2.setImageResource(R.drawable.ic_right_star);
                            } else {
                                ratingStar2.setImageResource(R.drawable.ic_empty_star);
                            }
                            ratingStar3.setImageResource(R.drawable.ic_empty_star);
                            ratingStar4.setImageResource(R.drawable.ic_empty_star);
                            ratingStar5.setImageResource(R.drawable.ic_empty_star);
                            break;
                        case 2:
                            ratingStar1.setImageResource(R.drawable.ic_full_star);
                            ratingStar2.setImageResource(R.drawable.ic_full_star);
                            if (diff < 0.5 && diff != 0) {
                                ratingStar3.setImageResource(R.drawable.ic_left_star);
                            } else if (diff == (float) 0.5) {
                                ratingStar3.setImageResource(R.drawable.ic_mid_star);
                            } else if (diff > 0.5 && diff != 0) {
                                ratingStar3.setImageResource(R.drawable.ic_right_star);
                            } else {
                                ratingStar3.setImageResource(R.drawable.ic_empty_star);
                            }
                            ratingStar4.setImageResource(R.drawable.ic_empty_star);
                            ratingStar5.setImageResource(R.drawable.ic_empty_star);
                            break;
                        case 3:
                            ratingStar1.setImageResource(R.drawable.ic_full_star);
                            ratingStar2.setImageResource(R.drawable.ic_full_star);
                            ratingStar3.setImageResource(R.drawable.ic_full_star);
                            if (diff < 0.5 && diff != 0) {
                                ratingStar4.setImageResource(R.drawable.ic_left_star);
                            } else if (diff == (float) 0.5) {
                                ratingStar4.setImageResource(R.drawable.ic_mid_star);
                            } else if (diff > 0.5 && diff != 0) {
                                ratingStar4.setImageResource(R.drawable.ic_right_star);
                            } else {
                                ratingStar4.setImageResource(R.drawable.ic_empty_star);
                            }
                            ratingStar5.setImageResource(R.drawable.ic_empty_star);
                            break;
                        case 4:
                            ratingStar1.setImageResource(R.drawable.ic_full_star);
                            ratingStar2.setImageResource(R.drawable.ic_full_star);
                            ratingStar3.setImageResource(R.drawable.ic_full_star);
                            ratingStar4.setImageResource(R.drawable.ic_full_star);
                            if (diff < 0.5 && diff != 0) {
                                ratingStar5.setImageResource(R.drawable.ic_left_star);
                            } else if (diff == (float) 0.5) {
                                ratingStar5.setImageResource(R.drawable.ic_mid_star);
                            } else if (diff > 0.5 && diff != 0) {
                                ratingStar5.setImageResource(R.drawable.ic_right_star);
                            } else {
                                ratingStar5.setImageResource(R.drawable.ic_empty_star);
                            }
                            break;
                        case 5:
                            ratingStar1.setImageResource(R.drawable.ic_full_star);
                            ratingStar2.setImageResource(R.drawable.ic_full_star);
                            ratingStar3.setImageResource(R.drawable.ic_full_star);
                            ratingStar4.setImageResource(R.drawable.ic_full_star);
                            ratingStar5.setImageResource(R.drawable.ic_full_star);
                            break;
                        default:
                            break;
                    }
                } else {
                    ratingLayout.setVisibility(View.GONE);
                }
                if (poiOutlet.getDistance() != null) {
                    // Outlet distance is a string, parsed and rounded to one decimal as for
                    // dealers; a non-numeric string throws NumberFormatException.
                    double dis = (double) (Math.round(Double.parseDouble(poiOutlet.getDistance()) * 10)) / 10;
                    String distance = String.valueOf(dis);
                    distanceText.setText(distance + " km");
                }
            }
            // Runs for either type, but dealerModel is null on the outlet path, so only dealers
            // set latText and lngText here.
            if (dealerModel != null && dealerModel.getLatitude() != null && dealerModel.getLongitude() != null) {
                latText = dealerModel.getLatitude();
                lngText = dealerModel.getLongitude();
            }
        }

        /**
         * Save finished: the loader from onRequestSent is hidden, the favourite button switches to
         * the plan-journey favourite icon and a confirmation alert is shown.
         */
        @Override
        public final void onSuccess3(RouteDatumResponse response) {
            hideLoader();
            favouriteButton.setImageDrawable(getDrawable(R.drawable.ic_favouriteicon_tbt_plan_journey));
            ScreenHelpers.showCommonAlert(this, "", getString(R.string.user_alert_text), "", true,
                    false, "", true);
        }

        /**
         * coordinates is joined first, so it can read "null,null" when nothing has set latText and
         * lngText, but it is only sent once address, vin, latText and lngText are all non-null;
         * name may still be null. The sheet gets this activity, a RoutePointRequest of name,
         * coordinates and address, page places and type save, and is shown with tag SaveRoute.
         */
        public final void saveRouteAndPlace() {
            coordinates = latText + "," + lngText;
            if (address != null && vin != null && latText != null && lngText != null) {
                SaveRoutesAndPlacesBottomSheetFragment bottomSheetFragment = new SaveRoutesAndPlacesBottomSheetFragment(this);
                Bundle b = new Bundle();
                b.putSerializable("request", new RoutePointRequest(name, coordinates, address));
                b.putString("page", "places");
                b.putString("type", "save");
                bottomSheetFragment.setArguments(b);
                bottomSheetFragment.show(getSupportFragmentManager(), "SaveRoute");
            } else {
                // The missing-address alert is skipped while the activity is finishing, as in the
                // failure handlers.
                if (!isFinishing()) {
                    ScreenHelpers.showCommonAlert(this, "", getResources().getString(R.string.address_not_found), "", false,
                            true, getResources().getString(R.string.ok), true);
                }
            }
        }
    }

/*
 * Lets the user pick a destination on a map, see its name and address, save it and request routes
 * to it. onCreate checks for every required view, wires each control to a numbered
 * TurnByTurnClickListener, and relies on onAttachFragment having captured the map fragment while
 * the layout was set. The position comes either from location fixes in onLocationChanged or from
 * the car's reported location in onDataLoaded. Each of these replaces the single map marker,
 * reverse-geocodes the point and calls fetchDistance. A destination arrives from a map long press
 * (onMapLongClick, then onPlaceFound), from a result returned to onActivityResult, or from
 * onPlaceSelected; setDestination and showPlaceDetails share the destination fields and redraw the
 * map, while route, save and delete outcomes come back through the callback methods, which hide
 * the loader and update the save button or show a message.
 */
package com.torvirel.adrenox.tbtnavigation.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.MapResponseCallback;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.play.core.splitinstall.PushAlertHelpers;
import com.torvirel.adrenox.application.MahindraApplication;
import com.torvirel.adrenox.common.activities.BaseActivity2;
import com.torvirel.adrenox.common.interfaces.ActionListener;
import com.torvirel.adrenox.common.interfaces.DataListener;
import com.torvirel.adrenox.common.mmimap.callbacks.LocationCallback;
import com.torvirel.adrenox.common.mmimap.callbacks.MapReadyCallback;
import com.torvirel.adrenox.common.mmimap.callbacks.PlaceCallback;
import com.torvirel.adrenox.common.mmimap.callbacks.RouteCallback;
import com.torvirel.adrenox.common.mmimap.fragment.MMIMapFragment;
import com.torvirel.adrenox.common.mmimap.viewmodel.MapViewModel;
import com.torvirel.adrenox.common.models.DataModel;
import com.torvirel.adrenox.common.network.ServiceFactory;
import com.torvirel.adrenox.common.utils.CommonHelper;
import com.torvirel.adrenox.common.utils.LocationUtils;
import com.torvirel.adrenox.common.viewmodels.CommonViewModel;
import com.torvirel.adrenox.common.views.ProgressHost;
import com.torvirel.adrenox.common.views.TitleBarView;
import com.torvirel.adrenox.databinding.TbtButtonsBinding;
import com.torvirel.adrenox.databinding.CallbackHandler;
import com.torvirel.adrenox.databinding.ResponseCallbackHandler;
import com.torvirel.adrenox.documentwallet.room.roomdao.DocumentDao;
import com.torvirel.adrenox.findmycar.Weather.viewmodel.WeatherViewModel;
import com.torvirel.adrenox.journeyplanner.models.PlaceObject;
import com.torvirel.adrenox.poi.activities.PoiListActivity;
import com.torvirel.adrenox.routedeviation.model.RouteDeviationTrip;
import com.torvirel.adrenox.routeandplace.callbacks.RouteActionCallback;
import com.torvirel.adrenox.routeandplace.callbacks.RouteBaseCallback;
import com.torvirel.adrenox.routeandplace.callbacks.RouteDetailCallback;
import com.torvirel.adrenox.routeandplace.callbacks.RouteLoadCallback;
import com.torvirel.adrenox.routeandplace.callbacks.RouteMessageCallback;
import com.torvirel.adrenox.routeandplace.callbacks.RouteStatusCallback;
import com.torvirel.adrenox.routeandplace.request.RoutePointRequest;
import com.torvirel.adrenox.routeandplace.request.TripUpdateRequest;
import com.torvirel.adrenox.routeandplace.response.DateList;
import com.torvirel.adrenox.routeandplace.response.RouteDatumResponse;
import com.torvirel.adrenox.routeandplace.viewmodel.RouteAndPlaceViewModel;
import com.torvirel.adrenox.tbtnavigation.adapter.PlaceSelectionListener;
import com.torvirel.adrenox.tbtnavigation.interfaces.MapLongClickListener;
import com.torvirel.bluesensepluscv.R;
import com.evtetro.sdk.maps.EvtetroMap;
import com.evtetro.sdk.maps.annotations.Marker;
import com.evtetro.sdk.maps.annotations.MarkerOptions;
import com.evtetro.sdk.maps.geometry.LatLng;
import com.evtetro.sdk.services.api.Place;
import com.evtetro.sdk.services.api.directions.models.DirectionsResponse;
import com.evtetro.sdk.services.api.directions.models.DirectionsRoute;
import com.evtetro.sdk.services.api.reversegeocode.EvtetroReverseGeoCode;
import com.evtetro.sdk.services.api.reversegeocode.EvtetroReverseGeoCodeManager;

import java.util.ArrayList;

public class TurnByTurnNavigationActivity extends BaseActivity2 implements ProgressHost, PlaceSelectionListener, RouteCallback, PlaceCallback, LocationCallback, MapReadyCallback, RouteActionCallback, RouteBaseCallback, ActionListener, RouteDetailCallback, View.OnTouchListener, MapLongClickListener, DataListener, RouteMessageCallback, RouteLoadCallback, RouteStatusCallback {
    public static final int DEFAULT_INT = 0;
    public String placeId;
    public MMIMapFragment mapFragment;
    public String lastQuery;
    /**
     * Route filters for the POI search, each 0 or 1, set in onPoiClicked from the two route
     * checkboxes and sent to PoiListActivity as the "city" and "higway" extras.
     */
    public int cityFlag;
    public int highwayFlag;
    /**
     * Destination coordinates, written by setDestination and onMapLongClick and read by
     * showPlaceDetails, which draws the marker and fetches data for this point; they must be set
     * before showPlaceDetails runs.
     */
    public double destinationLat;
    public double destinationLng;
    /**
     * Shown in the search field by showPlaceDetails; set to the place name in both
     * showPlaceDetails and setDestination.
     */
    public String selectedAddress;
    public BottomSheetBehavior bottomSheet;
    public MahindraApplication app;
    /**
     * Starts false in onCreate and only showPlaceDetails sets it true, once both the map's last
     * location and the destination have nonzero coordinates.
     */
    public boolean isDestinationReady;
    /**
     * Never shown directly here; onStatus and showErrorDialog only show messages while it is not
     * showing, and onStatus passes it to showErrorInDialog.
     */
    public Dialog progressDialog;
    public RouteAndPlaceViewModel navigationViewModel;
    public String destinationName;
    public String destinationAddress;
    public String destinationCity;
    public CoordinatorLayout directionLayout;
    public CoordinatorLayout sendToCarLayout;
    public ConstraintLayout listContentLayout;
    public ConstraintLayout currentLocLayout;
    public String poiName;
    public View poiMarkerView;
    /**
     * Icon of the last marker that onDataLoaded or onLocationChanged built.
     */
    public com.evtetro.sdk.maps.annotations.d markerIcon;
    public TextView outletNameView;
    public TextView outletAddressView;
    public TextView placeNameView;
    public TextView locationAddressView;
    public CommonViewModel commonViewModel;
    public String encryptedVin;
    public String vin;
    public View fourOptionsView;
    public ConstraintLayout nearByLayout;
    public View poiCategoriesView;
    public View placeholderView;
    /**
     * Options of the marker last placed on the map; setDestination gets a Marker from it to remove
     * before a new destination is drawn, and skips that removal while this is still null.
     */
    public MarkerOptions markerOptions = null;
    /**
     * View holder built in onCreate from the inflated root and its required child views; every
     * later lookup of the search field, the icon buttons and the included layouts goes through its
     * fields.
     */
    public DocumentDao binding = null;
    /**
     * Replaced by the list passed to onRouteSelected, but only while the send-to-car layout is
     * visible.
     */
    public ArrayList routeList = new ArrayList<>();
    /**
     * POI category code set by onPoiClicked; 0 stays in place until a known button is tapped, and
     * a 0 makes onPoiClicked send the pitstop form of the PoiListActivity request.
     */
    public int poiType = 0;
    /**
     * Taken from the application's last known location when the activity object is built, so
     * onCreate can fill currentLat and currentLng before the first fix arrives.
     */
    public Location currentLocation = MahindraApplication.getInstance().lastLocation;
    /**
     * 0.0 means no position yet; onPoiClicked refuses to search until both values are above zero,
     * and onLocationChanged or onDataLoaded overwrite them.
     */
    public double currentLng = 0.0;
    public double currentLat = 0.0;
    /**
     * While either this or locationPending is true, onLocationChanged marks the fix on the map and
     * fetches data for it; onLocationChanged clears only this flag, and fetchCurrentLocation sets
     * locationPending again.
     */
    public boolean FIRST_TIME = true;
    public boolean locationPending = true;
    /**
     * Passed to PoiListActivity as the CAR_LOCATION_CLICKED extra in the non-pitstop request.
     */
    public boolean carLocationClicked = false;
    public boolean locationFlag = true;
    public String searchQuery = "";
    public String lastDestination = "";
    public String searchText = "";
    public String placeAddress = "";
    /**
     * Set from a successful save response in onSuccess3 and cleared to null in onComplete.
     */
    public String favLocId = null;
    /**
     * Set by onMapLongClick and cleared by onPlaceFound, so only a geocode result that follows a
     * long press updates the destination details.
     */
    public boolean longPressed = false;
    /**
     * Read from the IsTodoPickupLocation intent extra; when true, onCreate hides the POI and
     * source controls, and showPlaceDetails and setDestination keep the POI marker view hidden.
     */
    public boolean isTodoPickup = false;
    public String selectedPlaceId = null;
    /**
     * Which point the source is, set by the source clicks of TurnByTurnClickListener: the phone's
     * current location or the car's. The save and send clicks use the source while either is set.
     */
    public boolean isCurrentLocationSource = false;
    public boolean isCarLocationSource = false;
    public boolean isCarLocSourceOrCurrentLocSource = true;
    /** "lat,lng" of the source and of the destination, as the save click last sent them. */
    public String sourceLatLng;
    public String destinationLatLng;

    /**
     * Builds the screen only when every required view exists: each lookup below records its id in
     * missingId before checking it, so the first null ends the chain and falls through to the
     * throw at the end naming that id. On success the views go into binding, the view models and
     * intent extras are read, initial visibilities are set, and every control gets a
     * TurnByTurnClickListener before the method returns.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated without a parent and not attached; it becomes the content view only after all
        // checks pass.
        View view = getLayoutInflater().inflate(R.layout.activity_turn_by_turn_navigation, null, false);
        // Id of the first required view that is missing from the layout
        int missingId = R.id.et_tbt_search_destination;
        // The chain goes search field, four guidelines, the two image buttons, the direction
        // include, the send-to-car include, close, current-location, find-car, weather, search
        // container, vehicle image, then title bar. For example, if ib_share_btn is absent,
        // missingId already holds it and the exception names that id.
        EditText searchDestination = (EditText) android.support.v4.media.session.ScreenHelpers.findChildView(R.id.et_tbt_search_destination, view);
        if (searchDestination != null) {
            missingId = R.id.gl_sub_view_start;
            if ((Guideline) android.support.v4.media.session.ScreenHelpers.findChildView(R.id.gl_sub_view_start, view) != null) {
                missingId = R.id.gl_subview_end;
                if ((Guideline) android.support.v4.media.session.ScreenHelpers.findChildView(R.id.gl_subview_end, view) != null) {
                    missingId = R.id.guideline_v_end;
                    if ((Guideline) android.support.v4.media.session.ScreenHelpers.findChildView(R.id.guideline_v_end, view) != null) {
                        missingId = R.id.guideline_v_start;
                        if ((Guideline) android.support.v4.media.session.ScreenHelpers.findChildView(R.id.guideline_v_start, view) != null) {
                            missingId = R.id.ib_location;
                            ImageView ibLocation = (ImageView) android.support.v4.media.session.ScreenHelpers.findChildView(R.id.ib_location, view);
                            if (ibLocation != null) {
                                missingId = R.id.ib_share_btn;
                                ImageView ibShareBtn = (ImageView) android.support.v4.media.session.ScreenHelpers.findChildView(R.id.ib_share_btn, view);
                                if (ibShareBtn != null) {
                                    missingId = R.id.includeDirection;
                                    View directionView = android.support.v4.media.session.ScreenHelpers.findChildView(R.id.includeDirection, view);
                                    if (directionView != null) {
                                        // The included direction view gets its own binding, which
                                        // later code reaches through
                                        // binding.__preparedStmtOfUpdateCalendarEventState for the
                                        // bottom sheet, the place buttons and the save button.
                                        CallbackHandler directionBinding = CallbackHandler.bindPoiCoordinateView(directionView);
                                        // missingId is not updated before this lookup, so the else
                                        // branch further down sets it to the send-to-car id when
                                        // this include is missing.
                                        View sendToCarView = android.support.v4.media.session.ScreenHelpers.findChildView(R.id.includeNavPlanJourneySendToCar, view);
                                        if (sendToCarView != null) {
                                            ResponseCallbackHandler sendToCarBinding = ResponseCallbackHandler.bindSendCarView(sendToCarView);
                                            missingId = R.id.iv_close;
                                            ImageView ivClose = (ImageView) android.support.v4.media.session.ScreenHelpers.findChildView(R.id.iv_close, view);
                                            if (ivClose != null) {
                                                missingId = R.id.iv_tbt_current_loc;
                                                ImageView ivCurrentLoc = (ImageView) android.support.v4.media.session.ScreenHelpers.findChildView(R.id.iv_tbt_current_loc, view);
                                                if (ivCurrentLoc != null) {
                                                    missingId = R.id.iv_tbt_find_car;
                                                    ImageView ivFindCar = (ImageView) android.support.v4.media.session.ScreenHelpers.findChildView(R.id.iv_tbt_find_car, view);
                                                    if (ivFindCar != null) {
                                                        missingId = R.id.iv_tbt_weather_info;
                                                        if ((ImageView) android.support.v4.media.session.ScreenHelpers.findChildView(R.id.iv_tbt_weather_info, view) != null) {
                                                            missingId = R.id.rl_tbt_search_destination;
                                                            if ((ConstraintLayout) android.support.v4.media.session.ScreenHelpers.findChildView(R.id.rl_tbt_search_destination, view) != null) {
                                                                missingId = R.id.suv;
                                                                if ((ImageView) android.support.v4.media.session.ScreenHelpers.findChildView(R.id.suv, view) != null) {
                                                                    // The title bar is the last check; its id goes into
                                                                    // missingId only after this lookup fails.
                                                                    if ((TitleBarView) android.support.v4.media.session.ScreenHelpers.findChildView(R.id.tbt_title_bar, view) != null) {
                                                                        // The root of activity_turn_by_turn_navigation must
                                                                        // be a ConstraintLayout, or this cast throws
                                                                        // ClassCastException.
                                                                        ConstraintLayout rootLayout = (ConstraintLayout) view;
                                                                        binding = new DocumentDao(rootLayout, searchDestination, ibLocation, ibShareBtn,
                                                                                directionBinding, sendToCarBinding, ivClose, ivCurrentLoc, ivFindCar);
                                                                        // Setting the content attaches any fragment declared
                                                                        // in the layout, which is how onAttachFragment can
                                                                        // set mapFragment before it is used below.
                                                                        setContentView(rootLayout);
                                                                        // Created but not shown; see the progressDialog
                                                                        // field.
                                                                        progressDialog = new Dialog(this);
                                                                        isDestinationReady = false;
                                                                        MapViewModel mapViewModel = (MapViewModel) (new androidx.lifecycle.ViewModelProvider(this)).get(MapViewModel.class);
                                                                        app = (MahindraApplication) getApplication();
                                                                        navigationViewModel = (RouteAndPlaceViewModel) (new androidx.lifecycle.ViewModelProvider(this)).get(RouteAndPlaceViewModel.class);
                                                                        commonViewModel = (CommonViewModel) (new androidx.lifecycle.ViewModelProvider(this)).get(CommonViewModel.class);
                                                                        // Both VIN extras are only forwarded, as the
                                                                        // "encryptVin" and "vin" extras of the
                                                                        // PoiListActivity requests.
                                                                        encryptedVin = getIntent().getStringExtra("encryptVin");
                                                                        vin = getIntent().getStringExtra("vin");
                                                                        directionLayout = findViewById(R.id.includeDirection);
                                                                        sendToCarLayout = findViewById(R.id.includeNavPlanJourneySendToCar);
                                                                        listContentLayout = findViewById(R.id.list_content);
                                                                        poiMarkerView = findViewById(R.id.view_poi_marker);
                                                                        // Initial state: direction panel and POI marker
                                                                        // visible, send-to-car and place-list panels hidden.
                                                                        // The nested image of the direction panel is then
                                                                        // disabled at half alpha until showPlaceDetails or
                                                                        // setDestination enable it at full alpha after a
                                                                        // destination is chosen.
                                                                        directionLayout.setVisibility(View.VISIBLE);
                                                                        sendToCarLayout.setVisibility(View.GONE);
                                                                        listContentLayout.setVisibility(View.GONE);
                                                                        poiMarkerView.setVisibility(View.VISIBLE);
                                                                        ((ImageView) ((com.cashfree.pg.ui.hidden.dao.SharedHolder) ((androidx.core.provider.FourViewBinding) ((CallbackHandler) binding.__preparedStmtOfUpdateCalendarEventState).target).j).j).setEnabled(false);
                                                                        ((ImageView) ((com.cashfree.pg.ui.hidden.dao.SharedHolder) ((androidx.core.provider.FourViewBinding) ((CallbackHandler) binding.__preparedStmtOfUpdateCalendarEventState).target).j).j).setAlpha(0.5F);
                                                                        outletNameView = findViewById(R.id.tv_outlet_name_map);
                                                                        outletAddressView = findViewById(R.id.outlet_address_map);
                                                                        placeNameView = findViewById(R.id.txt_tbt_place_name);
                                                                        locationAddressView = findViewById(R.id.txt_tbt_location_address);
                                                                        // Placeholder text until a place is shown;
                                                                        // outletNameView and outletAddressView get the same
                                                                        // placeholder below and are filled by
                                                                        // showPlaceDetails.
                                                                        placeNameView.setText("--");
                                                                        locationAddressView.setText("--");
                                                                        // After this lookup the search field is told not to
                                                                        // raise the soft keyboard on focus and is disabled;
                                                                        // onReady enables it once the map is ready, and its
                                                                        // taps go to onTouch, which never consumes them, and
                                                                        // to click code 3.
                                                                        currentLocLayout = findViewById(R.id.tbt_current_loc_content);
                                                                        ((EditText) binding.__db).setShowSoftInputOnFocus(false);
                                                                        ((EditText) binding.__db).setEnabled(false);
                                                                        outletNameView.setText("--");
                                                                        outletAddressView.setText("--");
                                                                        // The outlet image card stays hidden on this screen;
                                                                        // nothing shown here makes it visible again.
                                                                        CardView placCard = findViewById(R.id.outlet_image_card);
                                                                        placCard.setVisibility(View.GONE);
                                                                        ((ImageView) findViewById(R.id.iv_info)).setOnClickListener(new TurnByTurnClickListener(this, 0));
                                                                        WeatherViewModel weatherViewModel = (WeatherViewModel) (new androidx.lifecycle.ViewModelProvider(this)).get(WeatherViewModel.class);
                                                                        ((ImageView) binding.__preparedStmtOfDeleteByDocumentType).setColorFilter(ContextCompat.getColor(this, R.color.grey));
                                                                        // When CommonHelper's vehicle check holds, the
                                                                        // send-to-car button is hidden for the whole life of
                                                                        // the screen.
                                                                        if (CommonHelper.isXuv300Vehicle()) {
                                                                            ((Button) findViewById(R.id.tbt_btn_send_to_car)).setVisibility(View.GONE);
                                                                        }

                                                                        ((TitleBarView) findViewById(R.id.tbt_title_bar))
                                                                                .setHeader(R.drawable.ic_arrow_18, getResources().getString(R.string.text_title_tbt_navigation), false);
                                                                        // The bottom sheet is the layout inside the
                                                                        // direction include; it peeks at 180 dp, converted
                                                                        // to pixels for the current screen, and
                                                                        // onActivityResult collapses it after each returned
                                                                        // result.
                                                                        bottomSheet = BottomSheetBehavior.from((ConstraintLayout) ((androidx.core.provider.FourViewBinding) ((CallbackHandler) binding.__preparedStmtOfUpdateCalendarEventState).target).k);
                                                                        bottomSheet.setPeekHeight(PushAlertHelpers.dpToPx(this, 180));
                                                                        ((EditText) binding.__db).setOnTouchListener(this);
                                                                        ((EditText) binding.__db).setOnClickListener(new TurnByTurnClickListener(this, 3));
                                                                        // Needs mapFragment to be set already by
                                                                        // onAttachFragment during setContentView; otherwise
                                                                        // this line throws NullPointerException. The phone
                                                                        // and car icon buttons after it start disabled at
                                                                        // half alpha and are enabled by onReady.
                                                                        mapFragment.longPressListener = this;
                                                                        ((ImageView) binding.__preparedStmtOfUpdateCalendarEventLocation).setEnabled(false);
                                                                        ((ImageView) binding.__preparedStmtOfUpdateCalendarEventLocation).setAlpha(0.5F);
                                                                        ((ImageView) binding.__documentTableAdapterOfDocumentDetails).setEnabled(false);
                                                                        ((ImageView) binding.__documentTableAdapterOfDocumentDetails).setAlpha(0.5F);

                                                                        // Seeds the coordinates from the application's last
                                                                        // known location so a POI search can start before
                                                                        // the first fix; they stay 0.0 when there is none.
                                                                        if (currentLocation != null) {
                                                                            currentLocation.getLatitude();
                                                                            currentLat = currentLocation.getLatitude();
                                                                            currentLng = currentLocation.getLongitude();
                                                                        }
                                                                        // Registers this activity for location callbacks and
                                                                        // resets both source icons to their defaults.
                                                                        setupMap();
                                                                        this.isTodoPickup = getIntent().getBooleanExtra("IsTodoPickupLocation", false);

                                                                        fourOptionsView = findViewById(R.id.tbt_four_options);
                                                                        nearByLayout = findViewById(R.id.layout_find_near_by);
                                                                        poiCategoriesView = findViewById(R.id.poi_categories_tbt);
                                                                        placeholderView = findViewById(R.id.view);

                                                                        // A pickup-location screen hides the POI options,
                                                                        // the marker, the nearby and category views and both
                                                                        // source icons, and shows the button of the
                                                                        // direction panel in place of its image.
                                                                        if (isTodoPickup) {
                                                                            directionLayout.setVisibility(View.VISIBLE);
                                                                            sendToCarLayout.setVisibility(View.GONE);
                                                                            fourOptionsView.setVisibility(View.GONE);
                                                                            ((ImageView) ((com.cashfree.pg.ui.hidden.dao.SharedHolder) ((androidx.core.provider.FourViewBinding) ((CallbackHandler) binding.__preparedStmtOfUpdateCalendarEventState).target).j).j).setVisibility(View.GONE);
                                                                            ((Button) ((com.cashfree.pg.ui.hidden.dao.SharedHolder) ((androidx.core.provider.FourViewBinding) ((CallbackHandler) binding.__preparedStmtOfUpdateCalendarEventState).target).j).k).setVisibility(View.VISIBLE);
                                                                            poiMarkerView.setVisibility(View.GONE);
                                                                            nearByLayout.setVisibility(View.GONE);
                                                                            poiCategoriesView.setVisibility(View.GONE);
                                                                            placeholderView.setVisibility(View.GONE);
                                                                            ((ImageView) binding.__preparedStmtOfUpdateCalendarEventLocation).setVisibility(View.GONE);
                                                                            ((ImageView) binding.__documentTableAdapterOfDocumentDetails).setVisibility(View.GONE);
                                                                        }

                                                                        // The role is compared ignoring case, so "Driver"
                                                                        // and "DRIVER" also hide the four-option row.
                                                                        if (MahindraApplication.getInstance().getRole().equalsIgnoreCase("driver")) {
                                                                            fourOptionsView.setVisibility(View.GONE);
                                                                        }

                                                                        ((Button) ((TbtButtonsBinding) ((androidx.core.provider.FourViewBinding) ((CallbackHandler) binding.__preparedStmtOfUpdateCalendarEventState).target).l).getLiveData())
                                                                                .setOnClickListener(new TurnByTurnClickListener(this, 6));
                                                                        ((Button) ((TbtButtonsBinding) ((androidx.core.provider.FourViewBinding) ((CallbackHandler) binding.__preparedStmtOfUpdateCalendarEventState).target).l).getListener())
                                                                                .setOnClickListener(new TurnByTurnClickListener(this, 7));
                                                                        ((Button) ((com.cashfree.pg.ui.hidden.dao.SharedHolder) ((androidx.core.provider.FourViewBinding) ((CallbackHandler) binding.__preparedStmtOfUpdateCalendarEventState).target).j).k)
                                                                                .setOnClickListener(new TurnByTurnClickListener(this, 8));
                                                                        ((ImageView) binding.__preparedStmtOfUpdateCalendarEventLocation).setOnClickListener(new TurnByTurnClickListener(this, 9));
                                                                        ((ImageView) binding.__preparedStmtOfUpdate).setOnClickListener(new TurnByTurnClickListener(this, 10));
                                                                        ((ImageView) binding.__preparedStmtOfDocumentTable).setOnClickListener(new TurnByTurnClickListener(this, 11));
                                                                        ((ImageView) binding.__documentTableAdapterOfDocumentDetails).setOnClickListener(new TurnByTurnClickListener(this, 12));
                                                                        ((Button) ((TbtButtonsBinding) ((androidx.core.provider.FourViewBinding) ((CallbackHandler) binding.__preparedStmtOfUpdateCalendarEventState).target).l).getRequestHandler())
                                                                                .setOnClickListener(new TurnByTurnClickListener(this, 1));
                                                                        ((ImageView) ((com.cashfree.pg.ui.hidden.dao.SharedHolder) ((androidx.core.provider.FourViewBinding) ((CallbackHandler) binding.__preparedStmtOfUpdateCalendarEventState).target).j).j)
                                                                                .setOnClickListener(new TurnByTurnClickListener(this, 2));
                                                                        ((ImageView) binding.__preparedStmtOfDeleteByDocumentType).setOnClickListener(new TurnByTurnClickListener(this, 4));
                                                                        ((Button) ((TbtButtonsBinding) ((androidx.core.provider.FourViewBinding) ((CallbackHandler) binding.__preparedStmtOfUpdateCalendarEventState).target).l).getPayload())
                                                                                .setOnClickListener(new TurnByTurnClickListener(this, 5));
                                                                        // Reaching this return means every required view was
                                                                        // found and every listener wired. The
                                                                        // TurnByTurnClickListener instances above carry the
                                                                        // codes 0 to 12, each used exactly once, which tell
                                                                        // apart the controls they were attached to.
                                                                        return;
                                                                    }
                                                                    missingId = R.id.tbt_title_bar;
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        } else {
                                            missingId = R.id.includeNavPlanJourneySendToCar;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup failed; missingId holds the first absent view, and its full
        // resource name goes into the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    /**
     * Called from onCreate: routes the map fragment's location results back to this activity, puts
     * the default phone and car icons back, and swaps the place list for the current-location
     * content if the list was showing.
     */
    public final void setupMap() {
        // onLocationChanged and onDataLoaded set this back to null after they place their marker,
        // and fetchCurrentLocation sets it again.
        mapFragment.navigationCallback = this;
        ((ImageView) binding.__preparedStmtOfUpdateCalendarEventLocation).setImageDrawable(ContextCompat.getDrawable(this, R.drawable.mobileicon));
        ((ImageView) binding.__documentTableAdapterOfDocumentDetails).setImageDrawable(ContextCompat.getDrawable(this, R.drawable.cariconimg));
        if (listContentLayout.getVisibility() == View.VISIBLE) {
            listContentLayout.setVisibility(View.GONE);
            currentLocLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Starts a POI search from the tapped category button. It needs the map fragment, location
     * permission and enabled location services, or it asks for the permission. It maps the button
     * id to poiType and poiName, derives the city and highway flags, and opens PoiListActivity for
     * request code 100 if a positive current position is known.
     */
    public void onPoiClicked(View view) {
        if (mapFragment != null) {
            if (mapFragment.hasLocationPermission() && LocationUtils.isLocationEnabled2(this)) {
                int id = view.getId();
                // The ATM button is checked first, then two nested switches cover the other eight.
                // An id matched by none leaves poiType and poiName as they were, which is 0 and
                // null before any match.
                if (id != R.id.ib_atm_poi) {
                    switch (id) {
                        case R.id.ib_fuel_poi:
                            this.poiType = 3;
                            this.poiName = "Fuel Stations";
                            break;
                        case R.id.ib_gas_station_poi:
                            this.poiType = 11;
                            this.poiName = "Gas Stations";
                            break;
                        case R.id.ib_hospital:
                            this.poiType = 9;
                            this.poiName = "Hospitals";
                            break;
                        case R.id.ib_hotel_poi:
                            this.poiType = 1;
                            this.poiName = "Hotels";
                            break;
                        default:
                            switch (id) {
                                case R.id.ib_parking_poi:
                                    this.poiType = 5;
                                    this.poiName = "Parking's";
                                    break;
                                case R.id.ib_pharmacy:
                                    this.poiType = 10;
                                    this.poiName = "Pharmacy's";
                                    break;
                                case R.id.ib_restaurant_poi:
                                    this.poiType = 2;
                                    this.poiName = "Restaurants";
                                    break;
                                case R.id.ib_restroom_poi:
                                    this.poiType = 6;
                                    this.poiName = "Restrooms";
                                    break;
                                default:
                                    break;
                            }
                            break;
                    }
                } else {
                    this.poiType = 4;
                    this.poiName = "ATMs";
                }

                // City only, highway only, otherwise both
                androidx.core.provider.FourViewBinding routeOptions = (androidx.core.provider.FourViewBinding) ((ResponseCallbackHandler) binding.__preparedStmtOfUpdateCalendarEvent).target;
                CheckBox cityCheckBox = (CheckBox) routeOptions.j;
                CheckBox highwayCheckBox;
                if (cityCheckBox != null && cityCheckBox.isChecked() && (highwayCheckBox = (CheckBox) routeOptions.k) != null
                        && !highwayCheckBox.isChecked()) {
                    this.cityFlag = 1;
                    this.highwayFlag = 0;
                } else {
                    CheckBox cityCheck = (CheckBox) routeOptions.j;
                    if (cityCheck != null && !cityCheck.isChecked()) {
                        CheckBox highwayCheck = (CheckBox) routeOptions.k;
                        if (highwayCheck != null && highwayCheck.isChecked()) {
                            this.cityFlag = 0;
                            this.highwayFlag = 1;
                        } else {
                            this.cityFlag = 1;
                            this.highwayFlag = 1;
                        }
                    } else {
                        this.cityFlag = 1;
                        this.highwayFlag = 1;
                    }
                }

                // Only positions with both values above zero pass; for example (18.5, 73.8) opens
                // the list, while (0.0, 73.8) or any negative value shows the alert below.
                if (this.currentLat != 0.0 && this.currentLng != 0.0 && this.currentLat > 0.0 && this.currentLng > 0.0) {
                    Intent intent1;
                    // poiType 0 sends the pitstop form: PITSTOPS 1, without the city and highway
                    // flags or CAR_LOCATION_CLICKED.
                    if (this.poiType == 0) {
                        intent1 = new Intent(this, PoiListActivity.class);
                        intent1.putExtra("activity", "tbt");
                        intent1.putExtra("vin", this.vin);
                        intent1.putExtra("SHOW_MAP_VIEW", true);
                        intent1.putExtra("IS_FOR_JOURNEY_PLAN", true);
                        intent1.putExtra("lat", this.currentLat);
                        intent1.putExtra("lng", this.currentLng);
                        intent1.putExtra("PITSTOPS", 1);
                        intent1.putExtra("type", this.poiType);
                        intent1.putExtra("POI_NAME", this.poiName);
                        intent1.putExtra("encryptVin", this.encryptedVin);
                        // Request code 100 brings the chosen place back to onActivityResult, which
                        // sets it as the destination and requests routes.
                        this.startActivityForResult(intent1, 100);
                        return;
                    }

                    // A known category sends PITSTOPS 0 with both route flags and whether the car
                    // location was the last source clicked.
                    intent1 = new Intent(this, PoiListActivity.class);
                    intent1.putExtra("lat", this.currentLat);
                    intent1.putExtra("lng", this.currentLng);
                    intent1.putExtra("city", this.cityFlag);
                    intent1.putExtra("higway", this.highwayFlag);
                    intent1.putExtra("PITSTOPS", 0);
                    intent1.putExtra("type", this.poiType);
                    intent1.putExtra("activity", "tbt");
                    intent1.putExtra("IS_FOR_JOURNEY_PLAN", true);
                    intent1.putExtra("SHOW_MAP_VIEW", true);
                    intent1.putExtra("POI_NAME", this.poiName);
                    intent1.putExtra("CAR_LOCATION_CLICKED", this.carLocationClicked);
                    intent1.putExtra("vin", this.vin);
                    intent1.putExtra("encryptVin", this.encryptedVin);
                    this.startActivityForResult(intent1, 100);
                    return;
                }

                // The alert is skipped while the activity is finishing, as with every message
                // shown on this screen.
                if (!this.isFinishing()) {
                    android.support.v4.media.session.ScreenHelpers.showCommonAlert(this, "", this.getString(R.string.trying_to_get_current_location), getString(R.string.signup_try_after_sometime), false, true, getString(R.string.ok), true);
                }
            } else {
                // Request code 1234 is shared with onReady's request; onPermissionGranted passes
                // its code on to the map fragment.
                requestPermissionsWithRationale(new String[]{"android.permission.ACCESS_FINE_LOCATION"}, R.string.main_permission_request, 1234);
            }
        }
    }

    /**
     * Keeps the map fragment and sets this activity as its route callback. The callback is set
     * again on each later attach while mapFragment is already known, even when the attached
     * fragment is not the map.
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
     * Runs when the map is ready: it enables the search field and both source icons at full alpha,
     * and lifts the map logo by 140. With permission it shows the loader, which the first location
     * fix hides in onLocationChanged; without permission it asks for it instead.
     */
    @Override
    public final void onReady() {
        if (mapFragment != null) {
            if (mapFragment.hasLocationPermission()) {
                showLoader();
            }

            ((EditText) binding.__db).setEnabled(true);
            ((ImageView) binding.__preparedStmtOfUpdateCalendarEventLocation).setEnabled(true);
            ((ImageView) binding.__preparedStmtOfUpdateCalendarEventLocation).setAlpha(1F);
            ((ImageView) binding.__documentTableAdapterOfDocumentDetails).setEnabled(true);
            ((ImageView) binding.__documentTableAdapterOfDocumentDetails).setAlpha(1F);
            mapFragment.setLogoBottomMargin(140);
            if (!mapFragment.hasLocationPermission()) {
                requestPermissionsWithRationale(new String[]{"android.permission.ACCESS_FINE_LOCATION"}, R.string.main_permission_request, 1234);
            }
        }
    }

    /**
     * Returning false lets the search field's click listener still receive the tap.
     */
    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        return false;
    }

    /**
     * Shows the car's reported location. Latitude and longitude arrive as strings and go through
     * Double.parseDouble, so a non-numeric value throws NumberFormatException. The map is cleared
     * to a single marker at that point and data for it is fetched. A point with two nonzero values
     * also becomes the current position and is reverse-geocoded, and location updates stop
     * reaching this activity.
     */
    @Override
    public final void onDataLoaded(DataModel model) {
        hideLoader();
        if (model != null && model.getLatitude() != null && model.getLongitude() != null) {
            double location1 = Double.parseDouble(model.getLatitude());
            double location2 = Double.parseDouble(model.getLongitude());
            Location location = new Location("");
            location.setLatitude(location1);
            location.setLongitude(location2);
            LatLng latLng = new LatLng();
            latLng.d(location1);
            latLng.e(location2);
            // Same marker build as in onLocationChanged and showPlaceDetails, with a different
            // drawable resource.
            markerIcon = com.evtetro.sdk.maps.annotations.e.c(this).b(2131231335);
            markerOptions = null;
            MarkerOptions markerOptions = new MarkerOptions();
            markerOptions.m = null;
            markerOptions.c = latLng;
            markerOptions.l = markerIcon;
            this.markerOptions = markerOptions;
            // Markers are deselected and the map cleared before adding, so this marker is the only
            // one left on it.
            mapFragment.deselectAllMarkers();
            mapFragment.clearMap();
            mapFragment.addMarker(markerOptions);
            mapFragment.animateToLocation(location);
            fetchDistance(location1, location2);
            // Only a point with both values nonzero replaces currentLat and currentLng, so a later
            // POI search starts from the car; reverseGeocode further drops any value that is not
            // positive.
            if (location1 != 0.0 && location2 != 0.0) {
                reverseGeocode(location1, location2, true);
                currentLat = location1;
                currentLng = location2;
                if (listContentLayout.getVisibility() == View.VISIBLE) {
                    listContentLayout.setVisibility(View.GONE);
                    currentLocLayout.setVisibility(View.VISIBLE);
                }
                // Clearing the callback keeps later phone location updates from moving the marker
                // away from the car.
                mapFragment.navigationCallback = null;
            }
        } else if (!isFinishing()) {
            // Reached when the model or either of its coordinates is null.
            android.support.v4.media.session.ScreenHelpers.showMessage(this, getString(R.string.vehicle_location_not_found), true, 6);
        }
        ((ImageView) binding.__preparedStmtOfUpdateCalendarEventLocation).setImageDrawable(ContextCompat.getDrawable(this, R.drawable.mobileicon_unselected));
        ((ImageView) binding.__documentTableAdapterOfDocumentDetails).setImageDrawable(ContextCompat.getDrawable(this, R.drawable.cariconimg_selected));
    }

    @Override
    public final void onDeviationModelReceived(RouteDeviationTrip trip) {
    }

    /**
     * Sends a getLocationKey request with the user's JWT token, the key string and the point as
     * "latitude,longitude", and gives the reply to WeatherInfoCallback with the same coordinates.
     * For example, 18.52 and 73.85 are sent as "18.52,73.85".
     */
    public final void fetchDistance(double latitude, double longitude) {
        String token = MahindraApplication.getInstance().getJwtToken();
        String apikey = "YOUR_API_KEY";
        String destination = latitude + "," + longitude;
        ServiceFactory.getInstance().apiService
                .getLocationKey(token, apikey, destination)
                .enqueue(new WeatherInfoCallback(this, latitude, longitude, 0));
    }

    @Override
    public final void onStart() {
        super.onStart();
    }

    /**
     * Shows a status error only while the activity is not finishing and the dialog is not showing.
     * A status that errorMessages splits into exactly two parts is joined and shown in the dialog,
     * any other non-null status is shown as a message, and null shows the dialog with an empty
     * text and type 1.
     */
    @Override
    public final void onStatus(String status) {
        hideLoader();

        if (!isFinishing()) {
            if (progressDialog != null && !progressDialog.isShowing()) {
                try {
                    if (status != null) {
                        // Exceptions thrown while building or showing the message are caught and
                        // dropped, so nothing is shown in that case.
                        ArrayList<String> errmsgs = okhttp3.internal.platform.SharedHelpers.errorMessages(status);
                        if (errmsgs.size() == 2) {
                            android.support.v4.media.session.ScreenHelpers.showErrorInDialog(this, progressDialog, (errmsgs.get(0)) + (errmsgs.get(1)), 6);
                        } else {
                            android.support.v4.media.session.ScreenHelpers.showMessage(this, status, true, 6);
                        }
                    } else {
                        android.support.v4.media.session.ScreenHelpers.showErrorInDialog(this, progressDialog, "", 1);
                    }
                } catch (Exception e) {
                }
            }
        }
    }

    @Override
    public final void onStop() {
        super.onStop();
    }

    /**
     * Each fix hides the loader and becomes the current position, and non-null fixes are
     * reverse-geocoded. On the first fix, or after fetchCurrentLocation set locationPending, it
     * stops further updates by clearing navigationCallback and pausing location tracking, then
     * replaces all markers with one at the fix, moves the camera there and fetches data for it.
     */
    @Override
    public final void onLocationChanged(Location location) {
        hideLoader();
        currentLocation = location;
        if (location != null) {
            currentLat = location.getLatitude();
            currentLng = currentLocation.getLongitude();
            // The display flag passed on to MapResponseCallback is true only for the fix that also
            // gets marked below.
            reverseGeocode(currentLat, currentLng, (FIRST_TIME || locationPending));
        }
        // This branch runs even for a null fix, leaving the LatLng as constructed and passing the
        // null location to animateToLocation.
        if (FIRST_TIME || locationPending) {
            FIRST_TIME = false;
            MMIMapFragment fragment = mapFragment;
            fragment.navigationCallback = null;
            fragment.pauseLocationUpdates();
            LatLng latLng = new LatLng();
            if (currentLocation != null) {
                latLng.d(currentLocation.getLatitude());
                latLng.e(currentLocation.getLongitude());
            }
            markerIcon = com.evtetro.sdk.maps.annotations.e
                    .c(this)
                    .b(2131233462);
            markerOptions = null;
            MarkerOptions markerOptions = new MarkerOptions();
            markerOptions.m = null;
            markerOptions.c = latLng;
            markerOptions.l = markerIcon;
            this.markerOptions = markerOptions;
            mapFragment.deselectAllMarkers();
            mapFragment.clearMap();
            mapFragment.addMarker(markerOptions);
            mapFragment.animateToLocation(currentLocation);
            fetchDistance(currentLat, currentLng);
        }
    }

    /**
     * Shows a chosen destination: the list panel replaces the current-location content, and the
     * name and address go into the outlet views, the search field and the destination fields. The
     * map is cleared to one marker at destinationLat and destinationLng, which the caller must set
     * first, and data is fetched for that point. isDestinationReady becomes true only when the
     * map's last location and the destination both have nonzero coordinates.
     */
    public final void showPlaceDetails(String placeName, String address) {
        ((ImageView) binding.__preparedStmtOfDeleteByDocumentType).setVisibility(View.GONE);
        directionLayout.setVisibility(View.VISIBLE);
        currentLocLayout.setVisibility(View.GONE);
        listContentLayout.setVisibility(View.VISIBLE);
        if (!isTodoPickup) {
            poiMarkerView.setVisibility(View.VISIBLE);
        }
        ((ImageView) ((com.cashfree.pg.ui.hidden.dao.SharedHolder) ((androidx.core.provider.FourViewBinding) ((CallbackHandler) binding.__preparedStmtOfUpdateCalendarEventState).target).j).j).setEnabled(true);
        ((ImageView) ((com.cashfree.pg.ui.hidden.dao.SharedHolder) ((androidx.core.provider.FourViewBinding) ((CallbackHandler) binding.__preparedStmtOfUpdateCalendarEventState).target).j).j).setAlpha(1.0F);
        outletNameView.setText(placeName);
        outletAddressView.setText(address);
        selectedAddress = placeName;
        lastDestination = placeName;
        destinationName = placeName;
        placeAddress = address;
        destinationAddress = address;
        ((ImageView) ((com.cashfree.pg.ui.hidden.dao.SharedHolder) ((androidx.core.provider.FourViewBinding) ((CallbackHandler) binding.__preparedStmtOfUpdateCalendarEventState).target).j).j).setEnabled(true);
        ((ImageView) ((com.cashfree.pg.ui.hidden.dao.SharedHolder) ((androidx.core.provider.FourViewBinding) ((CallbackHandler) binding.__preparedStmtOfUpdateCalendarEventState).target).j).j).setAlpha(1.0F);
        // Focus is cleared before the text is set, so the field shows the name without being in
        // edit state.
        if (binding.__db != null) {
            ((EditText) binding.__db).clearFocus();
            ((EditText) binding.__db).setText(selectedAddress);
        }
        mapFragment.clearMap();
        com.evtetro.sdk.maps.annotations.d destinationIcon = com.evtetro.sdk.maps.annotations.e.c(this).b(2131231421);
        LatLng latLng = new LatLng();
        latLng.d(this.destinationLat);
        latLng.e(this.destinationLng);
        markerOptions = null;
        MarkerOptions markerOptions = new MarkerOptions();
        markerOptions.m = null;
        markerOptions.c = latLng;
        markerOptions.l = destinationIcon;
        this.markerOptions = markerOptions;
        mapFragment.deselectAllMarkers();
        mapFragment.clearMap();
        mapFragment.addMarker(markerOptions);
        // Centers on the destination instead of animating to a Location, as the car and phone
        // markers do.
        mapFragment.centerOnCoordinates(destinationLat, destinationLng);
        this.fetchDistance(this.destinationLat, destinationLng);
        // Takes the map fragment's last location, which may be newer than the fix this activity
        // last received.
        this.currentLocation = mapFragment.lastLocation;
        if (currentLocation != null && currentLocation.getLatitude() != 0.0D && currentLocation.getLatitude() != 0.0D
                && currentLocation.getLongitude() != 0.0D && currentLocation.getLongitude() != 0.0D
                && this.destinationLat != 0.0D && this.destinationLng != 0.0D) {
            isDestinationReady = true;
        }
    }

    /**
     * Geocodes only positive coordinates; anything else is ignored. The Double arguments are
     * unboxed for the comparison, so a null argument throws NullPointerException. The result goes
     * to MapResponseCallback along with displayString.
     */
    public final void reverseGeocode(Double latitude, Double longitude, boolean displayString) {
        if (longitude > 0.0D && latitude > 0.0D) {
            EvtetroReverseGeoCode reverseGeoCode = EvtetroReverseGeoCode.builder().setLocation(latitude, longitude).build();
            EvtetroReverseGeoCodeManager reverseGeocodeManager = EvtetroReverseGeoCodeManager.newInstance(reverseGeoCode);
            reverseGeocodeManager.call(new MapResponseCallback(this, displayString, 6));
        }
    }

    /**
     * Stores the pressed point as the destination before asking CommonHelper to geocode it, so
     * showPlaceDetails has the right coordinates when onPlaceFound runs; longPressed marks that
     * the next geocode result is for this press. A null point does nothing.
     */
    @Override
    public final void onMapLongClick(LatLng point) {
        if (point != null) {
            longPressed = true;
            destinationLat = point.b();
            destinationLng = point.c();
            CommonHelper.reverseGeocode(point.b(), point.c(), this);
        }
    }

    /**
     * Messages are shown only while the activity is not finishing and the dialog is not showing.
     * The request_failed text is replaced by an empty message of type 1; any other text gets a
     * comma and the try-again text added. A null errorMsg throws inside the try and shows nothing.
     */
    public final void showErrorDialog(String errorMsg) {
        if (!isFinishing()) {
            if (progressDialog != null && !progressDialog.isShowing()) {
                try {
                    if (errorMsg.equalsIgnoreCase(getResources().getString(R.string.request_failed))) {
                        android.support.v4.media.session.ScreenHelpers.showMessage(this, "", true, 1);
                    } else {
                        android.support.v4.media.session.ScreenHelpers.showMessage(this, errorMsg +
                                "," + getString(R.string.err_try_again), true, 6);
                    }
                } catch (Exception e) {
                }
            }
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
    }

    /**
     * Every result first collapses the bottom sheet. Code 1111 is passed on to the map fragment
     * whatever the result; for any other code a cancelled result is ignored. Code 9999 closes the
     * screen, 100 reads the POI list reply, and any other code reads a PlaceObject; both of the
     * last two set the destination and request routes to it.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        bottomSheet.setState(BottomSheetBehavior.STATE_COLLAPSED);

        if (requestCode == 1111) {
            // This local variable hides the mapFragment field; it is looked up by id from the
            // fragment manager.
            Fragment mapFragment = getSupportFragmentManager().findFragmentById(R.id.map_fragment_tbt);
            if (mapFragment != null) {
                mapFragment.onActivityResult(requestCode, resultCode, data);
            }
        } else {
            if (resultCode != Activity.RESULT_CANCELED) {
                if (requestCode == 9999) {
                    finish();
                } else if (requestCode == 100) {
                    // Missing coordinates default to 0.0. The "state" extra is used as the address
                    // and the city, and "place" as the name; for example, place "Cafe", 18.5, 73.8
                    // and state "X" requests routes with the point "18.5,73.8".
                    if (data != null) {
                        String address = data.getStringExtra("place");
                        double latitude = data.getDoubleExtra("latitude", 0.0);
                        double longitude = data.getDoubleExtra("longitude", 0.0);
                        String city = data.getStringExtra("state");
                        ((EditText) binding.__db).setText(address);
                        // setDestination runs before the route request, so the destination fields
                        // and marker are up to date when the route callbacks arrive.
                        setDestination(latitude, longitude, address, city);

                        RoutePointRequest routeRequest = new RoutePointRequest(address, latitude + "," + longitude, city);
                        navigationViewModel.requestRoutes(routeRequest, this);
                    }
                } else {
                    // A result without data or without a PlaceObject leaves the screen as it was.
                    PlaceObject place = (PlaceObject) (data != null ? data.getSerializableExtra("placeObject") : null);
                    if (place != null) {
                        String placeName = place.getPlaceName();
                        double latitude = place.getLatitude();
                        double longitude = place.getLongitude();
                        String address = place.getAddress();
                        ((EditText) binding.__db).setText(placeName);
                        // Here the place's own address is passed both to setDestination and as the
                        // third value of the route request.
                        setDestination(latitude, longitude, placeName, address);
                        RoutePointRequest route = new RoutePointRequest(placeName, latitude + "," + longitude, address);
                        navigationViewModel.requestRoutes(route, this);
                    }
                }
            }
        }
    }

    /** The next location fix becomes the source again: onLocationChanged marks it and moves there. */
    public final void fetchCurrentLocation() {
        showLoader();
        locationPending = true;
        // The callback and flag are set before tracking restarts, so the first new fix reaches
        // onLocationChanged and takes its marking branch.
        mapFragment.navigationCallback = this;
        mapFragment.restartLocationTracking();
    }

    /**
     * Makes the given place the destination: it removes the previous marker when one was placed,
     * hides the keyboard, shows the list panel instead of the send-to-car and current-location
     * views, and stores the name, address and coordinates. It then calls showPlaceDetails, which
     * repeats the text updates and draws the new marker.
     */
    public final void setDestination(double latitude, double longitude, String placeName, String address) {
        // Only runs once a marker has been placed; before that markerOptions is null and the map
        // is left for showPlaceDetails to clear.
        if (mapFragment != null && markerOptions != null) {
            mapFragment.clearMap();
            Marker marker = markerOptions.a();
            EvtetroMap evtetroMap = mapFragment.evtetroMap;
            if (evtetroMap != null) {
                evtetroMap.removeMarker(marker);
            }
            mapFragment.deselectAllMarkers();
        }
        hideKeyboard();

        ((ImageView) binding.__preparedStmtOfDeleteByDocumentType).setVisibility(View.GONE);
        directionLayout.setVisibility(View.VISIBLE);
        sendToCarLayout.setVisibility(View.GONE);
        currentLocLayout.setVisibility(View.GONE);
        listContentLayout.setVisibility(View.VISIBLE);
        if (!isTodoPickup) {
            poiMarkerView.setVisibility(View.VISIBLE);
        }
        ((ImageView) ((com.cashfree.pg.ui.hidden.dao.SharedHolder) ((androidx.core.provider.FourViewBinding) ((CallbackHandler) binding.__preparedStmtOfUpdateCalendarEventState).target).j).j).setEnabled(true);
        ((ImageView) ((com.cashfree.pg.ui.hidden.dao.SharedHolder) ((androidx.core.provider.FourViewBinding) ((CallbackHandler) binding.__preparedStmtOfUpdateCalendarEventState).target).j).j).setAlpha(1.0F);
        outletNameView.setText(placeName);
        outletAddressView.setText(address);
        selectedAddress = placeName;
        lastDestination = placeName;
        destinationName = placeName;
        // The coordinates must be stored before showPlaceDetails, which reads them to place the
        // marker and fetch data.
        destinationLat = latitude;
        destinationLng = longitude;
        placeAddress = address;
        destinationAddress = address;
        ((ImageView) ((com.cashfree.pg.ui.hidden.dao.SharedHolder) ((androidx.core.provider.FourViewBinding) ((CallbackHandler) binding.__preparedStmtOfUpdateCalendarEventState).target).j).j).setEnabled(true);
        ((ImageView) ((com.cashfree.pg.ui.hidden.dao.SharedHolder) ((androidx.core.provider.FourViewBinding) ((CallbackHandler) binding.__preparedStmtOfUpdateCalendarEventState).target).j).j).setAlpha(1.0F);
        showPlaceDetails(placeName, address);
    }

    /**
     * Places picked in the list adapter take the same path as results returned to
     * onActivityResult, without a route request.
     */
    @Override
    public final void onPlaceSelected(double latitude, double longitude, String placeName, String placeAddress) {
        setDestination(latitude, longitude, placeName, placeAddress);
    }

    /**
     * Every geocode result hides the loader, but only one that follows a long press fills in the
     * destination, using the locality name and the full address built by CommonHelper.
     */
    @Override
    public final void onPlaceFound(Place place) {
        hideLoader();
        place.getCity();
        if (longPressed) {
            showPlaceDetails(CommonHelper.getLocalityName(place), CommonHelper.buildFullAddress(place));
            longPressed = false;
        }
    }

    /**
     * Shown through showErrorDialog with the request_failed text, which it turns into the generic
     * message.
     */
    @Override
    public final void onPlaceNotFound() {
        hideLoader();
        if (!isFinishing()) {
            showErrorDialog(getResources().getString(R.string.request_failed));
        }
    }

    /**
     * The loader stays up until a route callback or an error hides it.
     */
    @Override
    public final void onRequestSent(RoutePointRequest request) {
        showLoader();
        navigationViewModel.requestRoutes(request, this);
    }

    @Override
    public final void onRouteRequestSent(TripUpdateRequest request) {
        showLoader();
        navigationViewModel.updateRoute(request, this);
    }

    /**
     * Routes are stored and location updates paused only while the send-to-car layout is visible;
     * in every case the loader is hidden.
     */
    @Override
    public final void onRouteSelected(DirectionsRoute route, ArrayList routes) {
        if (sendToCarLayout.getVisibility() == View.VISIBLE) {
            routeList = routes;
            if (mapFragment != null) {
                mapFragment.setLogoBottomMargin(180);
            }
            com.evtetro.sdk.maps.annotations.e
                    .c(this)
                    .b(2131233462);
            LatLng latLng = new LatLng();
            if (currentLocation != null) {
                latLng.d(currentLocation.getLatitude());
                latLng.e(currentLocation.getLongitude());
            }
            mapFragment.pauseLocationUpdates();
        }
        hideLoader();
    }

    @Override
    public final void onMessage(String message) {
        showApiError(message);
    }

    /**
     * Whatever the response, the only lasting effect is hiding the loader.
     */
    @Override
    public final void onRouteResponse(DirectionsResponse response) {
        if (response != null) {
            this.directionLayout.getVisibility();
        }

        hideLoader();
    }

    /**
     * The message depends on the visible panel: the direction panel is checked first and gives the
     * distance error, the send-to-car panel the route error, and with neither visible nothing is
     * shown.
     */
    @Override
    public final void onRouteFailed() {
        if (!isFinishing()) {
            hideLoader();
            if (directionLayout.getVisibility() == View.VISIBLE) {
                showErrorDialog(getResources().getString(R.string.unable_to_find_distance));
            } else if (sendToCarLayout.getVisibility() == View.VISIBLE) {
                showErrorDialog(getResources().getString(R.string.unable_find_the_route));
            }
        }
    }

    @Override
    public final void onDateListSelected(String id, DateList item) {
    }

    /**
     * A save succeeded: the returned favourite id is kept in favLocId, the save button shows the
     * saved text, and an alert confirms it.
     */
    @Override
    public final void onSuccess3(RouteDatumResponse routeDatumResponse) {
        hideLoader();
        if (routeDatumResponse != null) {
            com.torvirel.adrenox.routedeviation.model.Datum dataModel = routeDatumResponse.getDataModel();
            favLocId = dataModel.getFavLocId();
        }
        ((Button) ((TbtButtonsBinding) ((androidx.core.provider.FourViewBinding) ((CallbackHandler) binding.__preparedStmtOfUpdateCalendarEventState).target).l).getLiveData())
                .setText(getString(R.string.tbt_btn_saved));
        android.support.v4.media.session.ScreenHelpers.showCommonAlert(this, "", getString(R.string.user_alert_text), "", true, false, "", true);
    }

    /**
     * The save failed, so the button goes back to the save text; a two-part error is joined, for
     * example "A" and "B" become "AB", and other errors are shown as they are.
     */
    @Override
    public final void onFailure2(String error) {
        hideLoader();
        ((Button) ((TbtButtonsBinding) ((androidx.core.provider.FourViewBinding) ((CallbackHandler) binding.__preparedStmtOfUpdateCalendarEventState).target).l).getLiveData())
                .setText(getString(R.string.save));
        if (!isFinishing()) {
            ArrayList<String> errmsgs = okhttp3.internal.platform.SharedHelpers.errorMessages(error);
            if (errmsgs.size() == 2) {
                android.support.v4.media.session.ScreenHelpers.showMessage(this, (errmsgs.get(0)) + (errmsgs.get(1)), true, 6);
            } else {
                android.support.v4.media.session.ScreenHelpers.showMessage(this, error, true, 6);
            }
        }
    }

    /**
     * A delete succeeded, so favLocId is cleared and the button shows the save text again.
     */
    @Override
    public final void onComplete() {
        hideLoader();
        favLocId = null;
        ((Button) ((TbtButtonsBinding) ((androidx.core.provider.FourViewBinding) ((CallbackHandler) binding.__preparedStmtOfUpdateCalendarEventState).target).l).getLiveData())
                .setText(getString(R.string.save));
        if (!isFinishing()) {
            android.support.v4.media.session.ScreenHelpers.showCommonAlert(this, "", getString(R.string.deleted_successfully), "", true, false, getString(R.string.ok), true);
        }
    }

    /**
     * Error path of the status callbacks: the button shows the saved text again and the error is
     * shown as in onFailure2.
     */
    @Override
    public final void onError(String error) {
        hideLoader();
        ((Button) ((TbtButtonsBinding) ((androidx.core.provider.FourViewBinding) ((CallbackHandler) binding.__preparedStmtOfUpdateCalendarEventState).target).l).getLiveData())
                .setText(getString(R.string.tbt_btn_saved));
        if (!isFinishing()) {
            ArrayList<String> errmsgs = okhttp3.internal.platform.SharedHelpers.errorMessages(error);
            if (errmsgs.size() == 2) {
                android.support.v4.media.session.ScreenHelpers.showMessage(this, (errmsgs.get(0)) + (errmsgs.get(1)), true, 6);
            } else {
                android.support.v4.media.session.ScreenHelpers.showMessage(this, error, true, 6);
            }
        }
    }

    /**
     * Both route-load errors and onMessage go through showApiError.
     */
    @Override
    public final void onRouteLoadError(String error) {
        showApiError(error);
    }

    /**
     * Same alert as a successful save in onSuccess3, without changing the button or favLocId.
     */
    @Override
    public final void onRouteLoaded(RouteDatumResponse data) {
        hideLoader();
        android.support.v4.media.session.ScreenHelpers.showCommonAlert(this, "", getString(R.string.user_alert_text), "", true, false, "", true);
    }

    @Override
    public final void onEmpty() {
        hideLoader();
        android.support.v4.media.session.ScreenHelpers.showCommonAlert(this, "", getString(R.string.common_alert_done_msg), "", true, false, "", true);
    }

    /**
     * Hides the loader and, unless finishing, shows the error; when errorMessages returns exactly
     * two parts they are joined with nothing between them, otherwise the raw error is shown.
     */
    public final void showApiError(String error) {
        hideLoader();
        if (!this.isFinishing()) {
            ArrayList<String> errmsgs = okhttp3.internal.platform.SharedHelpers.errorMessages(error);

            if (errmsgs.size() == 2) {
                android.support.v4.media.session.ScreenHelpers.showMessage(this, (errmsgs.get(0)) + (errmsgs.get(1)), true, 6);
            } else {
                android.support.v4.media.session.ScreenHelpers.showMessage(this, error, true, 6);
            }
        }
    }

    /**
     * The map fragment is looked up by id, not taken from the mapFragment field, and gets the
     * result code.
     */
    @Override
    public final void onPermissionGranted(int i) {
        MMIMapFragment fragment = (MMIMapFragment) getSupportFragmentManager().findFragmentById(R.id.map_fragment_tbt);
        if (fragment != null) {
            fragment.handlePermissionResult(i);
        }
    }

    /**
     * finish runs after the default back handling, so the screen closes even if that handling did
     * not close it.
     */
    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        finish();
    }
}

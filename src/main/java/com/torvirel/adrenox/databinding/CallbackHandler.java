/*
 * Routes the results of many asynchronous operations (Retrofit calls, place lookups from a
 * location SDK, image compression, pull-to-refresh and list index selection) back to the screen or
 * listener that started them. Each CallbackHandler holds a fixed callbackId and an untyped target.
 * Every callback method switches on that id and casts target to the type its branch expects, so
 * the id and the target must agree or the cast throws. For HTTP results most branches share one
 * scheme: a 200 status is judged by the body's own status or message, other statuses map to
 * localized timeout, unreachable, communication or generic texts, and 401 and 403 end without any
 * callback. Static helpers bind a point-of-interest layout, cancel journey alarms chosen by a time
 * test, enqueue journey requests and lazily create shared handlers kept in static fields.
 */
package com.torvirel.adrenox.databinding;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.google.gson.JsonArray;
import com.torvirel.adrenox.application.MahindraApplication;
import com.torvirel.adrenox.calendar.CalendarActivity;
import com.torvirel.adrenox.calendar.adapter.MultiViewTypeAdapter;
import com.torvirel.adrenox.common.interfaces.IndexListener;
import com.torvirel.adrenox.common.network.ServiceFactory;
import com.torvirel.adrenox.common.utils.CommonHelper;
import com.torvirel.adrenox.documentwallet.utils.DocumentUtils;
import com.torvirel.adrenox.epayment.interfaces.PaymentListener;
import com.torvirel.adrenox.epayment.interfaces.SubScriptionPriceListener;
import com.torvirel.adrenox.epayment.models.PaymentResponse;
import com.torvirel.adrenox.epayment.models.SubScriptionPriceResponse;
import com.torvirel.adrenox.eassist.interfaces.SosActionListener;
import com.torvirel.adrenox.eassist.interfaces.SosEventListener;
import com.torvirel.adrenox.eassist.model.EAssistResponse;
import com.torvirel.adrenox.eassist.model.ListDataResponse;
import com.torvirel.adrenox.findmycar.Weather.callback.WeatherCallback;
import com.torvirel.adrenox.findmycar.activities.FindMyCarActivity;
import com.torvirel.adrenox.fueldiary.activities.FuelInfoEditActivity;
import com.torvirel.adrenox.geofence.activity.SaveAndEditGeoFenceActivity;
import com.torvirel.adrenox.geofence.interfaces.GeoFenceListener;
import com.torvirel.adrenox.geofence.model.GeofenceResponse;
import com.torvirel.adrenox.journeyplanner.alarm.activity.AlarmActivity;
import com.torvirel.adrenox.journeyplanner.alarm.receiver.AlarmReceiver;
import com.torvirel.adrenox.journeyplanner.models.AlarmData;
import com.torvirel.adrenox.journeyplanner.models.AlarmDataModel;
import com.torvirel.adrenox.journeyplanner.models.JourneyListRequest;
import com.torvirel.adrenox.journeyplanner.room.AlarmDatabase;
import com.torvirel.adrenox.livetracking.callbacks.BaseCallback;
import com.torvirel.adrenox.livetracking.response.LiveTrackResponse;
import com.torvirel.adrenox.myaccount.activity.EditUserProfileActivity;
import com.torvirel.adrenox.myaccount.interfaces.ImageCompressCallback;
import com.torvirel.adrenox.poi.activities.PoiPolylineActivity;
import com.torvirel.adrenox.remote.fragments.ClimateSettingsFragment;
import com.torvirel.adrenox.remote.model.ClimateControlDatamodel;
import com.torvirel.adrenox.remote.model.ClimateControlResponse;
import com.torvirel.adrenox.remotevehiclediagnostic.activity.DiagnosticActivity;
import com.torvirel.adrenox.remotevehiclediagnostic.activity.DriveAnalyticsActivity;
import com.torvirel.adrenox.remotevehiclediagnostic.activity.PrognosisActivity;
import com.torvirel.adrenox.remotevehiclediagnostic.interfaces.CommandResponseCallback;
import com.torvirel.adrenox.remotevehiclediagnostic.interfaces.ItemClickListener;
import com.torvirel.adrenox.remotevehiclediagnostic.interfaces.VehicleDataCallback;
import com.torvirel.adrenox.remotevehiclediagnostic.model.DrivingStatistics;
import com.torvirel.adrenox.remotevehiclediagnostic.model.EmptyPayload;
import com.torvirel.adrenox.remotevehiclediagnostic.model.RemoteCommandStatus;
import com.torvirel.adrenox.requestaccess.requests.ApiClient;
import com.torvirel.adrenox.routeandplace.activity.RouteAndPlaceNavigationActivity;
import com.torvirel.adrenox.routeandplace.callbacks.RouteDetailCallback;
import com.torvirel.adrenox.routeandplace.callbacks.RouteRequestCallback;
import com.torvirel.adrenox.routeandplace.response.RouteDatumResponse;
import com.torvirel.adrenox.routeandplace.response.ValidationResponse;
import com.torvirel.bluesensepluscv.R;
import com.evtetro.sdk.services.api.OnResponseCallback;
import com.evtetro.sdk.services.api.Place;
import com.evtetro.sdk.services.api.PlaceResponse;
import com.evtetro.sdk.services.api.autosuggest.model.AutoSuggestAtlasResponse;
import com.evtetro.sdk.services.api.autosuggest.model.ELocation;

import java.io.File;
import java.io.IOException;
import java.io.InterruptedIOException;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * One class serves as every kind of callback, so the same object can be handed to Retrofit, the
 * place SDK, the image compressor or a refresh layout. Which interface method means anything
 * depends only on callbackId. A handler passed to a callback type its id has no case for still
 * runs that method's switch and lands in the default branch, whose cast fails unless target
 * happens to be of that default type.
 */
public final class CallbackHandler implements Callback, OnResponseCallback, ImageCompressCallback,
        SwipeRefreshLayout.OnRefreshListener, IndexListener {
    /**
     * These ids select branches in the dispatch methods, and the numbering has gaps. Any id
     * without a constant here, such as the 0, 1 and 15 used by the constructors and
     * bindPoiCoordinateView, falls into the default branch of whichever dispatcher receives it.
     * NETWORK_INFO, SOS_ACTION, the two gateway ids, WEATHER_INFO, GEO_SEARCH_COORDINATE,
     * LIVE_TRACKING_API, CONFIGURE_CLIMATE through PROGNOSIS, and VALIDATE_ROUTE are read by
     * onResponse and onFailure.
     */
    private static final int NETWORK_INFO = 3;
    private static final int SOS_ACTION = 4;
    private static final int GATEWAY_PAYMENT_REQUEST = 6;
    private static final int GATEWAY_SUBSCRIPTION_GET_REQUEST = 7;
    private static final int WEATHER_INFO = 8;
    /**
     * REVERSE_REQUEST, SEARCH_BY_TEXT_REQUEST and POI_REVERSE_REQUEST are branches of onSuccess
     * and onError, the place SDK callbacks. They have no case in the Retrofit methods.
     */
    private static final int REVERSE_REQUEST = 9;
    /**
     * Selects the fuel-receipt branch of onImagesCompressed. Any other id there treats target as
     * an EditUserProfileActivity and routes the image by its imageTarget.
     */
    private static final int RECEIPT_COMPRESSION = 10;
    private static final int SEARCH_BY_TEXT_REQUEST = 12;
    private static final int GEO_SEARCH_COORDINATE = 13;
    private static final int LIVE_TRACKING_API = 16;
    private static final int POI_REVERSE_REQUEST = 18;
    private static final int CONFIGURE_CLIMATE = 20;
    private static final int LATEST_STATUS_ID = 21;
    private static final int DRIVE_ANALYTICS = 22;
    private static final int PROGNOSIS = 23;
    /**
     * Given only to the handler that getRequestAccessHandler creates, whose target is the
     * ApiClient instance.
     */
    private static final int NETWORK_REQUEST_ACCESS = 25;
    private static final int VALIDATE_ROUTE = 28;

    public static CallbackHandler cacheInstance;
    /**
     * Filled on the first getAlarmHandler call and reused from then on; its target is the alarm
     * DAO.
     */
    public static CallbackHandler alarmInstance;
    public static CallbackHandler navigationInstance;
    public static CallbackHandler mediaInstance;
    /**
     * Filled on the first getRequestAccessHandler call and reused from then on.
     */
    public static CallbackHandler requestAccessInstance;
    public static CallbackHandler payloadInstance;
    /** The remote-diagnostics handler that RemoteVehicleDiagnosticViewModel shares. */
    public static CallbackHandler instance;
    /** The shared push-to-car repository of PushToCarViewModel; its apiService is the PushToCarClient. */
    public static CallbackHandler pushToCarRepository;
    public Object apiService;
    /**
     * Fixed at construction. Every dispatch method switches on it, so a handler can never change
     * which branch it takes after it is created.
     */
    public final int callbackId;
    /**
     * Receives the results, and its runtime type must be the one that the branch for callbackId
     * casts to. For example, it must be a GeoFenceListener for GEO_SEARCH_COORDINATE or a
     * FuelInfoEditActivity for RECEIPT_COMPRESSION. The field is public and mutable, so a handler
     * built without a target can be given one later.
     */
    public Object target;

    /**
     * Leaves target null. The caller must assign target before any callback arrives, as
     * getRequestAccessHandler does, because most branches cast and dereference it without a null
     * check.
     */
    public CallbackHandler(int id) {
        callbackId = id;
    }

    /**
     * Pairs an id with the receiver that the branches for that id will cast target to.
     */
    public CallbackHandler(Object object, int id) {
        this.callbackId = id;
        this.target = object;
    }

    /**
     * Stores the web view as target under id 0, which no named constant uses.
     */
    public CallbackHandler(ConstraintLayout constraintLayout, WebView webView) {
        this.callbackId = 0;
        this.target = webView;
    }

    /**
     * Uses id 15 and takes as target the alarm DAO of the database singleton for this application.
     * getAlarmHandler calls this constructor only while alarmInstance is still null.
     */
    public CallbackHandler(Application application) {
        this.callbackId = 15;
        this.target = AlarmDatabase.getInstance(application).alarmDao();
    }

    /**
     * Builds the journey-list request from the application's serverObjectId and sends it with the
     * current JWT. The response goes to PlannedJourneyListCallback, together with the given
     * handler and a new MutableLiveData that this method neither keeps nor returns. Because the
     * call is enqueued, this method returns before any result arrives, and the callback runs
     * later.
     */
    public static void enqueueJourneyRequest(CallbackHandler handler) {
        JourneyListRequest request = new JourneyListRequest(MahindraApplication.getInstance().serverObjectId);
        androidx.lifecycle.MutableLiveData journeyLiveData = new androidx.lifecycle.MutableLiveData();
        ServiceFactory.getInstance().apiService.getJourneyList(MahindraApplication.getInstance().getJwtToken(), request)
                .enqueue(new com.bumptech.glide.manager.PlannedJourneyListCallback(handler, journeyLiveData));
    }

    /**
     * Binds the point-of-interest coordinate screen from an inflated root, which must be a
     * CoordinatorLayout or the first cast throws ClassCastException. Lookups are scoped: some
     * search the outlet layout, and others search the list content, the weather block, the rating
     * block, the category bar or the current-location block. Repeated ids such as guideline05
     * therefore resolve to different views depending on their parent. On success, the collected
     * parts are wrapped in a FourViewBinding and returned inside a handler with id 1.
     */
    public static CallbackHandler bindPoiCoordinateView(View view) {
        CoordinatorLayout rootLayout = (CoordinatorLayout) view;
        // id is assigned before each lookup and never after a failed one. When a lookup returns
        // null and the nested ifs fall through, id still holds the resource id of the missing view
        // for the exception message at the end.
        int id;
        id = R.id.poi_coordinate_outlet_layout;
        // Searches the root for the outlet layout. Every later lookup searches this view or one of
        // its descendants, not the root.
        View view2 = android.support.v4.media.session.ScreenHelpers.findChildView(id, view);
        if (view2 != null) {
            id = R.id.checkBox_city;
            CheckBox checkBoxCity = (CheckBox) android.support.v4.media.session.ScreenHelpers.findChildView(id, view2);
            if (checkBoxCity != null) {
                id = R.id.checkBox_highway;
                CheckBox checkBoxHighway = (CheckBox) android.support.v4.media.session.ScreenHelpers.findChildView(id, view2);
                if (checkBoxHighway != null) {
                    id = R.id.layout_find_near_by;
                    ConstraintLayout layoutFindNearBy = (ConstraintLayout) android.support.v4.media.session.ScreenHelpers.findChildView(id, view2);
                    if (layoutFindNearBy != null) {
                        id = R.id.list_content;
                        View listContent = android.support.v4.media.session.ScreenHelpers.findChildView(id, view2);
                        if (listContent != null) {
                            // Cast without a check, so the list content must be a
                            // ConstraintLayout. The weather, rating, category and current-location
                            // blocks below are cast the same way.
                            ConstraintLayout listContentLayout = (ConstraintLayout) listContent;
                            id = R.id.guideline05;
                            // These four guidelines belong to the list content. The same ids are
                            // searched again under the current-location block, where they return
                            // that block's own guidelines.
                            Guideline guideline05 = (Guideline) android.support.v4.media.session.ScreenHelpers.findChildView(id, listContent);
                            if (guideline05 != null) {
                                id = R.id.guideline101;
                                Guideline guideline101 = (Guideline) android.support.v4.media.session.ScreenHelpers.findChildView(id, listContent);
                                if (guideline101 != null) {
                                    id = R.id.guideline95;
                                    Guideline guideline95 = (Guideline) android.support.v4.media.session.ScreenHelpers.findChildView(id, listContent);
                                    if (guideline95 != null) {
                                        id = R.id.guideline_v_70;
                                        Guideline guideline70 = (Guideline) android.support.v4.media.session.ScreenHelpers.findChildView(id, listContent);
                                        if (guideline70 != null) {
                                            id = R.id.iv_outlet_image_map;
                                            ImageView ivOutletImageMap = (ImageView) android.support.v4.media.session.ScreenHelpers.findChildView(id, listContent);
                                            if (ivOutletImageMap != null) {
                                                id = R.id.lt_weather_for_place;
                                                // The weather block is a nested layout, and its
                                                // image and alert text are searched inside it rather
                                                // than in the list content.
                                                View ltWeatherForPlace = android.support.v4.media.session.ScreenHelpers.findChildView(id, listContent);
                                                if (ltWeatherForPlace != null) {
                                                    id = R.id.iv_weather_image;
                                                    ImageView ivWeatherImage = (ImageView) android.support.v4.media.session.ScreenHelpers.findChildView(id, ltWeatherForPlace);
                                                    if (ivWeatherImage != null) {
                                                        id = R.id.tv_weather_alert_text;
                                                        TextView tvWeatherAlertText = (TextView) android.support.v4.media.session.ScreenHelpers.findChildView(id, ltWeatherForPlace);
                                                        if (tvWeatherAlertText != null) {
                                                            ConstraintLayout weatherForPlaceLayout = (ConstraintLayout) ltWeatherForPlace;
                                                            id = R.id.navigate_poi;
                                                            ImageView navigatePoi = (ImageView) android.support.v4.media.session.ScreenHelpers.findChildView(id, listContent);
                                                            if (navigatePoi != null) {
                                                                id = R.id.outlet_address_map;
                                                                TextView outletAddressMap = (TextView) android.support.v4.media.session.ScreenHelpers.findChildView(id, listContent);
                                                                if (outletAddressMap != null) {
                                                                    id = R.id.outlet_image_card;
                                                                    CardView outletImageCard = (CardView) android.support.v4.media.session.ScreenHelpers.findChildView(id, listContent);
                                                                    if (outletImageCard != null) {
                                                                        id = R.id.rating_poi_map;
                                                                        // Stars one to five are looked up inside the rating
                                                                        // block, so a rating layout that lacks any one star
                                                                        // aborts the whole binding with that star's id in
                                                                        // the message.
                                                                        View ratingPoiMap = android.support.v4.media.session.ScreenHelpers.findChildView(id, listContent);
                                                                        if (ratingPoiMap != null) {
                                                                            id = R.id.rating_star1;
                                                                            ImageView ratingStar1 = (ImageView) android.support.v4.media.session.ScreenHelpers.findChildView(id, ratingPoiMap);
                                                                            if (ratingStar1 != null) {
                                                                                id = R.id.rating_star2;
                                                                                ImageView ratingStar2 = (ImageView) android.support.v4.media.session.ScreenHelpers.findChildView(id, ratingPoiMap);
                                                                                if (ratingStar2 != null) {
                                                                                    id = R.id.rating_star3;
                                                                                    ImageView ratingStar3 = (ImageView) android.support.v4.media.session.ScreenHelpers.findChildView(id, ratingPoiMap);
                                                                                    if (ratingStar3 != null) {
                                                                                        id = R.id.rating_star4;
                                                                                        ImageView ratingStar4 = (ImageView) android.support.v4.media.session.ScreenHelpers.findChildView(id, ratingPoiMap);
                                                                                        if (ratingStar4 != null) {
                                                                                            id = R.id.rating_star5;
                                                                                            ImageView ratingStar5 = (ImageView) android.support.v4.media.session.ScreenHelpers.findChildView(id, ratingPoiMap);
                                                                                            if (ratingStar5 != null) {
                                                                                                ConstraintLayout ratingPoiMapLayout = (ConstraintLayout) ratingPoiMap;
                                                                                                id = R.id.todo_pickup_btn_next;
                                                                                                Button todoPickupBtnNext = (Button) android.support.v4.media.session.ScreenHelpers.findChildView(id, listContent);
                                                                                                if (todoPickupBtnNext != null) {
                                                                                                    id = R.id.tv_outlet_name_map;
                                                                                                    TextView tvOutletNameMap = (TextView) android.support.v4.media.session.ScreenHelpers.findChildView(id, listContent);
                                                                                                    if (tvOutletNameMap != null) {
                                                                                                        id = R.id.tv_time_dist_map;
                                                                                                        TextView tvTimeDistMap = (TextView) android.support.v4.media.session.ScreenHelpers.findChildView(id, listContent);
                                                                                                        if (tvTimeDistMap != null) {
                                                                                                            // Groups the navigate icon and the next button of
                                                                                                            // the list content into one holder; 22 and false are
                                                                                                            // passed as they stand.
                                                                                                            com.cashfree.pg.ui.hidden.dao.SharedHolder listContentBinding = new com.cashfree.pg.ui.hidden.dao.SharedHolder(navigatePoi, todoPickupBtnNext, 22, false);
                                                                                                            ConstraintLayout poiCoordinateOutletLayout = (ConstraintLayout) view2;
                                                                                                            id = R.id.poi_categories_tbt;
                                                                                                            View poiCategoriesTbt = android.support.v4.media.session.ScreenHelpers.findChildView(id, view2);
                                                                                                            if (poiCategoriesTbt != null) {
                                                                                                                id = R.id.guideline14;
                                                                                                                Guideline guideline14 = (Guideline) android.support.v4.media.session.ScreenHelpers.findChildView(id, poiCategoriesTbt);
                                                                                                                if (guideline14 != null) {
                                                                                                                    id = R.id.guideline16;
                                                                                                                    Guideline guideline16 = (Guideline) android.support.v4.media.session.ScreenHelpers.findChildView(id, poiCategoriesTbt);
                                                                                                                    if (guideline16 != null) {
                                                                                                                        id = R.id.guideline17;
                                                                                                                        Guideline guideline17 = (Guideline) android.support.v4.media.session.ScreenHelpers.findChildView(id, poiCategoriesTbt);
                                                                                                                        if (guideline17 != null) {
                                                                                                                            id = R.id.guideline18;
                                                                                                                            Guideline guideline18 = (Guideline) android.support.v4.media.session.ScreenHelpers.findChildView(id, poiCategoriesTbt);
                                                                                                                            if (guideline18 != null) {
                                                                                                                                id = R.id.guideline19;
                                                                                                                                Guideline guideline19 = (Guideline) android.support.v4.media.session.ScreenHelpers.findChildView(id, poiCategoriesTbt);
                                                                                                                                if (guideline19 != null) {
                                                                                                                                    id = R.id.guideline20;
                                                                                                                                    Guideline guideline20 = (Guideline) android.support.v4.media.session.ScreenHelpers.findChildView(id, poiCategoriesTbt);
                                                                                                                                    if (guideline20 != null) {
                                                                                                                                        id = R.id.guideline9;
                                                                                                                                        Guideline guideline9 = (Guideline) android.support.v4.media.session.ScreenHelpers.findChildView(id, poiCategoriesTbt);
                                                                                                                                        if (guideline9 != null) {
                                                                                                                                            id = R.id.ib_atm_poi;
                                                                                                                                            ImageButton ibAtmPoi = (ImageButton) android.support.v4.media.session.ScreenHelpers.findChildView(id, poiCategoriesTbt);
                                                                                                                                            if (ibAtmPoi != null) {
                                                                                                                                                id = R.id.ib_fuel_poi;
                                                                                                                                                ImageButton ibFuelPoi = (ImageButton) android.support.v4.media.session.ScreenHelpers.findChildView(id, poiCategoriesTbt);
                                                                                                                                                if (ibFuelPoi != null) {
                                                                                                                                                    id = R.id.ib_gas_station_poi;
                                                                                                                                                    ImageButton ibGasStationPoi = (ImageButton) android.support.v4.media.session.ScreenHelpers.findChildView(id, poiCategoriesTbt);
                                                                                                                                                    if (ibGasStationPoi != null) {
                                                                                                                                                        id = R.id.ib_hospital;
                                                                                                                                                        ImageButton ibHospital = (ImageButton) android.support.v4.media.session.ScreenHelpers.findChildView(id, poiCategoriesTbt);
                                                                                                                                                        if (ibHospital != null) {
                                                                                                                                                            id = R.id.ib_hotel_poi;
                                                                                                                                                            ImageButton ibHotelPoi = (ImageButton) android.support.v4.media.session.ScreenHelpers.findChildView(id, poiCategoriesTbt);
                                                                                                                                                            if (ibHotelPoi != null) {
                                                                                                                                                                id = R.id.ib_parking_poi;
                                                                                                                                                                ImageButton ibParkingPoi = (ImageButton) android.support.v4.media.session.ScreenHelpers.findChildView(id, poiCategoriesTbt);
                                                                                                                                                                if (ibParkingPoi != null) {
                                                                                                                                                                    id = R.id.ib_pharmacy;
                                                                                                                                                                    ImageButton ibPharmacy = (ImageButton) android.support.v4.media.session.ScreenHelpers.findChildView(id, poiCategoriesTbt);
                                                                                                                                                                    if (ibPharmacy != null) {
                                                                                                                                                                        id = R.id.ib_restaurant_poi;
                                                                                                                                                                        ImageButton ibRestaurantPoi = (ImageButton) android.support.v4.media.session.ScreenHelpers.findChildView(id, poiCategoriesTbt);
                                                                                                                                                                        if (ibRestaurantPoi != null) {
                                                                                                                                                                            id = R.id.ib_restroom_poi;
                                                                                                                                                                            ImageButton ibRestroomPoi = (ImageButton) android.support.v4.media.session.ScreenHelpers.findChildView(id, poiCategoriesTbt);
                                                                                                                                                                            if (ibRestroomPoi != null) {
                                                                                                                                                                                ConstraintLayout poiCategoriesTbtLayout = (ConstraintLayout) poiCategoriesTbt;
                                                                                                                                                                                id = R.id.tbt_current_loc_content;
                                                                                                                                                                                // The current-location block repeats guideline05,
                                                                                                                                                                                // guideline101 and guideline95. Because this lookup
                                                                                                                                                                                // is scoped to tbtCurrentLoc, the results are
                                                                                                                                                                                // distinct from the list-content guidelines found
                                                                                                                                                                                // earlier and are kept in separately named locals.
                                                                                                                                                                                View tbtCurrentLoc = android.support.v4.media.session.ScreenHelpers.findChildView(id, view2);
                                                                                                                                                                                if (tbtCurrentLoc != null) {
                                                                                                                                                                                    id = R.id.guideline05;
                                                                                                                                                                                    Guideline guideline050 = (Guideline) android.support.v4.media.session.ScreenHelpers.findChildView(id, tbtCurrentLoc);
                                                                                                                                                                                    if (guideline050 != null) {
                                                                                                                                                                                        id = R.id.guideline101;
                                                                                                                                                                                        Guideline guideline1010 = (Guideline) android.support.v4.media.session.ScreenHelpers.findChildView(id, tbtCurrentLoc);
                                                                                                                                                                                        if (guideline1010 != null) {
                                                                                                                                                                                            id = R.id.guideline95;
                                                                                                                                                                                            Guideline guideline950 = (Guideline) android.support.v4.media.session.ScreenHelpers.findChildView(id, tbtCurrentLoc);
                                                                                                                                                                                            if (guideline950 != null) {
                                                                                                                                                                                                id = R.id.txt_tbt_location_address;
                                                                                                                                                                                                TextView txtTbtLocationAddress = (TextView) android.support.v4.media.session.ScreenHelpers.findChildView(id, tbtCurrentLoc);
                                                                                                                                                                                                if (txtTbtLocationAddress != null) {
                                                                                                                                                                                                    id = R.id.txt_tbt_place_name;
                                                                                                                                                                                                    TextView txtTbtPlaceName = (TextView) android.support.v4.media.session.ScreenHelpers.findChildView(id, tbtCurrentLoc);
                                                                                                                                                                                                    if (txtTbtPlaceName != null) {
                                                                                                                                                                                                        ConstraintLayout tbtCurrentLocContent = (ConstraintLayout) tbtCurrentLoc;
                                                                                                                                                                                                        id = R.id.tbt_four_options;
                                                                                                                                                                                                        View tbtFourOptions = android.support.v4.media.session.ScreenHelpers.findChildView(id, view2);
                                                                                                                                                                                                        if (tbtFourOptions != null) {
                                                                                                                                                                                                            // The four-option block goes to
                                                                                                                                                                                                            // TbtButtonsBinding.bind instead of being searched
                                                                                                                                                                                                            // here, so its inner views are resolved by that
                                                                                                                                                                                                            // binding.
                                                                                                                                                                                                            TbtButtonsBinding tbtFourOptionsBinding = TbtButtonsBinding.bind(tbtFourOptions);
                                                                                                                                                                                                            id = R.id.tv_nearby;
                                                                                                                                                                                                            TextView tvNearby = (TextView) android.support.v4.media.session.ScreenHelpers.findChildView(id, view2);
                                                                                                                                                                                                            if (tvNearby != null) {
                                                                                                                                                                                                                id = R.id.view;
                                                                                                                                                                                                                View separatorView = android.support.v4.media.session.ScreenHelpers.findChildView(id, view2);
                                                                                                                                                                                                                if (separatorView != null) {
                                                                                                                                                                                                                    id = R.id.view_poi_marker;
                                                                                                                                                                                                                    View viewPoiMarker = android.support.v4.media.session.ScreenHelpers.findChildView(id, view2);
                                                                                                                                                                                                                    if (viewPoiMarker != null) {
                                                                                                                                                                                                                        // Assembles the result from the list-content holder,
                                                                                                                                                                                                                        // the outlet layout, the four-option binding, the
                                                                                                                                                                                                                        // separator and the marker view; 11 is passed as it
                                                                                                                                                                                                                        // stands.
                                                                                                                                                                                                                        androidx.core.provider.FourViewBinding poiCoordinateResultViewBinding = new androidx.core.provider.FourViewBinding(listContentBinding, poiCoordinateOutletLayout, tbtFourOptionsBinding, separatorView, viewPoiMarker, 11);
                                                                                                                                                                                                                        // Wraps the binding in a handler with id 1, which no
                                                                                                                                                                                                                        // constant names. The binding is then reachable
                                                                                                                                                                                                                        // through the handler's target.
                                                                                                                                                                                                                        return new CallbackHandler(poiCoordinateResultViewBinding, 1);
                                                                                                                                                                                                                    }
                                                                                                                                                                                                                }
                                                                                                                                                                                                            }
                                                                                                                                                                                                        }
                                                                                                                                                                                                    }
                                                                                                                                                                                                }
                                                                                                                                                                                            }
                                                                                                                                                                                        }
                                                                                                                                                                                    }
                                                                                                                                                                                }
                                                                                                                                                                            }
                                                                                                                                                                        }
                                                                                                                                                                    }
                                                                                                                                                                }
                                                                                                                                                            }
                                                                                                                                                        }
                                                                                                                                                    }
                                                                                                                                                }
                                                                                                                                            }
                                                                                                                                        }
                                                                                                                                    }
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null, with id still naming that view.
        // getResourceName returns the full package:type/entry form, so a missing checkBox_highway
        // produces a message naming the id type and the entry checkBox_highway under the app's
        // package.
        String missingId = view.getResources().getResourceName(id);
        // Throws instead of returning null, so a caller never receives a handler around a
        // half-bound layout.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Takes one timestamp before the loop, so every model is compared with the same moment even if
     * the loop is slow. For each model whose alarm time passes AppHelpers.isAfter and that has an
     * Android alarm id, it cancels the alarm through AlarmReceiver, using an AlarmData built from
     * that id, the time and the journey id. Nothing is scheduled here. After a full pass, the
     * application's pendingList is cleared.
     */
    public static void scheduleAlarms(List alarmList) {
        long timeMillis = System.currentTimeMillis();
        try {
            // The raw list is cast element by element. An element that is not an AlarmDataModel
            // throws ClassCastException, which the catch below swallows, so the loop ends early.
            for (AlarmDataModel e : (List<AlarmDataModel>) alarmList) {
                // Models with a null alarm time are skipped before the time test, so isAfter never
                // receives null.
                if (null != e.getAlarmTime() && com.bumptech.glide.AppHelpers.isAfter(timeMillis, e.getAlarmTime())) {
                    e.toString();
                    Integer id = e.getAlarmIdAndroid();
                    // A model without an Android alarm id passes the time test but is left alone,
                    // because there is no id to cancel by.
                    if (null != id) {
                        // Uses the base context of the application object, so the cancel does not
                        // depend on any activity still being alive.
                        AlarmReceiver.cancelAlarm(MahindraApplication.getInstance().getBaseContext(),
                                new AlarmData(id.intValue(), e.getAlarmTime().longValue(), e.getJourneyId()));
                    }
                }
            }
            // Cleared only after the whole loop completes. If any step throws, the catch skips
            // this line and pendingList keeps its previous value.
            MahindraApplication.getInstance().pendingList = null;
        } catch (Exception ignored) {
        }
    }

    /**
     * The first call creates the shared handler with NETWORK_REQUEST_ACCESS and the ApiClient
     * instance as target. Every later call returns that same object.
     */
    public static CallbackHandler getRequestAccessHandler() {
        if (null == requestAccessInstance) {
            CallbackHandler handler = new CallbackHandler(NETWORK_REQUEST_ACCESS);
            handler.target = ApiClient.getInstance();
            requestAccessInstance = handler;
        }
        return requestAccessInstance;
    }

    /**
     * Only the first call's application is used to open the alarm database. Later calls return the
     * cached handler and ignore their argument.
     */
    public static CallbackHandler getAlarmHandler(Application application) {
        if (null == alarmInstance) {
            alarmInstance = new CallbackHandler(application);
        }
        return alarmInstance;
    }

    private void ignoreIoException(IOException exception) {
    }

    private void ignoreIoError(IOException iOException) {
    }

    private void ignoreError(int i, String str) {
    }

    /**
     * Sends the given journey ids to getJourneysByIds with the current JWT. AlarmIdUpdateCallback
     * receives the same list object and the given timestamp.
     */
    public static void submitListRequest(ArrayList uuids, long timeInMilliSeconds) {
        ServiceFactory.getInstance().apiService.getJourneysByIds(MahindraApplication.getInstance().getJwtToken(), uuids)
                .enqueue(new androidx.recyclerview.widget.AlarmIdUpdateCallback(uuids, timeInMilliSeconds));
    }

    /**
     * target must be a CalendarScreenBaseBinding. If its activity is null, the refresh is ignored.
     */
    @Override
    public void onRefresh() {
        // The activity is read at each refresh rather than stored in the handler, so a binding
        // whose calendarActivity is assigned after setup still receives refreshes.
        CalendarActivity activity = ((CalendarScreenBaseBinding) target).calendarActivity;
        if (activity != null) {
            activity.onRefresh();
        }
    }

    /**
     * The index is ignored, so selecting any item stops the alarm; target must be an
     * AlarmActivity.
     */
    @Override
    public void onIndexSelected(int i) {
        ((AlarmActivity) target).stopAlarm();
    }

    /**
     * Only a selection stops the alarm; changing the index has no effect here.
     */
    @Override
    public void onIndexChanged(int i) {
    }

    /**
     * Uses only the first compressed file; a null list, an empty list or a null first element
     * makes the call do nothing. RECEIPT_COMPRESSION sends the file to FuelInfoEditActivity. Every
     * other id treats target as an EditUserProfileActivity and routes the image by its
     * imageTarget.
     */
    @Override
    public void onImagesCompressed(ArrayList tempImages) {
        switch (callbackId) {
            case RECEIPT_COMPRESSION:
                if (null != tempImages && tempImages.size() > 0 && null != tempImages.get(0)) {

                    // receiptFile is stored before decoding, so the activity keeps the file even
                    // when it cannot be decoded into a bitmap.
                    File tempFile = (File) tempImages.get(0);
                    FuelInfoEditActivity activity = (FuelInfoEditActivity) target;
                    activity.receiptFile = tempFile;
                    // decodeFile returns null for an unreadable or non-image file. In that case
                    // the only change is that the close button is hidden, and the receipt view
                    // keeps whatever it showed before.
                    Bitmap receiptBitmap = BitmapFactory.decodeFile(tempFile.getAbsolutePath());
                    // Glide loads the decoded bitmap into the receipt view, skipping its memory
                    // cache, with fitCenter and DiskCacheStrategy.DATA.
                    if (null != receiptBitmap) {
                        ((com.bumptech.glide.RequestBuilder) ((com.bumptech.glide.RequestBuilder) ((com.bumptech.glide.RequestBuilder) com.bumptech.glide.Glide.with(activity).load(receiptBitmap).skipMemoryCache(true)).fitCenter()).diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.DATA))
                                .into(activity.receiptImageView);
                        // Marks the receipt as newly added, also sets receiptDeleted to true, and
                        // shows the close button.
                        activity.receiptAction = "add";
                        activity.receiptDeleted = true;
                        activity.closeButton.setVisibility(View.VISIBLE);
                    } else {
                        activity.closeButton.setVisibility(View.GONE);
                    }
                }
                break;
            default:
                if (null != tempImages && tempImages.size() > 0 && null != tempImages.get(0)) {

                    File tempFile = (File) tempImages.get(0);
                    EditUserProfileActivity activity = (EditUserProfileActivity) target;

                    // The decoded bitmap goes straight into galleryBitmap. If decoding fails, the
                    // field becomes null and the rest of the branch, including hideLoader, is
                    // skipped.
                    activity.galleryBitmap = BitmapFactory.decodeFile(tempFile.getAbsolutePath());
                    if (activity.galleryBitmap != null) {
                        // cameraBitmap mirrors galleryBitmap and is reassigned after rotation, so
                        // both fields end up holding the same final bitmap.
                        activity.cameraBitmap = activity.galleryBitmap;
                        // imageSize is read as a rotation in degrees, because it is handed to
                        // Matrix.postRotate. With 90, the file is decoded again at full resolution
                        // and rotated, so a 4000 by 3000 image becomes 3000 by 4000. With 0, the
                        // first decode is used as it is.
                        int angle = activity.imageSize;
                        if (angle != 0) {
                            BitmapFactory.Options options = new BitmapFactory.Options();
                            // inSampleSize 1 means no downsampling, so the rotated bitmap keeps
                            // the file's full pixel size.
                            options.inSampleSize = 1;
                            Bitmap realImage = BitmapFactory.decodeFile(tempFile.getAbsolutePath(), options);
                            Matrix matrix = new Matrix();
                            matrix.postRotate(angle);
                            // createBitmap applies the matrix to the whole source, from 0,0 at its
                            // full width and height. The final true turns on filtering, so the
                            // rotated pixels are smoothed.
                            activity.galleryBitmap =
                                    Bitmap.createBitmap(
                                            realImage,
                                            0,
                                            0,
                                            realImage.getWidth(),
                                            realImage.getHeight(),
                                            matrix,
                                            true);
                            activity.cameraBitmap = activity.galleryBitmap;
                            // Reset to 0 after rotating, so the same angle is not applied again to
                            // the next image.
                            activity.imageSize = 0;
                        }
                        // Only the Profile target, compared without regard to case, gets a Base64
                        // copy. The copy is taken after rotation, so the encoded image matches
                        // what is displayed.
                        if (activity.imageTarget.equalsIgnoreCase("Profile")) {
                            activity.profileImageBase64 = CommonHelper.bitmapToBase64(activity.galleryBitmap);
                        }

                        Bitmap bitmap = activity.galleryBitmap;
                        // The loader is hidden before anything is displayed. An imageTarget that
                        // matches none of the cases below therefore ends with the loader hidden
                        // and nothing shown.
                        activity.hideLoader();
                        // For Profile, the bitmap is shown in profileImageView, again skipping
                        // Glide's memory cache, with fitCenter and DiskCacheStrategy.DATA.
                        if (activity.imageTarget.equalsIgnoreCase("Profile")) {
                            ((com.bumptech.glide.RequestBuilder) ((com.bumptech.glide.RequestBuilder) ((com.bumptech.glide.RequestBuilder) ((com.bumptech.glide.RequestBuilder) com.bumptech.glide.Glide.with(activity).load(bitmap).skipMemoryCache(true)).skipMemoryCache(true)).fitCenter()).diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.DATA))
                                    .into(activity.profileImageView);
                            activity.hideLoader();
                        } else if (activity.imageTarget.equalsIgnoreCase("License")) {
                            ((com.bumptech.glide.RequestBuilder) ((com.bumptech.glide.RequestBuilder) ((com.bumptech.glide.RequestBuilder) com.bumptech.glide.Glide.with(activity).load(bitmap).skipMemoryCache(true)).fitCenter()).diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.DATA))
                                    .into(activity.licenseFrontImage);
                            // The front license image is scanned for an expiry date. A found date
                            // is offered for confirmation, and a null result makes the activity
                            // ask for manual entry.
                            String expiryDate = DocumentUtils.extractExpiryDate(bitmap, activity);
                            if (expiryDate != null) {
                                activity.showDateConfirmationDialog(expiryDate);
                            } else {
                                activity.promptExpiryDateEntry();
                            }
                            // The bitmap is also stored on the application object, so it outlives
                            // this activity. licenseUpdated records the change, and
                            // setLicenseDeleteVisibility receives true for the front image.
                            MahindraApplication.getInstance().licenseFrontBitmap = bitmap;
                            activity.licenseUpdated = true;
                            activity.setLicenseDeleteVisibility(true);
                        } else if (activity.imageTarget.equalsIgnoreCase("License_back")) {
                            ((com.bumptech.glide.RequestBuilder) ((com.bumptech.glide.RequestBuilder) ((com.bumptech.glide.RequestBuilder) com.bumptech.glide.Glide.with(activity).load(bitmap).skipMemoryCache(true)).fitCenter()).diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.DATA))
                                    .into(activity.licenseBackImage);
                            // The back image goes through the same expiry scan and the same choice
                            // of dialog as the front.
                            String expiryDate = DocumentUtils.extractExpiryDate(bitmap, activity);
                            if (expiryDate != null) {
                                activity.showDateConfirmationDialog(expiryDate);
                            } else {
                                activity.promptExpiryDateEntry();
                            }
                            // Stored as licenseBackBitmap on the application object; unlike the
                            // front branch, setLicenseDeleteVisibility receives false.
                            MahindraApplication.getInstance().licenseBackBitmap = bitmap;
                            activity.licenseUpdated = true;
                            activity.setLicenseDeleteVisibility(false);
                        }
                    }
                }
                break;
        }
    }

    @Override
    public void onCompressionFailed(IOException e) {
        int id = this.callbackId;
    }

    /**
     * Error callback of the place SDK. The code and message are not examined; only the branch
     * chosen by callbackId decides what the screen shows.
     */
    @Override
    public void onError(int code, String message) {
        switch (callbackId) {
            case REVERSE_REQUEST: {
                int requestCode = FindMyCarActivity.REQUEST_CODE;
                FindMyCarActivity findMyCarActivity = (FindMyCarActivity) target;
                // The loader is dismissed before the texts change. The texts are the same
                // placeholders that onSuccess shows when no place comes back, so an error and an
                // empty result look the same to the user.
                findMyCarActivity.dismissLoader();
                Pattern pattern = CommonHelper.notAllSameDigitPattern;
                findMyCarActivity.addressTextView.setText(findMyCarActivity.getResources().getString(R.string.address_not_found));
                findMyCarActivity.subAddressTextView.setText(findMyCarActivity.getString(R.string.hyphen_text));
                break;
            }
            case SEARCH_BY_TEXT_REQUEST: {
                SaveAndEditGeoFenceActivity updateGeoFenceAlertLocationActivity = (SaveAndEditGeoFenceActivity) target;
                // The toast is shown only while the activity is not finishing, so a response that
                // arrives after the screen starts closing does nothing.
                if (!updateGeoFenceAlertLocationActivity.isFinishing()) {
                    updateGeoFenceAlertLocationActivity.showToast(updateGeoFenceAlertLocationActivity.getString(R.string.cv_err_mmi_suggest_search_failure));
                }
                break;
            }
            // A failed POI reverse lookup changes nothing, so originName and sourceName keep their
            // earlier values.
            case POI_REVERSE_REQUEST:
                break;
            // Every other id must have a RouteAndPlaceNavigationActivity target. On error it only
            // hides the loader and leaves destinationAddress and destinationName as they were.
            default:
                ((RouteAndPlaceNavigationActivity) target).hideLoader();
                break;
        }
    }

    /**
     * Retrofit calls this when no HTTP response arrives, including after cancellation. Most
     * branches follow one rule: a canceled call reports info_request_failed only if the throwable
     * is an InterruptedIOException. Otherwise, an IOException reports response_timeout and
     * anything else reports info_request_failed. SOS_ACTION, WEATHER_INFO, LIVE_TRACKING_API and
     * CONFIGURE_CLIMATE depart from this rule, as noted on their branches.
     */
    @Override
    public void onFailure(Call call, Throwable throwable) {

        switch (callbackId) {
            case NETWORK_INFO: {
                com.bumptech.glide.d.logApiFailure(call, throwable);
                // A canceled call is reported only for an InterruptedIOException.
                // SocketTimeoutException is a subclass of it, so a timeout on a canceled call
                // still yields info_request_failed, while other causes of cancellation stay
                // silent.
                if (call.isCanceled()) {
                    if (throwable instanceof InterruptedIOException) {
                        String errorMessage = MahindraApplication.appContext.getString(R.string.info_request_failed);
                        ((SosEventListener) target).onContactsFailed(0, errorMessage);
                    }
                } else {
                    // For example, a call that was not canceled and fails with
                    // SocketTimeoutException or UnknownHostException, both IOExceptions, gives
                    // response_timeout with code 0. A throwable that is not an IOException, such
                    // as an IllegalStateException, gives info_request_failed.
                    if (throwable instanceof IOException) {
                        String errorMessage = MahindraApplication.appContext.getString(R.string.response_timeout);
                        ((SosEventListener) target).onContactsFailed(0, errorMessage);
                    } else {
                        String errorMessage = MahindraApplication.appContext.getString(R.string.info_request_failed);
                        ((SosEventListener) target).onContactsFailed(0, errorMessage);
                    }
                }
                break;
            }

            case SOS_ACTION: {
                com.bumptech.glide.d.logApiFailure(call, throwable);
                if (call.isCanceled()) {
                    if (throwable instanceof InterruptedIOException) {
                        String errorMessage = MahindraApplication.appContext.getString(R.string.info_request_failed);
                        ((SosActionListener) target).onSosError(0, errorMessage);
                    }
                } else {

                    // Unlike the other branches, this timeout choice rests on the message text:
                    // only a throwable whose message equals "timeout", ignoring case, gets
                    // response_timeout. A null message never matches, because
                    // equalsIgnoreCase(null) returns false, so it falls to info_request_failed.
                    if ("timeout".equalsIgnoreCase(throwable.getMessage())) {
                        String errorMessage = MahindraApplication.appContext.getString(R.string.response_timeout);
                        ((SosActionListener) target).onSosError(0, errorMessage);
                    } else {
                        String errorMessage = MahindraApplication.appContext.getString(R.string.info_request_failed);
                        ((SosActionListener) target).onSosError(0, errorMessage);
                    }
                }
                break;
            }
            // Uses the same cancel and IOException rule as NETWORK_INFO, reported through
            // onPaymentError, which takes only a message and no code.
            case GATEWAY_PAYMENT_REQUEST: {
                com.bumptech.glide.d.logApiFailure(call, throwable);
                if (call.isCanceled()) {
                    if (throwable instanceof InterruptedIOException) {
                        String errorMessage = MahindraApplication.appContext.getString(R.string.info_request_failed);
                        ((PaymentListener) target).onPaymentError(errorMessage);
                    }
                } else {
                    if (throwable instanceof IOException) {
                        String errorMessage = MahindraApplication.appContext.getString(R.string.response_timeout);
                        ((PaymentListener) target).onPaymentError(errorMessage);
                    } else {
                        String errorMessage = MahindraApplication.appContext.getString(R.string.info_request_failed);
                        ((PaymentListener) target).onPaymentError(errorMessage);
                    }
                }
                break;
            }

            // Uses the same rule again, reported through onSubScriptionPriceFailed with only a
            // message.
            case GATEWAY_SUBSCRIPTION_GET_REQUEST: {
                com.bumptech.glide.d.logApiFailure(call, throwable);
                if (call.isCanceled()) {
                    if (throwable instanceof InterruptedIOException) {
                        String errorMessage = MahindraApplication.appContext.getString(R.string.info_request_failed);
                        ((SubScriptionPriceListener) target).onSubScriptionPriceFailed(errorMessage);
                    }
                } else {
                    if (throwable instanceof IOException) {
                        String errorMessage = MahindraApplication.appContext.getString(R.string.response_timeout);
                        ((SubScriptionPriceListener) target).onSubScriptionPriceFailed(errorMessage);
                    } else {
                        String errorMessage = MahindraApplication.appContext.getString(R.string.info_request_failed);
                        ((SubScriptionPriceListener) target).onSubScriptionPriceFailed(errorMessage);
                    }
                }
                break;
            }
            case WEATHER_INFO: {
                com.bumptech.glide.d.logApiFailure(call, throwable);
                // A weather failure that was not canceled calls onRequestStarted on the
                // WeatherCallback, the same call that onResponse makes for a null body. A canceled
                // call reports nothing, whatever the throwable.
                if (!call.isCanceled()) {
                    WeatherCallback weatherCallback = (WeatherCallback) target;
                    weatherCallback.onRequestStarted();
                }
                break;
            }

            case GEO_SEARCH_COORDINATE: {
                com.bumptech.glide.d.logApiFailure(call, throwable);
                if (call.isCanceled()) {
                    if (throwable instanceof InterruptedIOException) {
                        String errorMessage = MahindraApplication.appContext.getString(R.string.info_request_failed);
                        ((GeoFenceListener) target).onGeoFenceError(errorMessage);
                    }
                } else {
                    // Only this path checks target for null, so a failed geofence search whose
                    // target was cleared is dropped without a callback.
                    if (null != target) {
                        if (throwable instanceof IOException) {
                            String errorMessage = MahindraApplication.appContext.getString(R.string.response_timeout);
                            ((GeoFenceListener) target).onGeoFenceError(errorMessage);
                        } else {
                            String errorMessage = MahindraApplication.appContext.getString(R.string.info_request_failed);
                            ((GeoFenceListener) target).onGeoFenceError(errorMessage);
                        }
                    }
                }
                break;
            }
            case LIVE_TRACKING_API: {
                com.bumptech.glide.d.logApiFailure(call, throwable);
                // Only a failure that was not canceled reaches the live-tracking target, and the
                // target is null-checked before use.
                if (!call.isCanceled()) {
                    BaseCallback liveTrackCallback = (BaseCallback) target;
                    if (null != liveTrackCallback) {
                        liveTrackCallback.getClass();
                    }
                }
                break;
            }
            case CONFIGURE_CLIMATE: {
                // The cancel state is not consulted here, and d.logApiFailure is not called. Even
                // a canceled climate request therefore shows a dialog: response_timeout for an
                // IOException, info_request_failed otherwise.
                if (throwable instanceof IOException) {
                    ((ClimateSettingsFragment) target).showMessageDialog(MahindraApplication.appContext.getString(R.string.response_timeout));
                } else {
                    ((ClimateSettingsFragment) target).showMessageDialog(MahindraApplication.appContext.getString(R.string.info_request_failed));
                }
                break;
            }
            case LATEST_STATUS_ID: {
                com.bumptech.glide.d.logApiFailure(call, throwable);
                // target is cast through VehicleDataCallback to DiagnosticActivity, so it must be
                // that activity. handleApiError receives the same texts as in the common rule.
                if (call.isCanceled()) {
                    if (throwable instanceof InterruptedIOException) {
                        String errorMessage = MahindraApplication.appContext.getString(R.string.info_request_failed);
                        ((DiagnosticActivity) (VehicleDataCallback) target).handleApiError(errorMessage);
                    }
                } else {
                    VehicleDataCallback callback = (VehicleDataCallback) target;
                    if (throwable instanceof IOException) {
                        String errorMessage = MahindraApplication.appContext.getString(R.string.response_timeout);
                        ((DiagnosticActivity) callback).handleApiError(errorMessage);
                    } else {
                        String errorMessage = MahindraApplication.appContext.getString(R.string.info_request_failed);
                        ((DiagnosticActivity) callback).handleApiError(errorMessage);
                    }
                }

                break;
            }
            case DRIVE_ANALYTICS: {
                com.bumptech.glide.d.logApiFailure(call, throwable);
                // Same rule, with the target cast to DriveAnalyticsActivity, whose onError takes
                // only the message.
                if (call.isCanceled()) {
                    if (throwable instanceof InterruptedIOException) {
                        String errorMessage = MahindraApplication.appContext.getString(R.string.info_request_failed);
                        ((DriveAnalyticsActivity) (ItemClickListener) target).onError(errorMessage);
                    }
                } else {
                    ItemClickListener callback = (ItemClickListener) target;
                    if (throwable instanceof IOException) {
                        String errorMessage = MahindraApplication.appContext.getString(R.string.response_timeout);
                        ((DriveAnalyticsActivity) callback).onError(errorMessage);
                    } else {
                        String errorMessage = MahindraApplication.appContext.getString(R.string.info_request_failed);
                        ((DriveAnalyticsActivity) callback).onError(errorMessage);
                    }
                }

                break;
            }
            case PROGNOSIS: {
                com.bumptech.glide.d.logApiFailure(call, throwable);
                // Same rule, with the target cast to PrognosisActivity.
                if (call.isCanceled()) {
                    if (throwable instanceof InterruptedIOException) {
                        String errorMessage = MahindraApplication.appContext.getString(R.string.info_request_failed);
                        ((PrognosisActivity) (CommandResponseCallback) target).onError(errorMessage);
                    }
                } else {
                    CommandResponseCallback callback = (CommandResponseCallback) target;
                    if (throwable instanceof IOException) {
                        String errorMessage = MahindraApplication.appContext.getString(R.string.response_timeout);
                        ((PrognosisActivity) callback).onError(errorMessage);
                    } else {
                        String errorMessage = MahindraApplication.appContext.getString(R.string.info_request_failed);
                        ((PrognosisActivity) callback).onError(errorMessage);
                    }
                }

                break;
            }
            case VALIDATE_ROUTE: {
                com.bumptech.glide.d.logApiFailure(call, throwable);
                // Route-validation failures are reported as warnings through onWarning, using the
                // common choice of text.
                if (call.isCanceled()) {
                    if (throwable instanceof InterruptedIOException) {
                        RouteRequestCallback callback = (RouteRequestCallback) target;
                        callback.onWarning(MahindraApplication.appContext.getString(R.string.info_request_failed));
                    }
                } else {
                    RouteRequestCallback callback = (RouteRequestCallback) target;
                    if (throwable instanceof IOException) {
                        callback.onWarning(MahindraApplication.appContext.getString(R.string.response_timeout));
                    } else {
                        callback.onWarning(MahindraApplication.appContext.getString(R.string.info_request_failed));
                    }
                }
                break;
            }
            default: {
                // Every id without its own case lands here and must have a RouteDetailCallback
                // target. Only the path for calls that were not canceled tolerates a null target.
                com.bumptech.glide.d.logApiFailure(call, throwable);
                if (call.isCanceled()) {
                    if (throwable instanceof InterruptedIOException) {
                        RouteDetailCallback callback = (RouteDetailCallback) target;
                        callback.onRouteLoadError(MahindraApplication.appContext.getString(R.string.info_request_failed));
                    }
                } else {
                    RouteDetailCallback callback = (RouteDetailCallback) target;
                    if (null != callback) {
                        if (throwable instanceof IOException) {
                            callback.onRouteLoadError(MahindraApplication.appContext.getString(R.string.response_timeout));
                        } else {
                            callback.onRouteLoadError(MahindraApplication.appContext.getString(R.string.info_request_failed));
                        }
                    }
                }
                break;
            }
        }
    }

    /**
     * Retrofit calls this for every HTTP response, successful or not, so each branch reads
     * response.code() itself. In most branches a 200 is then judged by fields of the body. Other
     * statuses map as follows: 504 to response_timeout, 502 and 503 to server_not_reachable, 500
     * to communication_error, 401 and 403 to no callback, and any other code to
     * info_request_failed. Retrofit returns null from body() for non-2xx responses, and each body
     * read below is preceded by a null check.
     */
    @Override
    public void onResponse(Call call, Response response) {
        switch (this.callbackId) {
            case NETWORK_INFO: {
                com.bumptech.glide.d.logApiResponse(call, response);
                int code = response.code();
                SosEventListener sosEventListener = (SosEventListener) target;
                // A 200 is only the transport result; the body carries its own statusCode, and
                // only a body statusCode of 200 counts as fetched contacts. For example, HTTP 200
                // with body statusCode 404 and message "not found" calls onContactsFailed(404,
                // "not found"). Without a responseMessage it sends 404 with info_request_failed,
                // and a null body sends 0.
                if (code == HttpURLConnection.HTTP_OK) {
                    ListDataResponse sosResponse = (ListDataResponse) response.body();
                    if (null != sosResponse) {
                        if (sosResponse.getStatusCode() == 200) {
                            sosEventListener.onContactsFetched(sosResponse);
                        } else if (null != sosResponse.getResponseMessage()) {
                            String errorMessage = sosResponse.getResponseMessage().getMessage();
                            sosEventListener.onContactsFailed(sosResponse.getStatusCode(), errorMessage);
                        } else {
                            String errorMessage = MahindraApplication.appContext.getString(R.string.info_request_failed);
                            sosEventListener.onContactsFailed(sosResponse.getStatusCode(), errorMessage);
                        }
                    } else {
                        sosEventListener.onContactsFailed(0, MahindraApplication.appContext.getString(R.string.info_request_failed));
                    }
                } else {
                    // Non-200 statuses pass the HTTP code itself to onContactsFailed, so a
                    // listener can tell 502 from 503 even though both get server_not_reachable.
                    switch (code) {
                        case HttpURLConnection.HTTP_GATEWAY_TIMEOUT: {
                            String errorMessage = MahindraApplication.appContext.getString(R.string.response_timeout);
                            sosEventListener.onContactsFailed(response.code(), errorMessage);
                            break;
                        }
                        // 401 and 403 end the branch without calling the listener.
                        case HttpURLConnection.HTTP_UNAUTHORIZED:
                        case HttpURLConnection.HTTP_FORBIDDEN:
                            break;
                        case HttpURLConnection.HTTP_BAD_GATEWAY:
                        case HttpURLConnection.HTTP_UNAVAILABLE: {
                            String errorMessage = MahindraApplication.appContext.getString(R.string.server_not_reachable);
                            sosEventListener.onContactsFailed(response.code(), errorMessage);
                            break;
                        }
                        case HttpURLConnection.HTTP_INTERNAL_ERROR: {
                            String errorMessage = MahindraApplication.appContext.getString(R.string.communication_error);
                            sosEventListener.onContactsFailed(response.code(), errorMessage);
                            break;
                        }
                        default: {
                            String errorMessage = MahindraApplication.appContext.getString(R.string.info_request_failed);
                            sosEventListener.onContactsFailed(response.code(), errorMessage);
                            break;
                        }
                    }
                }
                break;
            }
            case SOS_ACTION: {
                com.bumptech.glide.d.logApiResponse(call, response);
                int code = response.code();
                SosActionListener sosActionListener = (SosActionListener) target;
                if (code == HttpURLConnection.HTTP_OK) {
                    // An HTTP 200 counts as a triggered SOS unless the body has a responseMessage
                    // and a body statusCode of 204 or 400. For example, statusCode 400 with a
                    // message goes to onSosError(400, message), and statusCode 204 with a message
                    // is also treated as an error. A null body, a null responseMessage or
                    // statusCode 200 all call onSosTriggered.
                    if (null != response.body() && null != ((EAssistResponse) response.body()).getResponseMessage() &&
                            ((((EAssistResponse) response.body()).getStatusCode() == HttpURLConnection.HTTP_NO_CONTENT) ||
                                    ((((EAssistResponse) response.body()).getStatusCode() == HttpURLConnection.HTTP_BAD_REQUEST)))) {
                        String errorMessage = ((EAssistResponse) response.body()).getResponseMessage().getMessage();
                        sosActionListener.onSosError(((EAssistResponse) response.body()).getStatusCode(), errorMessage);
                    } else {
                        sosActionListener.onSosTriggered();
                    }

                } else {
                    // Same status mapping as the contacts branch, reported through onSosError
                    // together with the HTTP code.
                    switch (code) {
                        case HttpURLConnection.HTTP_GATEWAY_TIMEOUT: {
                            String errorMessage = MahindraApplication.appContext.getString(R.string.response_timeout);
                            sosActionListener.onSosError(response.code(), errorMessage);
                            break;
                        }
                        case HttpURLConnection.HTTP_UNAUTHORIZED:
                        case HttpURLConnection.HTTP_FORBIDDEN:
                            break;
                        case HttpURLConnection.HTTP_BAD_GATEWAY:
                        case HttpURLConnection.HTTP_UNAVAILABLE: {
                            String errorMessage = MahindraApplication.appContext.getString(R.string.server_not_reachable);
                            sosActionListener.onSosError(response.code(), errorMessage);
                            break;
                        }
                        case HttpURLConnection.HTTP_INTERNAL_ERROR: {
                            String errorMessage = MahindraApplication.appContext.getString(R.string.communication_error);
                            sosActionListener.onSosError(response.code(), errorMessage);
                            break;
                        }
                        default: {
                            String errorMessage = MahindraApplication.appContext.getString(R.string.info_request_failed);
                            sosActionListener.onSosError(response.code(), errorMessage);
                            break;
                        }
                    }
                }
                break;
            }
            case GATEWAY_PAYMENT_REQUEST: {
                // isFailedResponse decides first. The code checks below run only for responses it
                // flags; unflagged responses go to the success test.
                boolean flag = com.google.android.gms.internal.vision.ViewHelpers.isFailedResponse(call, response);
                PaymentListener paymentResponseListener = (PaymentListener) this.target;
                if (flag) {
                    // Among flagged responses, 500 gives communication_error, 502 and 503 give
                    // server_not_reachable, and 504 gives response_timeout. 401 and 403 match none
                    // of the inner tests, so they produce no callback. A flagged response with any
                    // other code gets info_request_failed.
                    if (response.code() == HttpURLConnection.HTTP_FORBIDDEN
                            || response.code() == HttpURLConnection.HTTP_INTERNAL_ERROR
                            || response.code() == HttpURLConnection.HTTP_UNAVAILABLE
                            || response.code() == HttpURLConnection.HTTP_BAD_GATEWAY
                            || response.code() == HttpURLConnection.HTTP_UNAUTHORIZED
                            || response.code() == HttpURLConnection.HTTP_GATEWAY_TIMEOUT) {
                        if (response.code() == HttpURLConnection.HTTP_INTERNAL_ERROR) {
                            paymentResponseListener.onPaymentError(MahindraApplication.appContext.getString(R.string.communication_error));
                        } else if (response.code() == HttpURLConnection.HTTP_UNAVAILABLE ||
                                response.code() == HttpURLConnection.HTTP_BAD_GATEWAY) {
                            paymentResponseListener.onPaymentError(MahindraApplication.appContext.getString(R.string.server_not_reachable));
                        } else if (response.code() == HttpURLConnection.HTTP_BAD_REQUEST ||
                                response.code() == HttpURLConnection.HTTP_NOT_FOUND || response.code() == 406) {
                            paymentResponseListener.onPaymentError(MahindraApplication.appContext.getString(R.string.info_request_failed));
                        } else if (response.code() == HttpURLConnection.HTTP_GATEWAY_TIMEOUT) {
                            paymentResponseListener.onPaymentError(MahindraApplication.appContext.getString(R.string.response_timeout));
                        }
                    } else {
                        paymentResponseListener.onPaymentError(MahindraApplication.appContext.getString(R.string.info_request_failed));
                    }
                } else if (response.isSuccessful() && null != response.body()) {
                    // An unflagged 2xx response with a body is delivered only when its dataModel
                    // is present. A body without a dataModel produces no callback at all.
                    if (null != (((PaymentResponse) response.body()).getDataModel())) {
                        paymentResponseListener.onPaymentResponse(((PaymentResponse) response.body()));
                    }
                } else {
                    // Reached by an unflagged response that is not 2xx or that has a null body.
                    paymentResponseListener.onPaymentError(MahindraApplication.appContext.getString(R.string.info_request_failed));
                }
                break;
            }

            case GATEWAY_SUBSCRIPTION_GET_REQUEST: {
                // Follows the payment branch step for step. A body with a dataModel goes to
                // onSubScriptionPriceLoaded, and every reported failure goes to
                // onSubScriptionPriceFailed.
                boolean flag = com.google.android.gms.internal.vision.ViewHelpers.isFailedResponse(call, response);
                SubScriptionPriceListener subScriptionPriceResponseListener = (SubScriptionPriceListener) this.target;
                if (flag) {
                    if (response.code() == HttpURLConnection.HTTP_FORBIDDEN
                            || response.code() == HttpURLConnection.HTTP_INTERNAL_ERROR
                            || response.code() == HttpURLConnection.HTTP_UNAVAILABLE
                            || response.code() == HttpURLConnection.HTTP_BAD_GATEWAY
                            || response.code() == HttpURLConnection.HTTP_UNAUTHORIZED
                            || response.code() == HttpURLConnection.HTTP_GATEWAY_TIMEOUT) {
                        if (response.code() == HttpURLConnection.HTTP_INTERNAL_ERROR) {
                            subScriptionPriceResponseListener.onSubScriptionPriceFailed(MahindraApplication.appContext.getString(R.string.communication_error));
                        } else if (response.code() == HttpURLConnection.HTTP_UNAVAILABLE ||
                                response.code() == HttpURLConnection.HTTP_BAD_GATEWAY) {
                            subScriptionPriceResponseListener.onSubScriptionPriceFailed(MahindraApplication.appContext.getString(R.string.server_not_reachable));
                        } else if (response.code() == HttpURLConnection.HTTP_BAD_REQUEST ||
                                response.code() == HttpURLConnection.HTTP_NOT_FOUND || response.code() == 406) {
                            subScriptionPriceResponseListener.onSubScriptionPriceFailed(MahindraApplication.appContext.getString(R.string.info_request_failed));
                        } else if (response.code() == HttpURLConnection.HTTP_GATEWAY_TIMEOUT) {
                            subScriptionPriceResponseListener.onSubScriptionPriceFailed(MahindraApplication.appContext.getString(R.string.response_timeout));
                        }
                    } else {
                        subScriptionPriceResponseListener.onSubScriptionPriceFailed(MahindraApplication.appContext.getString(R.string.info_request_failed));
                    }
                } else if (response.isSuccessful() && null != response.body()) {
                    if (null != (((SubScriptionPriceResponse) response.body()).getDataModel())) {
                        subScriptionPriceResponseListener.onSubScriptionPriceLoaded(((SubScriptionPriceResponse) response.body()));
                    }
                } else {
                    subScriptionPriceResponseListener.onSubScriptionPriceFailed(MahindraApplication.appContext.getString(R.string.info_request_failed));
                }

                break;
            }

            case WEATHER_INFO: {
                com.bumptech.glide.d.logApiResponse(call, response);
                // The body is taken as a JsonArray without checking the status. Because body() is
                // null for non-2xx responses, an error status ends in onRequestStarted just as a
                // null body does, and no forecast is delivered.
                JsonArray jsonObject = (JsonArray) response.body();

                WeatherCallback callback = (WeatherCallback) target;

                if (null != jsonObject) {
                    callback.onHourlyForecasts(jsonObject);
                } else {
                    callback.onRequestStarted();
                }
                break;
            }
            case GEO_SEARCH_COORDINATE: {
                com.bumptech.glide.d.logApiResponse(call, response);
                int code = response.code();
                // target must be a GeoFenceListener; non-200 statuses use the common mapping
                // through onGeoFenceError.
                GeoFenceListener geoFenceListener = (GeoFenceListener) target;
                if (code == HttpURLConnection.HTTP_OK) {
                    // A 200 is delivered only when the body's statusCode is 200 and both dataModel
                    // and its locations are present; any missing piece gives info_request_failed.
                    // An empty but non-null locations list still counts as received.
                    if (null != response.body()
                            && ((GeofenceResponse) response.body()).getStatusCode() == 200
                            && null != ((GeofenceResponse) response.body()).getDataModel()
                            && null != ((GeofenceResponse) response.body()).getDataModel().getLocations()) {
                        geoFenceListener.onLocationsReceived(((GeofenceResponse) response.body()).getDataModel().getLocations());
                    } else {
                        String errorMessage = MahindraApplication.appContext.getString(R.string.info_request_failed);
                        geoFenceListener.onGeoFenceError(errorMessage);
                    }
                } else {
                    switch (code) {
                        case HttpURLConnection.HTTP_GATEWAY_TIMEOUT: {
                            String errorMessage = MahindraApplication.appContext.getString(R.string.response_timeout);
                            geoFenceListener.onGeoFenceError(errorMessage);
                            break;
                        }
                        case HttpURLConnection.HTTP_UNAUTHORIZED:
                        case HttpURLConnection.HTTP_FORBIDDEN:
                            break;
                        case HttpURLConnection.HTTP_BAD_GATEWAY:
                        case HttpURLConnection.HTTP_UNAVAILABLE: {
                            String errorMessage = MahindraApplication.appContext.getString(R.string.server_not_reachable);
                            geoFenceListener.onGeoFenceError(errorMessage);
                            break;
                        }
                        case HttpURLConnection.HTTP_INTERNAL_ERROR: {
                            String errorMessage = MahindraApplication.appContext.getString(R.string.communication_error);
                            geoFenceListener.onGeoFenceError(errorMessage);
                            break;
                        }
                        default: {
                            String errorMessage = MahindraApplication.appContext.getString(R.string.info_request_failed);
                            geoFenceListener.onGeoFenceError(errorMessage);
                            break;
                        }
                    }
                }
                break;
            }
            case LIVE_TRACKING_API: {
                com.bumptech.glide.d.logApiResponse(call, response);
                Object body = response.body();
                BaseCallback callback = (BaseCallback) target;
                // The body is cast to LiveTrackResponse only after the null test, and its
                // statusCode must be 200 for the first path. A null target is tolerated on both
                // paths.
                if (null != body && ((LiveTrackResponse) response.body()).getStatusCode() == 200) {
                    if (null != callback) {
                        ((LiveTrackResponse) response.body()).toString();
                        callback.getClass();
                    }
                } else if (null != callback) {
                    callback.getClass();
                }
                break;
            }
            case CONFIGURE_CLIMATE: {
                int code = response.code();
                // target must be a ClimateSettingsFragment. Every outcome on this branch is shown
                // as a message dialog, except the data path, which updates the controls.
                ClimateSettingsFragment climateSettingsFragment = (ClimateSettingsFragment) target;
                if (code == HttpURLConnection.HTTP_OK) {
                    // A 200 whose body carries a responseMessage and a statusCode other than 200
                    // shows that message's text, or server_not_reachable when the text is null. A
                    // body with statusCode 200, or one without a responseMessage, goes on to the
                    // data path.
                    if (null != response.body() && null != ((ClimateControlResponse) response.body()).getResponseMessage()
                            && ((ClimateControlResponse) response.body()).getStatusCode() != 200) {
                        if (null != ((ClimateControlResponse) response.body()).getResponseMessage() &&
                                null != ((ClimateControlResponse) response.body()).getResponseMessage().getMessage()) {
                            climateSettingsFragment.showMessageDialog(((ClimateControlResponse) response.body()).getResponseMessage().getMessage());
                        } else {
                            climateSettingsFragment.showMessageDialog(MahindraApplication.appContext.getString(R.string.server_not_reachable));
                        }
                    } else {

                        // Only a body with a dataModel dismisses the loading indicator and updates
                        // the controls. A null body or a missing dataModel shows
                        // server_not_reachable and leaves the loading state as it was.
                        if (null != response.body() && null != ((ClimateControlResponse) response.body()).getDataModel()) {
                            ClimateControlDatamodel climateControlDatamodel = ((ClimateControlResponse) response.body()).getDataModel();
                            climateSettingsFragment.dismissLoading();
                            // The whole model is stored on the fragment before individual fields
                            // are copied, so the fragment holds the server values even for fields
                            // that are null and skipped below.
                            climateSettingsFragment.climateModel = climateControlDatamodel;

                            if (null != climateControlDatamodel.getAcTemp()) {
                                // The server temperature becomes the fragment's selected value.
                                // The extended label changes only when settingType is 3, while the
                                // main label always changes.
                                climateSettingsFragment.selectedTemperature = climateControlDatamodel.getAcTemp();

                                if (climateSettingsFragment.settingType == 3) {
                                    climateSettingsFragment.tempExtendedConfiguredText.setText(String.valueOf(climateSettingsFragment.selectedTemperature));
                                }
                                climateSettingsFragment.tempConfiguredText.setText(String.valueOf(climateControlDatamodel.getAcTemp()));
                                // Maps the temperature to a seek-bar step of half a degree
                                // starting at 17.5: 22.0 gives (22.0 - 17.5) * 2 = 9, and 17.5
                                // gives 0. The int cast truncates, so 22.3 gives 9.6, which
                                // becomes 9.
                                climateSettingsFragment.temperatureSeekBar.setProgress((int) ((climateSettingsFragment.selectedTemperature.floatValue() - 17.5) * 2.0));
                            }

                            if (null != climateControlDatamodel.getTimer()) {
                                // Both defaultTempValue and selectedDuration receive the timer
                                // value, and the extended duration label again changes only for
                                // settingType 3.
                                climateSettingsFragment.defaultTempValue = climateControlDatamodel.getTimer();
                                climateSettingsFragment.selectedDuration = climateControlDatamodel.getTimer();
                                if (climateSettingsFragment.settingType == 3) {
                                    climateSettingsFragment.durationExtendedConfiguredText.setText(String.valueOf(climateSettingsFragment.selectedDuration));
                                }
                                climateSettingsFragment.durationConfiguredText.setText(String.valueOf(climateControlDatamodel.getTimer()));
                                // The seek bar starts at a timer value of 2: a timer of 10 sets
                                // progress 8, and a timer of 2 sets 0.
                                climateSettingsFragment.durationSeekBar.setProgress(climateControlDatamodel.getTimer() - 2);
                            }
                            if (null != climateControlDatamodel.getFrontDefrost()) {
                                // For settingType 2, the switch reflects the fragment's own
                                // frontDefrostValue compared with 5, not the server value. For any
                                // other type, the switch is checked when the server's frontDefrost
                                // equals 1. The server value must be non-null for either path to
                                // run.
                                if (climateSettingsFragment.settingType == 2)
                                    climateSettingsFragment.frontDefrostSwitch.setChecked(climateSettingsFragment.frontDefrostValue == 5);
                                else
                                    climateSettingsFragment.frontDefrostSwitch.setChecked(climateControlDatamodel.getFrontDefrost() == 1);
                            }
                            if (null != climateControlDatamodel.getRearDefrost()) {
                                // Same pattern for rear defrost, except that settingType 2
                                // compares the fragment's rearDefrostValue with 1.
                                if (climateSettingsFragment.settingType == 2)
                                    climateSettingsFragment.rearDefrostSwitch.setChecked(climateSettingsFragment.rearDefrostValue == 1);
                                else
                                    climateSettingsFragment.rearDefrostSwitch.setChecked(climateControlDatamodel.getRearDefrost() == 1);
                            }
                            // The saved checkbox is set on every response that reaches the data
                            // path, outside the null checks of the individual fields.
                            climateSettingsFragment.savedCheckBox.setChecked(climateControlDatamodel.isSaved());
                        } else {
                            climateSettingsFragment.showMessageDialog(MahindraApplication.appContext.getString(R.string.server_not_reachable));
                        }
                    }
                } else {
                    // Non-200 statuses show a dialog with the common choice of text; 401 and 403
                    // show nothing.
                    switch (code) {
                        case HttpURLConnection.HTTP_GATEWAY_TIMEOUT: {
                            climateSettingsFragment.showMessageDialog(MahindraApplication.appContext.getString(R.string.response_timeout));
                            break;
                        }
                        case HttpURLConnection.HTTP_UNAUTHORIZED:
                        case HttpURLConnection.HTTP_FORBIDDEN:
                            break;
                        case HttpURLConnection.HTTP_BAD_GATEWAY:
                        case HttpURLConnection.HTTP_UNAVAILABLE: {
                            climateSettingsFragment.showMessageDialog(MahindraApplication.appContext.getString(R.string.server_not_reachable));
                            break;
                        }
                        case HttpURLConnection.HTTP_INTERNAL_ERROR: {
                            climateSettingsFragment.showMessageDialog(MahindraApplication.appContext.getString(R.string.communication_error));
                            break;
                        }
                        default: {
                            climateSettingsFragment.showMessageDialog(MahindraApplication.appContext.getString(R.string.info_request_failed));
                            break;
                        }
                    }
                }
                break;
            }
            case LATEST_STATUS_ID: {
                com.bumptech.glide.d.logApiResponse(call, response);
                int code = response.code();
                // target is cast to DiagnosticActivity on every reporting path, so it must be that
                // activity.
                VehicleDataCallback vehicleDataCallback = (VehicleDataCallback) target;
                if (code == HttpURLConnection.HTTP_OK) {
                    // A 200 is accepted only when the body is active, has an id and reports a
                    // count below 12. A count of 11 sends the "Acknowledgement" command. A count
                    // of 12, an inactive status, a null id or a null body shows "Scanning failed".
                    if (null != response.body()
                            && ((RemoteCommandStatus) response.body()).getActive()
                            && null != ((RemoteCommandStatus) response.body()).getId()
                            && ((RemoteCommandStatus) response.body()).getCount() < 12) {
                        RemoteCommandStatus remoteCommandStatus = (RemoteCommandStatus) (response.body());
                        ((DiagnosticActivity) vehicleDataCallback).sendCommand("Acknowledgement");
                    } else {
                        ((DiagnosticActivity) vehicleDataCallback).showError("Scanning failed");
                    }
                } else {
                    switch (code) {
                        case HttpURLConnection.HTTP_GATEWAY_TIMEOUT: {
                            String errorMessage = MahindraApplication.appContext.getString(R.string.response_timeout);
                            ((DiagnosticActivity) vehicleDataCallback).handleApiError(errorMessage);
                            break;
                        }
                        case HttpURLConnection.HTTP_UNAUTHORIZED:
                        case HttpURLConnection.HTTP_FORBIDDEN:
                            break;
                        case HttpURLConnection.HTTP_BAD_GATEWAY:
                        case HttpURLConnection.HTTP_UNAVAILABLE: {
                            String errorMessage = MahindraApplication.appContext.getString(R.string.server_not_reachable);
                            ((DiagnosticActivity) vehicleDataCallback).handleApiError(errorMessage);
                            break;
                        }
                        case HttpURLConnection.HTTP_INTERNAL_ERROR: {
                            String errorMessage = MahindraApplication.appContext.getString(R.string.communication_error);
                            ((DiagnosticActivity) vehicleDataCallback).handleApiError(errorMessage);
                            break;
                        }
                        // Only this branch maps HTTP 400 to its own text, a message about the
                        // health check exceeding 12, shown through showError instead of
                        // handleApiError.
                        case HttpURLConnection.HTTP_BAD_REQUEST: {
                            ((DiagnosticActivity) vehicleDataCallback).showError("Vehicle health check is exceeding 12");
                            break;
                        }
                        default: {
                            String errorMessage = MahindraApplication.appContext.getString(R.string.info_request_failed);
                            ((DiagnosticActivity) vehicleDataCallback).handleApiError(errorMessage);
                            break;
                        }
                    }
                }
                break;
            }
            case DRIVE_ANALYTICS: {
                com.bumptech.glide.d.logApiResponse(call, response);
                int code = response.code();
                // target must be a DriveAnalyticsActivity, because both the data path and every
                // error path cast the listener to it.
                ItemClickListener listener = (ItemClickListener) target;
                if (code == HttpURLConnection.HTTP_OK) {
                    // A 200 with a body fills the analytics screen; a null body calls onError with
                    // "Scanning failed".
                    if (null != response.body()) {
                        DrivingStatistics driveAnalytics = (DrivingStatistics) (response.body());
                        DriveAnalyticsActivity context = (DriveAnalyticsActivity) listener;
                        // The loader is hidden only while the activity is not finishing, but the
                        // views below are updated either way.
                        if (!context.isFinishing()) {
                            context.hideLoader();
                        }

                        if (driveAnalytics != null) {
                            // An average speed above zero is shown as a whole number truncated by
                            // intValue, so 42.9 appears as 42. Zero or a negative value shows the
                            // fmt_timer_end string.
                            if (driveAnalytics.getAverageSpeed() > 0) {
                                context.avgSpeedView.setText(String.valueOf(driveAnalytics.getAverageSpeed().intValue()));
                            } else {
                                context.avgSpeedView.setText(context.getString(R.string.fmt_timer_end));
                            }
                            // Clear any existing data before setting new values
                            if (context.entries != null) {
                                context.entries.clear();
                            }
                            // Clearing and invalidating the chart removes the previous data set
                            // before the new bars are built.
                            Chart chart = context.gearChart;
                            if (chart != null) {
                                chart.clear(); // Clear previous chart data
                                context.gearChart.invalidate(); // Refresh the chart
                            }
                            // Seven bars at x positions 0 to 6 hold the utilization of gears one
                            // to six and then neutral. Each value goes through intValue before
                            // becoming a float, so a fractional value such as 37.8 becomes 37.0.
                            context.entries.add(new BarEntry(0f, (float) driveAnalytics.getGearUtilization1().intValue()));
                            context.entries.add(new BarEntry(1f, (float) driveAnalytics.getGearUtilization2().intValue()));
                            context.entries.add(new BarEntry(2f, (float) driveAnalytics.getGearUtilization3().intValue()));
                            context.entries.add(new BarEntry(3f, (float) driveAnalytics.getGearUtilization4().intValue()));
                            context.entries.add(new BarEntry(4f, (float) driveAnalytics.getGearUtilization5().intValue()));
                            context.entries.add(new BarEntry(5f, (float) driveAnalytics.getGearUtilization6().intValue()));
                            context.entries.add(new BarEntry(6f, (float) driveAnalytics.getGearUtilizationN().intValue()));
                            if (!context.entries.isEmpty()) {
                                // The data set is built over the activity's entries list itself
                                // and labelled "Gears".
                                BarDataSet dataSet = new BarDataSet(context.entries, "Gears");

                                // Set the gradient color
                                int start = ContextCompat.getColor(context.gearChart.getContext(), R.color.fa_button_color);
                                int end = ContextCompat.getColor(context, R.color.color124071);
                                // Bars use a gradient from fa_button_color to color124071. The
                                // start color is resolved from the chart's context and the end
                                // color from the activity, both through ContextCompat.
                                dataSet.setGradientColor(start, end);
                                BarData data = new BarData(dataSet);
                                data.setDrawValues(false); // Hide value labels on bars
                                // Bars are 0.2 x-units wide on positions spaced 1 apart, so each
                                // bar fills a fifth of its slot.
                                data.setBarWidth(0.2f); // Adjust bar width for better visibility

                                context.gearChart.setData(data);
                                context.gearChart.invalidate();
                                // After invalidate, the bars grow along the y axis over 800
                                // milliseconds.
                                context.gearChart.animateY(800); // Smooth animation
                            }
                        }
                    } else {
                        ((DriveAnalyticsActivity) listener).onError("Scanning failed");
                    }
                } else {
                    switch (code) {
                        case HttpURLConnection.HTTP_GATEWAY_TIMEOUT: {
                            String errorMessage = MahindraApplication.appContext.getString(R.string.response_timeout);
                            ((DriveAnalyticsActivity) listener).onError(errorMessage);
                            break;
                        }
                        case HttpURLConnection.HTTP_UNAUTHORIZED:
                        case HttpURLConnection.HTTP_FORBIDDEN:
                            break;
                        case HttpURLConnection.HTTP_BAD_GATEWAY:
                        case HttpURLConnection.HTTP_UNAVAILABLE: {
                            String errorMessage = MahindraApplication.appContext.getString(R.string.server_not_reachable);
                            ((DriveAnalyticsActivity) listener).onError(errorMessage);
                            break;
                        }
                        case HttpURLConnection.HTTP_INTERNAL_ERROR: {
                            String errorMessage = MahindraApplication.appContext.getString(R.string.communication_error);
                            ((DriveAnalyticsActivity) listener).onError(errorMessage);
                            break;
                        }
                        default: {
                            String errorMessage = MahindraApplication.appContext.getString(R.string.info_request_failed);
                            ((DriveAnalyticsActivity) listener).onError(errorMessage);
                            break;
                        }
                    }
                }
                break;
            }
            case PROGNOSIS: {
                com.bumptech.glide.d.logApiResponse(call, response);
                int code = response.code();
                // target must be a PrognosisActivity, because every reporting path casts to it.
                CommandResponseCallback vehicleDataCallback = (CommandResponseCallback) target;
                // A 200 with any body only hides the loader; the body is cast to EmptyPayload and
                // nothing from it is shown. A null body calls onError with "Scanning failed".
                if (code == HttpURLConnection.HTTP_OK) {
                    if (null != response.body()) {
                        EmptyPayload prognosisResponse = (EmptyPayload) (response.body());
                        PrognosisActivity context = (PrognosisActivity) vehicleDataCallback;
                        if (!context.isFinishing()) {
                            context.hideLoader();
                        }
                    } else {
                        ((PrognosisActivity) vehicleDataCallback).onError("Scanning failed");
                    }
                } else {
                    switch (code) {
                        case HttpURLConnection.HTTP_GATEWAY_TIMEOUT: {
                            String errorMessage = MahindraApplication.appContext.getString(R.string.response_timeout);
                            ((PrognosisActivity) vehicleDataCallback).onError(errorMessage);
                            break;
                        }
                        case HttpURLConnection.HTTP_UNAUTHORIZED:
                        case HttpURLConnection.HTTP_FORBIDDEN:
                            break;
                        case HttpURLConnection.HTTP_BAD_GATEWAY:
                        case HttpURLConnection.HTTP_UNAVAILABLE: {
                            String errorMessage = MahindraApplication.appContext.getString(R.string.server_not_reachable);
                            ((PrognosisActivity) vehicleDataCallback).onError(errorMessage);
                            break;
                        }
                        case HttpURLConnection.HTTP_INTERNAL_ERROR: {
                            String errorMessage = MahindraApplication.appContext.getString(R.string.communication_error);
                            ((PrognosisActivity) vehicleDataCallback).onError(errorMessage);
                            break;
                        }
                        default: {
                            String errorMessage = MahindraApplication.appContext.getString(R.string.info_request_failed);
                            ((PrognosisActivity) vehicleDataCallback).onError(errorMessage);
                            break;
                        }
                    }
                }
                break;
            }

            case VALIDATE_ROUTE: {
                com.bumptech.glide.d.logApiResponse(call, response);
                int code = response.code();
                // target must be a RouteRequestCallback. Every outcome on this branch is either
                // onRetry or onWarning.
                RouteRequestCallback successListener = (RouteRequestCallback) target;
                if (code == HttpURLConnection.HTTP_OK) {

                    if (null != response.body()
                            && null != ((ValidationResponse) response.body()).getResponseMessage()
                            && !((ValidationResponse) response.body()).getResponseMessage().isEmpty()
                            && null != ((ValidationResponse) response.body()).getResponseMessage().get(0)
                            && null != ((ValidationResponse) response.body()).getResponseMessage().get(0).getType()) {
                        // The match is exact and case-sensitive: a type of "SUCCESS" calls
                        // onRetry, while "success" or any other value sends that entry's message
                        // as a warning.
                        if ("SUCCESS".equals(((ValidationResponse) response.body()).getResponseMessage().get(0).getType())) {
                            ValidationResponse editRouteResponse = (ValidationResponse) response.body();
                            successListener.onRetry();
                        } else {
                            successListener.onWarning(((ValidationResponse) response.body()).getResponseMessage().get(0).getMessage());
                        }
                    } else {
                        // A null body, a missing or empty message list, or a null first entry or
                        // type all produce the generic warning.
                        successListener.onWarning(MahindraApplication.appContext.getString(R.string.info_request_failed));
                    }


                } else {
                    // Non-200 statuses are reported as warnings with the common choice of text;
                    // 401 and 403 stay silent.
                    switch (code) {
                        case HttpURLConnection.HTTP_GATEWAY_TIMEOUT: {
                            successListener.onWarning(MahindraApplication.appContext.getString(R.string.response_timeout));
                            break;
                        }
                        case HttpURLConnection.HTTP_UNAUTHORIZED:
                        case HttpURLConnection.HTTP_FORBIDDEN:
                            break;
                        case HttpURLConnection.HTTP_BAD_GATEWAY:
                        case HttpURLConnection.HTTP_UNAVAILABLE: {
                            successListener.onWarning(MahindraApplication.appContext.getString(R.string.server_not_reachable));
                            break;
                        }
                        case HttpURLConnection.HTTP_INTERNAL_ERROR: {
                            successListener.onWarning(MahindraApplication.appContext.getString(R.string.communication_error));
                            break;
                        }
                        default: {
                            successListener.onWarning(MahindraApplication.appContext.getString(R.string.info_request_failed));
                            break;
                        }
                    }
                }

                break;
            }

            default: {
                com.bumptech.glide.d.logApiResponse(call, response);
                int code = response.code();
                // Every id without its own case ends here, so target must be a
                // RouteDetailCallback.
                RouteDetailCallback rt = (RouteDetailCallback) target;
                if (code == HttpURLConnection.HTTP_OK) {
                    if (null != response.body()
                            && null != ((RouteDatumResponse) response.body()).getResponseMessage()
                            && !((RouteDatumResponse) response.body()).getResponseMessage().isEmpty()
                            && null != ((RouteDatumResponse) response.body()).getResponseMessage().get(0)
                            && null != ((RouteDatumResponse) response.body()).getResponseMessage().get(0).getType()) {
                        // Only the first response message decides the outcome. A type of exactly
                        // "SUCCESS" hands the whole body to onRouteLoaded, and any other type
                        // reports that entry's message.
                        if ("SUCCESS".equals(((RouteDatumResponse) response.body()).getResponseMessage().get(0).getType())) {
                            RouteDatumResponse editRouteResponse = (RouteDatumResponse) response.body();

                            rt.onRouteLoaded(editRouteResponse);
                        } else {
                            rt.onRouteLoadError(((RouteDatumResponse) response.body()).getResponseMessage().get(0).getMessage());
                        }
                    } else {
                        // A null body, a null or empty message list, or a null first entry or type
                        // all yield the generic error.
                        rt.onRouteLoadError(MahindraApplication.appContext.getString(R.string.info_request_failed));
                    }

                } else {
                    switch (code) {
                        case HttpURLConnection.HTTP_GATEWAY_TIMEOUT: {
                            rt.onRouteLoadError(MahindraApplication.appContext.getString(R.string.response_timeout));
                            break;
                        }
                        case HttpURLConnection.HTTP_UNAUTHORIZED:
                        case HttpURLConnection.HTTP_FORBIDDEN:
                            break;
                        case HttpURLConnection.HTTP_BAD_REQUEST: {

                            // On HTTP 400, a parsed body whose first message has type "ERROR"
                            // reports that message. A first message of another type produces no
                            // callback, and a body without a usable first message gives
                            // info_request_failed.
                            if ((null != response.body()) && null != ((RouteDatumResponse) response.body()).getResponseMessage() &&
                                    !((RouteDatumResponse) response.body()).getResponseMessage().isEmpty() &&
                                    null != ((RouteDatumResponse) response.body()).getResponseMessage().get(0) &&
                                    null != ((RouteDatumResponse) response.body()).getResponseMessage().get(0).getType()) {
                                if ("ERROR".equals(((RouteDatumResponse) response.body()).getResponseMessage().get(0).getType())) {

                                    rt.onRouteLoadError(((RouteDatumResponse) response.body()).getResponseMessage().get(0).getMessage());
                                }
                            } else {
                                rt.onRouteLoadError(MahindraApplication.appContext.getString(R.string.info_request_failed));
                            }
                            break;
                        }
                        case HttpURLConnection.HTTP_BAD_GATEWAY:
                        case HttpURLConnection.HTTP_UNAVAILABLE: {
                            rt.onRouteLoadError(MahindraApplication.appContext.getString(R.string.server_not_reachable));
                            break;
                        }
                        case HttpURLConnection.HTTP_INTERNAL_ERROR: {
                            rt.onRouteLoadError(MahindraApplication.appContext.getString(R.string.communication_error));
                            break;
                        }
                        default: {
                            rt.onRouteLoadError(MahindraApplication.appContext.getString(R.string.info_request_failed));
                            break;
                        }
                    }
                }

                break;
            }
        }
    }

    @Override
    public void onSuccess(Object result) {
        // Success callback of the place SDK. result is cast according to callbackId: PlaceResponse
        // for the reverse lookups and the default branch, AutoSuggestAtlasResponse for text
        // search.
        switch (callbackId) {
            case REVERSE_REQUEST: {
                PlaceResponse reverseGeoCodeResponse = (PlaceResponse) result;
                FindMyCarActivity findMyCarActivity = (FindMyCarActivity) target;
                // Only the first place is used. With a place, the full address comes from
                // buildFullAddress and the second line from getBestAddressLine. A null response,
                // null places or an empty list shows the same placeholders as onError.
                if (reverseGeoCodeResponse != null && reverseGeoCodeResponse.getPlaces() != null &&
                        reverseGeoCodeResponse.getPlaces().size() > 0) {
                    Place geocodeLocation = reverseGeoCodeResponse.getPlaces().get(0);
                    geocodeLocation.getCity();
                    findMyCarActivity.getClass();
                    findMyCarActivity.addressTextView.setText(CommonHelper.buildFullAddress(geocodeLocation));
                    findMyCarActivity.subAddressTextView.setText(CommonHelper.getBestAddressLine(geocodeLocation));
                } else {
                    Pattern pattern = CommonHelper.notAllSameDigitPattern;
                    findMyCarActivity.addressTextView.setText(findMyCarActivity.getResources().getString(R.string.address_not_found));
                    findMyCarActivity.subAddressTextView.setText(findMyCarActivity.getString(R.string.hyphen_text));
                }
                int requestCode = FindMyCarActivity.REQUEST_CODE;
                // The loader is dismissed after the texts are set, in both cases; onError uses the
                // opposite order.
                findMyCarActivity.dismissLoader();
                break;
            }
            case SEARCH_BY_TEXT_REQUEST: {
                AutoSuggestAtlasResponse suggestResponse = (AutoSuggestAtlasResponse) result;
                SaveAndEditGeoFenceActivity updateGeoFenceAlertLocationActivity = (SaveAndEditGeoFenceActivity) target;
                // A null response or a null list shows the try-again toast. A non-null but empty
                // list shows nothing and leaves the screen as it was.
                if (suggestResponse == null || suggestResponse.getSuggestedLocations() == null) {
                    updateGeoFenceAlertLocationActivity.showToast(updateGeoFenceAlertLocationActivity.getString(R.string.cv_err_mmi_suggest_try_again));
                } else {
                    ArrayList<ELocation> searchResult = suggestResponse.getSuggestedLocations();
                    if (searchResult != null) {
                        if (searchResult.size() > 0) {
                            updateGeoFenceAlertLocationActivity.searchRecyclerView.setVisibility(View.VISIBLE);
                            // A non-empty result puts the screen into search mode. Current
                            // location is no longer used, and the two icons held in the binding
                            // fields are swapped and hidden. The map and the bottom layout are
                            // also hidden, so only the results list is visible.
                            updateGeoFenceAlertLocationActivity.useCurrentLocation = false;
                            ((ImageView) updateGeoFenceAlertLocationActivity.binding.__preparedStmtOfDeleteByDocumentType).setImageResource(R.drawable.mobileicon_unselected);
                            ((ImageView) updateGeoFenceAlertLocationActivity.binding.__preparedStmtOfUpdateCalendarEvent).setImageResource(R.drawable.cariconimg);
                            ((ImageView) updateGeoFenceAlertLocationActivity.binding.__preparedStmtOfUpdateCalendarEvent).setVisibility(View.GONE);
                            ((ImageView) updateGeoFenceAlertLocationActivity.binding.__preparedStmtOfDeleteByDocumentType).setVisibility(View.INVISIBLE);
                            updateGeoFenceAlertLocationActivity.mapView.setVisibility(View.GONE);
                            updateGeoFenceAlertLocationActivity.bottomLayout.setVisibility(View.GONE);
                            updateGeoFenceAlertLocationActivity.searchRecyclerView.setVisibility(View.VISIBLE);
                            // A new adapter is created for each response, with 3 passed as it
                            // stands. It gets the result list and the activity as source, and it
                            // replaces any earlier adapter on the list.
                            MultiViewTypeAdapter locationAdapter = new MultiViewTypeAdapter(3);
                            locationAdapter.items = searchResult;
                            locationAdapter.source = updateGeoFenceAlertLocationActivity;
                            updateGeoFenceAlertLocationActivity.searchRecyclerView.setAdapter(locationAdapter);
                        }
                    }
                }
                break;
            }
            case POI_REVERSE_REQUEST: {
                PlaceResponse reverseGeoCodeResponse = (PlaceResponse) result;
                // Only a non-empty place list touches the target, so the cast to
                // PoiPolylineActivity happens only then. The first place supplies the full address
                // as originName and its locality as sourceName.
                if (null != reverseGeoCodeResponse && null != reverseGeoCodeResponse.getPlaces() && reverseGeoCodeResponse.getPlaces().size() > 0) {
                    List<Place> placeList = reverseGeoCodeResponse.getPlaces();
                    String address = CommonHelper.buildFullAddress(placeList.get(0));
                    PoiPolylineActivity poiPolylineActivity = (PoiPolylineActivity) target;
                    poiPolylineActivity.originName = address;
                    poiPolylineActivity.sourceName = CommonHelper.getLocalityName(placeList.get(0));
                }
                break;
            }
            default: {
                PlaceResponse getPlaceResponse = (PlaceResponse) result;
                RouteAndPlaceNavigationActivity poiDatumResponse = (RouteAndPlaceNavigationActivity) target;
                // The loader is hidden first, before any null checks, so every result ends the
                // loading state.
                poiDatumResponse.hideLoader();
                if (null != getPlaceResponse && null != getPlaceResponse.getPlaces() && getPlaceResponse.getPlaces().size() > 0) {
                    List<Place> placeList = getPlaceResponse.getPlaces();
                    // destinationAddress always takes the full address of the first place, but
                    // destinationName is replaced only by a non-empty locality. TextUtils.isEmpty
                    // treats null and "" alike, so a place without a locality keeps the previous
                    // name.
                    poiDatumResponse.destinationAddress = CommonHelper.buildFullAddress(placeList.get(0));
                    String vicinity = CommonHelper.getLocalityName(placeList.get(0));
                    if (!TextUtils.isEmpty(vicinity)) {
                        poiDatumResponse.destinationName = vicinity;
                    }
                }
                break;
            }
        }
    }
}

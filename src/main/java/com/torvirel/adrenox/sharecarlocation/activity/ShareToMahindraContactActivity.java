/*
 * Contact picker that turns the chosen phone numbers into one of five share requests, chosen by
 * the "share" extra: car (live or one-off), location, save_route, save_place and route. onCreate
 * copies that type's extras into fields and builds the list adapter. For the two saved types it
 * also loads device contacts, asking for READ_CONTACTS first if needed. The share button stays
 * disabled until a number is selected. onClick then joins the numbers, rounds coordinates to five
 * decimals and calls ShareLocationViewModel. Success callbacks show a done alert; failure
 * callbacks show a message and schedule FinishActivityTask 2.1 s later.
 */
package com.torvirel.adrenox.sharecarlocation.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.media.session.ScreenHelpers;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.DividerItemDecoration;

import com.torvirel.adrenox.application.MahindraApplication;
import com.torvirel.adrenox.common.activities.BaseActivity;
import com.torvirel.adrenox.common.interfaces.IndexListener;
import com.torvirel.adrenox.common.interfaces.PermissionGrantListener;
import com.torvirel.adrenox.common.views.AlertActionListener;
import com.torvirel.adrenox.common.views.TitleBarView;
import com.torvirel.adrenox.fcm.service.DispatchRunnable;
import com.torvirel.adrenox.pushtocar.interfaces.ListResultCallback;
import com.torvirel.adrenox.pushtocar.interfaces.ResponseCallback;
import com.torvirel.adrenox.pushtocar.response.ContactsResponse;
import com.torvirel.adrenox.pushtocar.tasks.ContactsLoadTask;
import com.torvirel.adrenox.pushtocar.viewmodel.PushToCarViewModel;
import com.torvirel.adrenox.routeandplace.response.DateList;
import com.torvirel.adrenox.sharecarlocation.adapter.ContactsAdapter;
import com.torvirel.adrenox.sharecarlocation.interfaces.ShareLocationTag;
import com.torvirel.adrenox.sharecarlocation.interfaces.ShareResultCallback;
import com.torvirel.adrenox.sharecarlocation.interfaces.ShareRequestCallback;
import com.torvirel.adrenox.sharecarlocation.interfaces.ShareStatusCallback;
import com.torvirel.adrenox.sharecarlocation.interfaces.RouteShareCallback;
import com.torvirel.adrenox.sharecarlocation.models.ShareRequest;
import com.torvirel.adrenox.sharecarlocation.models.LocationShareRequest;
import com.torvirel.adrenox.sharecarlocation.models.ShareResponse;
import com.torvirel.adrenox.sharecarlocation.models.RouteShareRequest;
import com.torvirel.adrenox.sharecarlocation.viewmodel.ShareLocationViewModel;
import com.torvirel.adrenox.tbtnavigation.model.ShareRouteResponse;
import com.torvirel.bluesensepluscv.R;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Locale;
import java.util.Timer;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Activity showing a list of contacts.
 * Users can select one or more contacts from this screen and share a car location, location, route or place with them.
 */
public class ShareToMahindraContactActivity extends BaseActivity implements AlertActionListener, View.OnClickListener,
        ShareRequestCallback, ShareStatusCallback, RouteShareCallback, ShareResultCallback,
        PermissionGrantListener, ShareLocationTag, ListResultCallback, ResponseCallback, IndexListener {
    public static final int ZERO_INDEX = 0;
    /**
     * Raw list from the "contactlist" parcelable extra; setupContactAdapter builds nothing while
     * it is null.
     */
    public ArrayList contactList;
    /**
     * Value of the "share" extra, compared case-insensitively; it selects which extras onCreate
     * reads and which request onClick builds.
     */
    public String shareType;
    public Button shareButton;
    /**
     * Numbers the user has picked; onClick trims each and joins them with commas, and
     * updateShareButton enables sharing only while this list is non-empty.
     */
    public ArrayList<String> selectedNumbers = new ArrayList<>();
    public String vin;
    /**
     * Car type only: sent as the live ShareRequest's timeLimit.
     */
    public String timeInterval;
    /**
     * Car type only, as a decimal string: the live branch of onClick parses it, refuses sharing
     * above 5 and, for live_tracking, sends it plus one.
     */
    public String shareLocationCount;
    /**
     * Car type only; the value "live_tracking" adds shareUrlCount to the request and selects the
     * limit alert in onShareError.
     */
    public String inputType;
    /**
     * Car coordinates arrive as doubles defaulting to 0, unlike the location type, whose
     * coordinates arrive as strings in locationLatitude and locationLongitude.
     */
    public double latitude;
    public double longitude;
    /**
     * For the car type, true sends a ShareRequest through shareByMobile and false a single
     * LocationShareRequest.
     */
    public boolean live;
    public RecyclerView contactRecyclerView;
    public ShareLocationViewModel shareViewModel;
    public PushToCarViewModel contactViewModel;
    public ArrayList pendingContacts;
    /**
     * Parcelables from the "Place" and "Route" extras; onClick reads coordinates from them for
     * save_place and save_route.
     */
    public DateList placeData;
    public DateList routeData;
    
    public String locationLatitude;
    public String locationLongitude;
    /**
     * Route type only: strings kept as received; onClick formats the four endpoints but passes
     * wayPoints through unchanged.
     */
    public String sourceLat;
    public String sourceLng;
    public String destLat;
    public String destLng;
    public String wayPoints;
    public ContactsAdapter contactAdapter;
    /**
     * Keeps at most five fraction digits with no trailing zeros and always a dot separator because
     * of Locale.ROOT; for example 18.5204303 becomes "18.52043" and 73.0 becomes "73".
     */
    public final DecimalFormat coordinateFormat = new DecimalFormat("#.#####", DecimalFormatSymbols.getInstance(Locale.ROOT));
    
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mahindra_contact_list);
        shareViewModel = (ShareLocationViewModel) new androidx.lifecycle.ViewModelProvider(this).get(ShareLocationViewModel.class);
        contactViewModel = (PushToCarViewModel) new androidx.lifecycle.ViewModelProvider(this).get(PushToCarViewModel.class);
        Intent intent = getIntent();
        // Without extras every field stays null, so shareType is empty and neither the adapter nor
        // the contact load is set up.
        if (intent.getExtras() != null) {
            contactList = intent.getParcelableArrayListExtra("contactlist");
            vin = getIntent().getStringExtra("vin");
            shareType = getIntent().getStringExtra("share");
            if (!TextUtils.isEmpty(shareType)) {
                if (shareType.equalsIgnoreCase("car")) {
                    // A missing extra leaves the coordinate at 0, which onClick then sends
                    // unformatted as "0.0".
                    latitude = getIntent().getDoubleExtra("latitude", 0);
                    longitude = getIntent().getDoubleExtra("longitude", 0);
                    shareLocationCount = getIntent().getStringExtra("shareLocationCount");
                    inputType = getIntent().getStringExtra("inputType");
                    timeInterval = getIntent().getStringExtra("timeInterval");
                    live = getIntent().getBooleanExtra("live", false);
                } else if (shareType.equalsIgnoreCase("location")) {
                    // For this type the same "latitude" and "longitude" keys hold strings, not
                    // doubles.
                    locationLatitude = getIntent().getStringExtra("latitude");
                    locationLongitude = getIntent().getStringExtra("longitude");
                } else if (shareType.equalsIgnoreCase("save_route")) {
                    Bundle bundle = intent.getExtras();
                    routeData = bundle.getParcelable("Route");
                } else if (shareType.equalsIgnoreCase("save_place")) {
                    Bundle bundle = intent.getExtras();
                    placeData = bundle.getParcelable("Place");
                } else if (shareType.equalsIgnoreCase("route")) {
                    // Route extras use their own keys; wayPoint is stored as one string and sent
                    // without reformatting.
                    sourceLat = intent.getStringExtra("source_lat");
                    sourceLng = intent.getStringExtra("source_lng");
                    destLat = intent.getStringExtra("dest_lat");
                    destLng = intent.getStringExtra("dest_lng");
                    wayPoints = intent.getStringExtra("wayPoint");
                }
            }
        }
        TitleBarView titleBar = findViewById(R.id.contact_title_bar);
        titleBar.setHeader(R.drawable.ic_arrow_18, getString(R.string.mahindra_contacts), false);
        shareButton = findViewById(R.id.btnShare);
        shareButton.setOnClickListener(this);
        // Starts disabled and half transparent, the same state updateShareButton restores when
        // nothing is selected.
        shareButton.setEnabled(false);
        shareButton.setAlpha(0.5f);
        contactRecyclerView = findViewById(R.id.rv_contact_list);
        contactRecyclerView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        contactRecyclerView.setLayoutManager(layoutManager);
        contactRecyclerView.addItemDecoration(new DividerItemDecoration(this, androidx.recyclerview.widget.DividerItemDecoration.VERTICAL));
        EditText searchView = findViewById(R.id.et_search);
        searchView.addTextChangedListener(new com.cashfree.pg.ui.hidden.checkout.dialog.CheckoutDialogHolder(this, 11));
        // Must run after the extras are read, because the adapter is built from contactList,
        // shareType and shareLocationCount.
        setupContactAdapter();
        // Only the saved route and saved place flows load device contacts; the other types use the
        // list passed in the intent.
        if (!TextUtils.isEmpty(shareType) && (shareType.equalsIgnoreCase("save_route") || (shareType.equalsIgnoreCase("save_place")))) {
            // With READ_CONTACTS already granted the load starts at once; otherwise the request
            // uses code 10000 and onPermissionGranted later starts the same load.
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_CONTACTS)
                    == PackageManager.PERMISSION_GRANTED) {
                // The loader goes up before the task starts so it is showing for the whole load.
                showLoader();
                new ContactsLoadTask(ShareToMahindraContactActivity.this, ShareToMahindraContactActivity.this).execute();
            } else {
                ActivityCompat.requestPermissions(ShareToMahindraContactActivity.this, new String[] {Manifest.permission.READ_CONTACTS},
                        10000);
            }
        }
    }
    
    /**
     * Dismisses the loader if it is showing, shows the contact load failure text and schedules
     * FinishActivityTask with tag 5 on a Timer thread 2100 ms later, so the message is on screen
     * before that task runs. Does nothing once the activity is finishing.
     */
    @Override
    public final void onError(String error) {
        if (!isFinishing()) {
            if (loader != null && loader.showing) {
                loader.dismissCircularProgress();
            }
            ScreenHelpers.showMessage(ShareToMahindraContactActivity.this, "Failed to load the contact", true,
                    6);
            new Timer().schedule(new FinishActivityTask(ShareToMahindraContactActivity.this, 5),
                    2100L);
        }
    }
    
    /**
     * Ends the activity when called rather than hiding any progress indicator.
     */
    @Override
    public final void hideProgress() {
        finish();
    }
    
    /**
     * The list is posted to the UI thread inside a DispatchRunnable with tag 11, so the calling
     * thread never touches views here.
     */
    @Override
    public final void onListLoaded(ArrayList list) {
        runOnUiThread(new DispatchRunnable(11, ShareToMahindraContactActivity.this, list));
    }
    
    
    /**
     * Success path: dismisses the loader unless finishing, then shows the done alert with this
     * activity as its AlertActionListener. Unlike the failure callbacks, it schedules no
     * FinishActivityTask.
     */
    @Override
    public final void onShareResult(ShareResponse status, String message) {
        if (!isFinishing()) {
            if (loader != null && loader.showing) {
                loader.dismissCircularProgress();
            }
        }
        ScreenHelpers.showCommonAlert(ShareToMahindraContactActivity.this,
                getResources().getString(R.string.share),
                getResources().getString(R.string.common_alert_done_msg), "", true, false, getString(R.string.ok), true, this);
    }
    
    /**
     * Relies on inputType, which onCreate sets only for the car type. A failed live_tracking share
     * gets the share limit alert and any other share the generic failure text; either way
     * FinishActivityTask with tag 1 runs 2100 ms later. The message argument is not shown.
     */
    @Override
    public final void onShareError(String message) {
        if (!isFinishing()) {
            if (loader != null && loader.showing) {
                loader.dismissCircularProgress();
            }
            if (inputType.equals("live_tracking")) {
                if (!isFinishing()) {
                    String message1 = getString(R.string.share_location_limit);
                    ScreenHelpers.showCommonAlert(ShareToMahindraContactActivity.this, "", message1, "",
                            false, true, getString(R.string.ok), true);
                }
                
            } else {
                
                if (!isFinishing()) {
                    String message1 = getString(R.string.share_location_failure_msg);
                    ScreenHelpers.showMessage(ShareToMahindraContactActivity.this, message1, true, 6);
                    
                }
                
            }
            new Timer().schedule(new FinishActivityTask(ShareToMahindraContactActivity.this, 1), 2100);
        }
    }
    
    /**
     * Handled the same way as onShareResult: the loader is dismissed and the done alert is shown.
     */
    @Override
    public final void onShareResponse(ShareResponse status, String message) {
        if (!isFinishing()) {
            if (loader != null && loader.showing) {
                loader.dismissCircularProgress();
            }
        }
        ScreenHelpers.showCommonAlert(ShareToMahindraContactActivity.this,
                getResources().getString(R.string.share),
                getResources().getString(R.string.common_alert_done_msg), "", true, false, getString(R.string.ok), true, this);
    }
    
    @Override
    public final void onIndexSelected(int index) {
    }

    @Override
    public final void onIndexChanged(int index) {
    
    }
    
    /**
     * Shows the share failure text and schedules FinishActivityTask with tag 2 after 2100 ms, the
     * same sequence as onShareFailed but with its own tag.
     */
    @Override
    public final void onShareDone() {
        if (!isFinishing()) {
            if (loader != null && loader.showing) {
                loader.dismissCircularProgress();
            }
           
            ScreenHelpers.showMessage(ShareToMahindraContactActivity.this, getString(R.string.share_location_failure_msg), true, 6);
            
                    
            new Timer().schedule(new FinishActivityTask(ShareToMahindraContactActivity.this, 2), 2100);
        }
    }
    
    /**
     * Failure path with tag 3; the fixed failure string is shown in place of the message argument.
     */
    @Override
    public final void onShareFailed(String message) {
        if (!isFinishing()) {
            if (loader != null && loader.showing) {
                loader.dismissCircularProgress();
            }
            
            ScreenHelpers.showMessage(ShareToMahindraContactActivity.this, getString(R.string.share_location_failure_msg), true, 6);
            
            new Timer().schedule(new FinishActivityTask(ShareToMahindraContactActivity.this, 3), 2100);
        }
    }
    
    /**
     * Success path, handled like onShareResult.
     */
    @Override
    public final void onShareStatus(ShareResponse status, String message) {
        if (!isFinishing()) {
            if (loader != null && loader.showing) {
                loader.dismissCircularProgress();
            }
        }
        ScreenHelpers.showCommonAlert(ShareToMahindraContactActivity.this,
                getResources().getString(R.string.share),
                getResources().getString(R.string.common_alert_done_msg), "", true, false, getString(R.string.ok), true, this);
    }
    
    /**
     * Route success, also handled like onShareResult.
     */
    @Override
    public final void onRouteResult(ShareRouteResponse shareRouteResponse, String message) {
        if (!isFinishing()) {
            if (loader != null && loader.showing) {
                loader.dismissCircularProgress();
            }
        }
        ScreenHelpers.showCommonAlert(ShareToMahindraContactActivity.this, getResources().getString(R.string.share),
                getResources().getString(R.string.common_alert_done_msg), "", true, false, getString(R.string.ok), true, this);
    }
    
    /**
     * Also called directly by onClick when a saved route cannot be parsed. The passed message is
     * ignored in favour of a fixed route failure text, then FinishActivityTask with tag 4 is
     * scheduled.
     */
    @Override
    public final void onRouteError(String message) {
        if (!isFinishing()) {
            if (loader != null && loader.showing) {
                loader.dismissCircularProgress();
            }
            String message1 = "Failed to share the route, try again later.";
            ScreenHelpers.showMessage(ShareToMahindraContactActivity.this, message1, true, 6);
            new Timer().schedule(new FinishActivityTask(ShareToMahindraContactActivity.this, 4), 2100);
        }
    }
    
    /**
     * Dismisses the loader, shows a fixed no-contacts message and schedules FinishActivityTask
     * with tag 0 after 2100 ms; does nothing while finishing.
     */
    public final void showNoMahindraContacts() {
        if (!isFinishing()) {
            if (loader != null && loader.showing) {
                loader.dismissCircularProgress();
            }
            String message = "No Acme Contact present";
            ScreenHelpers.showMessage(ShareToMahindraContactActivity.this, message, true, 6);
            new Timer().schedule(new FinishActivityTask(ShareToMahindraContactActivity.this, 0), 2100);
        }
    }
    
    /**
     * Builds the adapter only when both the list and the share type are present. The adapter
     * receives shareLocationCount and an empty second list, and it takes this activity as its
     * listener.
     */
    public final void setupContactAdapter() {
        if (contactList != null && !TextUtils.isEmpty(shareType)) {
            ArrayList carContactList = new ArrayList<>();
            
            contactAdapter = new ContactsAdapter(getApplicationContext(), contactList, shareType, shareLocationCount, carContactList);
            contactRecyclerView.setAdapter(contactAdapter);
            contactAdapter.listener = this;
            contactAdapter.notifyDataSetChanged();
        }
        
    }
    
    /**
     * Builds and sends one request for the current shareType; a type matching none of the five
     * branches sends nothing. Every branch joins selectedNumbers the same way. The route branch is
     * the only one that calls the view model without showing the loader.
     */
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btnShare) {
            if (shareType.equalsIgnoreCase("car")) {
                if (live) {
                    // Live sharing goes ahead while the existing count is at most 5; for example
                    // "5" proceeds and "6" shows the limit alert instead. A null or non-numeric
                    // count makes parseInt throw NumberFormatException.
                    if (Integer.parseInt(shareLocationCount) <= 5) {
                        
                        ShareRequest shareRequest = new ShareRequest();
                        shareRequest.vin = vin;
                        shareRequest.timeLimit = timeInterval;
                        StringBuilder stringBuilder1 = new StringBuilder();
                        // Numbers are trimmed and joined with commas and no spaces, e.g. [" 111 ",
                        // "222"] gives "111,222"; an empty selection gives an empty string.
                        if (selectedNumbers != null && selectedNumbers.size() > 0) {
                            for (int i = 0; i < selectedNumbers.size(); i++) {
                                if (i == 0) {
                                    stringBuilder1.append(selectedNumbers.get(i).trim());
                                } else {
                                    stringBuilder1.append(",");
                                    stringBuilder1.append(selectedNumbers.get(i).trim());
                                }
                            }
                        }
                        shareRequest.mobileNumbers = stringBuilder1.toString();
                        
                        if (inputType.equals("live_tracking")) {
                            // The request carries the count including this share, e.g. a stored
                            // "5" is sent as "6".
                            shareRequest.shareUrlCount = String.valueOf(Integer.parseInt(shareLocationCount) + 1);
                        }
                        
                        if (!isFinishing()) {
                            getString(R.string.loader_text);
                            loader.showCircularProgress(ShareToMahindraContactActivity.this);
                        }
                        shareViewModel.shareByMobile(shareRequest, "", ShareToMahindraContactActivity.this);
                    } else {
                        
                        if (!isFinishing()) {
                            ScreenHelpers.showCommonAlert(ShareToMahindraContactActivity.this,
                                    "",
                                    getString(R.string.share_location_limit), "",
                                    false, true, getString(R.string.ok), true);
                            
                        }
                    }
                } else {
                    LocationShareRequest shareLocation = new LocationShareRequest();
                    shareLocation.vin = vin;
                    // Only positive coordinates are rounded to five decimals; zero or negative
                    // ones are sent as Double.toString renders them, e.g. -33.8688197 stays
                    // "-33.8688197" and 0 becomes "0.0".
                    if (String.valueOf(latitude) != null && latitude > 0 && String.valueOf(longitude) != null && longitude > 0) {
                        shareLocation.lat = coordinateFormat.format(latitude);
                        shareLocation.lon = coordinateFormat.format(longitude);
                    } else {
                        shareLocation.lat = String.valueOf(latitude);
                        shareLocation.lon = String.valueOf(longitude);
                    }
                    StringBuilder stringBuilder = new StringBuilder();
                    if (selectedNumbers != null && selectedNumbers.size() > 0) {
                        for (int i = 0; i < selectedNumbers.size(); i++) {
                            if (i == 0) {
                                stringBuilder.append(selectedNumbers.get(i).trim());
                            } else {
                                stringBuilder.append(",");
                                stringBuilder.append(selectedNumbers.get(i).trim());
                            }
                        }
                    }
                    shareLocation.mobileNumbers = stringBuilder.toString();
                    if (!isFinishing()) {
                        getString(R.string.loader_text);
                        loader.showCircularProgress(ShareToMahindraContactActivity.this);
                    }
                    shareViewModel.requestLocationShare(shareLocation, ShareToMahindraContactActivity.this, "");
                }
                
            } else if (shareType.equalsIgnoreCase("location")) {
                if (!isFinishing()) {
                    getString(R.string.loader_text);
                    loader.showCircularProgress(ShareToMahindraContactActivity.this);
                }
                LocationShareRequest shareLocation = new LocationShareRequest();
                shareLocation.vin = vin;
                // Both strings must parse as doubles to be formatted; if either is null, both
                // values are sent as received.
                if (locationLatitude != null && locationLongitude != null) {
                    shareLocation.lat = coordinateFormat.format(Double.parseDouble(locationLatitude));
                    shareLocation.lon = coordinateFormat.format(Double.parseDouble(locationLongitude));
                } else {
                    shareLocation.lat = locationLatitude;
                    shareLocation.lon = locationLongitude;
                }
                
                StringBuilder stringBuilder = new StringBuilder();
                if (selectedNumbers != null && selectedNumbers.size() > 0) {
                    for (int i = 0; i < selectedNumbers.size(); i++) {
                        if (i == 0) {
                            stringBuilder.append(selectedNumbers.get(i).trim());
                        } else {
                            stringBuilder.append(",");
                            stringBuilder.append(selectedNumbers.get(i).trim());
                        }
                    }
                }
                shareLocation.mobileNumbers = stringBuilder.toString();
                // Location shares use shareLocationWithResult, while the car and saved place flows
                // use requestLocationShare.
                shareViewModel.shareLocationWithResult(shareLocation, ShareToMahindraContactActivity.this, "");
            } else if (shareType.equalsIgnoreCase("save_route")) {
                if (!isFinishing()) {
                    getString(R.string.loader_text);
                    loader.showCircularProgress(ShareToMahindraContactActivity.this);
                }
                
                RouteShareRequest shareRouteRequest = new RouteShareRequest();
                String latLongRoute = "";
                String wayPoints = "";
                // quote the numeric keys so the stored route parses as JSON
                latLongRoute = routeData.getLatitudeLongitudes().replace("1:", " \"1\" :").replace("3:", " \"3\" :").replace("2:", " \"2\" :");
                try {
                    JSONObject jsonObject = new JSONObject(latLongRoute);
                    // Key "1" holds the start and key "3" the end, each as "lat,lng". The optional
                    // key "2" holds the waypoints; its brackets are removed to leave a flat
                    // lat,lng,lat,lng list.
                    String sourceLatLng = jsonObject.getString("1");
                    String destLatLng = jsonObject.getString("3");
                    if (jsonObject.has("2")) {
                        wayPoints = jsonObject.getString("2").replace("[", "");
                        wayPoints = wayPoints.replace("]", "");
                    }
                    
                    // Each pair is split at its first comma, e.g. "18.5204,73.8567" gives
                    // "18.5204" and "73.8567". A pair without a comma makes substring throw
                    // StringIndexOutOfBoundsException.
                    String sourceLat = sourceLatLng.substring(0, sourceLatLng.indexOf(","));
                    String sourceLng = sourceLatLng.substring(sourceLatLng.indexOf(",") + 1, sourceLatLng.length());
                    String destLat = destLatLng.substring(0, destLatLng.indexOf(","));
                    String destLng = destLatLng.substring(destLatLng.indexOf(",") + 1, destLatLng.length());
                    shareRouteRequest.startlat = coordinateFormat.format(Double.parseDouble(sourceLat));
                    shareRouteRequest.startlon = coordinateFormat.format(Double.parseDouble(sourceLng));
                    shareRouteRequest.endlat = coordinateFormat.format(Double.parseDouble(destLat));
                    shareRouteRequest.endlon = coordinateFormat.format(Double.parseDouble(destLng));
                    
                    StringBuilder wayPointBuilder = new StringBuilder();
                    if (!TextUtils.isEmpty(wayPoints)) {
                        // Values are taken two at a time, with a comma inside each pair and
                        // semicolons between pairs, so the list must hold an even number of
                        // values; e.g. "18.1,73.2,18.3,73.4" becomes "18.1,73.2;18.3,73.4".
                        String[] wayPointsList = wayPoints.split(",");
                        for (int i = 0; i < wayPointsList.length; i += 2) {
                            if (i == 0) {
                                wayPointBuilder = new StringBuilder(coordinateFormat.format(Double.parseDouble(wayPointsList[i])) + "," + coordinateFormat.format(Double.parseDouble(wayPointsList[i + 1])));
                            } else {
                                wayPointBuilder.append(";");
                                wayPointBuilder.append(coordinateFormat.format(Double.parseDouble(wayPointsList[i])));
                                wayPointBuilder.append(",");
                                wayPointBuilder.append(coordinateFormat.format(Double.parseDouble(wayPointsList[i + 1])));
                            }
                        }
                    }
                    // With no waypoints the field is an empty string.
                    shareRouteRequest.way_points = wayPointBuilder.toString();
                    
                } catch (JSONException e) {
                    onRouteError(e.toString());
                    return;
                }
                StringBuilder stringBuilder = new StringBuilder();
                if (selectedNumbers != null && selectedNumbers.size() > 0) {
                    for (int i = 0; i < selectedNumbers.size(); i++) {
                        if (i == 0) {
                            stringBuilder.append(selectedNumbers.get(i).trim());
                        } else {
                            stringBuilder.append(",");
                            stringBuilder.append(selectedNumbers.get(i).trim());
                        }
                    }
                }
                shareRouteRequest.mobileNumbers = stringBuilder.toString();
                
                shareViewModel.requestRouteShare(shareRouteRequest, ShareToMahindraContactActivity.this, "");
            } else if (shareType.equalsIgnoreCase("save_place")) {
                if (!isFinishing()) {
                    getString(R.string.loader_text);
                    loader.showCircularProgress(ShareToMahindraContactActivity.this);
                }
                LocationShareRequest shareLocation = new LocationShareRequest();
                // Place coordinates come as one "lat,lng" string, e.g. "18.52,73.85" splits into
                // "18.52" and "73.85". The vin comes from the application instance rather than the
                // intent.
                String[] lat_lng = placeData.getCoordinates().split(",");
                shareLocation.vin = MahindraApplication.getInstance().vin;
                if (lat_lng[0] != null && lat_lng[1] != null) {
                    shareLocation.lat = coordinateFormat.format(Double.parseDouble(lat_lng[0]));
                    shareLocation.lon = coordinateFormat.format(Double.parseDouble(lat_lng[1]));
                } else {
                    shareLocation.lat = lat_lng[0];
                    shareLocation.lon = lat_lng[1];
                }
                StringBuilder stringBuilder = new StringBuilder();
                if (selectedNumbers != null && selectedNumbers.size() > 0) {
                    for (int i = 0; i < selectedNumbers.size(); i++) {
                        if (i == 0) {
                            stringBuilder.append(selectedNumbers.get(i).trim());
                        } else {
                            stringBuilder.append(",");
                            stringBuilder.append(selectedNumbers.get(i).trim());
                        }
                    }
                }
                shareLocation.mobileNumbers = stringBuilder.toString();
                shareViewModel.requestLocationShare(shareLocation, ShareToMahindraContactActivity.this, "");
            } else if (shareType.equalsIgnoreCase("route")) {
                RouteShareRequest shareRouteRequest = new RouteShareRequest();
                // Endpoints are formatted only when all four strings are present; otherwise they
                // are copied as received.
                if (sourceLat != null && sourceLng != null && destLat != null && destLng != null) {
                    shareRouteRequest.startlat = coordinateFormat.format(Double.parseDouble(sourceLat));
                    shareRouteRequest.startlon = coordinateFormat.format(Double.parseDouble(sourceLng));
                    shareRouteRequest.endlat = coordinateFormat.format(Double.parseDouble(destLat));
                    shareRouteRequest.endlon = coordinateFormat.format(Double.parseDouble(destLng));
                } else {
                    shareRouteRequest.startlat = sourceLat;
                    shareRouteRequest.startlon = sourceLng;
                    shareRouteRequest.endlat = destLat;
                    shareRouteRequest.endlon = destLng;
                }
                shareRouteRequest.way_points = wayPoints;
                StringBuilder stringBuilder = new StringBuilder();
                if (selectedNumbers != null && selectedNumbers.size() > 0) {
                    for (int i = 0; i < selectedNumbers.size(); i++) {
                        if (i == 0) {
                            stringBuilder.append(selectedNumbers.get(i).trim());
                        } else {
                            stringBuilder.append(",");
                            stringBuilder.append(selectedNumbers.get(i).trim());
                        }
                    }
                }
                shareRouteRequest.mobileNumbers = stringBuilder.toString();
                shareViewModel.requestRouteShare(shareRouteRequest, ShareToMahindraContactActivity.this, "");
            }
        }
    }
    
    /**
     * The response must be a ContactsResponse or the cast throws ClassCastException; only the
     * loader is hidden.
     */
    @Override
    public final void onSuccess5(Object response) {
        ContactsResponse pendingContactListResponse = (ContactsResponse) response;
        hideLoader();
    }
    
    /**
     * requestCode is ignored, so any grant starts the same contact load that onCreate starts when
     * READ_CONTACTS is already held.
     */
    @Override
    public final void onPermissionGranted(int requestCode) {
        showLoader();
        new ContactsLoadTask(ShareToMahindraContactActivity.this, ShareToMahindraContactActivity.this).execute();
    }
    
    /**
     * Keeps the button usable only while at least one number is selected, at full opacity when
     * enabled and half opacity when not.
     */
    public final void updateShareButton() {
        if (selectedNumbers != null && selectedNumbers.size() > 0) {
            shareButton.setEnabled(true);
            shareButton.setAlpha(1.0f);
        } else {
            shareButton.setEnabled(false);
            shareButton.setAlpha(0.5f);
        }
    }
    
}

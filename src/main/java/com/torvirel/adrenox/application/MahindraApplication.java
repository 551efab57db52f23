/*
 * Acts as the process-wide holder of session state: screens read and write its many public fields
 * directly through the static instance, while the tokens and the role are read from encrypted
 * preferences on each get and cached in fields. A deduplicated list of sight-seeing places is kept
 * for journey planning, with responseCount and sightSeeingCount mirroring its size after each
 * change. onCreate configures the map and service-booking SDKs, then publishes instance and
 * appContext, which the preference reads need, and registers the boot and connectivity receivers.
 */
package com.torvirel.adrenox.application;

import android.app.Application;
import android.content.Context;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.location.Location;
import android.os.StrictMode;

import androidx.appcompat.view.FuelDiaryStore;

import com.torvirel.adrenox.common.interfaces.SyncMarker;
import com.torvirel.adrenox.common.interfaces.ViewStateListener;
import com.torvirel.adrenox.common.interfaces.VisibilityListener;
import com.torvirel.adrenox.common.preferences.EncryptedPreferences;
import com.torvirel.adrenox.common.preferences.PreferenceNotFoundException;
import com.torvirel.adrenox.common.receivers.ConnectivityReceiver;
import com.torvirel.adrenox.common.thrillophilia.models.Response;
import com.torvirel.adrenox.common.utils.CommonHelper;
import com.torvirel.adrenox.journeyplanner.alarm.receiver.DeviceBootReceiver;
import com.torvirel.adrenox.remote.model.ClimateControlDatamodel;
import com.torvirel.cv.alerttrends.responses.DataModel;
import com.torvirel.cv.common.responses.models.MyFleetData;
import com.torvirel.cv.common.responses.models.MyFleetVehicle;
import com.torvirel.cv.consignmentmanagement.owner.models.TripSummaryDataModel;
import com.torvirel.cv.consignmentmanagement.owner.responses.TripEditResponse;
import com.evtetro.sdk.maps.Evtetro;
import com.evtetro.sdk.services.account.EvtetroAccountManager;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Timer;
import com.fenlanix.apisdk.ApiSdk;
import com.fenlanix.apisdk.ChannelSource;
import com.fenlanix.apisdk.Platform;
import com.fenlanix.apisdk.VehicleType;
import com.torvirel.bluesensepluscv.R;

public class MahindraApplication extends Application {

    /**
     * Assigned in onCreate; before that, getInstance fills it with an object the platform did not
     * create.
     */
    public static MahindraApplication instance;

    /**
     * Static copy of the application context set in onCreate; every preference read and write
     * below passes it, and it is null for calls made before onCreate.
     */
    public static Context appContext;
    public FuelDiaryStore appHelper;
    public Timer timer;
    public SyncMarker eventListener;
    public VisibilityListener callback;
    public String deviceToken;
    public String fcmToken;
    public String userId;
    public String userRegion;
    public String userCountry;
    public String userName;
    public String userLanguage;
    public ArrayList pendingItems;
    public List pendingList;
    public MyFleetData fleetData;
    public MyFleetVehicle fleetVehicle;
    /**
     * Cache written by getRole and setRole.
     */
    public String role;
    public String selectedVin;
    public String selectedRegNo;
    public String selectedModelName;
    public boolean isTripActive;
    public TripEditResponse tripEditResponse;
    public TripEditResponse tripEditResponseCopy;
    public String tripId;
    public ClimateControlDatamodel climateControlData;
    public String consignmentId;
    public String driverId;
    public String ownerId;
    public TripSummaryDataModel tripSummaryData;
    public Bitmap capturedBitmap;
    public Bitmap thumbnailBitmap;
    public DataModel alertTrendsData;
    public ConnectivityReceiver connectivityReceiver;
    public String obdDeviceUUID;
    public ViewStateListener stateListener;
    public Boolean pendingFlag;
    public String userEmail;
    public String userMobile;
    public String refreshTokenCache;
    public InputStream inputStream;
    public Location lastLocation;
    public String selectedVehicleId;
    public com.galvivio.sdk.navigation.NavLocation navigationHelper;
    public MyFleetVehicle selectedVehicle;
    /**
     * Cache of the last JWT that getJwtToken read successfully.
     */
    public String jwtToken;
    public String customerId;
    public String dealerCode;
    public boolean isLoggedIn;
    public boolean isGuestUser;
    public boolean isAppInForeground;
    public boolean isSessionExpired;
    public boolean isNotificationEnabled;
    public boolean isLocationEnabled;
    public boolean isBluetoothEnabled;
    public boolean initialized;
    /**
     * The sight-seeing store; it is final, so every alias and caller shares this one list.
     */
    public final ArrayList responses;
    /**
     * Size of responses after the last add, remove or getResponses call; direct edits to the list
     * leave it stale.
     */
    public int responseCount;
    /**
     * Created once and final, so callers change its coordinates instead of replacing it.
     */
    public final Location vehicleLastUpdatedLocation;
    public Integer lastRequestCode;
    public TripEditResponse pendingTripEditResponse;

    // Session values shared between screens. Each holds what its screen last set.
    public boolean isAppRunning;
    public boolean singleOwner;
    public boolean isBeforeLogin;
    public Boolean forceLogoutOnExpiry;
    public boolean pinProtectionEnabled;
    public String vin;
    public String vinNumber;
    public String encryptedVin;
    public String encryptedVehicleId;
    public String currentVin;
    public String driverVin;
    public String driverEncryptedVin;
    public String registrationNumber;
    public String regNumber;
    public String vehicleId;
    public String vehicleModel;
    public String vehicleVariant;
    public String vehicleInfo;
    public String messageModel;
    public String carName;
    public String accessRole;
    public String userType;
    public String email;
    public String emailId;
    public String mobileNumber;
    public String displayName;
    public String profileImage;
    public String profileImageBase64;
    public String profileImageUrl;
    public String userProfileImage;
    public String base64Image;
    public String selectedUserImage;
    public String sessionTextPrimary;
    public String sessionTextSecondary;
    public String cachedSessionText;
    public String cachedSessionExtra;
    public String stringM;
    public String sourceFilter;
    public String serverObjectId;
    public String consignmentAlertData;
    public String liveLocationText;
    public String digiLockerFileName;
    public String digiLockerState;
    public String contentDisposition;
    public String contactName;
    public String contactNumber;
    public String contactEmail;
    public String contactRequestTag;
    public String contactRequestType;
    public String contactSelectionSource;
    public String selectedContactName;
    public String selectedContactNumber;
    public String driverContactName;
    public String driverContactNumber;
    public String driverImage;
    public String editDriverImage;
    public String firstImage;
    public String secondImage;
    public Bitmap licenceFrontBitmap;
    public Bitmap licenceBackBitmap;
    public Bitmap licenseFrontBitmap;
    public Bitmap licenseBackBitmap;
    public Bitmap licenceBitmap;
    public Bitmap licenceImageBitmap;
    public Bitmap licenceImageBackBitmap;
    public Bitmap licenceFrontImage;
    public Bitmap licenceBackImage;
    public Bitmap licenceFirstImage;
    public Bitmap licenceSecondImage;
    public Bitmap bitmapG0;
    public Bitmap bitmapH0;
    public Bitmap pickDropBitmapOne;
    public Bitmap pickDropBitmapTwo;
    public Object pickup;
    public Object tripSummaryDropPoint;
    public Object routeData;
    public Object routePoints;
    public ArrayList routeCoordinates;
    public Object sharedAlertsLogData;
    public Object actionListener;
    public MyFleetVehicle selectedFleetVehicle;
    /**
     * Points at the same list as responses, so a change made through either one is seen by both.
     */
    public final ArrayList<Response> sightSeeingSelection;
    /**
     * Updated only by the sight-seeing methods below, each copying responseCount.
     */
    public int sightSeeingCount;
    public boolean alertsScreenOpen;
    public boolean documentFlowStarted;
    public boolean driverAdded;
    public boolean driverUpdated;
    public boolean driverDetailsChanged;
    public boolean driverListChanged;
    public boolean hasUnreadNotifications;
    public boolean notificationPending;
    public boolean isDealerFlow;
    public boolean isServiceFlow;
    public boolean isRoutePending;
    public boolean isPlacePending;
    public boolean isRouteAndPlaceOpen;
    public boolean routeSelected;
    public boolean placeSelected;
    public boolean waypointSelected;
    public boolean routesChanged;
    public boolean placesChanged;
    public boolean savedPlacesChanged;
    public boolean placesLoaded;
    public boolean placesRefreshNeeded;
    public boolean mapRefreshNeeded;
    public boolean shouldRefreshRoutes;
    public boolean reloadPlaces;
    public boolean reloadServices;
    public boolean reloadVehicles;
    public boolean placesScreenOpened;
    public boolean routesScreenOpened;
    public boolean openedRouteCreation;
    public boolean openedPlaceCreation;
    public boolean vehicleListLoaded;
    public boolean vehicleServiceLoaded;
    public boolean vehicleServiceShown;
    public boolean vehicleDocumentsFlag;
    public boolean showMapFlag;
    public boolean flagT;
    public boolean flagU;
    public boolean flagV;
    public boolean flagW;
    public boolean flagX;
    public boolean flagWState;

    /** For Kotlin callers that name the application context through a companion. */
    public static final class Companion {
        /**
         * Private, so code outside cannot instantiate the holder; only its static accessor is
         * meant for use.
         */
        private Companion() {
        }

        /**
         * Returns null until onCreate has run.
         */
        public static Context getAppContext() {
            return appContext;
        }
    }

    /** The FCM device token: it identifies this device when the session ends. */
    public static String getTokenFromFCM() {
        // Delegates to getFcmToken, so a missing stored token yields the empty fallback rather
        // than null.
        return getFcmToken();
    }

    /** The stored JWT under the names the API callers use; see getJwtToken. */
    public final String getAuthToken() {
        return getJwtToken();
    }

    /**
     * Like the other aliases, each call reads the preference again through getJwtToken.
     */
    public final String getAccessToken() {
        return getJwtToken();
    }

    public final String getToken() {
        return getJwtToken();
    }

    public final String getJWTToken() {
        return getJwtToken();
    }

    public final String getJwt() {
        return getJwtToken();
    }

    public final String getUserEmail() {
        return this.userEmail;
    }

    /** The role under the name of some callers; see getRole. */
    public final String getUserRole() {
        return getRole();
    }

    public final MyFleetVehicle getSelectedVehicle() {
        return this.selectedVehicle;
    }

    /**
     * Returns lastLocation, which callers set; it is separate from vehicleLastUpdatedLocation.
     */
    public final Location getCurrentLocation() {
        return this.lastLocation;
    }

    /**
     * Sight-seeing places picked for the journey being planned are the responses: the summary draws
     * its markers from them and an edited journey's stops are loaded there.
     */
    public final void addSightSeeing(Response place) {
        addResponse(place);
        // Copied after addResponse, so the count reflects a skipped or collapsed duplicate: adding
        // a place that matches one of two stored places leaves both counts at 2.
        sightSeeingCount = responseCount;
    }

    public final void removeSightSeeing(Response place) {
        removeResponse(place);
        // When no entry matched, the list is unchanged and the count stays the same.
        sightSeeingCount = responseCount;
    }

    public final ArrayList<Response> getSelectedSightSeeing() {
        return getSightSeeingList();
    }

    public final ArrayList<Response> getSightSeeingList() {
        // getResponses deduplicates in place and returns the live list itself, so callers that
        // modify the result modify the store.
        ArrayList<Response> places = getResponses();
        sightSeeingCount = responseCount;
        return places;
    }

    public MahindraApplication() {
        this.lastRequestCode = 0;
        this.pendingTripEditResponse = null;
        this.responses = new ArrayList();
        // Because of this aliasing, sightSeeingSelection needs no separate upkeep; it is the same
        // list as responses.
        this.sightSeeingSelection = this.responses;
        this.responseCount = 0;
        this.vehicleLastUpdatedLocation = new Location("vehicle_last_updated_location");
    }

    public static String getFcmToken() {
        // Kept as the fallback when the key is absent, unlike getJwtToken, which falls back to its
        // cached field.
        String str = "";
        try {
            // Reads from encrypted storage on every call; nothing is cached here.
            return EncryptedPreferences.getInstance().getString(appContext, "FCMDEVICETOKEN");
        } catch (PreferenceNotFoundException e) {
            e.printStackTrace();
            return str;
        }
    }

    public static MahindraApplication getInstance() {
        // Before onCreate this creates a plain object that the platform did not attach to a
        // context; once onCreate assigns instance, the platform's object is returned.
        if (instance == null) {
            instance = new MahindraApplication();
        }
        return instance;
    }

    public static String getRefreshToken() {
        String str = "";
        try {
            EncryptedPreferences instance = EncryptedPreferences.getInstance();
            Context context = appContext;
            // On PreferenceNotFoundException the assignment is skipped and the empty string is
            // kept.
            str = instance.getString(context, "REFRESHTOKEN");
        } catch (PreferenceNotFoundException e) {
            e.printStackTrace();
        }
        return str;
    }

    /**
     * The new response is appended only when no stored entry matches it under isSameResponse.
     * For example, with [A], adding A' that matches A is skipped. With [A, B], adding A' that
     * matches A but not B is also skipped.
     */
    public final synchronized void addResponse(Response response) {
        // An empty list skips the scan and takes the response directly.
        if (responses.size() > 0) {
            boolean z = true;
            Iterator it = responses.iterator();
            // The scan does not stop at the first match; it only needs to know whether any entry
            // matched.
            while (it.hasNext()) {
                // The stored entry is passed first and the new response second.
                if (CommonHelper.isSameResponse((Response) it.next(), response)) {
                    z = false;
                }
            }
            if (z) {
                responses.add(response);
            }
        } else {
            responses.add(response);
        }
        // Drop duplicates while keeping insertion order
        LinkedHashSet linkedHashSet = new LinkedHashSet(responses);
        // Clearing and refilling keeps the same list object, which sightSeeingSelection also
        // references.
        responses.clear();
        responses.addAll(linkedHashSet);
        // Recounted after the collapse, so the count matches the list even when nothing was added.
        responseCount = responses.size();
    }

    public final String getJwtToken() {
        try {
            EncryptedPreferences instance = EncryptedPreferences.getInstance();
            Context context = appContext;
            // A successful read overwrites the cache; a failed one keeps the previous token, which
            // may still be null.
            this.jwtToken = instance.getString(context, "JWTTOKEN");
        } catch (PreferenceNotFoundException e) {
            e.printStackTrace();
        }
        return this.jwtToken;
    }

    public final String getRole() {
        try {
            EncryptedPreferences instance = EncryptedPreferences.getInstance();
            Context context = appContext;
            // Follows the same pattern as getJwtToken: a successful read refreshes role, and a
            // failed one returns the last cached or set value.
            this.role = instance.getString(context, "role");
        } catch (PreferenceNotFoundException e) {
            e.printStackTrace();
        }
        return this.role;
    }

    public final ArrayList getResponses() {
        // Collapses entries that are equal by equals and hashCode, keeping first occurrences in
        // order: [A, B, A] becomes [A, B] and responseCount becomes 2.
        LinkedHashSet linkedHashSet = new LinkedHashSet(responses);
        responses.clear();
        responses.addAll(linkedHashSet);
        responseCount = responses.size();
        // Returns the stored list, not a copy.
        return responses;
    }

    public final boolean isInitialized() {
        return this.initialized;
    }

    public final synchronized void removeResponse(Response response) {
        Iterator it = responses.iterator();
        Response response2;
        while (true) {
            // response2 is reset to null on each pass before the hasNext check, so after the loop
            // it is non-null only when an entry matched.
            boolean z = it.hasNext();
            response2 = null;
            if (!z) {
                break;
            }
            response2 = (Response) it.next();
            // Stops at the first match, so when two entries match, one call removes a single
            // entry.
            if (CommonHelper.isSameResponse(response, response2)) {
                break;
            }
        }
        if (response2 != null) {
            // List.remove(Object) removes the first element equal to response2 under equals.
            responses.remove(response2);
            responseCount = responses.size();
        }
    }

    public final void setRole(String str) {
        try {
            EncryptedPreferences instance = EncryptedPreferences.getInstance();
            Context context = appContext;
            // The cached field is set below even when this write throws; a later getRole whose
            // read succeeds then returns the old stored role and overwrites the cache with it.
            instance.putString(context, "role", str);
        } catch (PreferenceNotFoundException e) {
            e.printStackTrace();
        }
        this.role = str;
    }

    /**
     * The Evtetro keys are set before Evtetro.getInstance(this) runs.
     */
    @Override
    public final void onCreate() {
        super.onCreate();
        EvtetroAccountManager.getInstance().setRestAPIKey("YOUR_EVTETRO_REST_API_KEY");
        EvtetroAccountManager.getInstance().setMapSDKKey("YOUR_EVTETRO_MAP_SDK_KEY");
        EvtetroAccountManager.getInstance().setAtlasClientId("YOUR_EVTETRO_ATLAS_CLIENT_ID");
        EvtetroAccountManager.getInstance().setAtlasClientSecret("YOUR_EVTETRO_ATLAS_CLIENT_SECRET");
        Evtetro.getInstance(this);
        // A VmPolicy builder with no detect calls yields a policy that checks nothing, and it
        // replaces whatever VM policy was set before.
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());

        // appHelper below is built from appContext, so these two assignments must stay ahead of
        // it.
        instance = this;
        appContext = getApplicationContext();
        this.appHelper = new FuelDiaryStore(appContext);
        // The service-booking client sends these values as headers with every request.
        ApiSdk.INSTANCE.initialize(getString(R.string.apisdk_client_id), getString(R.string.apisdk_client_secret),
                ChannelSource.WYH_CA, getString(R.string.apisdk_sdk_version),
                CommonHelper.getAppVersionLabel(this).replace("Ver ", ""), Platform.ANDROID, VehicleType.CV);

        registerReceiver(new DeviceBootReceiver(), new IntentFilter("android.intent.action.BOOT_COMPLETED"));

        this.connectivityReceiver = new ConnectivityReceiver();
        registerReceiver(this.connectivityReceiver, new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"));
    }

    @Override
    public final void onTerminate() {
        super.onTerminate();
        ConnectivityReceiver connectivityReceiver2 = this.connectivityReceiver;
        // The null check skips unregistering when onCreate never stored a receiver.
        if (connectivityReceiver2 != null) {
            unregisterReceiver(connectivityReceiver2);
        }
    }
}

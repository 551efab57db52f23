package com.torvirel.adrenox;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.InflateException;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.gson.Gson;
import com.google.gson.JsonParser;
import com.torvirel.adrenox.common.models.User;
import com.torvirel.adrenox.common.models.Vehicle;
import com.torvirel.adrenox.common.thrillophilia.models.Attractions;
import com.torvirel.adrenox.journeyplanner.models.Destination;
import com.torvirel.adrenox.poi.model.DealerModel;
import com.torvirel.adrenox.requestaccess.activities.LoginSignActivity;
import com.torvirel.adrenox.routeandplace.response.DateList;
import com.torvirel.adrenox.sharemycarrequestaccess.response.RAMyVehicle;
import com.torvirel.adrenox.testing.Jobs;
import com.torvirel.bluesensepluscv.R;
import com.torvirel.cropperlibrary.CropImageOptions;
import com.torvirel.cv.fleetannouncement.models.FleetAnnouncementModel;

import java.security.KeyPairGenerator;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

import backend.Backend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

// Every activity of the manifest opens for a signed-in owner, with the extras its caller gives,
// and none crashes for want of a resource, a theme, a view or a class. Screens that stop for
// another reason (data only a backend answer or an earlier screen holds) are printed, not failed.
// The title bar's back arrow, where a screen shows it at a phone's size, closes the screen, pops its page or
// opens the screen it goes back to.
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h760dp-xxhdpi")
public class EveryScreenTest {
    private static final String VIN = "MA1TEST0001";
    private static final String AD = "http://127.0.0.1:8080/media/ad.mp4";
    private static final Vehicle CAR = model(Vehicle.class, "{vin:'" + VIN + "', encrptVin:'ENC0001', model:'XUV',"
            + " registrationNumber:'MH01AB1234'}");
    private static final Destination PUNE = new Destination(18.52, 73.85, "Pune");
    private Backend backend;
    private User user;

    @Before
    public void signIn() throws Exception {
        backend = Jobs.start();
        backend.store.insert("users", JsonParser.parseString("{mobileNumber:'9876543210', password:'Secret@12',"
                + " firstName:'Asha', lastName:'Rao', customerName:'Asha Rao', displayName:'Asha', email:'asha@example.com',"
                + " role:1, driverId:7}").getAsJsonObject());
        LoginSignActivity login = Jobs.logIn("9876543210", "Secret@12");
        user = shadowOf(login).getNextStartedActivity().getParcelableExtra("userObj");
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(AD), new ShadowMediaPlayer.MediaInfo(30_000, 0));
    }

    @After
    public void stopBackend() throws Exception {
        backend.stop();
    }

    /** The extras that each screen's caller puts, for the screens that read them in onCreate. */
    private Map<String, Consumer<Intent>> callersExtras() throws Exception {
        Map<String, Consumer<Intent>> extras = new HashMap<>();
        Consumer<Intent> alert = i -> i.putExtra("alert Type", "305").putExtra("alert_name", "SOS")
                .putExtra("uniqueNotificationId", 41).putExtra("body", "Low tyre pressure");
        Consumer<Intent> ad = i -> i.putExtra("alert_name", "New model").putExtra("MuAudioVideoUrl", AD)
                .putExtra("MuBitmapImage", "http://127.0.0.1:8080/media/ad.png");
        Consumer<Intent> poi = i -> i.putExtra("lat", 18.52).putExtra("lng", 73.85).putExtra("PITSTOPS", 1)
                .putExtra("type", 0).putExtra("vin", VIN).putExtra("encryptVin", "ENC0001")
                .putExtra("POI_NAME", "Mahindra Dealers").putExtra("SHOW_MAP_VIEW", true).putExtra("activity", "findMyCar");
        extras.put("adrenox.alerts.activity.MilestoneAchievementNotificationDialogActivity", alert);
        extras.put("adrenox.alerts.activity.PersonalizationNotificationDialogActivity",
                i -> alert.accept(i.putExtra("alert Type", "7721")));
        extras.put("adrenox.alerts.activity.SOSEcallPushToCarAlertDialogActivity", alert);
        extras.put("adrenox.alerts.activity.AudioAdActivity", ad);
        extras.put("adrenox.alerts.activity.VideoAdActivity", ad);
        extras.put("cv.geofencebasedcampaigner.activity.GeoFenceBasedAudioAdsActivity", ad);
        extras.put("cv.geofencebasedcampaigner.activity.GeoFenceBasedVideoAdsActivity", ad);
        extras.put("adrenox.changepasswordandpin.activities.ChangePasswordAndPinActivity",
                i -> i.putExtra("PasswordOrPin", "ChangePassword"));
        extras.put("adrenox.common.thrillophilia.activities.ThrillophiliaHomeActivity",
                i -> i.putExtra("destinationObj", PUNE));
        extras.put("adrenox.common.thrillophilia.activities.MostVisitedPlacesListActivity",
                i -> i.putExtra("destinationObj", PUNE)
                .putExtra("intentAttractionObj", model(Attractions.class, "{response:[]}")));
        extras.put("adrenox.documentwallet.activities.DocumentWalletDetailActivity", i -> i.putExtra("documentType", 1)
                .putExtra("documentTiTle", "Registration"));
        extras.put("adrenox.documentwallet.activities.FullScreenImageActivity", i -> i.putExtra("CurrentPosition", "1")
                .putExtra("FileTypeOne", "FileProvider")
                .putExtra("BitMapImage", new ArrayList<>(List.of("/tmp/page1.jpg"))));
        extras.put("cv.expensemanagement.activity.ExpenseFullImageActivity",
                i -> i.putExtra("BitMapImage", new ArrayList<>(List.of("/tmp/bill.jpg"))));
        extras.put("adrenox.emanual.activities.EmanualVideoListActivity",
                i -> i.putExtra("category", "Driving").putExtra("videocount", 2));
        String rsaKey = Base64.getEncoder().encodeToString(
                KeyPairGenerator.getInstance("RSA").generateKeyPair().getPublic().getEncoded());
        Consumer<Intent> payment = i -> i.putExtra("Vin", VIN).putExtra("order_id", "7").putExtra("amount", "999.0")
                .putExtra("currency", "INR").putExtra("access_code", "AC7").putExtra("merchant_id", "M7")
                .putExtra("rsa_key_url", rsaKey).putExtra("redirect_url", "http://127.0.0.1:8080/paid")
                .putExtra("cancel_url", "http://127.0.0.1:8080/paid");
        extras.put("adrenox.epayment.activity.EpaymentActivity", payment);
        extras.put("cv.epayment.activity.EPaymentActivity", payment); // no caller in the tree: what it reads
        extras.put("adrenox.fueldiary.activities.FullScreenBillImageActivity", i -> i.putExtra("bitmap", "bills/7.jpg"));
        extras.put("adrenox.geofence.activity.SaveAndEditGeoFenceActivity",
                i -> i.putExtra("is_add", true).putExtra("vin", VIN)
                .putExtra("encryptedVin", "ENC0001").putExtra("pageName", "geofence"));
        extras.put("adrenox.poi.activities.PoiListActivity", poi);
        extras.put("adrenox.poi.activities.PoiMarkerActivity", poi);
        extras.put("adrenox.poi.activities.PoiPolylineActivity",
                i -> poi.accept(i.putExtra("poiSingle", model(DealerModel.class,
                "{name:'Pune Motors', addr:'FC Road', coordinates:{lat:18.52, lng:73.85}}"))));
        extras.put("adrenox.remotevehiclediagnostic.activity.HealthCardActivity",
                i -> i.putExtra("vin", VIN).putExtra("count", 2)
                .putExtra("vehicleHealthCheckId", "9").putExtra("lastUpdated", "2026-12-17T06:00:00Z"));
        extras.put("adrenox.requestaccess.activities.CarDetailsActivity", i -> i.putExtra("screenname", "home")
                .putExtra("vehiclelist", new ArrayList<>(List.of(CAR))).putExtra("SelectecPosition", 0));
        extras.put("adrenox.requestaccess.activities.CarListActivity",
                i -> i.putExtra("userObj", user)); // no caller: its read
        extras.put("adrenox.requestaccess.activities.TermsAndConditionsActivity", i -> i.putExtra("name", "help"));
        extras.put("adrenox.requestaccess.activities.UserProfileActivity", i -> i.putExtra("userObj", user));
        extras.put("cv.loginsign.activity.UserProfileDriverActivity",
                i -> i.putExtra("userObj", user).putExtra("driverID", 7));
        extras.put("cv.common.activities.CVDriverHomeActivity", i -> i.putExtra("userObj", user).putExtra("role", "driver"));
        extras.put("cv.common.activities.CVOwnerHomeActivity",
                i -> i.putExtra("userObj", user).putExtra("role", "owner")); // no caller
        extras.put("cv.loginsign.activity.UserProfileVehicleInfoActivity", i -> i.putExtra("vehicle", CAR));
        extras.put("adrenox.routeandplace.activity.RouteAndPlaceNavigationActivity",
                i -> i.putExtra("tabSelected", "Routes").putExtra("vin", VIN));
        extras.put("adrenox.routeandplace.activity.ViewRoutesActivity", i -> i.putExtra("routePage", "viewroutes")
                .putExtra("data", model(DateList.class, "{tripDetailsId:3, tripName:'Home@Office', latitudeLongitudes:'{1:\"18.5,73.8\",2:[[]],3:\"18.6,73.9\"}'}")));
        extras.put("adrenox.routedeviation.activities.RouteDeviationNavigationActivity",
                i -> i.putExtra("vin", VIN).putExtra("type", "save"));
        extras.put("adrenox.sharemycarrequestaccess.activity.RAShareMyCarActivity", i -> i.putExtra("VehicleDetails",
                model(RAMyVehicle.class, "{vin:'" + VIN + "', model:'XUV', users:[]}")));
        extras.put("adrenox.smarthome.activities.SmartHomeDetailsActivity",
                i -> i.putExtra("input_type", "new_home_configuration")
                .putExtra("vin", VIN).putExtra("encryptedVin", "ENC0001"));
        extras.put("adrenox.smarthome.activities.VendorDeviceListActivity",
                i -> i.putExtra("input_type", "new_home_configuration")
                .putExtra("SmartHomeVendorName", "Philips"));
        extras.put("adrenox.timefence.activites.TimeFenceListActivity",
                i -> i.putExtra("userID", "9876543210").putExtra("vin", VIN)
                .putExtra("vehiclelist", 1));
        extras.put("adrenox.timefence.activites.TimeFenceAddActivity",
                i -> i.putExtra("userID", "9876543210").putExtra("vin", VIN)
                .putExtra("vehiclelist", 1));
        extras.put("cropperlibrary.CropImageActivity", i -> { // no caller in the tree: the bundle that it reads
            Bundle bundle = new Bundle();
            bundle.putParcelable("CROP_IMAGE_EXTRA_OPTIONS", new CropImageOptions());
            i.putExtra("CROP_IMAGE_EXTRA_BUNDLE", bundle);
        });
        extras.put("cv.consignmentmanagement.driver.activity.DriverTripDetailActivity",
                i -> i.putExtra("tripDetailsId", "5"));
        extras.put("cv.consignmentmanagement.owner.activity.ConsignmentTripSummaryActivity",
                i -> i.putExtra("trip_edit_data", "5")
                .putExtra("status", "completed"));
        extras.put("cv.consignmentmanagement.owner.activity.TripPublishActivity", i -> i.putExtra("trip_edit_data", "5"));
        extras.put("cv.consignmentmanagement.owner.activity.SelectVehicleDriverActivity",
                i -> i.putExtra("select_type", "vehicle"));
        extras.put("cv.digilocker.activity.CVDigiLockerDocumentDetailsActivity", i -> i.putExtra("VehicleNum", "MH01AB1234")
                .putExtra("VehicleID", "11").putExtra("DocType", "RVCER").putExtra("DocName", "Registration"));
        extras.put("cv.expensemanagement.activity.VehicleExpenseActivity",
                i -> i.putExtra("vehicleID", "11").putExtra("vehicleNum", "MH01AB1234"));
        extras.put("cv.expensemanagement.activity.VehicleExpenseTypeDetailsActivity", i -> i.putExtra("vehicleID", "11")
                .putExtra("vehicleNum", "MH01AB1234").putExtra("Expense_Type", "Fuel").putExtra("Category_ID", 1));
        extras.put("cv.fleetannouncement.activity.CVAnnouncementCommentDetailsActivity",
                i -> i.putExtra("CV_FLEET_ANNOUNCMENT_OBJECT",
                model(FleetAnnouncementModel.class, "{id:4, title:'Holiday', createdOn:'2026-12-16 09:00:00'}")));
        extras.put("cv.vehiclechecklist.activities.ChecklistHistoryVehicleDetailsActivity",
                i -> i.putExtra("overall_remarks", "Fine")
                .putExtra("vehicle_number", "MH01AB1234")
                .putParcelableArrayListExtra("history_checklist_details", new ArrayList<>()));
        return extras;
    }

    private static <T> T model(Class<T> type, String json) {
        return new Gson().fromJson(json, type);
    }

    @Test
    public void everyScreenOpens() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ActivityInfo[] screens = app.getPackageManager()
                .getPackageInfo(app.getPackageName(), PackageManager.GET_ACTIVITIES).activities;
        Map<String, Consumer<Intent>> extras = callersExtras();
        List<String> faults = new ArrayList<>();
        int opened = 0;
        for (ActivityInfo screen : screens) {
            Intent intent = new Intent().setClassName(app, screen.name);
            extras.getOrDefault(screen.name.substring("com.torvirel.".length()), i -> { }).accept(intent);
            boolean backTapped = false;
            try {
                ActivityController<? extends Activity> controller =
                        Robolectric.buildActivity(Class.forName(screen.name).asSubclass(Activity.class), intent);
                try {
                    controller.setup();
                    ShadowLooper.idleMainLooper();
                    opened++;
                    Activity shown = controller.get();
                    View back = shown.findViewById(R.id.img_back);
                    if (back != null && back.isShown()) {
                        int pages = pages(shown);
                        shadowOf(shown).clearNextStartedActivities();
                        backTapped = true;
                        Jobs.tap(back);
                        ShadowLooper.idleMainLooper();
                        if (!shown.isFinishing() && pages(shown) == pages && shadowOf(shown).getNextStartedActivity() == null) {
                            faults.add(screen.name + ": the back arrow leaves it as it was"); // not closed, popped or covered (a new task)
                        }
                    }
                } finally { // a screen that failed half-way may fail again going down
                    quietly(() -> controller.pause().stop().destroy());
                }
            } catch (Throwable crash) {
                Throwable fault = crash;
                while (fault.getCause() != null && !isResourceFault(fault)) fault = fault.getCause();
                String line = screen.name + ": " + fault + " at " + firstAppFrame(fault);
                if (isResourceFault(fault) || backTapped) faults.add(line);
                System.out.println("NOT OPENED " + line);
            }
            // work that a failed screen left queued must not reach the next one
            for (int i = 0; i < 5; i++) {
                quietly(() -> Thread.sleep(20));
                quietly(ShadowLooper::idleMainLooper); // answers to a closed screen may fail
            }
        }
        System.out.println("OPENED " + opened + " of " + screens.length);
        assertTrue(String.join("\n", faults), faults.isEmpty());
    }

    /** The pages that the screen's back would pop. */
    private static int pages(Activity screen) {
        if (!(screen instanceof FragmentActivity)) return 0;
        int pages = ((FragmentActivity) screen).getSupportFragmentManager().getBackStackEntryCount();
        for (Fragment page : ((FragmentActivity) screen).getSupportFragmentManager().getFragments()) {
            pages += page.getChildFragmentManager().getBackStackEntryCount();
        }
        return pages;
    }

    private interface Step {
        void run() throws Exception;
    }

    private static void quietly(Step step) {
        try {
            step.run();
        } catch (Throwable ignored) {
            // printed where the screen failed
        }
    }

    private static StackTraceElement firstAppFrame(Throwable t) {
        for (StackTraceElement frame : t.getStackTrace()) {
            if (frame.getClassName().startsWith("com.torvirel")) return frame;
        }
        return t.getStackTrace().length > 0 ? t.getStackTrace()[0] : null;
    }

    private static boolean isResourceFault(Throwable t) {
        String message = String.valueOf(t.getMessage());
        return t instanceof Resources.NotFoundException || t instanceof InflateException
                || t instanceof ClassNotFoundException || t instanceof NoClassDefFoundError
                || t instanceof ClassCastException
                || t instanceof IllegalStateException && message.toLowerCase().contains("theme")
                || t instanceof IllegalArgumentException && message.contains("CoordinatorLayout")
                || t instanceof NullPointerException && message.startsWith("Missing required view")
                || t instanceof IndexOutOfBoundsException && message.startsWith("setSpan");
    }
}

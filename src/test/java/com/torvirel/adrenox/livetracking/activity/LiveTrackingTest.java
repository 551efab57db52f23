package com.torvirel.adrenox.livetracking.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.torvirel.adrenox.alerts.activity.NotificationActivity;
import com.torvirel.adrenox.application.MahindraApplication;
import com.torvirel.adrenox.common.models.User;
import com.torvirel.adrenox.requestaccess.activities.LoginSignActivity;
import com.torvirel.adrenox.requestaccess.requests.ApiClient;
import com.torvirel.adrenox.sharecarlocation.activity.ShareLocationActivity;
import com.torvirel.adrenox.testing.Jobs;
import com.torvirel.bluesensepluscv.R;
import com.torvirel.cv.common.activities.CVDriverHomeActivity;
import com.torvirel.cv.common.activities.CVOwnerHomeScreenActivity;

import java.time.Duration;

import backend.Backend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

// Watch the vehicle live from the owner's home: a position the car reports meanwhile arrives on the event stream,
// the live share by SMS opens the SMS app with the link, and leaving the screen stops tracking; an alert's
// Track My Vehicle action tapped while the app isn't running opens live tracking through the owner's or the driver's home.
@RunWith(RobolectricTestRunner.class)
public class LiveTrackingTest {
    private Backend backend;
    private JsonObject owner;

    @Before
    public void signIn() throws Exception {
        backend = Jobs.start();
        owner = Jobs.signIn(backend, 1);
        owner.add("vehicleList", JsonParser.parseString("[{id:7, vin:'MA1VIN001', encrptVin:'ENC001', registrationNumber:'MH12AB1234', subscriptionStatus:true}]"));
        backend.store.insert("vehicle_status", JsonParser.parseString("{vin:'MA1VIN001', connected:1, ign:1, wkpSrc:'ignition'}").getAsJsonObject());
        position(1_700_000_000_000L, 12.97, 77.59);
        position(1_700_000_060_000L, 12.98, 77.60);
    }

    private void position(long time, double latitude, double longitude) {
        JsonObject position = new JsonObject();
        position.addProperty("vin", "MA1VIN001");
        position.addProperty("time", time);
        position.addProperty("latitude", latitude);
        position.addProperty("longitude", longitude);
        position.addProperty("heading", 90);
        position.addProperty("speed", 42);
        backend.store.insert("positions", position);
    }

    @After
    public void stopBackend() throws Exception {
        backend.stop();
    }

    @Test
    public void theCarsPositionsArriveLive() throws Exception {
        User user = new Gson().fromJson(owner, User.class);
        ApiClient.getInstance().getUserDetails().setValue(user);
        CVOwnerHomeScreenActivity home = Robolectric.buildActivity(CVOwnerHomeScreenActivity.class,
                LoginSignActivity.homeIntent(MahindraApplication.appContext, user, true)).setup().get();
        Jobs.await(() -> MahindraApplication.getInstance().fleetData != null);
        TextView findVehicle = home.findViewById(R.id.cv_vehicle_live_find_car_btn);
        assertEquals("Find vehicle", findVehicle.getText().toString());
        Jobs.touch(findVehicle);
        Jobs.await(() -> shadowOf(home).peekNextStartedActivity().getComponent().getClassName().equals(LiveTrackingActivity.class.getName()));
        ActivityController<LiveTrackingActivity> controller = Robolectric.buildActivity(LiveTrackingActivity.class,
                shadowOf(home).getNextStartedActivity()).setup();
        LiveTrackingActivity screen = controller.get();

        Jobs.await(() -> screen.vehicleLocation != null && screen.vehicleLocation.getLatitude() == 12.98);
        assertEquals(77.60, screen.vehicleLocation.getLongitude(), 1e-9);
        Jobs.await(() -> !backend.store.all("live_tracking").isEmpty()); // the home's state already held the latest position
        assertEquals("ENC001", backend.store.all("live_tracking").get(0).get("vin").getAsString());
        Jobs.await(() -> screen.countDownTimer != null); // the stream is open
        position(1_700_000_120_000L, 12.99, 77.61); // reported while the screen is open
        Jobs.await(() -> screen.vehicleLocation.getLatitude() == 12.99);
        assertEquals(77.61, screen.vehicleLocation.getLongitude(), 1e-9);
        assertEquals("42km/h", ((TextView) screen.findViewById(R.id.tvSpeed)).getText().toString()); // the speed with its unit
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61)); // a minute with no position: the offline panel
        Jobs.touch(screen.findViewById(R.id.tv_offline_vehicle_speed));
        TextView said = ShadowDialog.getLatestDialog().findViewById(R.id.tv_alert_text_date);
        assertEquals(screen.getString(R.string.device_disconnected_due_to_network), said.getText().toString());

        shadowOf(MahindraApplication.appContext.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_SEND).setType("text/plain"), new ResolveInfo());
        Jobs.click(screen, R.id.iv_share_live_track);
        ShareLocationActivity share = Jobs.follow(screen, ShareLocationActivity.class);
        share.shareDialog.findViewById(R.id.cl_msg).performClick();
        Jobs.await(() -> "sms:".equals(shadowOf(share).peekNextStartedActivity().getData().toString()));
        Intent sms = shadowOf(share).getNextStartedActivity();
        JsonObject shared = backend.store.first("location_shares", s -> true);
        assertTrue(sms.getStringExtra("sms_body").contains(shared.get("url").getAsString()));
        assertTrue(shared.get("expiresAt").getAsLong() > System.currentTimeMillis());

        controller.pause().stop();
        Jobs.await(() -> backend.store.all("live_tracking").isEmpty());
    }

    @Test
    public void aTrackActionTappedWithTheAppClosedOpensLiveTracking() throws Exception {
        trackTappedWithTheAppClosed(CVOwnerHomeScreenActivity.class);
    }

    @Test
    public void aDriversTrackActionTappedWithTheAppClosedOpensLiveTracking() throws Exception {
        JsonObject driver = Jobs.signIn(backend, 2);
        driver.add("owner", owner.get("id"));
        driver.add("vehicleIds", JsonParser.parseString("[7]"));
        trackTappedWithTheAppClosed(CVDriverHomeActivity.class);
    }

    private void trackTappedWithTheAppClosed(Class<? extends Activity> homeType) throws Exception {
        Intent tap = new Intent(MahindraApplication.appContext, NotificationActivity.class).setAction("Track My Vehicle")
                .putExtra("alertEncryptedVin", "ENC001");
        Activity home = Jobs.homeFromTap(tap, homeType);
        Jobs.await(() -> shadowOf(home).peekNextStartedActivity() != null);
        assertEquals(LiveTrackingActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }
}

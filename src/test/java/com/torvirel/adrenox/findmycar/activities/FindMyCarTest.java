package com.torvirel.adrenox.findmycar.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;

import com.evtetro.sdk.maps.annotations.Marker;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.torvirel.adrenox.application.MahindraApplication;
import com.torvirel.adrenox.common.utils.CommonHelper;
import com.torvirel.adrenox.common.views.TitleBarView;
import com.torvirel.adrenox.sharecarlocation.activity.ShareLocationActivity;
import com.torvirel.adrenox.testing.Jobs;
import com.torvirel.bluesensepluscv.R;

import java.util.ArrayList;

import backend.Backend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

// Find my car: the car's last reported position is marked on the map with the weather there.
@RunWith(RobolectricTestRunner.class)
public class FindMyCarTest {
    private Backend backend;

    @Before
    public void signIn() throws Exception {
        backend = Jobs.start();
        Jobs.signIn(backend, 1).add("vehicleList", JsonParser.parseString("[{vin:'MA1VIN001', encryptVin:'ENC001'}]"));
        position(1_700_000_000_000L, 18.40, 73.70);
        position(1_700_000_600_000L, 18.52, 73.85);
        weather("204848", 18.5, 73.9, "Sunny", 31.5);
        weather("206678", 28.6, 77.2, "Haze", 22.0);
    }

    private void position(long time, double latitude, double longitude) {
        JsonObject position = new JsonObject();
        position.addProperty("vin", "MA1VIN001");
        position.addProperty("time", time);
        position.addProperty("latitude", latitude);
        position.addProperty("longitude", longitude);
        backend.store.insert("positions", position);
    }

    private void weather(String key, double latitude, double longitude, String text, double temperature) {
        JsonObject place = new JsonObject();
        place.addProperty("key", key);
        place.addProperty("latitude", latitude);
        place.addProperty("longitude", longitude);
        place.addProperty("weatherText", text);
        place.addProperty("weatherIcon", 1);
        place.addProperty("temperature", temperature);
        backend.store.insert("weather", place);
    }

    @After
    public void stopBackend() throws Exception {
        backend.stop();
    }

    private FindMyCarActivity open() throws Exception {
        Intent intent = new Intent(MahindraApplication.appContext, FindMyCarActivity.class)
                .putExtra("vin", "MA1VIN001").putExtra("encryptedVin", "ENC001");
        FindMyCarActivity screen = Robolectric.buildActivity(FindMyCarActivity.class, intent).setup().get();
        // Play services report the location settings satisfied.
        new LocationSettingsCallback(screen).onSuccess(null);
        Jobs.await(() -> screen.vinSuffix != null);
        return screen;
    }

    @Test
    public void theCarIsMarkedWithTheWeatherThere() throws Exception {
        FindMyCarActivity screen = open();
        Marker car = screen.evtetroMap.getMarkers().get(0);
        assertEquals(18.52, car.getPosition().getLatitude(), 1e-9);
        assertEquals("31.5", car.getTitle());
        assertEquals("Sunny~1", car.getSnippet());
    }

    // Location settings that can't be met (here Play services report them unavailable): the car
    // is still marked.
    @Test
    public void theCarShowsWhenLocationSettingsCantBeMet() throws Exception {
        Intent intent = new Intent(MahindraApplication.appContext, FindMyCarActivity.class)
                .putExtra("vin", "MA1VIN001").putExtra("encryptedVin", "ENC001");
        FindMyCarActivity screen = Robolectric.buildActivity(FindMyCarActivity.class, intent).setup().get();
        Jobs.await(() -> screen.vinSuffix != null);
        assertEquals("31.5", screen.evtetroMap.getMarkers().get(0).getTitle());
    }

    // The title bar's hint icon shows the hint's text.
    @Test
    public void theHintIconShowsTheHint() throws Exception {
        FindMyCarActivity screen = open();
        Jobs.touch(((TitleBarView) screen.findViewById(R.id.title_bar_find_my_car)).infoHintIcon);
        Dialog hint = ShadowDialog.getLatestDialog();
        assertTrue(hint.isShowing() && hint.findViewById(R.id.btn_info_hint_ok) != null);
        ArrayList<View> text = new ArrayList<>();
        hint.getWindow().getDecorView().findViewsWithText(text, screen.getString(R.string.info_hint_text), View.FIND_VIEWS_WITH_TEXT);
        assertTrue(text.get(0).isShown());
    }

    // Share the car's place by SMS: the link comes from the server.
    @Test
    public void theCarsPlaceIsShared() throws Exception {
        shadowOf(MahindraApplication.getInstance()).grantPermissions("android.permission.ACCESS_FINE_LOCATION");
        LocationManager locations = (LocationManager) MahindraApplication.appContext.getSystemService("location");
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location phone = new Location(LocationManager.GPS_PROVIDER);
        phone.setLatitude(18.50);
        phone.setLongitude(73.80);
        shadowOf(locations).setLastKnownLocation(LocationManager.GPS_PROVIDER, phone);
        shadowOf(MahindraApplication.appContext.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_SEND).setType("text/plain"), new ResolveInfo());
        FindMyCarActivity screen = open();

        Jobs.click(screen, R.id.btn_share_car_location);
        ShareLocationActivity share = Jobs.follow(screen, ShareLocationActivity.class);
        Jobs.await(() -> share.shareUrl != null);
        JsonObject shared = backend.store.first("location_shares", s -> s.has("lat"));
        assertEquals("18.52", shared.get("lat").getAsString());
        assertEquals(shared.get("url").getAsString(), share.shareUrl);
        share.shareDialog.findViewById(R.id.cl_msg).performClick();
        assertEquals("sms:", shadowOf(share).getNextStartedActivity().getData().toString());
    }

    // The car shared live (as live tracking's share icon opens the share screen), then Stop sharing:
    // "No" keeps the share, "Yes" stops it.
    @Test
    public void theCarsLiveShareIsStoppedOnlyOnYes() throws Exception {
        Intent live = new Intent(MahindraApplication.appContext, ShareLocationActivity.class).putExtra("inputType", "live_tracking")
                .putExtra("vin", "ENC001").putExtra("share", "car").putExtra("shareLocationCount", "0")
                .putExtra("latitude", 18.52).putExtra("longitude", 73.85);
        ShareLocationActivity share = Robolectric.buildActivity(ShareLocationActivity.class, live).setup().get();
        share.shareDialog.findViewById(R.id.cl_whtsapp).performClick();
        Jobs.await(() -> backend.store.first("location_shares", s -> s.has("expiresAt")) != null);
        FindMyCarActivity screen = open();

        Jobs.click(screen, R.id.btn_stop_share_location);
        CommonHelper.alertDialog.findViewById(R.id.common_alert_negativeButton).performClick();
        assertFalse(screen.stopShareViewModel.stopShareRequested);
        assertTrue(backend.store.first("location_shares", s -> s.has("expiresAt")).get("active").getAsBoolean());
        Jobs.click(screen, R.id.btn_stop_share_location);
        CommonHelper.alertDialog.findViewById(R.id.common_alert_positiveButton).performClick();
        Jobs.await(() -> screen.getString(R.string.location_sharing_stopped).equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(backend.store.first("location_shares", s -> s.has("expiresAt")).get("active").getAsBoolean());
    }
}

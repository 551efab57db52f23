package com.torvirel.adrenox.tbtnavigation.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.location.Address;
import android.location.Location;
import android.widget.TextView;

import com.evtetro.sdk.services.api.GeocoderTask;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.torvirel.adrenox.application.MahindraApplication;
import com.torvirel.adrenox.common.views.TitleBarView;
import com.torvirel.adrenox.journeyplanner.models.PlaceObject;
import com.torvirel.adrenox.testing.Jobs;
import com.torvirel.bluesensepluscv.R;

import java.util.List;
import java.util.Locale;

import backend.Backend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

// Send a place to the car: where the user stands, found on the navigation screen, is pushed to the car's navigation;
// so is a route through a stop, planned from there, which shows the forecast at the destination.
@RunWith(RobolectricTestRunner.class)
public class SendPlaceToCarTest {
    private Backend backend;

    @Before
    public void signIn() throws Exception {
        backend = Jobs.start();
        Jobs.signIn(backend, 1);
    }

    @After
    public void stopBackend() throws Exception {
        shadowOf(GeocoderTask.geocoder()).setFromLocation(List.of());
        backend.stop();
    }

    @Test
    public void theShownPlaceIsPushedToTheCar() throws Exception {
        // As the owner home's navigation button opens it.
        TurnByTurnNavigationActivity screen = Robolectric.buildActivity(TurnByTurnNavigationActivity.class,
                new Intent(MahindraApplication.appContext, TurnByTurnNavigationActivity.class)
                        .putExtra("encryptVin", "ENC1").putExtra("vin", "MA1VIN001")).setup().get();
        Address address = new Address(Locale.ENGLISH);
        address.setFeatureName("FC Road");
        address.setAddressLine(0, "FC Road, Pune, Maharashtra");
        address.setLocality("Pune");
        shadowOf(GeocoderTask.geocoder()).setFromLocation(List.of(address));
        Location fix = new Location("gps");
        fix.setLatitude(18.52);
        fix.setLongitude(73.84);
        screen.onLocationChanged(fix);
        Jobs.await(() -> !"--".equals(screen.locationAddressView.getText().toString()));

        Jobs.click(screen, R.id.tbt_btn_send_to_car);
        Jobs.await(() -> !backend.store.all("pushes").isEmpty());
        JsonObject push = backend.store.all("pushes").get(0);
        assertEquals("18.52,73.84", push.get("coordinates").getAsString());
        assertEquals(screen.placeNameView.getText().toString(), push.get("locationName").getAsString());
        // The car took it: the screen says so.
        Jobs.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.tv_alert_text_date) != null);
        assertEquals(screen.getString(R.string.user_alert_text),
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_alert_text_date)).getText().toString());
        TitleBarView titleBar = screen.findViewById(R.id.tbt_title_bar);
        assertEquals(0, Jobs.top(titleBar)); // the title bar comes first
        Jobs.touch(titleBar.backIcon);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void aRouteWithAStopIsSentToTheCar() throws Exception {
        TBTMultiWayPointActivity screen = planner();
        Jobs.row(screen.binding.startEndRecycler, 0).findViewById(R.id.ivAddWayPoint).performClick();
        shadowOf(screen).receiveResult(shadowOf(screen).getNextStartedActivity(), 2, new Intent()
                .putExtra("placeObject", new PlaceObject("Devanahalli Fort", 13.2437, 77.7126, "Devanahalli, Bengaluru")));
        Jobs.await(() -> screen.routeList.size() == 5); // the line through the stop (it holds each end twice)

        screen.sendToCarButton.performClick();
        Jobs.await(() -> !backend.store.all("pushes").isEmpty());
        JsonObject push = backend.store.all("pushes").get(0);
        assertEquals("Jayanagar@Devanahalli Fort@Nandi Hills", push.get("tripName").getAsString());
        assertEquals("{1:\"12.925,77.583\",2:[[13.2437,77.7126]],3:\"13.3702,77.6835\"}", push.get("latitudeLongitudes").getAsString());
    }

    // The destination is an hour's drive away: its forecast for the hour of arrival shows.
    @Test
    public void theForecastForTheArrivalShows() throws Exception {
        backend.store.insert("weather", (JsonObject) JsonParser.parseString("{key:'188532', latitude:13.37, longitude:77.68, weatherText:'Mist', weatherIcon:11, temperature:19.5}"));
        TBTMultiWayPointActivity screen = planner();
        Jobs.await(() -> "Mist".contentEquals(screen.weatherMsgText.getText()));
        assertEquals("19.5  ℃", screen.temperatureText.getText().toString());
    }

    /** As the navigation screen's route button opens it, from where the user stands to the destination. */
    private static TBTMultiWayPointActivity planner() {
        return Robolectric.buildActivity(TBTMultiWayPointActivity.class,
                new Intent(MahindraApplication.appContext, TBTMultiWayPointActivity.class)
                        .putExtra("current_loc_lat", 12.925).putExtra("current_loc_lng", 77.583).putExtra("source_name", "Jayanagar")
                        .putExtra("destination_name", "Nandi Hills").putExtra("destination_loc_lat", 13.3702)
                        .putExtra("destination_loc_lng", 77.6835).putExtra("vin", "MA1VIN001")).setup().get();
    }
}

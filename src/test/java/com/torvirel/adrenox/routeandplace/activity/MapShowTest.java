package com.torvirel.adrenox.routeandplace.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.location.Location;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.torvirel.adrenox.application.MahindraApplication;
import com.torvirel.adrenox.testing.Jobs;
import com.torvirel.bluesensepluscv.R;

import java.util.List;

import backend.Backend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

// A saved place shown on the map: its weather shows, it is sent to the car, and it can be un-saved.
@RunWith(RobolectricTestRunner.class)
public class MapShowTest {
    private Backend backend;
    private JsonObject gym;

    @Before
    public void signIn() throws Exception {
        backend = Jobs.start();
        gym = new JsonObject();
        gym.add("userId", Jobs.signIn(backend, 1).get("id"));
        gym.addProperty("locationName", "Gym");
        gym.addProperty("coordinates", "12.9507,77.5848");
        gym.addProperty("pointsName", "Basavanagudi, Bengaluru");
        backend.store.insert("places", gym).addProperty("favLocId", gym.get("id").getAsString());
    }

    @After
    public void stopBackend() throws Exception {
        backend.stop();
    }

    /** The map as the saved-places list opens it for the place. */
    private MapShowActivity open() {
        return Robolectric.buildActivity(MapShowActivity.class, new Intent(MahindraApplication.appContext, MapShowActivity.class)
                .putExtra("coordinates", "12.9507,77.5848").putExtra("locName", "Gym").putExtra("pointName", "Basavanagudi, Bengaluru")
                .putExtra("tripId", gym.get("favLocId").getAsString()).putExtra("pageName", "placePage")).setup().get();
    }

    @Test
    public void theDestinationsForecastShows() throws Exception {
        JsonObject weather = new JsonObject();
        weather.addProperty("key", "204108");
        weather.addProperty("latitude", 12.97);
        weather.addProperty("longitude", 77.59);
        weather.addProperty("weatherText", "Light rain");
        weather.addProperty("weatherIcon", 12);
        weather.addProperty("temperature", 27.5);
        backend.store.insert("weather", weather);
        MapShowActivity map = open();
        Location fix = new Location("gps");
        fix.setLatitude(12.9352);
        fix.setLongitude(77.6245);
        map.onLocationChanged(fix);
        Jobs.await(() -> map.findViewById(R.id.tvWeatherTemp) != null);
        assertEquals("27.5", ((TextView) map.findViewById(R.id.tvWeatherTemp)).getText().toString());
        assertEquals("27.5  ℃ Light rain", ((TextView) map.findViewById(R.id.tv_weather_alert_text)).getText().toString()); // the panel
    }

    @Test
    public void theShownPlaceIsSentToTheCar() throws Exception {
        MapShowActivity map = open();
        Jobs.click(map, R.id.tbt_btn_send_to_car);
        Jobs.await(() -> !backend.store.all("pushes").isEmpty());
        JsonObject push = backend.store.all("pushes").get(0);
        assertEquals("Gym", push.get("locationName").getAsString());
        assertEquals("12.9507,77.5848", push.get("coordinates").getAsString());
        assertEquals(List.of(gym), backend.store.all("places"));
        Jobs.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.tv_alert_text_date) != null);
        assertEquals(map.getString(R.string.user_alert_text),
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_alert_text_date)).getText().toString());
    }

    @Test
    public void theSavedButtonUnsavesThePlace() throws Exception {
        MapShowActivity map = open();
        Jobs.click(map, R.id.tbt_btn_save);
        Jobs.await(() -> backend.store.all("places").isEmpty());
        Jobs.await(() -> map.getString(R.string.save).equals(map.saveButton.getText().toString()));
    }
}

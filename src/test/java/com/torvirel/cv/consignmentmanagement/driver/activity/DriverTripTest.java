package com.torvirel.cv.consignmentmanagement.driver.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.location.Location;
import android.location.LocationManager;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.torvirel.adrenox.application.MahindraApplication;
import com.torvirel.adrenox.common.preferences.EncryptedPreferences;
import com.torvirel.adrenox.testing.Jobs;
import com.torvirel.bluesensepluscv.R;
import com.torvirel.cv.consignmentmanagement.driver.fragment.CompletedFragment;
import com.torvirel.cv.consignmentmanagement.driver.fragment.UpcomingFragment;
import com.torvirel.cv.consignmentmanagement.owner.activity.ConsignmentManagementActivity;
import com.torvirel.cv.consignmentmanagement.owner.fragment.InTransitFragment;

import java.io.FileOutputStream;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;

import backend.Backend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

// Run a trip: the driver opens the due trip from the trip list, starts it at its start, picks up
// and drops its order with a proof photo each (navigating to each stop), ends it and leaves
// feedback; the backend keeps each step. The owner's In transit tab lists the running trip, the
// driver's completed tab the ended one.
@RunWith(RobolectricTestRunner.class)
public class DriverTripTest {
    private Backend backend;
    private JsonObject owner, trip;

    @Before
    public void signIn() throws Exception {
        backend = Jobs.start();
        owner = Jobs.signIn(backend, 1);
        owner.add("vehicleList", JsonParser.parseString("[{id:7, vin:'V7', registrationNumber:'MH12AB1234', vehicleName:'Furio 7'}]"));
        JsonObject driver = Jobs.signIn(backend, 2);
        driver.add("owner", owner.get("id"));
        MahindraApplication.getInstance().lastRequestCode = driver.get("id").getAsInt();
        LocalDateTime now = LocalDateTime.now(), dueAt = now.minusMinutes(10);
        if (!dueAt.toLocalDate().equals(now.toLocalDate())) dueAt = now.toLocalDate().atStartOfDay(); // still on today's list
        String due = dueAt.format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
        trip = backend.store.insert("trips", (JsonObject) JsonParser.parseString("{tripName:'Pune run', tripNumber:'TRIP9', tripStatus:1, vehId:'7',"
                + " tripScheduledStartTime:'" + due + "', owner:" + owner.get("id") + ", driverId:" + driver.get("id") + ","
                + " startLocationlat:18.5, startLocationlon:73.8, endLocationlat:18.7, endLocationlon:73.8, orders:[{orderId:1, orderNo:'TRIP9-1',"
                + " consignmentType:1, orderStatus:1, pickup:{address:'Chakan', lat:18.55, lon:73.8, reachBy:'" + due + "'},"
                + " drop:{address:'Sinnar', lat:18.65, lon:73.8, reachBy:'" + due + "'}}], tripScheduledEndTime:'" + due + "'}"));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.ACCESS_FINE_LOCATION);
        Location phone = new Location("gps"); // the phone's last fix
        phone.setLatitude(18.52);
        phone.setLongitude(73.85);
        shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService("location")).setLastKnownLocation(LocationManager.GPS_PROVIDER, phone);
    }

    @After
    public void stopBackend() throws Exception {
        backend.stop();
    }

    /** Opens the stop in the given row, goes there (the navigation opens) and reports it reached. */
    private static DriverOrderPickupActivity reach(ActivityController<DriverConsignmentOrderActivity> stops, int row) throws Exception {
        Object shown = stops.get().orderList;
        stops.pause().resume(); // back on the trip's stops, which are loaded again
        Jobs.await(() -> stops.get().orderList != shown);
        shadowOf(stops.get()).clearNextStartedActivities();
        Jobs.row(stops.get().orderRecyclerView, row).performClick();
        DriverOrderPickupActivity stop = Jobs.follow(stops.get(), DriverOrderPickupActivity.class);
        shadowOf(stop).clearNextStartedActivities(); // the map's location permission requests
        Jobs.touch(stop.startPickupButton);
        CVNavigationViewActivity navigation = Jobs.follow(stop, CVNavigationViewActivity.class);
        Jobs.await(() -> navigation.etaText.length() > 0); // the route found
        assertFalse(navigation.isFinishing());
        Jobs.touch(stop.startPickupButton);
        return stop;
    }

    /** Confirms the pick-up or drop with one photo from the camera. */
    private void confirm(DriverOrderPickupActivity stop, int orderStatus) throws Exception {
        DriverPickupDropConfirmActivity confirm = Jobs.follow(stop, DriverPickupDropConfirmActivity.class);
        Jobs.click(confirm, R.id.cm_pick_drop_img_one);
        Intent camera = shadowOf(confirm).peekNextStartedActivityForResult().intent;
        try (FileOutputStream photo = new FileOutputStream(DriverPickupDropConfirmActivity.firstPhotoPath)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, photo);
        }
        shadowOf(confirm).receiveResult(camera, Activity.RESULT_OK, null);
        Jobs.touch(confirm.findViewById(R.id.cm_pick_drop_done_btn));
        Jobs.await(() -> backend.store.all("uploads").size() == orderStatus - 1);
        assertEquals(orderStatus, trip.getAsJsonArray("orders").get(0).getAsJsonObject().get("orderStatus").getAsInt());
    }

    @Test
    public void theDriverRunsTheTrip() throws Exception {
        DriverTripManagementActivity trips = Robolectric.buildActivity(DriverTripManagementActivity.class).setup().get();
        UpcomingFragment upcoming = (UpcomingFragment) trips.getSupportFragmentManager().getFragments().get(0);
        Jobs.await(() -> upcoming.tripAdapter.getItemCount() == 1);
        Jobs.row(upcoming.recyclerView, 0).findViewById(R.id.cm_scheduled_layout).performClick();
        Jobs.await(() -> shadowOf(trips).peekNextStartedActivity() != null);
        ActivityController<DriverConsignmentOrderActivity> stops = Robolectric.buildActivity(DriverConsignmentOrderActivity.class,
                shadowOf(trips).getNextStartedActivity()).create();
        Object built = stops.get().orderList;
        stops.start().postCreate(null).resume().visible();
        Jobs.await(() -> stops.get().orderList != built); // the load of the first resume, before reach's own

        reach(stops, 0);
        Jobs.await(() -> trip.get("tripStatus").getAsInt() == 2);
        String driverSession = EncryptedPreferences.getString(MahindraApplication.appContext, "JWTTOKEN"); // the owner's phone
        EncryptedPreferences.putString(MahindraApplication.appContext, "JWTTOKEN", "Bearer " + backend.store.openSession(owner));
        ConsignmentManagementActivity consignments = Robolectric.buildActivity(ConsignmentManagementActivity.class).setup().get();
        Jobs.touch(consignments.tabLayout.getTabAt(1).view);
        InTransitFragment inTransit = (InTransitFragment) consignments.getSupportFragmentManager().getFragments().get(1);
        assertEquals("TRIP9", ((TextView) Jobs.row(inTransit.recyclerView, 0).findViewById(R.id.cm_trip_code)).getText().toString());
        EncryptedPreferences.putString(MahindraApplication.appContext, "JWTTOKEN", driverSession);
        confirm(reach(stops, 1), 2);
        confirm(reach(stops, 2), 3);
        reach(stops, 3);
        Jobs.await(() -> trip.get("tripStatus").getAsInt() == 4);

        shadowOf(stops.get()).clearNextStartedActivities();
        stops.pause().resume();
        Jobs.await(() -> shadowOf(stops.get()).peekNextStartedActivity() != null);
        CVDriverTripFeedback feedback = Jobs.follow(stops.get(), CVDriverTripFeedback.class);
        ((EditText) feedback.binding.feedbackInput).setText("Smooth run");
        feedback.binding.submitButton.performClick();
        Jobs.await(() -> trip.has("feedback"));

        trips.viewPager.setCurrentItem(1, false);
        CompletedFragment completed = (CompletedFragment) trips.getSupportFragmentManager().getFragments().get(1);
        completed.onResume();
        Jobs.await(() -> completed.tripAdapter != null && completed.tripAdapter.getItemCount() == 1);
        Jobs.row(completed.tripRecyclerView, 0);
        Jobs.touch(completed.fromDateField); // one touch opens the day's picker
        assertTrue(ShadowDialog.getLatestDialog() instanceof DatePickerDialog && ShadowDialog.getLatestDialog().isShowing());
    }
}

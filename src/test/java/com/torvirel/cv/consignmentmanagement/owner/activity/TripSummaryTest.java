package com.torvirel.cv.consignmentmanagement.owner.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.torvirel.adrenox.testing.Jobs;
import com.torvirel.bluesensepluscv.R;

import java.time.LocalDate;

import backend.Backend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

// Trip summary: the owner's completed trips of the day are listed, the filter keeps the consignment trips; a trip opens its summary, with
// the distance its vehicle reported, its order's pick-up with the customer, and the replay of its route.
@RunWith(RobolectricTestRunner.class)
public class TripSummaryTest {
    private Backend backend;

    @Before
    public void signIn() throws Exception {
        backend = Jobs.start();
        JsonObject owner = Jobs.signIn(backend, 1);
        owner.add("vehicleList", JsonParser.parseString("[{id:7, vin:'V7', registrationNumber:'MH12AB1234'}]"));
        JsonObject driver = Jobs.signIn(backend, 2);
        driver.add("owner", owner.get("id"));
        backend.store.insert("trips", (JsonObject) JsonParser.parseString("{tripName:'Pune run', tripNumber:'TRIP9', tripStatus:4, vehId:'7',"
                + " tripScheduledStartTime:'" + LocalDate.now() + " 06:00:00', startedAt:1000, endedAt:9000, owner:" + owner.get("id")
                + ", driverId:" + driver.get("id") + ", startLocationlat:18.5, startLocationlon:73.8, endLocationlat:18.7, endLocationlon:73.8,"
                + " orders:[{orderId:1, orderStatus:3, consignmentType:1, pickup:{lat:18.55, lon:73.8, customerName:'Mohan',"
                + " address:'Chakan'}, drop:{lat:18.65, lon:73.8, address:'Sinnar'}}]}"));
        backend.store.insert("trips", (JsonObject) JsonParser.parseString("{tripName:'Auto run', tripNumber:'AUTO1', tripStatus:4, vehId:'7',"
                + " ecosense:true, tripScheduledStartTime:'" + LocalDate.now() + " 05:00:00', owner:" + owner.get("id")
                + ", driverId:" + driver.get("id") + "}"));
        for (double latitude : new double[]{18.5, 18.6, 18.7}) {
            backend.store.insert("positions", (JsonObject) JsonParser.parseString("{vin:'V7', time:" + (int) (latitude * 10000 - 182000)
                    + ", latitude:" + latitude + ", longitude:73.8, speed:40}"));
        }
    }

    @After
    public void stopBackend() throws Exception {
        backend.stop();
    }

    @Test
    public void aCompletedTripShowsItsSummaryAndReplay() throws Exception {
        CVTripSummaryListActivity list = Robolectric.buildActivity(CVTripSummaryListActivity.class).setup().get();
        Jobs.await(() -> list.adapter.getItemCount() == 2);
        Jobs.touch(list.findViewById(R.id.iv_trip_history_filter)); // the filter sheet: its four choices
        RadioGroup choices = ShadowDialog.getLatestDialog().findViewById(R.id.filter_selection);
        assertEquals(4, choices.getChildCount());
        assertEquals(list.getString(R.string.cv_consignment_trips), ((RadioButton) choices.getChildAt(1)).getText().toString());
        Jobs.touch(choices.getChildAt(1));
        Button save = ShadowDialog.getLatestDialog().findViewById(R.id.filter_save_btn);
        assertEquals(list.getString(R.string.cv_save), save.getText().toString());
        Jobs.touch(save);
        assertEquals(1, list.adapter.getItemCount()); // the auto trip is left out
        Jobs.touch(list.fromDateInput); // one touch opens the day's picker
        DatePickerDialog from = (DatePickerDialog) ShadowDialog.getLatestDialog();
        assertTrue(from.isShowing());
        from.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        Jobs.row(list.recyclerView, 0).findViewById(R.id.cm_scheduled_layout).performClick();
        Jobs.await(() -> shadowOf(list).peekNextStartedActivity() != null);
        ConsignmentTripSummaryActivity summary = Jobs.follow(list, ConsignmentTripSummaryActivity.class);
        Jobs.await(() -> summary.distanceText.getText().toString().startsWith("22"));
        Jobs.row(summary.tripRecyclerView, 1).findViewById(R.id.ts_address_details).performClick();
        CVTripSummaryOrderDetailsActivity pickup = Jobs.follow(summary, CVTripSummaryOrderDetailsActivity.class);
        Jobs.await(() -> "Mohan".contentEquals(pickup.customerNameView.getText()));
        assertEquals("Chakan", pickup.customerAddressView.getText().toString());
        assertFalse(pickup.isFinishing());

        Jobs.click(summary, R.id.ic_trip_replay);
        ActivityController<CVTripReplayActivity> replay = Robolectric.buildActivity(CVTripReplayActivity.class,
                shadowOf(summary).getNextStartedActivity()).setup();
        assertEquals(5, replay.get().routeLatLngs.size()); // the trip's start, the three positions, its end
        replay.pause().resume(); // back on the replay: its route is not loaded a second time
        assertEquals(5, replay.get().animationPoints.size());
    }
}

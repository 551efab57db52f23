package com.torvirel.cv.consignmentmanagement.owner.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.location.Address;
import android.os.Looper;
import android.widget.EditText;

import androidx.recyclerview.widget.ItemTouchHelper;

import com.evtetro.sdk.services.api.GeocoderTask;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.torvirel.adrenox.application.MahindraApplication;
import com.torvirel.adrenox.common.models.User;
import com.torvirel.adrenox.eassist.activity.SwipeDeleteCallback;
import com.torvirel.adrenox.requestaccess.activities.LoginSignActivity;
import com.torvirel.adrenox.requestaccess.requests.ApiClient;
import com.torvirel.adrenox.testing.Jobs;
import com.torvirel.bluesensepluscv.R;
import com.torvirel.cv.common.activities.CVOwnerHomeScreenActivity;
import com.torvirel.cv.consignmentmanagement.owner.fragment.ScheduledFragment;
import com.torvirel.cv.consignmentmanagement.owner.models.DataModel;

import java.time.LocalDate;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import backend.Backend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

// Create a trip: the owner names it, dates it, picks the vehicle and the driver, sets start, end and
// one order, sees the toll on the route, publishes it, and finds it under the scheduled consignments;
// a trip swiped away there leaves the rows below it opening their own trips.
@RunWith(RobolectricTestRunner.class)
public class CreateTripTest {
    private Backend backend;
    private JsonObject owner;

    @Before
    public void signIn() throws Exception {
        backend = Jobs.start();
        owner = Jobs.signIn(backend, 1);
        owner.add("vehicleList", JsonParser.parseString("[{id:7, vehicleId:7, registrationNumber:'MH12AB1234', vehicleName:'Furio 7',"
                + " subscriptionStatus:true}, {id:8, vehicleId:8, registrationNumber:'MH12CD5678', vehicleName:'Furio 8', subscriptionStatus:true}]"));
        backend.store.insert("toll_plazas", (JsonObject) JsonParser.parseString("{name:'Sangamner', stretch:'Pune-Nashik', lat:19.3, lng:73.8, fees:[{single:'85'}]}"));
        for (String name : new String[] {"Ravi", "Sita"}) { // with two of each, the form asks which
            JsonObject driver = new JsonObject();
            driver.addProperty("mobileNumber", "91234567" + name.length() + name.charAt(0) % 10);
            driver.addProperty("firstName", name);
            driver.addProperty("role", 2);
            driver.add("owner", owner.get("id"));
            backend.store.insert("users", driver);
        }
    }

    @After
    public void stopBackend() throws Exception {
        backend.stop();
    }

    /** Touches the place field, types the place in the search that it opens and touches the place found. */
    private static void search(Activity form, int field, String name, double latitude) throws Exception {
        Address found = new Address(Locale.ENGLISH);
        found.setFeatureName(name);
        found.setAddressLine(0, name + ", Maharashtra");
        found.setLatitude(latitude);
        found.setLongitude(73.8);
        shadowOf(GeocoderTask.geocoder()).setFromLocation(List.of(found));
        Jobs.touch(form.findViewById(field));
        Intent request = shadowOf(form).peekNextStartedActivityForResult().intent;
        SearchLocationActivity search = Jobs.follow(form, SearchLocationActivity.class);
        search.locationSearchEditText.setText(name);
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS); // the search waits for typing to pause
        Jobs.touch(Jobs.row(search.searchResultsView, 0));
        shadowOf(form).receiveResult(request, shadowOf(search).getResultCode(), shadowOf(search).getResultIntent());
    }

    /** Picks tomorrow at the given hour in the date and time dialogs that the field opens. */
    private static void pick(EditText field, int hour) {
        Jobs.touch(field);
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DATE, 1);
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        date.updateDate(tomorrow.get(Calendar.YEAR), tomorrow.get(Calendar.MONTH), tomorrow.get(Calendar.DATE));
        date.getButton(DatePickerDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
        time.updateTime(hour, 0);
        time.getButton(TimePickerDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Picks the first row of the vehicle or driver list that the field opens. */
    private static void choose(AddConsignmentActivity trip, int field) throws Exception {
        Jobs.touch(trip.findViewById(field));
        Intent request = shadowOf(trip).peekNextStartedActivityForResult().intent;
        SelectVehicleDriverActivity picker = Jobs.follow(trip, SelectVehicleDriverActivity.class);
        Jobs.touch(Jobs.row(picker.itemRecyclerView, 0));
        shadowOf(trip).receiveResult(request, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    @Test
    public void aPublishedTripIsScheduled() throws Exception {
        User user = new Gson().fromJson(owner, User.class);
        ApiClient.getInstance().getUserDetails().setValue(user);
        CVOwnerHomeScreenActivity home = Robolectric.buildActivity(CVOwnerHomeScreenActivity.class,
                LoginSignActivity.homeIntent(MahindraApplication.appContext, user, true)).setup().get();
        Jobs.await(() -> MahindraApplication.getInstance().fleetData != null);
        home.launchExploreFeature(home.getString(R.string.cv_consignments));
        ConsignmentManagementActivity consignments = Jobs.follow(home, ConsignmentManagementActivity.class);
        Jobs.click(consignments, R.id.img_add);
        AddConsignmentActivity trip = Jobs.follow(consignments, AddConsignmentActivity.class);
        choose(trip, R.id.cm_et_select_vehicle);
        choose(trip, R.id.cm_et_select_driver);

        trip.tripNameInput.setText("Pune run");
        pick(trip.scheduledDateInput, 10);
        search(trip, R.id.cm_et_trip_start_loc, "Pune", 18.5);
        assertEquals("Pune, Pune, Maharashtra", trip.startLocationInput.getText().toString());
        search(trip, R.id.cm_et_trip_end_loc, "Nashik", 20.0);

        Jobs.touch(trip.addOrderButton);
        Intent orderIntent = shadowOf(trip).getNextStartedActivity();
        AddConsignmentOrderActivity order = Robolectric.buildActivity(AddConsignmentOrderActivity.class, orderIntent).setup().get();
        search(order, R.id.cm_et_pick_loc, "Chakan", 18.7);
        search(order, R.id.cm_et_drop_pickup_loc, "Sinnar", 19.8);
        order.pickupCustomerNameEdit.setText("Mohan");
        order.pickupCustomerNumberEdit.setText("9000000011");
        order.dropCustomerNameEdit.setText("Kiran");
        order.dropCustomerNumberEdit.setText("9000000022");
        pick(order.pickupReachByEdit, 11);
        pick(order.dropReachByEdit, 15);
        Jobs.touch(order.saveNextButton);
        shadowOf(trip).receiveResult(orderIntent, shadowOf(order).getResultCode(), shadowOf(order).getResultIntent());

        Jobs.touch(trip.savePreviewButton);
        Jobs.await(trip::isFinishing);
        TripPublishActivity publish = Jobs.follow(trip, TripPublishActivity.class);
        assertEquals(0, Jobs.top(publish.findViewById(R.id.cv_cm_publish_title))); // the title bar comes first
        Jobs.await(() -> "1".contentEquals(publish.tollNumber.getText()));
        assertEquals("Publish", publish.publishButton.getText().toString());
        publish.publishButton.performClick();
        Jobs.await(publish::isFinishing);

        ActivityController<ConsignmentManagementActivity> list = Robolectric.buildActivity(ConsignmentManagementActivity.class).setup();
        ScheduledFragment scheduled = (ScheduledFragment) list.get().getSupportFragmentManager().getFragments().get(0);
        Jobs.await(() -> scheduled.adapter.extra != null);
        List<?> shown = (List<?>) scheduled.adapter.extra;
        assertEquals(1, shown.size());
        assertEquals("Pune run", ((DataModel) shown.get(0)).getTripName());
        assertEquals("MH12AB1234", ((DataModel) shown.get(0)).getVehRegNo());
    }

    @Test
    public void theRowBelowADeletedTripOpensItsOwnTrip() throws Exception {
        String driver = backend.store.first("users", u -> u.has("owner")).get("id").getAsString();
        for (String name : new String[] {"Pune run", "Nashik run"}) {
            backend.store.insert("trips", (JsonObject) JsonParser.parseString("{tripName:'" + name + "', tripStatus:1, vehId:'7', tripScheduledStartTime:'"
                    + LocalDate.now() + " 10:00:00', owner:" + owner.get("id") + ", driverId:" + driver + "}"));
        }
        ConsignmentManagementActivity list = Robolectric.buildActivity(ConsignmentManagementActivity.class).setup().get();
        ScheduledFragment scheduled = (ScheduledFragment) list.getSupportFragmentManager().getFragments().get(0);
        new SwipeDeleteCallback(scheduled, list, 13).onSwiped(scheduled.recyclerView.getChildViewHolder(Jobs.row(scheduled.recyclerView, 0)), ItemTouchHelper.LEFT);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_yes).performClick();
        Jobs.await(() -> scheduled.adapter.getItemCount() == 1);
        Jobs.touch(Jobs.row(scheduled.recyclerView, 0).findViewById(R.id.cm_scheduled_layout));
        Jobs.await(() -> shadowOf(list).peekNextStartedActivity() != null);
        String kept = ((DataModel) ((List<?>) scheduled.adapter.extra).get(0)).getTripDetailsId();
        assertEquals(kept, shadowOf(list).getNextStartedActivity().getStringExtra("trip_edit_data"));
    }
}

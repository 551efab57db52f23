package com.torvirel.cv.consignmentmanagement.owner.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import androidx.activity.result.ActivityResult;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.torvirel.adrenox.application.MahindraApplication;
import com.torvirel.adrenox.common.models.User;
import com.torvirel.adrenox.requestaccess.activities.LoginSignActivity;
import com.torvirel.adrenox.requestaccess.requests.ApiClient;
import com.torvirel.adrenox.testing.Jobs;
import com.torvirel.bluesensepluscv.R;
import com.torvirel.cv.common.activities.CVOwnerHomeScreenActivity;
import com.torvirel.cv.consignmentmanagement.owner.fragment.ScheduledFragment;
import com.torvirel.cv.consignmentmanagement.owner.models.DataModel;

import java.util.Calendar;
import java.util.List;

import backend.Backend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

// Create a trip: the owner names it, dates it, picks the vehicle and the driver, sets start, end and
// one order, sees the toll on the route, publishes it, and finds it under the scheduled consignments.
@RunWith(RobolectricTestRunner.class)
public class CreateTripTest {
    private Backend backend;
    private JsonObject owner;

    @Before
    public void signIn() throws Exception {
        backend = Jobs.start();
        owner = Jobs.signIn(backend, 1);
        owner.add("vehicleList", JsonParser.parseString("[{id:7, vehicleId:7, registrationNumber:'MH12AB1234', vehicleName:'Furio 7',"
                + " subscriptionStatus:true}]"));
        backend.store.insert("toll_plazas", (JsonObject) JsonParser.parseString("{name:'Sangamner', stretch:'Pune-Nashik', lat:19.3, lng:73.8, fees:[{single:'85'}]}"));
        JsonObject driver = new JsonObject();
        driver.addProperty("mobileNumber", "9123456780");
        driver.addProperty("firstName", "Ravi");
        driver.addProperty("role", 2);
        driver.add("owner", owner.get("id"));
        backend.store.insert("users", driver);
    }

    @After
    public void stopBackend() throws Exception {
        backend.stop();
    }

    private static Intent place(String name, double latitude) {
        return new Intent().putExtra("place", name).putExtra("state", "Maharashtra")
                .putExtra("latitude", latitude).putExtra("longitude", 73.8);
    }

    /** Picks tomorrow at the given hour in the date and time dialogs that the field opens. */
    private static void pick(EditText field, int hour) {
        field.performClick();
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
        trip.findViewById(field).performClick();
        Intent request = shadowOf(trip).peekNextStartedActivityForResult().intent;
        SelectVehicleDriverActivity picker = Jobs.follow(trip, SelectVehicleDriverActivity.class);
        Jobs.row(picker.itemRecyclerView, 0).performClick();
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
        Jobs.await(() -> trip.driverId != null);
        choose(trip, R.id.cm_et_select_vehicle);
        choose(trip, R.id.cm_et_select_driver);

        trip.tripNameInput.setText("Pune run");
        pick(trip.scheduledDateInput, 10);
        new AddConsignmentResultCallback(trip, 0).onActivityResult(new ActivityResult(Activity.RESULT_OK, place("Pune", 18.5)));
        new AddConsignmentResultCallback(trip, 1).onActivityResult(new ActivityResult(Activity.RESULT_OK, place("Nashik", 20.0)));

        trip.addOrderButton.performClick();
        Intent orderIntent = shadowOf(trip).getNextStartedActivity();
        AddConsignmentOrderActivity order = Robolectric.buildActivity(AddConsignmentOrderActivity.class, orderIntent).setup().get();
        new AddConsignmentOrderResultCallback(order, 0).onActivityResult(new ActivityResult(Activity.RESULT_OK, place("Chakan", 18.7)));
        new AddConsignmentOrderResultCallback(order, 1).onActivityResult(new ActivityResult(Activity.RESULT_OK, place("Sinnar", 19.8)));
        order.pickupCustomerNameEdit.setText("Mohan");
        order.pickupCustomerNumberEdit.setText("9000000011");
        order.dropCustomerNameEdit.setText("Kiran");
        order.dropCustomerNumberEdit.setText("9000000022");
        pick(order.pickupReachByEdit, 11);
        pick(order.dropReachByEdit, 15);
        order.saveNextButton.performClick();
        shadowOf(trip).receiveResult(orderIntent, shadowOf(order).getResultCode(), shadowOf(order).getResultIntent());

        trip.savePreviewButton.performClick();
        Jobs.await(trip::isFinishing);
        TripPublishActivity publish = Jobs.follow(trip, TripPublishActivity.class);
        Jobs.await(() -> "1".contentEquals(publish.tollNumber.getText()));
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
}

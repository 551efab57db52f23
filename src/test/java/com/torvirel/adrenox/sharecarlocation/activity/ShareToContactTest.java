package com.torvirel.adrenox.sharecarlocation.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.torvirel.adrenox.alerts.activity.SOSEcallPushToCarAlertDialogActivity;
import com.torvirel.adrenox.application.MahindraApplication;
import com.torvirel.adrenox.journeyplanner.models.Waypoint;
import com.torvirel.adrenox.pushtocar.model.PushToCarContacts;
import com.torvirel.adrenox.routeandplace.response.DateList;
import com.torvirel.adrenox.testing.Jobs;
import com.torvirel.bluesensepluscv.R;

import java.util.ArrayList;
import java.util.List;

import backend.Backend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.fakes.RoboCursor;
import org.robolectric.shadows.ShadowDialog;

// Share a saved place or route with a contact who uses the app: only such contacts are offered, and the
// contact opens what was shared and sends it to their own car.
@RunWith(RobolectricTestRunner.class)
public class ShareToContactTest {
    private Backend backend;
    private JsonObject sender;

    @Before
    public void signIn() throws Exception {
        backend = Jobs.start();
        sender = insert("users", "{firstName:'Ravi', mobileNumber:'9000000001'}");
    }

    @After
    public void stopBackend() throws Exception {
        backend.stop();
    }

    private JsonObject insert(String table, String json) {
        return backend.store.insert(table, (JsonObject) JsonParser.parseString(json));
    }

    @Test
    @Config(qualifiers = "w360dp-h760dp-xxhdpi")
    public void onlyContactsUsingTheAppAreOfferedAndTheOneTouchedAfterASearchGetsThePlace() throws Exception {
        phoneContacts();

        // As the saved place's share sheet opens it for users of the app.
        DateList place = new Gson().fromJson("{locationName:'Gym', coordinates:'12.9507,77.5848'}", DateList.class);
        ShareToMahindraContactActivity screen = Robolectric.buildActivity(ShareToMahindraContactActivity.class,
                new Intent(MahindraApplication.appContext, ShareToMahindraContactActivity.class)
                        .putExtra("Place", place).putExtra("share", "save_place")).setup().get();
        Jobs.await(() -> screen.contactList != null && !screen.contactList.isEmpty());
        assertEquals(2, screen.contactList.size());
        assertEquals("9000000001", ((PushToCarContacts) screen.contactList.get(0)).getPhoneNumber());
        EditText search = screen.findViewById(R.id.et_search);
        Jobs.touch(search); // below the title bar, as a finger finds it on a phone
        assertTrue(search.hasFocus() && search.getWidth() > search.getRootView().getWidth() / 2);
        search.setText("Hars");
        RecyclerView list = screen.findViewById(R.id.rv_contact_list);
        Jobs.await(() -> list.getChildCount() == 1); // Harshita alone
        Jobs.touch(Jobs.row(list, 0));
        Jobs.touch(screen.findViewById(R.id.btnShare));
        Jobs.await(() -> !backend.store.all("location_shares").isEmpty());
        assertEquals("9000000003", backend.store.all("location_shares").get(0).get("mobileNumbers").getAsString());
    }

    /** The signed-in user's phone holds three contacts, two of whom (Harish, Harshita) use the app. */
    private void phoneContacts() throws Exception {
        Jobs.signIn(backend, 1);
        insert("users", "{firstName:'Harshita', mobileNumber:'9000000003'}");
        shadowOf(MahindraApplication.getInstance()).grantPermissions(Manifest.permission.READ_CONTACTS);
        RoboCursor phones = new RoboCursor();
        phones.setColumnNames(List.of(ContactsContract.CommonDataKinds.Phone.CONTACT_ID, ContactsContract.CommonDataKinds.Phone.NUMBER));
        phones.setResults(new Object[][] {{1L, "+91 90000-00001"}, {2L, "98450 12345"}, {3L, "90000 00003"}});
        RoboCursor people = new RoboCursor();
        people.setColumnNames(List.of(ContactsContract.Contacts._ID, ContactsContract.Contacts.DISPLAY_NAME, ContactsContract.Contacts.PHOTO_URI));
        people.setResults(new Object[][] {{1L, "Harish", null}, {2L, "Meera", null}, {3L, "Harshita", null}});
        shadowOf(MahindraApplication.appContext.getContentResolver()).setCursor(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, phones);
        shadowOf(MahindraApplication.appContext.getContentResolver()).setCursor(ContactsContract.Contacts.CONTENT_URI, people);
    }

    // The navigation screen's route shared from the sheet's first contact row reaches that contact.
    @Test
    public void aRouteSharedFromAContactRowReachesTheContact() throws Exception {
        phoneContacts();
        // As the navigation screen's share button opens it.
        ShareLocationActivity share = Robolectric.buildActivity(ShareLocationActivity.class,
                new Intent(MahindraApplication.appContext, ShareLocationActivity.class).putExtra("vin", "MZ7CAR2211")
                        .putExtra("share", "route").putExtra("carlocation", false)
                        .putExtra("current_loc_lat", 13.035).putExtra("current_loc_lng", 77.597)
                        .putExtra("destination_loc_lat", 12.845).putExtra("destination_loc_lng", 77.66)
                        .putParcelableArrayListExtra("waypointsFromTBT", new ArrayList<Waypoint>())).setup().get();
        Jobs.await(() -> share.contactLayout1.getVisibility() == View.VISIBLE);
        share.contactLayout1.performClick();
        Jobs.await(() -> backend.store.first("location_shares", s -> s.has("startlat")) != null);
        assertEquals("9000000001", backend.store.first("location_shares", s -> s.has("startlat")).get("mobileNumbers").getAsString());
    }

    @Test
    public void aSharedPlaceAndRouteReachTheContactWhoSendsThePlaceToTheirCar() throws Exception {
        Jobs.signIn(backend, 1);
        JsonObject gym = insert("places", "{locationName:'Gym', coordinates:'12.9507,77.5848', pointsName:'Basavanagudi, Bengaluru'}");
        gym.add("userId", sender.get("id"));
        gym.addProperty("favLocId", gym.get("id").getAsString());
        JsonObject route = insert("routes", "{tripName:'Hebbal@Electronic City', latitudeLongitudes:'{1:\"13.035,77.597\",2:[[]],3:\"12.845,77.66\"}',"
                + " pointsName:'Hebbal, Bengaluru@Sarjapur@Electronic City, Bengaluru', estimatedDistance:24.0}"); // with a stop
        route.add("userId", sender.get("id"));
        route.addProperty("tripDetailsId", route.get("id").getAsString());
        // As the sender's shares were kept, each addressed to the contact's number.
        JsonObject placeShare = insert("location_shares", "{vin:'MZ7CAR2211', lat:'12.9507', lon:'77.5848', mobileNumbers:'9876543211'}");
        JsonObject routeShare = insert("location_shares", "{vin:'MZ7CAR2211', startlat:'13.035', startlon:'77.597', endlat:'12.845',"
                + " endlon:'77.66', mobileNumbers:'9876543211'}");
        placeShare.add("userId", sender.get("id"));
        routeShare.add("userId", sender.get("id"));

        Dialog placeReceived = received(placeShare);
        assertEquals("Location Received", text(placeReceived, R.id.share_title));
        assertEquals("Ravi", text(placeReceived, R.id.tv_user_name));
        assertEquals("Basavanagudi, Bengaluru", text(placeReceived, R.id.tv_location));
        placeReceived.findViewById(R.id.bt_send_to_car).performClick();
        Jobs.await(() -> ShadowDialog.getLatestDialog().findViewById(R.id.tv_alert_text_date) != null); // the screen says it was sent
        assertEquals(gym.get("favLocId"), backend.store.all("pushes").get(0).get("favLocId"));

        Dialog routeReceived = received(routeShare);
        assertEquals("Route Received", text(routeReceived, R.id.share_title));
        assertEquals("Electronic City, Bengaluru", text(routeReceived, R.id.tv_location_end));
    }

    @Test
    public void aShareArrivingWhileAnAlertIsOpenIsShown() throws Exception {
        Jobs.signIn(backend, 1);
        insert("places", "{locationName:'Gym', coordinates:'12.9507,77.5848', pointsName:'Basavanagudi, Bengaluru'}").add("userId", sender.get("id"));
        JsonObject share = insert("location_shares", "{vin:'MZ7CAR2211', lat:'12.9507', lon:'77.5848', mobileNumbers:'9876543211'}");
        share.add("userId", sender.get("id"));
        Dialog before = ShadowDialog.getLatestDialog();
        // An SOS alert is open when the share's notification brings its own Intent to the same dialog.
        Robolectric.buildActivity(SOSEcallPushToCarAlertDialogActivity.class,
                new Intent(MahindraApplication.appContext, SOSEcallPushToCarAlertDialogActivity.class)
                        .putExtra("alert Type", "305").putExtra("uniqueNotificationId", 1)).setup()
                .newIntent(new Intent(MahindraApplication.appContext, SOSEcallPushToCarAlertDialogActivity.class)
                        .putExtra("alert Type", "pushToCarReceived").putExtra("uniqueNotificationId", 2)
                        .putExtra("sharedLocationId", share.get("id").getAsString()));
        Jobs.await(() -> ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog().findViewById(R.id.share_title) != null);
    }

    /** The contact's app as its home opens a push-to-car notification for the share: the dialog it shows. */
    private static Dialog received(JsonObject share) throws InterruptedException {
        Dialog before = ShadowDialog.getLatestDialog();
        Robolectric.buildActivity(SOSEcallPushToCarAlertDialogActivity.class,
                new Intent(MahindraApplication.appContext, SOSEcallPushToCarAlertDialogActivity.class)
                        .putExtra("alert Type", "pushToCarReceived").putExtra("uniqueNotificationId", 1)
                        .putExtra("sharedLocationId", share.get("id").getAsString())).setup();
        Jobs.await(() -> ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog().findViewById(R.id.share_title) != null);
        return ShadowDialog.getLatestDialog();
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }
}

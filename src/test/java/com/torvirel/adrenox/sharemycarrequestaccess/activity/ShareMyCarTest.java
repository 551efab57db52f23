package com.torvirel.adrenox.sharemycarrequestaccess.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.torvirel.adrenox.application.MahindraApplication;
import com.torvirel.adrenox.eassist.activity.SwipeDeleteCallback;
import com.torvirel.adrenox.sharemycarrequestaccess.fragment.RAAddUserBottomSheetFragment;
import com.torvirel.adrenox.testing.Jobs;
import com.torvirel.bluesensepluscv.R;

import backend.Backend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

// Share my car: the car already shared with a secondary user is listed; a chauffeur is invited from
// the phone book (invite stays off until a contact is chosen); the secondary user is then removed,
// and once the chauffeur is too, the screen says it has no users.
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h760dp-xxhdpi")
public class ShareMyCarTest {
    private Backend backend;

    @Before
    public void signIn() throws Exception {
        backend = Jobs.start();
        JsonObject user = Jobs.signIn(backend, 1);
        user.add("vehicleList", JsonParser.parseString("[{id: 302, vehicleName: 'Thar LX', vin: 'VIN302',"
                + " registrationNumber: 'MH12RT0302', model: 'Thar'}]"));
        JsonObject shared = JsonParser.parseString("{vehicleId: '302', vin: 'VIN302', mobileNumber: '9811000001',"
                + " displayName: 'Nisha K', userType: '2'}").getAsJsonObject();
        shared.add("owner", user.get("id"));
        backend.store.insert("shared_access", shared);
    }

    @After
    public void stopBackend() throws Exception {
        backend.stop();
    }

    @Test
    public void aChauffeurIsInvitedAndTheSecondaryUserRemoved() throws Exception {
        RAMyVehicleListActivity cars = Robolectric.buildActivity(RAMyVehicleListActivity.class,
                new Intent(MahindraApplication.appContext, RAMyVehicleListActivity.class)).setup().get();
        Jobs.row(cars.vehicleList, 0).performClick();
        RAShareMyCarActivity share = Jobs.follow(cars, RAShareMyCarActivity.class);
        assertEquals("Nisha K", ((TextView) Jobs.row(share.sharedUsersList, 0).findViewById(R.id.tv_sec_user_name)).getText().toString());

        Jobs.touch(share.titleBar.addUserIcon);
        Jobs.await(() -> share.getSupportFragmentManager().findFragmentByTag("AddUser") != null);
        RAAddUserBottomSheetFragment sheet = (RAAddUserBottomSheetFragment) share.getSupportFragmentManager().findFragmentByTag("AddUser");
        sheet.getDialog().findViewById(R.id.layout_chauffeur).performClick();
        assertFalse(sheet.inviteButton.isEnabled());
        sheet.onActivityResult(666, -1, new Intent().putExtra("RAContactName", "Farhan Q").putExtra("RAContactNumber", "+919811223344"));
        assertTrue(sheet.inviteButton.isEnabled());
        sheet.inviteButton.performClick();
        Jobs.await(() -> backend.store.all("shared_access").size() == 2);
        JsonObject chauffeur = backend.store.all("shared_access").get(1);
        assertEquals("9811223344", chauffeur.get("mobileNumber").getAsString());
        assertEquals("3", chauffeur.get("userType").getAsString());
        Jobs.await(() -> share.sharedUsers.size() == 2);
        Jobs.row(share.sharedUsersList, 1); // both users show

        share.selectedUserPosition = 0;
        new SwipeDeleteCallback(share, share, 8).onSwiped(share.sharedUsersList.findViewHolderForAdapterPosition(0), 0);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_yes).performClick();
        Jobs.await(() -> backend.store.all("shared_access").size() == 1);
        assertEquals("Farhan Q", backend.store.all("shared_access").get(0).get("displayName").getAsString());
        Jobs.await(() -> share.sharedUsers.size() == 1);
        new SwipeDeleteCallback(share, share, 8).onSwiped(share.sharedUsersList.getChildViewHolder(Jobs.row(share.sharedUsersList, 0)), 0);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_yes).performClick();
        Jobs.await(() -> share.noUserView.getVisibility() == View.VISIBLE); // the last user removed
        assertEquals(share.getString(R.string.no_data_available), share.noUserView.getText().toString());
    }
}

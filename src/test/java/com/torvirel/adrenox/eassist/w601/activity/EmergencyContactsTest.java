package com.torvirel.adrenox.eassist.w601.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.ItemTouchHelper;

import com.google.gson.JsonParser;
import com.torvirel.adrenox.application.MahindraApplication;
import com.torvirel.adrenox.eassist.activity.SwipeDeleteCallback;
import com.torvirel.adrenox.eassist.model.ContactItem;
import com.torvirel.adrenox.eassist.model.EAssistData;
import com.torvirel.adrenox.myaccount.activity.MyAccountActivity;
import com.torvirel.adrenox.testing.Jobs;
import com.torvirel.bluesensepluscv.R;

import backend.Backend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

// Manage emergency contacts from My account: a picked contact is stored for the car, listed, and removed by a swipe.
@RunWith(RobolectricTestRunner.class)
public class EmergencyContactsTest {
    private Backend backend;

    @Before
    public void signIn() throws Exception {
        backend = Jobs.start();
        Jobs.signIn(backend, 1).add("vehicleList", JsonParser.parseString("[{vin:'MA1VIN001'}]"));
    }

    @After
    public void stopBackend() throws Exception {
        backend.stop();
    }

    @Test
    public void aContactIsAddedListedAndSwipedAway() throws Exception {
        MyAccountActivity account = Robolectric.buildActivity(MyAccountActivity.class).setup().get();
        Jobs.await(() -> account.mRefUser != null);
        Jobs.row(account.findViewById(R.id.rv_account_list), 5).performClick();
        EAssistActivityW601 screen = Jobs.follow(account, EAssistActivityW601.class);
        Jobs.await(() -> !screen.loadingDialog.showing);

        Jobs.click(screen, R.id.btn_add_contacts);
        Intent pick = shadowOf(screen).peekNextStartedActivity();
        ContactListActivityW601 picker = Jobs.follow(screen, ContactListActivityW601.class);
        picker.contacts.add(new ContactItem("Ravi", "9123456780", false, false));
        picker.onContactRemoved(0);
        Jobs.click(picker, R.id.btn_add);
        Jobs.await(picker::isFinishing);
        shadowOf(screen).receiveResult(pick, 55, new Intent());

        Jobs.await(() -> screen.adapter != null);
        assertEquals("Ravi", ((EAssistData) screen.adapter.items.get(0)).getEmergencyContactName());
        assertEquals("MA1VIN001", backend.store.all("eassist_contacts").get(0).get("vehicleId").getAsString());

        new SwipeDeleteCallback(screen, 1).onSwiped(screen.recyclerView.getChildViewHolder(Jobs.row(screen.recyclerView, 0)), ItemTouchHelper.LEFT);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_yes).performClick();
        Jobs.await(() -> screen.adapter.items.isEmpty());
        assertTrue(backend.store.all("eassist_contacts").isEmpty());
    }

    @Test
    public void aContactPickedFromTheSosScreenIsStoredForItsCar() throws Exception {
        // The Intent that the SOS screen's add button builds: the car's vin and no stored list.
        Intent intent = new Intent(MahindraApplication.appContext, ContactListActivityW601.class).putExtra("vin", "MA1VIN001");
        ContactListActivityW601 picker = Robolectric.buildActivity(ContactListActivityW601.class, intent).setup().get();
        picker.contacts.add(new ContactItem("Ravi", "9123456780", false, false));
        picker.onContactRemoved(0);
        Jobs.click(picker, R.id.btn_add);
        Jobs.await(picker::isFinishing);
        assertEquals("MA1VIN001", backend.store.all("eassist_contacts").get(0).get("vehicleId").getAsString());
    }
}

package com.torvirel.cv.common.activities;

import static org.junit.Assert.assertEquals;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.torvirel.adrenox.common.pinvalidation.activities.PinProtectionActivity;
import com.torvirel.adrenox.documentwallet.activities.DocumentWalletListActivity;
import com.torvirel.adrenox.requestaccess.activities.SplashActivity;
import com.torvirel.adrenox.testing.Jobs;
import com.torvirel.bluesensepluscv.R;

import java.util.concurrent.TimeUnit;

import backend.Backend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

// A vehicle's documents for an owner who has set a PIN: the PIN is asked first, then the wallet opens.
@RunWith(RobolectricTestRunner.class)
public class DocumentPinTest {
    private Backend backend;

    @Before
    public void signIn() throws Exception {
        backend = Jobs.start();
        JsonObject owner = Jobs.signIn(backend, 1);
        owner.addProperty("pin", "4826");
        owner.add("vehicleList", JsonParser.parseString("[{id:7, vin:'MA1VIN007', registrationNumber:'MH12AB1234'}]"));
    }

    @After
    public void stopBackend() throws Exception {
        backend.stop();
    }

    @Test
    public void thePinComesBeforeTheDocuments() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ShadowLooper.idleMainLooper(SplashActivity.SPLASH_DELAY_MS, TimeUnit.MILLISECONDS);
        Jobs.await(splash::isFinishing);

        DocumentVehicleListActivity vehicles = Robolectric.buildActivity(DocumentVehicleListActivity.class).setup().get();
        RecyclerView list = vehicles.findViewById(R.id.recyclerView);
        Jobs.row(list, 0).findViewById(R.id.clVehicleList).performClick();
        PinProtectionActivity pin = Jobs.follow(vehicles, PinProtectionActivity.class);

        for (int key : new int[] {R.id.button_four, R.id.button_eight, R.id.button_two, R.id.button_six}) pin.findViewById(key).performClick();
        Jobs.await(pin::isFinishing);
        assertEquals("MA1VIN007", Jobs.follow(pin, DocumentWalletListActivity.class).getIntent().getStringExtra("vin"));
    }
}

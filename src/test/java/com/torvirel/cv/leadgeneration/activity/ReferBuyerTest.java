package com.torvirel.cv.leadgeneration.activity;

import static org.junit.Assert.assertEquals;

import android.widget.AdapterView;
import android.widget.Spinner;

import com.google.gson.JsonObject;
import com.torvirel.adrenox.testing.Jobs;

import backend.Backend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

// Refer a buyer: the owner picks one of the offered models, names the buyer, and the backend keeps
// the referral under the owner.
@RunWith(RobolectricTestRunner.class)
public class ReferBuyerTest {
    private Backend backend;

    @Before
    public void signIn() throws Exception {
        backend = Jobs.start();
        Jobs.signIn(backend, 1);
        model("Furio 7", "FUR7");
        model("Blazo X", "BLZX");
    }

    private void model(String name, String code) {
        JsonObject model = new JsonObject();
        model.addProperty("encryptedId", "enc" + code);
        model.addProperty("modelName", name);
        model.addProperty("modelDescription", name + " truck");
        model.addProperty("modelCode", code);
        backend.store.insert("vehicle_models", model);
    }

    /** A pick as Android reports it: the selection set, then the listener told with the shown view. */
    private static void choose(Spinner spinner, int position) {
        AdapterView.OnItemSelectedListener listener = spinner.getOnItemSelectedListener();
        spinner.setOnItemSelectedListener(null);
        spinner.setSelection(position);
        spinner.setOnItemSelectedListener(listener);
        listener.onItemSelected(spinner, spinner, position, position);
    }

    @After
    public void stopBackend() throws Exception {
        backend.stop();
    }

    @Test
    public void aReferralIsKeptForTheChosenModel() throws Exception {
        LeadGenerationActivity screen = Robolectric.buildActivity(LeadGenerationActivity.class).setup().get();
        Spinner models = screen.binding.destinationSpinner;
        Jobs.await(() -> models.getAdapter() != null && models.getAdapter().getCount() == 3);
        choose(models, 2);
        choose(screen.binding.sourceSpinner, 16);
        screen.binding.nameInput.setText("Vikram");
        screen.binding.phoneInput.setText("9988776655");
        assertEquals(0, Jobs.top(screen.binding.titleBar));
        assertEquals("Refer", screen.binding.submitButton.getText().toString());
        Jobs.touch(screen.binding.submitButton);

        Jobs.await(() -> !backend.store.all("leads").isEmpty());
        JsonObject lead = backend.store.all("leads").get(0);
        assertEquals("BLZX", lead.get("vehicleModel").getAsString());
        assertEquals("Kerala", lead.get("address").getAsString());
        assertEquals("Asha", lead.get("referredBy").getAsString());
    }
}

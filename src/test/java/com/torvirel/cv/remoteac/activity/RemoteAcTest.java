package com.torvirel.cv.remoteac.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.torvirel.adrenox.testing.Jobs;
import com.torvirel.bluesensepluscv.R;

import backend.Backend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

// Switch the AC: a fleet vehicle's AC is switched on after the PIN and the list shows it enabled.
@RunWith(RobolectricTestRunner.class)
public class RemoteAcTest {
    private Backend backend;

    @Before
    public void signIn() throws Exception {
        backend = Jobs.start();
        JsonObject owner = Jobs.signIn(backend, 1);
        JsonObject vehicle = new JsonObject();
        vehicle.add("userId", owner.get("id"));
        vehicle.addProperty("vehicleId", "101");
        vehicle.addProperty("registrationNumber", "MH12AB1234");
        vehicle.addProperty("model", "Blazo");
        vehicle.addProperty("status", 2);
        backend.store.insert("ac_vehicles", vehicle);
    }

    @After
    public void stopBackend() throws Exception {
        backend.stop();
    }

    @Test
    public void theAcIsSwitchedOn() throws Exception {
        CVRemoteAcActivity screen = Robolectric.buildActivity(CVRemoteAcActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.cv_remote_ac_list);
        Jobs.await(() -> screen.getAcVehicleAdapter().getItemCount() > 0);
        Switch acSwitch = Jobs.row(list, 0).findViewById(R.id.cv_enable_disable_switch);
        Jobs.tap(acSwitch);
        ShadowActivity.IntentForResult pin = shadowOf(screen).getNextStartedActivityForResult();
        shadowOf(screen).receiveResult(pin.intent, Activity.RESULT_OK, new Intent().putExtra("REMOTE_AC_LAUNCH_RESULT", 2));

        String enabled = screen.getString(R.string.rvd_enabled);
        Jobs.await(() -> {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 1920);
            return enabled.contentEquals(((TextView) list.getChildAt(0).findViewById(R.id.cv_ac_enable_disable)).getText());
        });
        assertEquals(1, backend.store.all("ac_requests").size());
        assertEquals(1, backend.store.all("ac_vehicles").get(0).get("status").getAsInt());
    }
}

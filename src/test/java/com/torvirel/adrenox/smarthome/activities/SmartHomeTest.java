package com.torvirel.adrenox.smarthome.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.torvirel.adrenox.application.MahindraApplication;
import com.torvirel.adrenox.eassist.activity.SwipeDeleteCallback;
import com.torvirel.adrenox.smarthome.fragments.SmartHomeEntryFragment;
import com.torvirel.adrenox.testing.Jobs;
import com.torvirel.bluesensepluscv.R;

import java.time.Duration;

import backend.Backend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

// Smart home: devices are added from a vendor account after its login; a hub on a geofence switches
// a device on when the car enters it, is listed, and is deleted.
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h760dp-xxhdpi")
public class SmartHomeTest {
    private Backend backend;
    private JsonObject user;

    @Before
    public void signIn() throws Exception {
        backend = Jobs.start();
        user = Jobs.signIn(backend, 1);
        backend.store.insert("smart_vendors", JsonParser.parseString("{vendorName: 'tuya', requestUrl: 'https://vendor.example/authorize',"
                + " redirectUrl: 'https://app.example/callback'}").getAsJsonObject());
        for (String device : new String[] {"{vendorInternalDeviceId: 'L1', productName: 'Smart bulb', name: 'Porch light'",
                "{vendorInternalDeviceId: 'P2', productName: 'Smart plug', name: 'Gate plug'"}) {
            backend.store.insert("vendor_devices", JsonParser.parseString(device + ", vendorName: 'tuya', manufacturerName: 'Tuya'}").getAsJsonObject());
        }
    }

    @After
    public void stopBackend() throws Exception {
        backend.stop();
    }

    @Test
    public void devicesAreAddedFromAVendor() throws Exception {
        Intent intent = new Intent(MahindraApplication.appContext, SmartHomeVendorActivity.class).putExtra("input_type", "new_home_configuration");
        SmartHomeVendorActivity vendors = Robolectric.buildActivity(SmartHomeVendorActivity.class, intent).setup().get();
        Jobs.row(vendors.vendorList, 0).performClick();
        Jobs.await(() -> shadowOf(vendors).peekNextStartedActivity() != null);
        VendorLoginActivity login = Jobs.follow(vendors, VendorLoginActivity.class);
        shadowOf(login.webView).getWebViewClient().onPageFinished(login.webView, "https://app.example/callback?code=ZX81&state=9");
        Jobs.await(() -> shadowOf(login).peekNextStartedActivity() != null);
        VendorDeviceListActivity devices = Jobs.follow(login, VendorDeviceListActivity.class);
        Jobs.await(() -> devices.deviceAdapter != null);
        Jobs.click(devices, R.id.text_select_all);
        Jobs.click(devices, R.id.add_btn);
        Jobs.await(devices::isFinishing);
        assertEquals("ZX81", backend.store.all("vendor_links").get(0).get("authCode").getAsString());
        assertEquals("Gate plug", backend.store.all("smart_devices").get(1).get("deviceName").getAsString());
    }

    @Test
    public void aHubSwitchesADeviceOnEntryAndIsDeleted() throws Exception {
        user.add("vehicleList", JsonParser.parseString("[{vin: 'VIN7', encryptVin: 'enc7'}]"));
        JsonObject fence = JsonParser.parseString("{locationName: 'Home gate', geoType: 'circle', radius: 200, enable: true}").getAsJsonObject();
        fence.add("userId", user.get("id"));
        backend.store.insert("geofences", fence).addProperty("locationId", fence.get("id").getAsString());
        for (JsonObject device : backend.store.all("vendor_devices")) {
            device = device.deepCopy();
            device.add("owner", user.get("id"));
            device.add("deviceName", device.get("name"));
            device.addProperty("isEnabled", true);
            backend.store.insert("smart_devices", device).add("deviceId", device.get("id"));
        }
        Intent intent = new Intent(MahindraApplication.appContext, SmartHomeMainActivity.class).putExtra("vin", "VIN7").putExtra("encryptedVin", "enc7");
        SmartHomeMainActivity main = Robolectric.buildActivity(SmartHomeMainActivity.class, intent).setup().get();
        Jobs.touch(main.findViewById(R.id.img_add));
        SmartHomeDetailsActivity details = Jobs.follow(main, SmartHomeDetailsActivity.class);
        Jobs.await(() -> details.geofenceCount == 1);

        Jobs.click(details, R.id.text_geo_fense);
        Jobs.await(() -> details.geofenceSheet.geofenceList != null);
        Jobs.row(details.geofenceSheet.geofenceList, 0).performClick();
        Jobs.await(() -> "Home gate".equals(details.geofenceName));
        details.homeNameEdit.setText("Villa");
        Jobs.click(details, R.id.text_total_paired);
        Jobs.await(() -> details.devicesSheet.deviceRecycler != null);
        Jobs.row(details.devicesSheet.deviceRecycler, 1).performClick();
        details.devicesSheet.addButton.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        SmartHomeEntryFragment entry = (SmartHomeEntryFragment) details.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof SmartHomeEntryFragment && f.getView() != null).findFirst().get();
        assertNull(entry.getView().findViewById(R.id.btn_yes)); // the page shows no Yes/No of its remove dialog
        assertNull(entry.getView().findViewById(R.id.btn_no));
        Jobs.row(entry.deviceList, 0).findViewById(R.id.button_on_off).performClick();
        Jobs.click(details, R.id.button_save);
        Jobs.await(details::isFinishing);

        JsonObject hub = backend.store.all("smart_homes").get(0);
        assertEquals("Villa", hub.get("smartHomeName").getAsString());
        assertEquals(fence.get("locationId"), hub.get("geofenceId"));
        JsonArray configured = hub.getAsJsonArray("configuredDevices");
        assertEquals("Gate plug", configured.get(0).getAsJsonObject().get("deviceName").getAsString());
        assertEquals("on", configured.get(0).getAsJsonObject().get("onEntryAction").getAsString());
        assertEquals("off", configured.get(0).getAsJsonObject().get("onExitAction").getAsString());

        shadowOf(main).receiveResult(shadowOf(main).getNextStartedActivityForResult().intent, 2, new Intent());
        View row = Jobs.row(main.smartHomeFragment.deviceList, 0);
        new SwipeDeleteCallback(main.smartHomeFragment, main, 11).onSwiped(main.smartHomeFragment.deviceList.getChildViewHolder(row), 0);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_yes).performClick();
        Jobs.await(() -> main.smartHomeFragment.devices.isEmpty());
        assertEquals(0, backend.store.all("smart_homes").size());
    }

    // Two devices chosen for a hub and one of them unchosen again: the other can still be added.
    @Test
    public void aDeviceStaysAddableWhenAnotherIsUnchosen() throws Exception {
        user.add("vehicleList", JsonParser.parseString("[{vin: 'VIN7', encryptVin: 'enc7'}]"));
        for (JsonObject device : backend.store.all("vendor_devices")) {
            device = device.deepCopy();
            device.add("owner", user.get("id"));
            device.add("deviceName", device.get("name"));
            device.addProperty("isEnabled", true);
            backend.store.insert("smart_devices", device).add("deviceId", device.get("id"));
        }
        Intent intent = new Intent(MahindraApplication.appContext, SmartHomeMainActivity.class).putExtra("vin", "VIN7").putExtra("encryptedVin", "enc7");
        SmartHomeMainActivity main = Robolectric.buildActivity(SmartHomeMainActivity.class, intent).setup().get();
        Jobs.touch(main.findViewById(R.id.img_add));
        SmartHomeDetailsActivity details = Jobs.follow(main, SmartHomeDetailsActivity.class);
        Jobs.click(details, R.id.text_total_paired);
        Jobs.await(() -> details.devicesSheet.deviceRecycler != null);
        Jobs.row(details.devicesSheet.deviceRecycler, 0).performClick();
        Jobs.row(details.devicesSheet.deviceRecycler, 1).performClick();
        Jobs.row(details.devicesSheet.deviceRecycler, 0).performClick();
        assertTrue(details.devicesSheet.addButton.isEnabled());
    }
}

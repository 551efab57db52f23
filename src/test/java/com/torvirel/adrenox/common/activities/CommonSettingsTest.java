package com.torvirel.adrenox.common.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.torvirel.adrenox.common.views.MenuAdapter;
import com.torvirel.adrenox.testing.Jobs;
import com.torvirel.bluesensepluscv.R;
import com.torvirel.cv.common.activities.CVOwnerHomeScreenActivity;

import backend.Backend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

// Settings from the owner home's menu: the video ads switch, under its label, is touched; it is saved
// for the user and shows switched on when Settings opens again.
@RunWith(RobolectricTestRunner.class)
public class CommonSettingsTest {
    private Backend backend;

    @Before
    public void startBackend() throws Exception {
        backend = Jobs.start();
    }

    @After
    public void stopBackend() throws Exception {
        backend.stop();
    }

    private static CommonSettingsActivity open(CVOwnerHomeScreenActivity home) throws Exception {
        Jobs.row(home.getBinding().cvHomeMenuRecyclerview, MenuAdapter.menuItems.indexOf(home.getString(R.string.cv_settings))).performClick();
        return Jobs.follow(home, CommonSettingsActivity.class);
    }

    @Test
    public void aSwitchTouchedIsSavedAndReadBack() throws Exception {
        JsonObject owner = Jobs.signIn(backend, 1);
        owner.add("vehicleList", JsonParser.parseString("[{id:7, vin:'VIN7', registrationNumber:'MH12AB1234', subscriptionStatus:true}]"));
        CVOwnerHomeScreenActivity home = Jobs.follow(Jobs.logIn(owner.get("mobileNumber").getAsString(), "Secret@12"), CVOwnerHomeScreenActivity.class);
        CommonSettingsActivity settings = open(home);
        assertEquals("Video ads", ((TextView) settings.findViewById(R.id.tv_video_ads)).getText().toString());
        Jobs.touch(settings.videoAdsSwitch);
        Jobs.await(() -> backend.store.first("app_preferences", p -> p.get("userId").equals(owner.get("id"))
                && p.get("prefId").getAsInt() == CommonSettingsActivity.VIDEO_ADS_PREFERENCE && p.get("prefValue").getAsBoolean()) != null);
        assertTrue(open(home).videoAdsSwitch.isChecked());
    }
}

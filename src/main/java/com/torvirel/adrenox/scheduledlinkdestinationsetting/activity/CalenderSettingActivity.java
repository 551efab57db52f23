package com.torvirel.adrenox.scheduledlinkdestinationsetting.activity;

import android.content.Intent;
import android.os.Bundle;

import com.torvirel.adrenox.application.MahindraApplication;
import com.torvirel.adrenox.common.activities.BaseActivity;
import com.torvirel.adrenox.common.preferences.EncryptedPreferences;
import com.torvirel.adrenox.common.preferences.PreferenceNotFoundException;
import com.torvirel.adrenox.common.views.ProgressHost;
import com.torvirel.adrenox.scheduledlinkdestinationsetting.utils.CalenderEventService;
import com.torvirel.bluesensepluscv.R;

public class CalenderSettingActivity extends BaseActivity implements ProgressHost {
    //region Override Section
    @Override
    public final void onPermissionGranted(int requestCode) {
        // Only request code 8 turns on calendar sync; other codes are ignored.
        if (requestCode == 8) {
            try {
                if (false) {
                    throw (PreferenceNotFoundException) null;
                }
                EncryptedPreferences.getInstance().getClass();
                // The "calendar-sync" flag is stored as true before CalenderEventService is
                // started.
                EncryptedPreferences.putBoolean(MahindraApplication.appContext, "calendar-sync", true);
                startService(new Intent(getBaseContext(), CalenderEventService.class));
            } catch (PreferenceNotFoundException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_calender_settings);
        getString(R.string.planner_setting);
        throw null;
    }
    //endregion
}

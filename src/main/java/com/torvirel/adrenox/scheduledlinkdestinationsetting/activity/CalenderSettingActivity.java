/*
 * Settings screen with one switch for calendar sync, whose state is stored under the calendar-sync
 * key in EncryptedPreferences. Switching it on only requests calendar permissions. When request 8
 * is granted, onPermissionGranted writes the flag as true and starts CalenderEventService.
 * Switching it off writes false at once.
 */
package com.torvirel.adrenox.scheduledlinkdestinationsetting.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Switch;

import com.torvirel.adrenox.application.MahindraApplication;
import com.torvirel.adrenox.common.activities.BaseActivity;
import com.torvirel.adrenox.common.preferences.EncryptedPreferences;
import com.torvirel.adrenox.common.preferences.PreferenceNotFoundException;
import com.torvirel.adrenox.common.views.ProgressHost;
import com.torvirel.adrenox.common.views.TitleBarView;
import com.torvirel.adrenox.scheduledlinkdestinationsetting.utils.CalenderEventService;
import com.torvirel.bluesensepluscv.R;

public class CalenderSettingActivity extends BaseActivity implements ProgressHost {
    //region Override Section
    @Override
    public final void onPermissionGranted(int requestCode) {
        // Only request code 8, the one the switch uses, is handled; grants for any other code are
        // ignored.
        if (requestCode == 8) {
            try {
                if (false) {
                    throw (PreferenceNotFoundException) null;
                }
                EncryptedPreferences.getInstance().getClass();
                EncryptedPreferences.putBoolean(MahindraApplication.appContext, "calendar-sync", true);
                // The service starts only after permission is granted and the flag has been
                // stored.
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
        ((TitleBarView) findViewById(R.id.title_bar)).setHeader(R.drawable.ic_arrow_18, getString(R.string.planner_setting), false);
        Switch syncSwitch = findViewById(R.id.switch_calendar_sync);
        try {
            // Shows the stored flag. If the preference cannot be read, the exception is logged and
            // the switch keeps its layout default. The listener is attached afterwards, so
            // restoring the state does not fire it and request permissions again.
            syncSwitch.setChecked(EncryptedPreferences.getBoolean(MahindraApplication.appContext, "calendar-sync"));
        } catch (PreferenceNotFoundException e) {
            e.printStackTrace();
        }
        // Turning sync on asks for the calendar (request 8); turning it off stops the scans.
        syncSwitch.setOnCheckedChangeListener((button, checked) -> {
            if (checked) {
                // Nothing is written here; the flag becomes true only in onPermissionGranted.
                requestPermissionsWithRationale(new String[]{Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR}, R.string.main_permission_request, 8);
                return;
            }
            try {
                EncryptedPreferences.putBoolean(MahindraApplication.appContext, "calendar-sync", false);
            } catch (PreferenceNotFoundException e) {
                e.printStackTrace();
            }
        });
    }
    //endregion
}

package com.torvirel.adrenox.requestaccess.activities;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.torvirel.adrenox.application.MahindraApplication;
import com.torvirel.bluesensepluscv.R;
import com.torvirel.cv.common.requests.RequestCallbackHandler;
import com.torvirel.cv.consignmentmanagement.driver.activity.DriverTripManagementActivity;

import timber.log.Timber;

/**
 * Home screen click handler. Mode 0 is the user flow, and any other mode opens
 * DriverTripManagementActivity.
 */
public final class HomeClickListener implements android.view.View.OnClickListener {

    // Declared mode variable
    public final int mode;

    // Variable to store the instance of activity
    public final HomeActivity activity;

    // Declared value for flow type; any other mode opens the driver trips
    private static final int FROM_USER = 0;

    //Constructor to initialize the values
    public HomeClickListener(HomeActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        switch (mode) {
            case FROM_USER:
                // isEmpty guards equals against a null userMobile here, and the else branch
                // calls equals on the string, so a null userMobile is simply no match.
                if (!TextUtils.isEmpty(MahindraApplication.getInstance().userMobile) &&
                        MahindraApplication.getInstance().userMobile.equals(activity.getString(R.string.W601))) {
                    Timber.tag("HomeActivity").getClass();
                    RequestCallbackHandler.logInfo(new Object[0]);
                } else {
                    activity.getString(R.string.Z101).equals(MahindraApplication.getInstance().userMobile);
                }
                break;

            default:
                // Starts the trips screen on top without finishing HomeActivity, so back returns
                // here.
                activity.startActivity(new Intent(activity, DriverTripManagementActivity.class));
        }
    }
}

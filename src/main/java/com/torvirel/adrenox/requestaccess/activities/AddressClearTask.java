/*
 * Resets the vehicle address display on HomeActivity: the title shows the address_not_found
 * string, the city line is emptied and updateLocality is called with null. Case 0 and the default
 * branch run the same three steps, so every mode value gives the same result.
 */
package com.torvirel.adrenox.requestaccess.activities;

import com.torvirel.bluesensepluscv.R;

public final class AddressClearTask implements Runnable {

    // Declared mode variable
    public final int mode;

    // Variable to store the instance of activity
    public final HomeActivity activity;

    //Constructor to initialize the values
    public AddressClearTask(HomeActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void run() {
        switch (mode) {
            case 0:
                activity.vehicleTitleView.setText(activity.getResources().getString(R.string.address_not_found));
                activity.vehicleCityView.setText("");
                activity.updateLocality(null);
                break;

            default:
                activity.vehicleTitleView.setText(activity.getResources().getString(R.string.address_not_found));
                activity.vehicleCityView.setText("");
                activity.updateLocality(null);
        }
    }

}

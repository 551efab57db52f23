/*
 * Click handler for the two share-mode options on the share-location screen. There is one instance
 * per option, chosen by mode. It shows or hides the duration layout and keeps the two check boxes
 * opposite to each other.
 */
package com.torvirel.adrenox.sharecarlocation.activity;

import android.view.View;

public final class ShareModeClickListener implements View.OnClickListener {
    public final int mode;
    public final ShareLocationActivity activity;

    public ShareModeClickListener(ShareLocationActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Mode 0 shows the duration options; any other mode hides them and clears the duration.
        switch (mode) {
            case 0:
                activity.liveTimeLayout.setVisibility(View.VISIBLE);
                activity.liveCheckBox.setChecked(true);
                activity.currentCheckBox.setChecked(false);
                return;
            default:
                activity.liveTimeLayout.setVisibility(View.GONE);
                activity.liveCheckBox.setChecked(false);
                activity.currentCheckBox.setChecked(true);
                // Resetting to "0" drops any duration picked before switching, so an earlier
                // picker choice is not kept.
                activity.timeInterval = "0";
                return;
        }
    }
}

/*
 * Radio group selection listener whose handler reads CVCreateAnnouncementActivity.INITIAL_VALUE
 * into a local and returns.
 */
package com.torvirel.cv.fleetannouncement.activity;

import android.widget.RadioGroup;

public final class AnnouncementRadioListener implements RadioGroup.OnCheckedChangeListener {

    @Override
    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        int initialValue = CVCreateAnnouncementActivity.INITIAL_VALUE;
    }

}

/*
 * Click listener that forwards a tap to CompletedFragment.showDatePicker, passing true when built
 * with flag 0 and false for any other flag, so one class serves two views.
 */
package com.torvirel.cv.consignmentmanagement.driver.fragment;

import android.view.View;

public final class ToggleClickListener implements View.OnClickListener {

    public final int flag;

    public final CompletedFragment fragment;

    public ToggleClickListener(CompletedFragment completedFragment, int i) {
        this.flag = i;
        this.fragment = completedFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (flag) {
            case 0:
                fragment.showDatePicker(true);
                return;
            default:
                fragment.showDatePicker(false);
        }
    }
}

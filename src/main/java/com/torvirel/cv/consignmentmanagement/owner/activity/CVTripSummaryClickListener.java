/*
 * Routes a click to the trip-summary list's showDatePicker, passing true for caseIndex 0 and false
 * for every other index; nothing else differs between the cases.
 */
package com.torvirel.cv.consignmentmanagement.owner.activity;

import android.view.View;

public final class CVTripSummaryClickListener implements View.OnClickListener {
    public final int caseIndex;
    public final CVTripSummaryListActivity activity;

    public CVTripSummaryClickListener(CVTripSummaryListActivity cVTripSummaryListActivity, int i) {
        this.caseIndex = i;
        this.activity = cVTripSummaryListActivity;
    }

    @Override
    public final void onClick(View view) {
        CVTripSummaryListActivity cVTripSummaryListActivity = this.activity;
        switch (this.caseIndex) {
            case 0:
                cVTripSummaryListActivity.showDatePicker(true);
                return;
            default:
                cVTripSummaryListActivity.showDatePicker(false);
                return;
        }
    }
}

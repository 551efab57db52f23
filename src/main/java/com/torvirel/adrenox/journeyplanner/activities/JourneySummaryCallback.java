/*
 * Observes the journey summary screen's network results. Type 0 takes a save response and any
 * other type takes a raw response body; either way, the only effect is hiding the activity's
 * loader.
 */
package com.torvirel.adrenox.journeyplanner.activities;

import androidx.lifecycle.Observer;

import com.torvirel.adrenox.journeyplanner.models.SaveJourneyResponse;

import okhttp3.ResponseBody;

public final class JourneySummaryCallback implements Observer {
    public final int type;
    public final JourneyPlannerSummaryActivity activity;

    public JourneySummaryCallback(JourneyPlannerSummaryActivity journeyPlannerSummaryActivity, int type) {
        this.type = type;
        this.activity = journeyPlannerSummaryActivity;
    }

    @Override
    public final void onChanged(Object object) {
        JourneyPlannerSummaryActivity journeyPlannerSummaryActivity = this.activity;
        // Case 0 has no body and falls out of the switch, while default returns early. Both paths
        // hide the loader.
        switch (this.type) {
            default: {
                object = (ResponseBody)object;
                journeyPlannerSummaryActivity.hideLoader();
                return;
            }
            case 0: 
        }
        object = (SaveJourneyResponse)object;
        journeyPlannerSummaryActivity.hideLoader();
    }
}

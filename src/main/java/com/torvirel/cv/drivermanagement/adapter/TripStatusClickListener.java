package com.torvirel.cv.drivermanagement.adapter;

import android.view.View;

import com.torvirel.cv.consignmentmanagement.driver.adapter.ConsignmentTripAdapter;
import com.torvirel.cv.consignmentmanagement.owner.models.DataModel;


/**
 * The class Trip status click listener.
 */
public final class TripStatusClickListener implements View.OnClickListener {

    public final ConsignmentTripAdapter adapter;
    public final DataModel model;
    public final int type;

    public TripStatusClickListener(ConsignmentTripAdapter adapter, DataModel model, int type) {
        this.adapter = adapter;
        this.model = model;
        this.type = type;
    }

    @Override
    public void onClick(View v) {
        // Both branches make the same call, so every type value reports the model's trip status
        // and scheduled start time to the adapter's listener.
        switch (type) {
            case 0:
                adapter.listener.onResult(model.getTripStatus(), model.getTripScheduledStartTime());
                break;
            default:
                adapter.listener.onResult(model.getTripStatus(), model.getTripScheduledStartTime());
                break;
        }
    }
}

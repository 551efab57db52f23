package com.torvirel.cv.consignmentmanagement.owner.adapter;

import android.view.View;

import com.torvirel.cv.consignmentmanagement.owner.listener.ResultListener;
import com.torvirel.cv.consignmentmanagement.owner.models.DataModel;

/**
 * Reports a tap on a scheduled trip row to a ResultListener, passing the row position and the
 * trip's scheduled start time. The listener is whatever the host adapter's getItems() returns,
 * cast to ResultListener, so that value must implement it or the click throws ClassCastException.
 * Each index takes the same path.
 */
public final class ScheduledStartClickListener implements View.OnClickListener {
    public final int index;
    public final com.cashfree.pg.ui.hidden.checkout.dialog.SharedListAdapter host;
    public final int position;
    public final DataModel model;

    public ScheduledStartClickListener(com.cashfree.pg.ui.hidden.checkout.dialog.SharedListAdapter host, int position, DataModel model, int index) {
        this.index = index;
        this.host = host;
        this.position = position;
        this.model = model;
    }

    @Override
    public void onClick(View view) {
        switch (this.index) {
            case 0 -> {
                ResultListener listener = (ResultListener) this.host.getItems();
                // The model captured at construction supplies the time, not a fresh lookup by
                // position.
                String time = this.model.getTripScheduledStartTime();
                listener.onResult(this.position, time);
            }
            default -> {
                ResultListener listener = (ResultListener) this.host.getItems();
                String time = this.model.getTripScheduledStartTime();
                listener.onResult(this.position, time);
            }
        }
    }
}

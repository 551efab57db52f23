package com.torvirel.cv.consignmentmanagement.owner.adapter;

import android.view.View;

import com.torvirel.adrenox.alerts.adapter.MultiViewAdapter;
import com.torvirel.cv.consignmentmanagement.owner.fragment.ScheduledFragment;
import com.torvirel.cv.consignmentmanagement.owner.models.DataModel;

/**
 * Forwards a tap on a scheduled trip row to ScheduledFragment.onResult with the row position and
 * the trip's scheduled start time. The fragment is reached by casting the adapter's items field,
 * so that field must hold the fragment. Both switch branches do the same.
 */
public final class ScheduledClickListener implements View.OnClickListener {
    public final int index;
    public final MultiViewAdapter adapter;
    public final int position;
    public final DataModel model;

    public ScheduledClickListener(MultiViewAdapter adapter, int position, DataModel model, int index) {
        this.index = index;
        this.adapter = adapter;
        this.position = position;
        this.model = model;
    }

    @Override
    public void onClick(View view) {
        switch (this.index) {
            case 0 -> {
                ScheduledFragment fragment = (ScheduledFragment) this.adapter.items;
                // The position and model were fixed when the listener was built, so the time
                // reported is that model's current value at click time.
                String time = this.model.getTripScheduledStartTime();
                fragment.onResult(this.position, time);
            }
            default -> {
                ScheduledFragment fragment = (ScheduledFragment) this.adapter.items;
                String time = this.model.getTripScheduledStartTime();
                fragment.onResult(this.position, time);
            }
        }
    }
}

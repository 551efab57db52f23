/*
 * Holds the name, start time, end time, days text and enable switch of one time-fence row, and
 * keeps the TimeFenceAdapter that created it. Changes to the switch go to a GeofenceSwitchListener
 * built with this holder and the code 1.
 */
package com.torvirel.adrenox.timefence.adapter;

import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cashfree.pg.ui.hidden.checkout.subview.payment.SharedClickListener;
import com.torvirel.adrenox.geofence.adapter.GeofenceSwitchListener;
import com.torvirel.bluesensepluscv.R;

import java.util.ArrayList;

public final class TimeFenceViewHolder extends RecyclerView.ViewHolder {


    public final TextView displayText;
    public final TextView startTime;
    public final TextView endTime;
    public final TextView dayText;
    public final Switch enableSwitch;
    public final TimeFenceAdapter fenceAdapter;
    /**
     * Starts null and is not filled in by this class.
     */
    public ArrayList days = null;

    public TimeFenceViewHolder(TimeFenceAdapter timeFenceAdapter, View itemView) {
        super(itemView);
        this.fenceAdapter = timeFenceAdapter;
        this.displayText = itemView.findViewById(R.id.display_text);
        this.startTime = itemView.findViewById(R.id.start_time_fence);
        this.endTime = itemView.findViewById(R.id.end_time_fence);
        this.dayText = itemView.findViewById(R.id.day_text);
        this.enableSwitch = itemView.findViewById(R.id.enable_fence);

        // The listener receives the holder rather than the switch, so it can reach fenceAdapter
        // and the row's views through it.
        enableSwitch.setOnCheckedChangeListener(new GeofenceSwitchListener(this, 1));


        // Row clicks go through SharedClickListener, built with 28, this holder and the row view.
        itemView.setOnClickListener(new SharedClickListener(28, this, itemView));
    }
}

/*
 * Holds the views of one alert row in a MultiViewAdapter list. It looks up the icon, name,
 * configured value and unit, the enable switch and the snooze icon once, and keeps a reference to
 * the owning adapter. Taps on the snooze icon go to a DispatchingClickListener built with this
 * holder and the code 6.
 */
package com.torvirel.adrenox.timefence.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torvirel.adrenox.alerts.adapter.MultiViewAdapter;
import com.torvirel.adrenox.smarthome.adapters.DispatchingClickListener;
import com.torvirel.bluesensepluscv.R;

public final class AlertViewHolder extends RecyclerView.ViewHolder {

    public final ImageView alertIcon;
    public final TextView alertName;
    public final View configLayout;
    public final TextView configuredData;
    public final TextView configuredDataUnit;
    public final Switch alertSwitch;
    public final ImageView snoozeIcon;
    /**
     * The adapter that created this holder, kept so click handling that receives only the holder
     * can reach the adapter and its data.
     */
    public final MultiViewAdapter alertsAdapter;

    public AlertViewHolder(MultiViewAdapter alertsAdapter, final View itemView) {
        super(itemView);
        this.alertsAdapter = alertsAdapter;
        alertIcon = itemView.findViewById(R.id.iv_alert);
        alertName = itemView.findViewById(R.id.tv_alert_name);
        configLayout = itemView.findViewById(R.id.layout_config_data);
        configuredData = itemView.findViewById(R.id.tv_configured_data);
        configuredDataUnit = itemView.findViewById(R.id.tv_configured_data_unit);
        alertSwitch = itemView.findViewById(R.id.switch_alert);
        snoozeIcon = itemView.findViewById(R.id.iv_snooze);
        snoozeIcon.setOnClickListener(new DispatchingClickListener(this, 6));


    }
}

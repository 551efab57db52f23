/*
 * Holds the switch, title and icon views of one preference row.
 */
package com.torvirel.adrenox.common.personalization.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class PreferenceViewHolder extends RecyclerView.ViewHolder {
    public Switch toggleSwitch;
    public TextView titleText;
    public ImageView iconView;

    /**
     * The constructor leaves all three view fields null. The creator must assign them, because
     * PreferenceSwitchListener reads toggleSwitch.
     */
    public PreferenceViewHolder(View parent) {
        super(parent);
    }
}

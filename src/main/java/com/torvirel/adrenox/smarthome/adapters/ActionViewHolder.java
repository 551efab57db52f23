/*
 * Holds a row's icon, title, subtitle and action button for a RecyclerView; the constructor looks
 * none of them up, so each stays null until assigned.
 */
package com.torvirel.adrenox.smarthome.adapters;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final  class ActionViewHolder extends RecyclerView.ViewHolder  {
    public ImageView iconView;
    public TextView titleText;
    public TextView subtitleText;
    /**
     * DeviceToggleClickListener reads this button and rewrites its background, text colour and
     * text on click.
     */
    public Button actionButton;

    public ActionViewHolder(View itemView) {
        super(itemView);

    }
}

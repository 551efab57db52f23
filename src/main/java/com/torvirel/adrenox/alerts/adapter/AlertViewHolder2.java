package com.torvirel.adrenox.alerts.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Alert row holder; the constructor looks up no views, so every field starts null.
 */
public final class AlertViewHolder2 extends RecyclerView.ViewHolder {

    public TextView statusText;
    public TextView titleText;
    public TextView dateText;
    public TextView detailText;
    public TextView messageText;
    public ImageView iconImage;

    public AlertViewHolder2(View view) {
        super(view);
    }

}

package com.torvirel.adrenox.alerts.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Row holder for one remote-command log (layout_section_remote_log); the constructor looks up no
 * views, so every field starts null.
 */
public final class RemoteLogViewHolder extends RecyclerView.ViewHolder {

    public TextView statusText;
    public TextView titleText;
    public TextView dateText;
    public TextView detailText;
    public TextView messageText;
    public ImageView iconImage;

    public RemoteLogViewHolder(View view) {
        super(view);
    }

}

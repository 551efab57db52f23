package com.torvirel.adrenox.alerts.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * One day of remote-command logs: the day, its log count and the day's list. The adapter assigns
 * the views after inflating.
 */
public final class RemoteLogSectionViewHolder extends RecyclerView.ViewHolder {

    public TextView dayLabel;
    public TextView countLabel;
    public RecyclerView remoteLogsList;

    public RemoteLogSectionViewHolder(View itemView) {
        super(itemView);
    }
}

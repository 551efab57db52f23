/*
 * Holds a nested RecyclerView and a title view, but the constructor only calls super, leaving both
 * fields null until assigned.
 */
package com.torvirel.adrenox.alerts.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class SectionViewHolder extends RecyclerView.ViewHolder {

    public RecyclerView recyclerView;
    public TextView title;

    public SectionViewHolder(View itemView) {
        super(itemView);
    }
}

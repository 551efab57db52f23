/*
 * Holds the title view of a section header row; its creator assigns the view after construction.
 */
package com.torvirel.adrenox.eassist.w601.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class HeaderViewHolder extends RecyclerView.ViewHolder {

    public TextView titleView;

    public HeaderViewHolder(View view) {
        super(view);
    }
}

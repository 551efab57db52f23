/*
 * RecyclerView row holder that only wraps the given view and keeps no references of its own.
 */
package com.torvirel.cv.mahindrafinance.adapters;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class PlaceholderViewHolder extends RecyclerView.ViewHolder {

    public PlaceholderViewHolder(View itemView) {
        super(itemView);
    }
}

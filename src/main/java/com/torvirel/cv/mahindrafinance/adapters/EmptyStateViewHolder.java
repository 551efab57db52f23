/*
 * RecyclerView row holder that only wraps the given view and keeps no references of its own.
 */
package com.torvirel.cv.mahindrafinance.adapters;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class EmptyStateViewHolder extends RecyclerView.ViewHolder {

    public EmptyStateViewHolder(View itemView) {
        super(itemView);
    }
}

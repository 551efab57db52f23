/*
 * Holds one report row's two image views and two text views. The constructor leaves all four
 * unset, so the binding code must assign them.
 */
package com.torvirel.cv.alertreport.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class ReportViewHolder extends RecyclerView.ViewHolder {

    public ImageView iconView, arrowView;
    public TextView titleView, subtitleView;

    public ReportViewHolder(View itemView) {
        super(itemView);
    }
}

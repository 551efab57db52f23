/*
 * Holds the views of one consolidated-document row as public fields. The constructor only passes
 * the item view to RecyclerView.ViewHolder, so every field stays null until other code assigns it.
 */
package com.torvirel.cv.vehicledocuments.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class ConsolidateDocumentViewHolder extends RecyclerView.ViewHolder {

    public TextView titleView;
    public TextView subtitleView;
    public TextView dateView;
    public TextView dayCountView;
    public TextView statusView;
    public TextView detailView;
    public ImageView iconView;
    public ImageView thumbView;
    public ImageView arrowView;
    public LinearLayout containerLayout;

    public ConsolidateDocumentViewHolder(View itemView) {
        super(itemView);
    }
}

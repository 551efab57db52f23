/*
 * Holds a mode-0 enquiry row's icon, title and description views. EnquiryAdapter fills these
 * fields after inflating, not in this constructor.
 */
package com.torvirel.adrenox.createenquiry.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class EnquiryViewHolder extends RecyclerView.ViewHolder {

    public ImageView iconView;
    public TextView titleView;
    public TextView descriptionView;


    public EnquiryViewHolder(View _itemView) {
        super(_itemView);

    }
}

/*
 * RecyclerView row holder with public slots for a card layout, three text views and an icon. The
 * constructor sets none of them, so they stay null until assigned.
 */
package com.torvirel.cv.mahindrafinance.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class LoanViewHolder extends RecyclerView.ViewHolder {

    public ConstraintLayout cardLayout;
    public TextView titleText;
    public TextView subtitleText;
    public TextView amountText;
    public ImageView statusIcon;

    public LoanViewHolder(View itemView) {
        super(itemView);
    }
}

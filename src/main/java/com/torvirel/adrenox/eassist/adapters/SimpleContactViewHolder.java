/*
 * Holds a title view and a subtitle view for a simple row. Nothing in this class fills the fields,
 * and clicks on the row do nothing.
 */
package com.torvirel.adrenox.eassist.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class SimpleContactViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    public TextView titleText;
    public TextView subtitleText;

    public SimpleContactViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public final void onClick(View v) {

    }
}

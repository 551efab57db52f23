/*
 * Holds one RecyclerView row; the constructor only passes the row view to the base class, so the
 * public view fields stay null until something assigns them.
 */
package com.torvirel.cv.loginsign.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class LoginSignViewHolder extends RecyclerView.ViewHolder {

    public TextView detailView, titleView;

    public ConstraintLayout rootLayout;

    public LoginSignViewHolder(View itemView) {
        super(itemView);
    }
}

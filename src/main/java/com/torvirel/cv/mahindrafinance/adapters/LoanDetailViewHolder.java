/*
 * RecyclerView row holder with public slots for one image and four text views; the constructor
 * leaves all of them null, so the caller must assign them.
 */
package com.torvirel.cv.mahindrafinance.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class LoanDetailViewHolder extends RecyclerView.ViewHolder {

    public ImageView thumbnailImage;
    public TextView nameText;
    public TextView numberText;
    public TextView statusText;
    public TextView dateText;

    public LoanDetailViewHolder(View itemView) {
        super(itemView);
    }
}

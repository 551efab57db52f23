/*
 * Caches the row views that DriverDetailAdapter.onCreateViewHolder finds with findViewById, so
 * each bind reads these fields instead of searching the layout again; the constructor sets none of
 * them.
 */
package com.torvirel.cv.vehicledocuments.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class DriverDetailViewHolder extends RecyclerView.ViewHolder {

    public TextView regNoText;
    public TextView contactText;
    public TextView expiryText;
    public TextView inExpiryText;
    public ImageView arrowImage;
    public ImageView profileImage;

    public DriverDetailViewHolder(View itemView) {
        super(itemView);

    }
}

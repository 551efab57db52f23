/*
 * Holds one category row's view; the constructor leaves icon null, so whoever builds the holder
 * must assign it.
 */
package com.torvirel.adrenox.journeyplanner.views;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

public final class PoiCategoryViewHolder extends RecyclerView.ViewHolder {
    public ImageView icon;

    public PoiCategoryViewHolder(View view) {
        super(view);
    }
}

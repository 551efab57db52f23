/*
 * Keeps one feature list row's view with its ElementNameBinding, which stays null until the
 * adapter assigns it after construction.
 */
package com.torvirel.adrenox.servicelistmanager.adapters;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.torvirel.adrenox.databinding.ElementNameBinding;

public final class FeatureListItemHolder extends RecyclerView.ViewHolder {

    public ElementNameBinding binding;

    public FeatureListItemHolder(View itemView) {
        super(itemView);
    }

}

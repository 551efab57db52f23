/*
 * Keeps a row view with its PackageSummaryBinding; the public field stays null until assigned
 * after the holder is built.
 */
package com.torvirel.adrenox.servicelistmanager.adapters;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.torvirel.adrenox.databinding.PackageSummaryBinding;

public final class ServiceListHeaderHolder extends RecyclerView.ViewHolder {

    public PackageSummaryBinding binding;

    public ServiceListHeaderHolder(View itemView) {
        super(itemView);
    }

}

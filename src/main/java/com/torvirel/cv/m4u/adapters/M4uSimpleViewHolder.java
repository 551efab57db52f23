/*
 * Wraps a WarrantyPlanItemBinding and keeps the RsaPlanAdapter; taps on rootLayout go to a
 * ClickActionListener built from the integer 24, this holder and the adapter.
 */
package com.torvirel.cv.m4u.adapters;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.torvirel.adrenox.databinding.WarrantyPlanItemBinding;
import com.torvirel.cv.alerts.adapters.ClickActionListener;

public final class M4uSimpleViewHolder extends RecyclerView.ViewHolder {
    public final RsaPlanAdapter handler;
    public final WarrantyPlanItemBinding binding;

    public M4uSimpleViewHolder(@NonNull RsaPlanAdapter handler, WarrantyPlanItemBinding binding) {
        super(binding.getRoot());
        this.handler = handler;
        this.binding = binding;
        View.OnClickListener onClickListener = new ClickActionListener(24,this,handler);
        binding.rootLayout.setOnClickListener(onClickListener);

    }
}

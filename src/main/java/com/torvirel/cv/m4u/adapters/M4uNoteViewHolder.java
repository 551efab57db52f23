/*
 * Wraps a WarrantyPlanBinding and keeps the RsaPlanAdapter. Taps on rootLayout go to a
 * ClickActionListener built from the integer 26, this holder and that adapter; the same adapter
 * type is used here by other holders with the integers 19 and 24.
 */
package com.torvirel.cv.m4u.adapters;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.torvirel.adrenox.databinding.WarrantyPlanBinding;
import com.torvirel.cv.alerts.adapters.ClickActionListener;

public final class M4uNoteViewHolder extends RecyclerView.ViewHolder {

    public final RsaPlanAdapter listener;
    public final WarrantyPlanBinding binding;

    public M4uNoteViewHolder(@NonNull RsaPlanAdapter listener, @NonNull WarrantyPlanBinding binding) {
        super(binding.getRoot());
        this.listener = listener;
        this.binding = binding;
        View.OnClickListener onClickListener = new ClickActionListener(26,this,listener);
        binding.rootLayout.setOnClickListener(onClickListener);

    }
}

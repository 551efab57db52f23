/*
 * Wraps a ServiceTypeButtonBinding and keeps the CancelReasonAdapter. Only typeButton gets the
 * ClickActionListener, built from the integer 22, this holder and the adapter, so taps elsewhere
 * on the row do not reach it.
 */
package com.torvirel.cv.m4u.adapters;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.torvirel.adrenox.databinding.ServiceTypeButtonBinding;
import com.torvirel.cv.alerts.adapters.ClickActionListener;

public final class M4uRecordViewHolder extends RecyclerView.ViewHolder {
    public final CancelReasonAdapter handler;
    public final ServiceTypeButtonBinding binding;

    public M4uRecordViewHolder(@NonNull CancelReasonAdapter handler, @NonNull ServiceTypeButtonBinding binding) {
        super(binding.getRoot());
        this.handler = handler;
        this.binding = binding;
        ClickActionListener clickListener = new ClickActionListener(22, this, handler);
        binding.typeButton.setOnClickListener(clickListener);
    }
}

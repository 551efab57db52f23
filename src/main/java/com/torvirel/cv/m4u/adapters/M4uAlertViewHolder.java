/*
 * Wraps a SosReasonItemBinding and keeps the RsaPlanAdapter that created it, using the binding's
 * root as the row view. Taps on rootLayout go to a ClickActionListener built from the integer 19,
 * this holder and the adapter; other holders in this package pass other integers (20 to 26) to the
 * same listener class.
 */
package com.torvirel.cv.m4u.adapters;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.torvirel.adrenox.databinding.SosReasonItemBinding;
import com.torvirel.cv.alerts.adapters.ClickActionListener;

public final class M4uAlertViewHolder extends RecyclerView.ViewHolder {
    public final RsaPlanAdapter listener;
    public final SosReasonItemBinding binding;

    public M4uAlertViewHolder(@NonNull RsaPlanAdapter listener, @NonNull SosReasonItemBinding binding) {
        super(binding.getRoot());
        this.listener = listener;
        this.binding = binding;
        View.OnClickListener onClickListener = new ClickActionListener(19,this,listener);
        binding.rootLayout.setOnClickListener(onClickListener);

    }
}

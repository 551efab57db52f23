/*
 * Wraps a SharedHolder, taking its k member as the row view and attaching a ClickActionListener,
 * built from the integer 20, this holder and the CancelReasonAdapter, to its l member.
 */
package com.torvirel.cv.m4u.adapters;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.view.SharedHolder;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.torvirel.cv.alerts.adapters.ClickActionListener;

public final class M4uCardViewHolder extends RecyclerView.ViewHolder {
    public final CancelReasonAdapter listener;
    public final SharedHolder binding;

    public M4uCardViewHolder(@NonNull CancelReasonAdapter listener, @NonNull SharedHolder binding) {
        // Both k and l are cast to ConstraintLayout, so the holder can only be built when each
        // holds one at runtime; otherwise a ClassCastException is thrown.
        super((ConstraintLayout) binding.k);
        this.listener = listener;
        this.binding = binding;
        View.OnClickListener onClickListener = new ClickActionListener(20, this, listener);
        ((ConstraintLayout) binding.l).setOnClickListener(onClickListener);
    }
}

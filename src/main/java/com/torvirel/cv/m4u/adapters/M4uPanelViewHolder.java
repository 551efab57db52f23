/*
 * Wraps a TbtButtonsBinding and keeps the MultiViewAdapter. The binding's cardView, cast to
 * CardView, becomes the row view instead of getRoot(), so construction fails with
 * ClassCastException if it is not one; no listeners are set.
 */
package com.torvirel.cv.m4u.adapters;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.torvirel.adrenox.alerts.adapter.MultiViewAdapter;
import com.torvirel.adrenox.databinding.TbtButtonsBinding;

public final class M4uPanelViewHolder extends RecyclerView.ViewHolder {

    public final MultiViewAdapter handler;
    public final TbtButtonsBinding binding;

    public M4uPanelViewHolder(@NonNull MultiViewAdapter handler, @NonNull TbtButtonsBinding binding) {
        super((CardView) binding.cardView);
        this.handler = handler;
        this.binding = binding;

    }
}

package com.torvirel.cv.vehicleandservice.adapter;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.engine.o;

/**
 * The item view is the binding's c_2 field. It must be a ConstraintLayout or construction throws
 * ClassCastException.
 */
public final class BindingItemViewHolder extends RecyclerView.ViewHolder {
    public final com.cashfree.pg.ui.hidden.seamless.adapter.MultiModeAdapter adapter;
    public final o binding;

    public BindingItemViewHolder(com.cashfree.pg.ui.hidden.seamless.adapter.MultiModeAdapter adapter, o binding) {
        super((ConstraintLayout) binding.c_2);
        this.adapter = adapter;
        this.binding = binding;
    }
}

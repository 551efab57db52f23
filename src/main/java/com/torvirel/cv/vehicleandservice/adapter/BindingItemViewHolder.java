/*
 * Row holder that pairs a MultiModeAdapter with a SlotHolder binding. binding.c_2 is cast to
 * ConstraintLayout and becomes the item view, so a value of any other type throws
 * ClassCastException when the holder is built.
 */
package com.torvirel.cv.vehicleandservice.adapter;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.engine.SlotHolder;

public final class BindingItemViewHolder extends RecyclerView.ViewHolder {
    public final com.cashfree.pg.ui.hidden.seamless.adapter.MultiModeAdapter adapter;
    public final SlotHolder binding;

    public BindingItemViewHolder(com.cashfree.pg.ui.hidden.seamless.adapter.MultiModeAdapter adapter, SlotHolder binding) {
        super((ConstraintLayout) binding.c_2);
        this.adapter = adapter;
        this.binding = binding;
    }
}

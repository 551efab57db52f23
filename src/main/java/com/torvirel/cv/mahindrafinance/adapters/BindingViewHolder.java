/*
 * RecyclerView row holder that keeps the given binding and hands a view from it, cast to
 * ConstraintLayout, to the base class as the row.
 */
package com.torvirel.cv.mahindrafinance.adapters;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class BindingViewHolder extends RecyclerView.ViewHolder {

    public final androidx.core.provider.FourViewBinding binding;

    public BindingViewHolder(androidx.core.provider.FourViewBinding binding) {
        super((ConstraintLayout) binding.j);
        this.binding = binding;
    }
}

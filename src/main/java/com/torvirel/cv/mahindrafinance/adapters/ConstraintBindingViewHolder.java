/*
 * RecyclerView row holder that stores the given SharedHolder and passes one of its views, cast to
 * ConstraintLayout, up as the item view.
 */
package com.torvirel.cv.mahindrafinance.adapters;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class ConstraintBindingViewHolder extends RecyclerView.ViewHolder {
    public final androidx.appcompat.view.SharedHolder binding;

    public ConstraintBindingViewHolder(androidx.appcompat.view.SharedHolder binding) {
        super((ConstraintLayout) binding.k);
        this.binding = binding;
    }
}

/*
 * Wraps a FourViewBinding for a RecyclerView row. The item view passed to super is the binding's j
 * field cast to ConstraintLayout.
 */
package com.torvirel.cv.leaderboard.adapter;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class HeaderViewHolder extends RecyclerView.ViewHolder {

    public final androidx.core.provider.FourViewBinding binding;

    public HeaderViewHolder(androidx.core.provider.FourViewBinding binding) {
        super((ConstraintLayout) binding.j);
        this.binding = binding;
    }
}

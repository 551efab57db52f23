/*
 * A row holder that keeps the FleetRankingAdapter passed to it and a SlotHolder binding. Its item
 * view is the binding's c_2 cast to ConstraintLayout, so any other view type throws
 * ClassCastException.
 */
package com.torvirel.cv.leaderboard.adapter;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.engine.SlotHolder;

public final class RankRowViewHolder extends RecyclerView.ViewHolder {
    public final FleetRankingAdapter adapter;
    public final SlotHolder itemBinding;

    public RankRowViewHolder(FleetRankingAdapter adapter, SlotHolder itemBinding) {
        super((ConstraintLayout) itemBinding.c_2);
        this.adapter = adapter;
        this.itemBinding = itemBinding;
    }
}

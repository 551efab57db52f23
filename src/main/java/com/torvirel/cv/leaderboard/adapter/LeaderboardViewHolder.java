/*
 * A plain RecyclerView holder that keeps only the item view it is given, with no binding.
 */
package com.torvirel.cv.leaderboard.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class LeaderboardViewHolder extends RecyclerView.ViewHolder {

    public LeaderboardViewHolder(View itemView) {
        super(itemView);
    }
}

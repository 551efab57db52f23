/*
 * Holds one row view with TextViews for date, title and points. The constructor leaves all three
 * public fields null, so they must be set before binding.
 */
package com.torvirel.adrenox.rewards.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class RewardRowHolder extends RecyclerView.ViewHolder {

    public RewardRowHolder(View itemView) {
        super(itemView);
    }

    public TextView date;
    public TextView title;
    public TextView points;
}

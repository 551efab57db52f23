/*
 * Holds one row view together with a TextView label and a nested RecyclerView. The constructor
 * leaves both public fields null, so they must be assigned before the row is bound.
 */
package com.torvirel.adrenox.rewards.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class NestedListHolder extends RecyclerView.ViewHolder {

    public NestedListHolder(View itemView) {
        super(itemView);
    }

    public TextView label;
    public RecyclerView recyclerView;
}

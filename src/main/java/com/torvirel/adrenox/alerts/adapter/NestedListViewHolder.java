/*
 * Row holder for a nested list with count and header labels; the constructor finds no views, so
 * all three fields start null.
 */
package com.torvirel.adrenox.alerts.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class NestedListViewHolder extends RecyclerView.ViewHolder {

    public RecyclerView nestedRecyclerView;
    public TextView countText;
    public TextView headerText;

    public NestedListViewHolder(View view) {
        super(view);
    }

}

/*
 * Abstract RecyclerView view holder base for expandable lists; it only passes the item view up.
 */
package com.torvirel.adrenox.tripsummary.util.custom;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseExpandableViewHolder extends RecyclerView.ViewHolder {

  public BaseExpandableViewHolder(View itemView) {
    super(itemView);
  }
}

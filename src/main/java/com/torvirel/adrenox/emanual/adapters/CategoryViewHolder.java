/*
 * Holds one category row's view, plus the name and count text views that the adapter assigns right
 * after construction.
 */
package com.torvirel.adrenox.emanual.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class CategoryViewHolder extends RecyclerView.ViewHolder {
	public TextView categoryNameView;
	public TextView videoCountView;

	public CategoryViewHolder(View itemView) {

		super(itemView);
	}
}

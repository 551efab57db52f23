package com.torvirel.adrenox.emanual.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.E0;

/**
 * Both row views stay null until CategoryAdapter.j assigns them after construction.
 */
public final class CategoryViewHolder extends E0 {
	public TextView categoryNameView;
	public TextView videoCountView;

	public CategoryViewHolder(View itemView) {

		super(itemView);
	}
}

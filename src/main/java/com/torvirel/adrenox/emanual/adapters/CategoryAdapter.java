/*
 * Shows video categories in a RecyclerView, each row giving a category's name and its video count
 * followed by the localized "videos" string. The categories list drives both the row count and
 * each bind. getFilter hands out the separately held categoryFilter. Rows are built from the
 * listview_video_category layout, and their two text views are looked up once and cached in a
 * CategoryViewHolder.
 */
package com.torvirel.adrenox.emanual.adapters;

import android.content.Context;
import android.view.View;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.recyclerview.widget.ListHelpers;

import com.cashfree.pg.ui.hidden.checkout.subview.payment.SharedClickListener;
import com.torvirel.adrenox.eassist.adapters.AdapterFilter;
import com.torvirel.adrenox.emanual.interfaces.CategoryListener;
import com.torvirel.adrenox.emanual.model.VideoCategory;
import com.torvirel.bluesensepluscv.R;

import java.util.List;

public final class CategoryAdapter extends RecyclerView.Adapter implements Filterable {
	public Context context;
	public CategoryListener categoryListener;
	public List categories;
	public List allCategories;
	public AdapterFilter categoryFilter;

	// Item count
	@Override
	public final int getItemCount() {

		// A null list counts as zero rows, so the adapter can be attached before any categories
		// are assigned.
		List arrayList = this.categories;
		return arrayList == null ? 0 : arrayList.size();
	}

	@Override
	public final Filter getFilter() {

		return this.categoryFilter;
	}

	// Binds the category at the given position
	@Override
	public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

		holder = (CategoryViewHolder) holder;
		if (this.categories != null) {
			// The position indexes categories directly, so it must stay below the size that
			// getItemCount last reported.
			VideoCategory videoCategory = (VideoCategory) this.categories.get(position);
			((CategoryViewHolder) holder).categoryNameView.setText(videoCategory.getCategory());
			// Builds the count label from the number, a space and the string resource, so a
			// category with 12 videos shows "12 " plus that string.
			StringBuilder sb = new StringBuilder();
			sb.append(videoCategory.getVideoCount());
			sb.append(" ");
			sb.append(context.getString(com.torvirel.bluesensepluscv.R.string.videos));
			((CategoryViewHolder) holder).videoCountView.setText(sb.toString());
			((CategoryViewHolder) holder).itemView.setOnClickListener(new SharedClickListener(this, position, videoCategory, 10));
		}
	}

	// Creates the view holder for a category row
	@Override
	public final RecyclerView.ViewHolder onCreateViewHolder(android.view.ViewGroup parent, int viewType) {
		View view = ListHelpers.inflate(parent, R.layout.listview_video_category, parent, false);
		CategoryViewHolder categoryViewHolder1 = new CategoryViewHolder(view);

		// Views are looked up once per holder here, so that binding only sets text and a click
		// listener.
		categoryViewHolder1.categoryNameView = view.findViewById(R.id.text_view_category_name);
		categoryViewHolder1.videoCountView = view.findViewById(R.id.text_view_video_count);

		return categoryViewHolder1;
	}
}

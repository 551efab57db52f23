/*
 * Holds one video row's view, plus thumbnail, title, duration and time views; the constructor
 * leaves these null for the creator to assign.
 */
package com.torvirel.adrenox.emanual.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class VideoViewHolder extends RecyclerView.ViewHolder {

	public ImageView thumbnailView;
	public TextView titleView;
	public TextView durationView;
	public TextView timeView;


	public VideoViewHolder(final View itemView) {

		super(itemView);
	}
}

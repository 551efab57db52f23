/*
 * Holds one date section's day label and nested alerts list; the adapter fills both fields after
 * construction.
 */
package com.torvirel.adrenox.alerts.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class AlertSectionViewHolder extends RecyclerView.ViewHolder {

	public TextView dayLabel;
	public RecyclerView sectionAlertsList;

	public AlertSectionViewHolder(View itemView) {
		super(itemView);
	}
}

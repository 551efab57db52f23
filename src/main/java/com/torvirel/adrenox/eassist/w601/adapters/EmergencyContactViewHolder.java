/*
 * Holds the name and number views of one emergency-contact row; both fields are assigned by its
 * creator right after construction.
 */
package com.torvirel.adrenox.eassist.w601.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class EmergencyContactViewHolder extends RecyclerView.ViewHolder {

    public TextView nameView;

    public TextView numberView;

    public EmergencyContactViewHolder(View view) {
        super(view);
    }
}

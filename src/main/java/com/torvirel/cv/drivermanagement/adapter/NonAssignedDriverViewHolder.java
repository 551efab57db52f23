/*
 * Holds the row views for one non-assigned driver item; its fields start null and
 * NonAssignedDriverAdapter's onCreateViewHolder fills them before any binding reads them.
 */
package com.torvirel.cv.drivermanagement.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torvirel.adrenox.common.views.CircularImageView;

public final class NonAssignedDriverViewHolder extends RecyclerView.ViewHolder {

    public CircularImageView profileImage;
    public ImageView licenseIcon, callIcon;
    public TextView nameText;

    public NonAssignedDriverViewHolder(View itemView) {
        super(itemView);
    }
}

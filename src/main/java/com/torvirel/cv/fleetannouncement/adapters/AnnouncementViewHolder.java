/*
 * Holds a comment row's views: title, details and date texts, plus profile image, badge and delete
 * images. The constructor sets none of them, so each stays null until assigned.
 */
package com.torvirel.cv.fleetannouncement.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class AnnouncementViewHolder extends RecyclerView.ViewHolder {
    public TextView commentTitle;
    public TextView commentDetails;
    public TextView commentDate;

    public ImageView driverProfileImage;
    public ImageView driverProfileBadge;
    public ImageView commentDelete;
    public AnnouncementViewHolder(View itemView) {
        super(itemView);
    }
}

/*
 * Holds views for one shared-user row; the constructor only passes the item view to the
 * superclass, so these public fields stay null until they are assigned from outside.
 */
package com.torvirel.adrenox.sharemycarrequestaccess.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torvirel.adrenox.common.views.CircularImageView;

public final class SharedUserViewHolder extends RecyclerView.ViewHolder {

    public CircularImageView profileImage;
    public TextView nameText, mobileText, statusText;
    public ImageView removeIcon;

    public SharedUserViewHolder(View itemView) {
        super(itemView);
    }
}

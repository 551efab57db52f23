/*
 * Holds the name, number and icon views of one service-contact row; the constructor leaves all
 * three unset, and the code that creates the holder fills them.
 */
package com.torvirel.adrenox.eassist.w601.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class ContactIconViewHolder extends RecyclerView.ViewHolder {
    public TextView nameView;

    public TextView numberView;

    public ImageView iconView;

    public ContactIconViewHolder(View view) {
        super(view);
    }
}

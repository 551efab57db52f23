/*
 * Holds the text and image views of one calendar list row and keeps the MultiViewTypeAdapter that
 * created it. The whole row is clickable through a DispatchingClickListener built with this holder
 * and the code 5.
 */
package com.torvirel.adrenox.timefence.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torvirel.adrenox.calendar.adapter.MultiViewTypeAdapter;
import com.torvirel.adrenox.smarthome.adapters.DispatchingClickListener;
import com.torvirel.bluesensepluscv.R;

public final class ImageTextViewHolder extends RecyclerView.ViewHolder {


    public final TextView displayText;
    public final ImageView imageHolder;
    /**
     * Exposed so the click listener, given only this holder, can reach the adapter.
     */
    public final MultiViewTypeAdapter calendarAdapter;

    public ImageTextViewHolder(MultiViewTypeAdapter multiViewTypeAdapter, View itemView) {
        super(itemView);
        this.calendarAdapter = multiViewTypeAdapter;
        this.displayText = itemView.findViewById(R.id.display_text);
        this.imageHolder = itemView.findViewById(R.id.image_holder);

        itemView.setOnClickListener(new DispatchingClickListener(this, 5));


    }
}

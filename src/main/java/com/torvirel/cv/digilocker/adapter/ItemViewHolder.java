/*
 * Keeps a final reference to the row view, shadowing the inherited itemView field with the same
 * object.
 */
package com.torvirel.cv.digilocker.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class ItemViewHolder extends RecyclerView.ViewHolder {

    public final View itemView;

    public ItemViewHolder(View itemView) {
        super(itemView);
        this.itemView = itemView;
    }

}

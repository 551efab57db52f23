/*
 * Holds the views of one document wallet row or card for RecyclerView. The constructor only passes
 * the view to the superclass, so each field stays null until code outside assigns it.
 */
package com.torvirel.adrenox.documentwallet.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

public final class DocumentWalletViewHolder extends RecyclerView.ViewHolder {

    public TextView title,subtitle,date;
    public ImageView icon;
    public RelativeLayout container;
    public CardView card;
    public ImageView thumbnail,previewImage;
    public DocumentWalletViewHolder(View view) {

        super(view);

    }
}

/*
 * A RecyclerView row holder whose item view is the CardView held in the given SlotHolder. It keeps
 * that holder and the creating adapter for later binding.
 */
package com.torvirel.cv.subscription.adapter;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.engine.SlotHolder;
import com.torvirel.cv.m4u.fragments.adapter.MultiTypeListAdapter;

public final class CardViewHolder extends RecyclerView.ViewHolder {

    public final SlotHolder binding;
    public final MultiTypeListAdapter listener;

    public CardViewHolder(MultiTypeListAdapter multiTypeListAdapter, SlotHolder cardBinding) {
        // The cast throws ClassCastException if c_2 is not a CardView, so the holder can only be
        // built from card layouts.
        super((CardView) cardBinding.c_2);
        this.listener = multiTypeListAdapter;
        this.binding = cardBinding;
    }
}

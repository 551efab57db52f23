package com.torvirel.cv.vehiclechecklist.adapter;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.torvirel.adrenox.documentwallet.room.roomdao.DocumentDao;
import com.torvirel.cv.m4u.fragments.adapter.MultiViewListAdapter;

public final class ChecklistDocumentViewHolder extends RecyclerView.ViewHolder {
    public final DocumentDao binding;
    public final MultiViewListAdapter adapter;

    public ChecklistDocumentViewHolder(MultiViewListAdapter adapter, DocumentDao binding) {
        // The item root is binding.__db cast to ConstraintLayout; any other view type throws
        // ClassCastException here.
        super((ConstraintLayout) binding.__db);
        this.adapter = adapter;
        this.binding = binding;
    }
}

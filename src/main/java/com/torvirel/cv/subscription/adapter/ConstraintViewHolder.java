/*
 * A RecyclerView row holder whose root is the ConstraintLayout held in a DocumentDao. It keeps
 * that object and the creating adapter so bind code can reach the row's views.
 */
package com.torvirel.cv.subscription.adapter;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.torvirel.adrenox.documentwallet.room.roomdao.DocumentDao;
import com.torvirel.cv.m4u.fragments.adapter.MultiTypeListAdapter;

public final class ConstraintViewHolder extends RecyclerView.ViewHolder {

    public final DocumentDao binding;
    public final MultiTypeListAdapter listener;

    public ConstraintViewHolder(MultiTypeListAdapter multiTypeListAdapter, DocumentDao documentDao) {
        // The cast throws ClassCastException unless __db holds a ConstraintLayout. That view
        // becomes itemView, so it must not already be attached to another parent.
        super((ConstraintLayout) documentDao.__db);
        this.listener = multiTypeListAdapter;
        this.binding = documentDao;
    }
}

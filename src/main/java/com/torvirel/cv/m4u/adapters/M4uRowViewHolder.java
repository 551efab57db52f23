/*
 * Uses the l member of a StatusCallbackDispatcher, cast to ConstraintLayout, as the row view and
 * keeps that object in binding; no listeners or adapter are attached.
 */
package com.torvirel.cv.m4u.adapters;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.crypto.tink.aead.StatusCallbackDispatcher;

public final class M4uRowViewHolder extends RecyclerView.ViewHolder {
    public final StatusCallbackDispatcher binding;

    public M4uRowViewHolder(@NonNull StatusCallbackDispatcher binding) {
        super((ConstraintLayout) binding.l);
        this.binding = binding;
    }
}

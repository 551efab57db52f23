package com.torvirel.cv.m4u.adapters;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.crypto.tink.aead.p;

public final class M4uRowViewHolder extends RecyclerView.ViewHolder {
    public final p binding;

    public M4uRowViewHolder(@NonNull p binding) {
        // The cast throws ClassCastException if that view is not a ConstraintLayout.
        super((ConstraintLayout) binding.l);
        this.binding = binding;
    }
}

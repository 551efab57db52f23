/*
 * Holds one RecyclerView row for the remote AC list and keeps the adapter and the row's binding so
 * later binding code can reach both.
 */
package com.torvirel.cv.remoteac.adapter;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.provider.FourViewBinding;
import androidx.recyclerview.widget.RecyclerView;

public final class RemoteAcViewHolder extends RecyclerView.ViewHolder {

    public final AcVehicleAdapter listener;
    public final FourViewBinding binding;

    public RemoteAcViewHolder(AcVehicleAdapter listener, FourViewBinding binding) {
        // The value passed to super becomes this holder's itemView, so it must be a
        // ConstraintLayout or the cast throws.
        super((ConstraintLayout) binding.j);
        this.listener = listener;
        this.binding = binding;
    }

}

/*
 * Holds a countdown row built from an ItemCountdownBinding, whose rootView becomes the item view,
 * together with the owning FleetAnnouncementAdapter. The timer field starts null and is the only
 * field that is not final.
 */
package com.torvirel.cv.fleetannouncement.adapters;

import android.os.CountDownTimer;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.torvirel.adrenox.databinding.ItemCountdownBinding;

public final class CountdownViewHolder extends RecyclerView.ViewHolder {
    public CountDownTimer timer;
    public final FleetAnnouncementAdapter listener;
    public final ItemCountdownBinding binding;

    public CountdownViewHolder(
            FleetAnnouncementAdapter listener,
            ItemCountdownBinding binding) {
        super(binding.rootView);
        this.listener = listener;
        this.binding = binding;
    }

}

package com.torvirel.adrenox.requestaccess.views;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torvirel.adrenox.requestaccess.interfaces.VehicleClickListener;

/**
 * One row of the car list: model, registration number and model icon. The adapter assigns the
 * fields; a tap reports the row's position to listener when one is set.
 */
public final class CarListViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public TextView titleView;
    public TextView subtitleView;
    public ImageView iconView;
    public VehicleClickListener listener;

    public CarListViewHolder(View view) {
        super(view);
    }

    @Override
    public final void onClick(View view) {
        if (listener != null) {
            listener.onVehicleClick(getAdapterPosition());
        }
    }
}

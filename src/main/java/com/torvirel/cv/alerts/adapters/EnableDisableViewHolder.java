/*
 * Holds a row with a toggle button and two text lines, and registers itself as the button's click
 * listener.
 */
package com.torvirel.cv.alerts.adapters;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torvirel.bluesensepluscv.R;

public final class EnableDisableViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public final Button toggleButton;
    public final TextView nameView;
    public final TextView subnameView;

    public EnableDisableViewHolder(View view) {
        super(view);
        this.toggleButton = view.findViewById(R.id.cv_enable_disable_btn);
        this.nameView = view.findViewById(R.id.cv_vehicle_name);
        this.subnameView = view.findViewById(R.id.cv_vehicle_subname);
        // Only the button is wired, so taps on the two text views do not reach this holder's
        // onClick.
        this.toggleButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
    }
}

/*
 * Holds an alert row with icon, name, arrow and switch, and limits the switch to the owner role.
 * The role is read once when the holder is built, so the arrow and switch setup is fixed for the
 * holder's lifetime; clicks on the whole row go to a DispatchingClickListener.
 */
package com.torvirel.cv.alerts.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cashfree.pg.ui.hidden.checkout.dialog.SharedListAdapter;
import com.torvirel.adrenox.application.MahindraApplication;
import com.torvirel.adrenox.smarthome.adapters.DispatchingClickListener;
import com.torvirel.bluesensepluscv.R;

public final class AlertSwitchViewHolder extends RecyclerView.ViewHolder {
    public final SharedListAdapter dataSource;
    public final ImageView arrowView;
    public final ImageView iconView;
    public final TextView nameView;
    public final Switch switchView;

    public AlertSwitchViewHolder(SharedListAdapter dataSource, View view) {
        super(view);
        this.dataSource = dataSource;
        this.iconView = view.findViewById(R.id.cv_iv_alert);
        this.nameView = view.findViewById(R.id.cv_alert_name);
        this.arrowView = view.findViewById(R.id.cv_iv_next_arrow);
        this.switchView = view.findViewById(R.id.switch_alert);
        // The comparison ignores case, so "Owner" and "OWNER" also count as the owner role.
        if (MahindraApplication.getInstance().getRole().equalsIgnoreCase("owner")) {
            this.arrowView.setVisibility(View.VISIBLE);
            this.switchView.setClickable(true);
        } else {
            // GONE also frees the arrow's space.
            this.arrowView.setVisibility(View.GONE);
            // A non-clickable switch still shows its checked state, but tapping it does not toggle
            // it.
            this.switchView.setClickable(false);
        }
        // The listener gets this holder and the selector 9, and it covers the whole row rather
        // than the switch alone.
        view.setOnClickListener(new DispatchingClickListener(this, 9));
    }
}

/*
 * Binds a configured home row's switch and texts, and on a tap opens SmartHomeDetailsActivity to
 * edit that home. Before launching, it resets the shared SmartHomeSelection state by setting
 * listMode to 2 and clearing selectedDevices. It passes the row position, plus vin and
 * encryptedVin taken from the dialog's selection and extra fields. The host activity receives the
 * result under request code 2.
 */
package com.torvirel.adrenox.smarthome.adapters;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.cashfree.pg.ui.hidden.checkout.dialog.DialogMultiListAdapter;
import com.torvirel.adrenox.smarthome.activities.SmartHomeDetailsActivity;
import com.torvirel.bluesensepluscv.R;

public final  class HomeConfigViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public final SwitchCompat enableSwitch;
    public final TextView devicesText;
    public final TextView homeNameText;
    public final TextView homeText;
    public final DialogMultiListAdapter dialog;

    public HomeConfigViewHolder(@NonNull DialogMultiListAdapter dialog, @NonNull View itemView) {
        super(itemView);
        this.dialog = dialog;
        this.enableSwitch = itemView.findViewById(R.id.switch_enable);
        this.devicesText = itemView.findViewById(R.id.textView_devices);
        this.homeNameText = itemView.findViewById(R.id.tv_home_name);
        this.homeText = itemView.findViewById(R.id.textView_home);
        itemView.setOnClickListener(this);
    }

    @Override
    public final void onClick(View view) {
        androidx.constraintlayout.widget.SmartHomeSelection.getInstance().listMode = 2;
        androidx.constraintlayout.widget.SmartHomeSelection.getInstance().selectedDevices = null;
        Intent intent = new Intent((Activity)this.dialog.host, SmartHomeDetailsActivity.class);
        // getAdapterPosition returns RecyclerView.NO_POSITION (-1) if the row is no longer bound
        // to a position.
        intent.putExtra("adapter_position", this.getAdapterPosition());
        // selection and extra must hold Strings, or these casts throw.
        intent.putExtra("vin", (String)this.dialog.selection);
        intent.putExtra("encryptedVin", (String)this.dialog.extra);
        intent.putExtra("input_type", "edit_home_configuration");
        ((Activity)this.dialog.host).startActivityForResult(intent, 2);

    }
}

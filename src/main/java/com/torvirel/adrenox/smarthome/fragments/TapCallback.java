/*
 * Carries out the action for one region drawn by SmartDeviceSwipeCallback, which builds one
 * instance with kind 0 and one with kind 1 for each row. onTap looks up the row's
 * SmartHomeConfigurationData in the host fragment's adapter. It then either shows a modal delete
 * confirmation or opens a rename bottom sheet that targets the fragment. All state is reached
 * through host.fragment, so that fragment must be attached to an activity when a tap arrives.
 */
package com.torvirel.adrenox.smarthome.fragments;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.cashfree.pg.ui.hidden.checkout.dialog.RowClickDispatcher;
import com.torvirel.adrenox.smarthome.model.SmartHomeConfigurationData;
import com.torvirel.bluesensepluscv.R;

import java.util.List;

/**
 * Action for one swipe region. Kind 0 asks to confirm deleting the device; every other kind opens
 * the rename sheet. position must index host.fragment.smartDeviceAdapter.items.
 */
public final class TapCallback {

    /**
     * Gives access to the fragment and its adapter.
     */
    public final SmartDeviceSwipeCallback host;
    /**
     * Selects the branch taken in onTap.
     */
    public final int kind;

    public TapCallback(SmartDeviceSwipeCallback host, int kind) {
        this.kind = kind;
        this.host = host;
    }

    public final void onTap(int position) {
        // default is listed first, but case 0 still matches kind 0, and each branch ends with
        // break so neither falls through.
        switch (kind) {
            default:
                SmartDeviceRenameBottomSheet bottomSheet = new SmartDeviceRenameBottomSheet();
                // Stored on the fragment, which keeps a reference to the sheet being shown.
                host.fragment.smartDeviceRenameBottomSheet = bottomSheet;
                Bundle bundle = new Bundle();
                bundle.putString("deviceName",
                        ((SmartHomeConfigurationData) ((List) host.fragment.smartDeviceAdapter.items).get(position)).getDeviceName());
                // Records on the fragment which device is being renamed.
                host.fragment.configID = ((SmartHomeConfigurationData) ((List) host.fragment.smartDeviceAdapter.items).get(position)).getDeviceId();
                host.fragment.smartDeviceRenameBottomSheet.setArguments(bundle);
                // Makes the fragment the sheet's target, with request code 15.
                host.fragment.smartDeviceRenameBottomSheet.setTargetFragment(host.fragment, 15);
                host.fragment.smartDeviceRenameBottomSheet.show(host.fragment.getActivity().getSupportFragmentManager(), "RENAMEBOTTOMSHEET");
                // Rebinds every row of the device list.
                host.fragment.smartDeviceAdapter.notifyDataSetChanged();
                break;
            case 0:
                // The id is read before the dialog is built so the confirm listener can be given
                // it.
                int deviceID = ((SmartHomeConfigurationData) ((List) host.fragment.smartDeviceAdapter.items).get(position)).getDeviceId();
                Context context = host.fragment.getActivity().getApplicationContext();
                // The dialog is built only when the application context is non-null.
                if (context != null) {
                    final Dialog dialog = new Dialog(host.fragment.getActivity());
                    dialog.setContentView(R.layout.delete_confirmation_dialog);
                    final ImageView icon = dialog.findViewById(R.id.delete_icon);
                    final TextView lbl = dialog.findViewById(R.id.tv_alert_primary_message);
                    final TextView message = dialog.findViewById(R.id.tv_alert_secondary_message_one);
                    final TextView message2 = dialog.findViewById(R.id.tv_alert_secondary_message_two);
                    final Button Yes = dialog.findViewById(R.id.btn_yes);
                    final Button No = dialog.findViewById(R.id.btn_no);
                    icon.setImageResource(R.drawable.ic_error_64);
                    lbl.setText(host.fragment.getResources().getString(R.string.txt_smt_deletesmartdevice));
                    message.setText(host.fragment.getResources().getString(R.string.txt_smt_sure_deletesmartdevice));
                    message2.setVisibility(View.GONE);
                    Yes.setText(host.fragment.getString(R.string.delete));
                    No.setText(host.fragment.getString(R.string.cancelText));
                    if (dialog.getWindow() != null) {
                        com.google.android.gms.internal.vision.ViewHelpers.setWindowBackground(0, dialog.getWindow());
                    }
                    // Back press and outside taps can't dismiss the dialog, so the user has to
                    // choose a button.
                    dialog.setCancelable(false);
                    dialog.setCanceledOnTouchOutside(false);
                    dialog.show();
                    Yes.setOnClickListener(new RowClickDispatcher(host.fragment, deviceID, 5, dialog));
                    No.setOnClickListener(new com.cashfree.pg.ui.hidden.checkout.subview.payment.SharedClickListener(23, host.fragment,
                            dialog));
                }
                break;
        }
    }
}

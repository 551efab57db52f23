/*
 * Shows a device list built from static fields that callers set before the fragment creates its
 * view: deviceList supplies the rows, and screenMode and originPage go to the adapter. In the
 * edit_home_configuration mode a swipe helper is attached. A device-configured callback then opens
 * a non-cancelable removal dialog, and a response with flow id 8 deletes the selected row and
 * notifies the host activity. Errors are turned into messages and shown only while the activity is
 * alive.
 */
package com.torvirel.adrenox.smarthome.fragments;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cashfree.pg.ui.hidden.checkout.subview.payment.SharedClickListener;
import com.torvirel.adrenox.eassist.activity.SwipeDeleteCallback;
import com.torvirel.adrenox.smarthome.activities.SmartHomeDetailsActivity;
import com.torvirel.adrenox.smarthome.adapters.HomeDeviceFleetAdapter;
import com.torvirel.adrenox.smarthome.interfaces.DeviceActionCallback;
import com.torvirel.adrenox.smarthome.interfaces.ScheduleObserver;
import com.torvirel.adrenox.smarthome.interfaces.SmartHomeConfigCallback;
import com.torvirel.adrenox.smarthome.model.ApiResponse;
import com.torvirel.adrenox.smarthome.model.SmartHomeConfigurationData;
import com.torvirel.adrenox.smarthome.viewmodels.SmartHomeViewModel;
import com.torvirel.bluesensepluscv.R;

import java.util.ArrayList;
import java.util.List;

public class SmartHomeExitFragment extends SmartHomeBaseFragment implements DeviceActionCallback, SmartHomeConfigCallback {

    public RecyclerView deviceRecyclerView;
    /**
     * Static, so every instance shares it. It must be non-null before onViewCreated, which calls
     * equals on it.
     */
    public static String  screenMode ;
    public HomeDeviceFleetAdapter adapter;
    /**
     * Static and shared. The adapter holds this same list, so removing rows changes it too.
     */
    public static List deviceList =  new ArrayList<>();
    public static   int originPage;

    /**
     * Cast from the host in onAttach. remove() later casts it to SmartHomeDetailsActivity, so the
     * host must be that class.
     */
    public ScheduleObserver listener;

    /**
     * Index removed when flow 8 arrives; it must be valid for the adapter's items.
     */
    public int selectedPosition;

    public SmartHomeViewModel viewModel;

    public SmartHomeExitFragment() {}

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // A host that isn't a ScheduleObserver fails attachment with ClassCastException.
        if (activity instanceof ScheduleObserver)
            listener = (ScheduleObserver) activity;
        else
            throw new ClassCastException();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_entry_exit, container, false);


        deviceRecyclerView = view.findViewById(R.id.smart_device_list);
        deviceRecyclerView.setNestedScrollingEnabled(false);
        deviceRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        Context context = getContext();

        adapter = new HomeDeviceFleetAdapter(1);
        // Shares the static list by reference instead of copying it.
        adapter.items = deviceList;
        adapter.mContext = context;
        adapter.source = screenMode;
        adapter.imageType = originPage;
        adapter.listener = this;
        deviceRecyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();

        viewModel = (SmartHomeViewModel) new androidx.lifecycle.ViewModelProvider(this).get(SmartHomeViewModel.class);


        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onViewCreated(View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Swipe handling is attached only in the edit_home_configuration mode; in any other mode
        // rows can't be swiped.
        if (screenMode.equals("edit_home_configuration")) {

            SwipeDeleteCallback callback = new SwipeDeleteCallback(this, getActivity(), 10);
            ItemTouchHelper itemTouchHelper = new ItemTouchHelper(callback);
            itemTouchHelper.attachToRecyclerView(deviceRecyclerView);
        }
    }

    @Override
    public void onDeviceConfigured(String vin, SmartHomeConfigurationData mSmartDevice) {
        // A device with no id is not offered for removal; the user gets the not-paired toast
        // instead.
        if (mSmartDevice.getDeviceId() != null) {
            this.showRemoveDialog(mSmartDevice.getDeviceId(), vin);
        } else
            Toast.makeText(getContext(), getContext().getString(R.string.not_paired), Toast.LENGTH_SHORT).show();
    }

    /**
     * Builds a modal confirmation that back press and outside taps can't dismiss, so the user has
     * to answer through its buttons.
     */
    public final void showRemoveDialog(final int deviceId, final String vin) {

        final Dialog dialog = new Dialog(getActivity());
        dialog.setContentView(R.layout.delete_confirmation_dialog);
        final Button Yes = dialog.findViewById(R.id.btn_yes);
        final Button No = dialog.findViewById(R.id.btn_no);
        final TextView lbl = dialog.findViewById(R.id.tv_alert_primary_message);
        final TextView message = dialog.findViewById(R.id.tv_alert_secondary_message_one);

        final TextView message2 = dialog.findViewById(R.id.tv_alert_secondary_message_two);
        lbl.setText(getString(R.string.text_remove_smart_device));
        message.setText(R.string.text_remove_smart_device_second_line);
        message2.setVisibility(View.GONE);
        if (dialog.getWindow() != null) {
            com.google.android.gms.internal.vision.ViewHelpers.setWindowBackground(0, dialog.getWindow());
        }
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        No.setText(getString(R.string.cancelText));
        Yes.setText(getString(R.string.remove));
        // The confirm listener receives the dialog, vin and deviceId.
        Yes.setOnClickListener(new com.cashfree.pg.ui.hidden.checkout.dialog.OptionClickListener(this, dialog, vin, deviceId, 4));
        No.setOnClickListener(new SharedClickListener(25, this, dialog));
    }

    @Override
    public void onResultReceived(int requestCode, Object data) {

    }

    @Override
    public void onError(String errorMessage) {

        // Skips showing anything once the activity is gone or finishing, since the message needs a
        // live activity.
        if (getActivity() != null && !getActivity().isFinishing()) {
            ArrayList message = okhttp3.internal.platform.SharedHelpers.errorMessages(errorMessage);
            // When the error text parses into exactly two strings, both are shown. Any other count
            // shows a message with empty text.
            if (message.size() == 2) {
                com.google.android.gms.internal.vision.ViewHelpers.appendAndShowMessage(new StringBuilder().append((String) message.get(0)),
                        (String) message.get(1), getActivity(), true, 6);
            } else {
                android.support.v4.media.session.ScreenHelpers.showMessage(getActivity(), "", true, 1);
            }
        }
    }

    @Override
    public void onResponseWithCode(ApiResponse response, int flowId) {
        // Only flow id 8 has an effect; all other ids are ignored.
        switch (flowId) {
            case 8:
                remove();
                break;
        }
    }

    private void remove() {
        // Removes the row from the adapter's list, which is the static deviceList, then notifies
        // the adapter so the row animates out.
        adapter.items.remove(selectedPosition);
        adapter.notifyItemRemoved(selectedPosition);

        ((SmartHomeDetailsActivity) listener).onDeviceRemoved();
    }
}

/*
 * Lists the devices of one home configuration and, in edit mode, lets the user swipe to remove
 * them. The static homeId, devices and mode must be set before the view is created, because
 * onCreateView hands them to the adapter and onViewCreated reads mode. Removal goes through
 * showRemoveConfirmation, which is reached from onDeviceConfigured. A reply with request code 8
 * then drops the row at deviceIndex and notifies the host activity. Error text is split into parts
 * and shown as an alert.
 */
package com.torvirel.adrenox.smarthome.fragments;

import android.app.Activity;
import android.app.Dialog;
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
import com.torvirel.adrenox.smarthome.interfaces.ScheduleObserver;
import com.torvirel.adrenox.smarthome.interfaces.SmartHomeConfigCallback;
import com.torvirel.adrenox.smarthome.interfaces.DeviceActionCallback;
import com.torvirel.adrenox.smarthome.model.ApiResponse;
import com.torvirel.adrenox.smarthome.model.SmartHomeConfigurationData;
import com.torvirel.adrenox.smarthome.viewmodels.SmartHomeViewModel;
import com.torvirel.bluesensepluscv.R;

import java.util.ArrayList;
import java.util.List;

public class SmartHomeEntryFragment extends SmartHomeBaseFragment
    implements SmartHomeConfigCallback, DeviceActionCallback {

  /**
   * These three fields are static, so every instance shares them, and they keep their values after
   * this fragment is gone.
   */
  public static int homeId;
  public static List devices;
  public static String mode;
  public RecyclerView deviceList;
  /**
   * Holds the position removed when request code 8 arrives. Nothing in this class assigns it.
   */
  public int deviceIndex;
  public HomeDeviceFleetAdapter adapter;
  public ScheduleObserver parentListener;
  public SmartHomeViewModel viewModel;

  @Override
  public void onStart() {
    super.onStart();
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // A host that is not a ScheduleObserver fails at attach time with a ClassCastException that
    // carries no message.
    if (activity instanceof ScheduleObserver) {
      parentListener = (ScheduleObserver) activity;
    } else {
      throw new ClassCastException();
    }
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_entry_exit, container, false);
    deviceList = view.findViewById(R.id.smart_device_list);
    deviceList.setNestedScrollingEnabled(false);
    deviceList.setLayoutManager(new LinearLayoutManager(getContext()));
    adapter = new HomeDeviceFleetAdapter(0);
    // The adapter holds the same list object as the static devices field, so removing a row also
    // shrinks that shared list.
    adapter.items = devices;
    adapter.mContext = getContext();
    adapter.source = mode;
    adapter.imageType = homeId;
    adapter.listener = SmartHomeEntryFragment.this;
    deviceList.setAdapter(adapter);
    com.google.android.gms.internal.vision.ViewHelpers.setDefaultItemAnimator(deviceList);
    deviceList.setHasFixedSize(true);
    adapter.notifyDataSetChanged();
    viewModel = (SmartHomeViewModel) new androidx.lifecycle.ViewModelProvider(this)
        .get(SmartHomeViewModel.class);
    return view;
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Swipe-to-delete is attached only in edit mode; every other mode shows a list that cannot be
    // swiped.
    if (mode.equals("edit_home_configuration")) {
      ItemTouchHelper.Callback callback =
          new SwipeDeleteCallback(SmartHomeEntryFragment.this,
              getActivity(), 9);
      ItemTouchHelper ithDialog = new ItemTouchHelper(callback);
      ithDialog.attachToRecyclerView(deviceList);
    }
  }

  @Override
  public void onResultReceived(int requestCode, Object result) {
  }

  @Override
  public void onError(String errorMessage) {
    // A missing activity counts as finishing, so nothing is shown while the fragment is detached.
    boolean isFinishing = getActivity() == null || getActivity().isFinishing();
    if (!isFinishing) {
      ArrayList<String> messagesArray = okhttp3.internal.platform.SharedHelpers.errorMessages(errorMessage);
      // Only a result of exactly two parts gets the joined two-part alert; any other count shows
      // the generic alert with an empty message.
      if (messagesArray.size() == 2) {
        com.google.android.gms.internal.vision.ViewHelpers.appendAndShowMessage(new StringBuilder().append(messagesArray.get(0)),
            messagesArray.get(1), getActivity(), true, 6);
      } else {
        android.support.v4.media.session.ScreenHelpers.showMessage(getActivity(), "", true,
            1);
      }
    }
  }

  public final void showRemoveConfirmation(int configId, String deviceName) {
    // The dialog is built fresh on each call. Its remove button receives the dialog, the device
    // name and the id, and its cancel button receives the dialog.
    final Dialog dialog = new Dialog(getActivity());
    dialog.setContentView(R.layout.delete_confirmation_dialog);
    final Button ok = (Button) dialog.findViewById(R.id.btn_yes);
    final Button cancel = (Button) dialog.findViewById(R.id.btn_no);
    final TextView tv_alert_primary_message =
        (TextView) dialog.findViewById(R.id.tv_alert_primary_message);
    final TextView tv_alert_secondary_message_one =
        (TextView) dialog.findViewById(R.id.tv_alert_secondary_message_one);
    final TextView tv_alert_secondary_message_two =
        (TextView) dialog.findViewById(R.id.tv_alert_secondary_message_two);
    tv_alert_primary_message.setText(getString(R.string.text_remove_smart_device));
    tv_alert_secondary_message_one.setText(R.string.text_remove_smart_device_second_line);
    tv_alert_secondary_message_two.setVisibility(View.GONE);
    if (dialog.getWindow() != null) {
      com.google.android.gms.internal.vision.ViewHelpers.setWindowBackground(0,
          dialog.getWindow());
    }
    // Turning off both cancel paths means neither the back key nor an outside tap closes the
    // dialog, so the user must pick one of the two buttons.
    dialog.setCancelable(false);
    dialog.setCanceledOnTouchOutside(false);
    dialog.show();
    cancel.setText(getString(R.string.cancelText));
    ok.setText(getString(R.string.remove));
    ok.setOnClickListener(new com.cashfree.pg.ui.hidden.checkout.dialog.OptionClickListener(this, dialog,
        deviceName, configId, 3));
    cancel.setOnClickListener(new SharedClickListener(24, this, dialog));
  }

  @Override
  public void onDeviceConfigured(String deviceStatus, SmartHomeConfigurationData data) {
    // A device without an id cannot be removed, so a short not-paired toast is shown instead.
    if (data.getDeviceId() != null) {
      showRemoveConfirmation(data.getDeviceId(), deviceStatus);
    } else {
      Toast.makeText(getContext(), getContext().getString(R.string.not_paired), Toast.LENGTH_SHORT).show();
    }
  }

  @Override
  public void onResponseWithCode(ApiResponse response, int requestCode) {
    // Request code 8 confirms a device removal
    if (requestCode == 8) {
      // The row is removed from the list before notifyItemRemoved is called, so the adapter's
      // count already matches the data when it animates the removal.
      adapter.items.remove(deviceIndex);
      adapter.notifyItemRemoved(deviceIndex);
      // This cast requires the host to be a SmartHomeDetailsActivity, not merely a
      // ScheduleObserver.
      SmartHomeDetailsActivity activityInstance = (SmartHomeDetailsActivity) parentListener;
      activityInstance.onDeviceRemoved();
    }
  }
}

/*
 * Bottom sheet that lists the devices passed in its arguments so the user can pick some for a home
 * configuration. onCreateDialog builds the list, or an empty message when there are no devices,
 * and onStart opens the sheet fully expanded. On the add click, the adapter's item list and a list
 * mode derived from the input type are written to the shared SmartHomeSelection instance. The host
 * activity then reloads its configuration, and the sheet closes. The host must implement
 * GeofenceSelectionListener, and the click also requires it to be a SmartHomeDetailsActivity.
 */
package com.torvirel.adrenox.smarthome.fragments;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.SmartHomeSelection;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cashfree.pg.ui.hidden.checkout.dialog.SharedListAdapter;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.torvirel.adrenox.smarthome.activities.SmartHomeDetailsActivity;
import com.torvirel.bluesensepluscv.R;

import java.util.ArrayList;

public class SmartHomeDevicesBottomSheet extends BottomSheetDialogFragment implements View.OnClickListener {


  public Button addButton;
  public RecyclerView deviceRecycler;
  public SharedListAdapter deviceAdapter;
  public ArrayList devices = new ArrayList();
  public BottomSheetDialog dialog;
  public BottomSheetBehavior behavior;
  public TextView emptyMessage;
  public String inputType;
  public GeofenceSelectionListener geofenceSelectionListener;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    if (context instanceof GeofenceSelectionListener) {
      geofenceSelectionListener = (GeofenceSelectionListener) context;
    } else {
      throw new RuntimeException(context.toString() +
          " must implement OnFragmentInteractionListener");
    }
  }

  @Override
  @SuppressWarnings("ConstantConditions")
  public Dialog onCreateDialog(Bundle savedInstanceState) {
    if (getArguments() != null) {
      // getParcelableArrayList returns null when the key is missing, and the size check below
      // treats that as an empty list.
      devices = getArguments().getParcelableArrayList("DEVICE_LIST");
      inputType = getArguments().getString("input_type");
    }
    dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
    View contentView = View.inflate(getContext(), R.layout.layout_smarthome_devicelist_bottomsheet, null);
    emptyMessage = contentView.findViewById(R.id.tv_msg_no_devices_found);
    deviceRecycler = contentView.findViewById(R.id.recyclerView_devicelist);
    addButton = contentView.findViewById(R.id.btnAddDevices);
    addButton.setOnClickListener(this);
    // The add button starts disabled at a quarter opacity, and nothing in this class enables it
    // again.
    addButton.setEnabled(false);
    addButton.setAlpha(0.25F);
    if (devices != null && devices.size() > 0) {
      deviceAdapter = new SharedListAdapter(3);
      // The adapter starts with an empty item list, while source holds every device passed in.
      deviceAdapter.setItems(new ArrayList<>());
      deviceAdapter.setSource(devices);
      deviceAdapter.setLabel(inputType);
      deviceAdapter.setContext(this);
      deviceRecycler.setAdapter(deviceAdapter);
      deviceRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
    } else {
      emptyMessage.setVisibility(View.VISIBLE);
      deviceRecycler.setVisibility(View.GONE);
    }
    dialog.setContentView(contentView);
    // The content view has a parent only after setContentView, so this line must follow it.
    // onStart relies on behavior already being set here.
    behavior = BottomSheetBehavior.from((View) contentView.getParent());
    return dialog;
  }

  @Override
  public void onStart() {
    super.onStart();
    behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
  }

  @Override
  public void onClick(View view) {
    // With no adapter, meaning an empty device list, the shared selection is left untouched, but
    // the activity still reloads.
    if (deviceAdapter != null) {
      SmartHomeSelection instance=SmartHomeSelection.getInstance();
      instance.selectedDevices = null;
      instance.selectedDevices = (ArrayList) deviceAdapter.getItems();
      String tag = (String) deviceAdapter.getLabel();
      // The edit_home_configuration label gives list mode 2; any other label gives mode 1.
      if (tag.equals("edit_home_configuration")) {
        instance.listMode = 2;
      } else {
        instance.listMode = 1;
      }
    }
    // This cast throws ClassCastException for any listener host that is not a
    // SmartHomeDetailsActivity.
    SmartHomeDetailsActivity activity = (SmartHomeDetailsActivity) geofenceSelectionListener;
    activity.loadConfiguration();
    dialog.dismiss();
  }
}

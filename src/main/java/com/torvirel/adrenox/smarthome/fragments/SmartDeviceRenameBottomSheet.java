/*
 * Bottom sheet that lets the user edit a device name and returns the new name to the fragment that
 * opened it. setupDialog reads the current name from the deviceName argument and pre-fills the
 * input. It limits the input with a character filter and a 15-character cap. Pressing save sends
 * the text to the target fragment's onActivityResult, then removes the sheet.
 */
package com.torvirel.adrenox.smarthome.fragments;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;

import androidx.fragment.app.FragmentManager;

import com.cashfree.pg.ui.hidden.checkout.dialog.CheckoutDialogHolder;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.torvirel.adrenox.changepasswordandpin.activities.InputCharFilter;
import com.torvirel.bluesensepluscv.R;

import java.util.Objects;

public class SmartDeviceRenameBottomSheet extends BottomSheetDialogFragment implements View.OnClickListener {

  public String deviceName;
  public EditText nameInput;
  public Button saveButton;
  /**
   * Static, so one filter instance is shared by every sheet.
   */
  public static final InputCharFilter nameFilter = new InputCharFilter(9);

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);

  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
  }

  @Override
  public void setupDialog(Dialog dialog, int style) {
    super.setupDialog(dialog, style);

    // Without arguments, deviceName stays null and the input starts empty.
    if (getArguments() != null) {
      deviceName = getArguments().getString("deviceName");
    }
    View contentView = LayoutInflater.from(getContext())
        .inflate(R.layout.smartdevice_rename_bottomsheet, null);
    dialog.setContentView(contentView);
    dialog.setCanceledOnTouchOutside(true);
    // requireNonNull throws if the dialog has no window. Adjust-resize shrinks the window when the
    // keyboard opens, so the input and the button stay reachable.
    Objects.requireNonNull(dialog.getWindow())
        .setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    nameInput = contentView.findViewById(R.id.txt_smartdevice_rename);
    nameInput.setText(deviceName);
    nameInput.setImeOptions(EditorInfo.IME_ACTION_DONE);
    // Filters run in array order: characters are screened first, then the length is capped. For
    // example, pasting 20 allowed characters into an empty field keeps the first 15.
    InputFilter[] filterArray = new InputFilter[2];
    filterArray[0] = nameFilter;
    filterArray[1] = new InputFilter.LengthFilter(15);
    nameInput.setFilters(filterArray);
    nameInput.addTextChangedListener(new CheckoutDialogHolder(this, 12));
    saveButton = contentView.findViewById(R.id.btnsave);
    saveButton.setOnClickListener(this);
  }

  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
  }

  @Override
  public void onClick(View v) {
    // Whoever shows this sheet must set a target fragment and request
    // code. SmartDeviceFragment acts only on request code 15.
    getTargetFragment().onActivityResult(getTargetRequestCode(),
        Activity.RESULT_OK, new Intent().putExtra("DEVICE_NAME",
            nameInput.getText().toString()));
    // The sheet is removed only after the result is delivered. requireFragmentManager throws if
    // the sheet is no longer attached to a manager.
    FragmentManager fragmentManager = requireFragmentManager();
    fragmentManager.beginTransaction().remove(this).commit();
  }
}

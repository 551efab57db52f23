package com.torvirel.adrenox.journeyplanner.fragments;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.torvirel.adrenox.databinding.FlightNumberSheetBinding;
import com.torvirel.bluesensepluscv.R;

/**
 * The sheet that asks a journey's flight number before its summary opens. Its button
 * (FlightNumberBottomSheetBindingImpl) stores the number on the planning screen, the listener,
 * hides the sheet and lets the screen go on.
 */
public class FlightNumberBottomSheetFragment extends BottomSheetDialogFragment {
    public FlightNumberSheetBinding binding;
    /** The screen that opened the sheet. */
    public Object listener;
    public BottomSheetBehavior sheetBehavior;
    private final BottomSheetBehavior.BottomSheetCallback sheetCallback = new BottomSheetBehavior.BottomSheetCallback() {
        @Override
        public void onStateChanged(View bottomSheet, int newState) {
            if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                dismissAllowingStateLoss();
            }
        }

        @Override
        public void onSlide(View bottomSheet, float slideOffset) {
        }
    };

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        listener = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_flight_number_bottom_sheet, container, false);
        binding.fragment = this;
        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        View sheet = dialog != null ? dialog.findViewById(com.google.android.material.R.id.design_bottom_sheet) : null;
        sheetBehavior = BottomSheetBehavior.from(sheet != null ? sheet : (View) binding.getRoot().getParent());
        sheetBehavior.removeBottomSheetCallback(sheetCallback);
        sheetBehavior.addBottomSheetCallback(sheetCallback);
    }
}

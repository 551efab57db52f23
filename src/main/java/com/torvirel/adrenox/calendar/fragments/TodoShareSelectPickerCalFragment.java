/*
 * A bottom sheet fragment for the share picker, styled with the custom bottom-sheet theme; it
 * inflates fragment_share_picker_cal as its dialog content. Its only constructor is private, so
 * code outside the class cannot create it with new.
 */
package com.torvirel.adrenox.calendar.fragments;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DefaultItemAnimator;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.torvirel.adrenox.databinding.ShareUserBindingBase;
import com.torvirel.bluesensepluscv.R;

import java.util.ArrayList;

public class TodoShareSelectPickerCalFragment extends BottomSheetDialogFragment implements View.OnClickListener {
    public BottomSheetDialog dialog;
    public ShareUserBindingBase binding;

    private TodoShareSelectPickerCalFragment() {
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);
        // Hides the soft keyboard on the host activity's window as the sheet is created.
        requireActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
        // The layout is inflated without a parent and then made the dialog's content, which
        // attaches it to the sheet container.
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.fragment_share_picker_cal, null, false);
        dialog.setContentView(binding.getRoot());
        new DefaultItemAnimator();
        new ArrayList<>();
        throw null;
    }

    @Override
    public final void onResume() {
        super.onResume();
        throw null;
    }

    @Override
    public final void onStart() {
        super.onStart();
        throw null;
    }

    @Override
    public final void onPause() {
        super.onPause();
        throw null;
    }

    @Override
    public final void onClick(View view) {
        view.getId();
    }
}

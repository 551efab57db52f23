package com.torvirel.cv.vehicledocuments.fragments;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.torvirel.adrenox.databinding.FragmentOthersDocumentPickerBinding;
import com.torvirel.adrenox.databinding.DocumentPickerBindingImpl;
import com.torvirel.bluesensepluscv.R;
import com.torvirel.cv.vehicledocuments.activities.CVAddOtherDocumentActivity;

/**
 * Bottom sheet for CVAddOtherDocumentActivity. getInstance hands out one shared instance, and the
 * activity it is shown on feeds the binding.
 */
public class OthersDocumentFragmentPicker extends BottomSheetDialogFragment {

    public static OthersDocumentFragmentPicker instance;
    public static CVAddOtherDocumentActivity activity;

    public BottomSheetBehavior behavior;

    public FragmentOthersDocumentPickerBinding binding;

    public OthersDocumentFragmentPicker() {

    }

    /**
     * Every call replaces the static activity, even when the instance already exists. The fragment
     * itself is constructed only on the first call; later calls return that same object.
     */
    public static OthersDocumentFragmentPicker getInstance(CVAddOtherDocumentActivity activity) {

        OthersDocumentFragmentPicker.activity = activity;

        if (instance == null) {
            instance = new OthersDocumentFragmentPicker();
        }

        return instance;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // setStyle must run here, before onCreateDialog builds the dialog, or the theme would not
        // reach it.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);
        // This sets the host activity's window, not the dialog's, so the hidden soft-input mode
        // stays after the sheet closes.
        requireActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {

        BottomSheetDialog dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);

        // The view is inflated with no parent and not attached; setContentView below is what
        // places the binding root in the dialog.
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.fragment_others_document_picker, null, false);
        dialog.setContentView(binding.getRoot());

        // Bind the activity variable and mark it dirty so the binding rebinds
        DocumentPickerBindingImpl bindingImpl = (DocumentPickerBindingImpl) binding;
        bindingImpl.activity = (CVAddOtherDocumentActivity) requireActivity();
        synchronized (bindingImpl) {
            // The flag is set under the binding's own monitor, and before u() and W() run.
            bindingImpl.mDirtyFlags |= 1L;
        }
        bindingImpl.notifyChange();
        bindingImpl.invalidateAll();
        binding.setLifecycleOwner(this);
        binding.executePendingBindings();

        // The parent exists only after setContentView, so this must follow it.
        // BottomSheetBehavior.from throws if that parent has no bottom sheet behavior.
        View view = (View) binding.getRoot().getParent();
        behavior = BottomSheetBehavior.from(view);

        return dialog;
    }

    @Override
    public final void onPause() {

        super.onPause();
        // behavior is assigned only in onCreateDialog. onPause, onResume and onStart all depend on
        // the dialog having been created first. Collapsed, not hidden: a hidden sheet cancels its dialog.
        behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
    }

    @Override
    public final void onResume() {

        super.onResume();

        // This acts only when the state equals STATE_COLLAPSED, the constant passed in onPause.
        if (behavior.getState() == BottomSheetBehavior.STATE_COLLAPSED) {
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        }
    }

    @Override
    public final void onStart() {

        super.onStart();

        // STATE_EXPANDED is passed on every start, whatever the earlier state.
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
    }
}

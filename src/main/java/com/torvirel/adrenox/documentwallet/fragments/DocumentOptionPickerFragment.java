/*
 * Shows a bottom sheet whose layout is data-bound both to the sheet and to an upload activity kept
 * in a static field. getInstanceForActivity stores that activity and returns the shared sheet, and
 * onCreateDialog reads it while binding the layout, so the activity must be stored before the
 * dialog is built or the binding receives null. onCreateDialog also captures the
 * BottomSheetBehavior that onStart, onResume and onPause move between expanded and collapsed, so
 * those callbacks rely on the dialog having been created first. onDestroy clears the shared sheet,
 * and clears the stored activity only when that activity is finishing or changing configuration.
 */
package com.torvirel.adrenox.documentwallet.fragments;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import androidx.databinding.DataBindingUtil;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.torvirel.adrenox.databinding.DocumentUploadBinding;
import com.torvirel.adrenox.databinding.DigiLockerDocumentUploadBinding;
import com.torvirel.bluesensepluscv.R;
import com.torvirel.cv.digilocker.activity.CVDigiLockerDocumentUploadActivity;

/**
 * Bottom sheet that offers the document options. One instance is shared through the static
 * factories; the empty public constructor lets the fragment manager recreate the sheet.
 */
public class DocumentOptionPickerFragment extends BottomSheetDialogFragment {

    /**
     * Set in onCreateDialog and null before it runs.
     */
    public DocumentUploadBinding binding;
    /**
     * Taken in onCreateDialog; onStart, onResume and onPause use it without a null check.
     */
    public BottomSheetBehavior behavior;

    public static DocumentOptionPickerFragment instance;
    /**
     * Read by onCreateDialog. getInstance leaves it unchanged, so a sheet obtained that way binds
     * whatever activity an earlier getInstanceForActivity call stored, or null.
     */
    public static CVDigiLockerDocumentUploadActivity activity;

    public DocumentOptionPickerFragment() {
    }

    /**
     * Creates the shared sheet on the first call and returns that same object on later calls until
     * onDestroy clears it.
     */
    public static DocumentOptionPickerFragment getInstance() {
        if (instance == null)
            instance = new DocumentOptionPickerFragment();
        return instance;
    }

    /**
     * Replaces any previously stored activity before returning, even when an existing sheet is
     * reused.
     */
    public static DocumentOptionPickerFragment getInstanceForActivity(CVDigiLockerDocumentUploadActivity uploadActivity) {
        activity = uploadActivity;
        if (instance == null)
            instance = new DocumentOptionPickerFragment();
        return instance;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set in onCreate because the style has to be in place before onCreateDialog builds the
        // dialog.
        this.setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);
        // Applies to the host activity's window, not only to the sheet.
        requireActivity().getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        BottomSheetDialog dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
        // Inflated with no parent; setContentView on the next line places the root inside the
        // sheet's container.
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.fragment_option_document_picker, null, false);
        dialog.setContentView(binding.getRoot());
        // Hand the hosting activity to the binding and mark it dirty so it rebinds
        DigiLockerDocumentUploadBinding bindingImpl = (DigiLockerDocumentUploadBinding) binding;
        bindingImpl.mActivity = activity;
        synchronized (bindingImpl) {
            bindingImpl.mDirtyFlags |= 1L;
        }
        bindingImpl.notifyChange();
        bindingImpl.invalidateAll();
        binding.setFragment(this);
        // Applies the activity and fragment variables at once, so the layout is filled before the
        // dialog is shown.
        binding.executePendingBindings();
        // The behavior belongs to the container that setContentView put the root in, so this
        // lookup only works after setContentView.
        behavior = BottomSheetBehavior.from((View) binding.getRoot().getParent());
        return dialog;
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Opens the sheet fully every time it starts.
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Undoes the collapse from onPause when the sheet comes back.
        if (behavior.getState() == BottomSheetBehavior.STATE_COLLAPSED)
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Collapsed while paused; onResume expands it again.
        behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Clears the shared reference only if it still points at this sheet, so destroying an
        // older sheet does not drop a newer one.
        if (instance == this)
            instance = null;
        // Otherwise the activity stays stored for the next sheet to bind.
        if (activity != null && (activity.isFinishing() || activity.isChangingConfigurations()))
            activity = null;
    }
}

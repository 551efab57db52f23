/*
 * Shows the calendar picker layout in a bottom sheet bound to the hosting CalendarActivity.
 * getInstance stores the activity in a static field and reuses one cached fragment until onDestroy
 * clears it. onCreateDialog then passes that static activity to the binding. The sheet's behavior,
 * found from the root view's parent, is set to expanded in onStart and collapsed in onPause.
 */
package com.torvirel.adrenox.calendar.fragments;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import androidx.databinding.DataBindingUtil;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.torvirel.adrenox.calendar.CalendarActivity;
import com.torvirel.adrenox.databinding.AbstractCalendarActivityBinding;
import com.torvirel.adrenox.databinding.CalendarBinding;
import com.torvirel.bluesensepluscv.R;

public class NewPickerFragment extends BottomSheetDialogFragment {
    public BottomSheetDialog dialog;
    public AbstractCalendarActivityBinding binding;
    public BottomSheetBehavior behavior;

    public NewPickerFragment() {
    }

    public static NewPickerFragment instance;
    /**
     * Static, so that a fragment built with the no-argument constructor can still reach the
     * activity. It outlives any single fragment and is cleared in onDestroy only when the owning
     * activity is finishing.
     */
    public static CalendarActivity activity;

    public static NewPickerFragment getInstance(CalendarActivity act) {
        activity = act;
        // Each call overwrites the activity even when the cached instance is returned, so the
        // latest caller's activity is the one bound the next time the dialog is created.
        if (instance == null)
            instance = new NewPickerFragment();
        return instance;
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // A sheet that the framework restores binds the activity that hosts it now.
        activity = (CalendarActivity) context;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The cache is cleared only if it still points here, so an older instance's destroy can't
        // drop a newer one.
        if (instance == this)
            instance = null;
        // Because of the isFinishing check, a configuration change leaves the activity reference
        // in place.
        if (activity == getActivity() && activity.isFinishing())
            activity = null;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);
        // Hides the soft keyboard on the host activity's window, not just on the sheet.
        requireActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.fragment_new_picker_cal, null, false);
        dialog.setContentView(binding.getRoot());
        // The binding is cast to CalendarBinding so the activity field can be set directly.
        // Setting bit 1 of mDirtyFlags under the binding's lock marks that variable as changed for
        // the next executePendingBindings.
        CalendarBinding calendarBinding = (CalendarBinding) binding;
        calendarBinding.calendarActivity = activity;
        synchronized (calendarBinding) {
            calendarBinding.mDirtyFlags |= 1L;
        }
        calendarBinding.notifyChange();
        calendarBinding.invalidateAll();
        binding.setLifecycleOwner(this);
        // Runs the bindings now, so the views are filled before the dialog is returned rather than
        // on a later frame.
        binding.executePendingBindings();

        // BottomSheetBehavior.from needs the sheet container, which becomes the root's parent only
        // through the setContentView call above.
        behavior = BottomSheetBehavior.from((View) binding.getRoot().getParent());
        return dialog;
    }

    @Override
    public final void onResume() {
        super.onResume();
        // onPause passes STATE_COLLAPSED, so returning to the screen brings the sheet back expanded.
        if (behavior.getState() == BottomSheetBehavior.STATE_COLLAPSED)
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
    }

    @Override
    public final void onStart() {
        super.onStart();
        // onStart runs after onCreateDialog, so behavior is already assigned here.
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
    }

    @Override
    public final void onPause() {
        super.onPause();
        behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
    }



}

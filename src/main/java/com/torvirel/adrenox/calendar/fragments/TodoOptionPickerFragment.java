/*
 * Shows options for a to-do event in a bottom sheet. onCreateDialog reads the EventDM from the
 * "eventDM" argument into a field, then binds that event and the static CalendarActivity into the
 * option picker layout. getInstance keeps one cached fragment and records the caller's activity.
 * onDestroy clears the cache if it still points here, and clears the activity only when its host
 * is finishing. The sheet is expanded in onStart and collapsed in onPause.
 */
package com.torvirel.adrenox.calendar.fragments;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import androidx.databinding.DataBindingUtil;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.torvirel.adrenox.calendar.CalendarActivity;
import com.torvirel.adrenox.calendar.model.EventDM;
import com.torvirel.adrenox.databinding.TodoOptionPickerBinding;
import com.torvirel.bluesensepluscv.R;

public class TodoOptionPickerFragment extends BottomSheetDialogFragment {
    public BottomSheetDialog dialog;
    public TodoOptionPickerBinding binding;
    public BottomSheetBehavior behavior;
    /**
     * Set only when arguments exist, and null if they lack "eventDM". A cached instance reopened
     * without arguments keeps the event from its previous dialog.
     */
    public EventDM event;
    public TodoOptionPickerFragment() {
    }

    public static TodoOptionPickerFragment instance;
    public static CalendarActivity activity;

    public static TodoOptionPickerFragment getInstance(CalendarActivity act) {
        // Overwritten on every call, even when the cached fragment is returned.
        activity = act;
        if (instance == null)
            instance = new TodoOptionPickerFragment();
        return instance;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (instance == this)
            instance = null;
        // During a configuration change the host is not finishing, so the static reference
        // survives.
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
        // Arguments are read before the dialog is built, so the event is ready when the binding is
        // filled below.
        if(getArguments()!=null) {
            event = getArguments().getParcelable("eventDM");
        }
        dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.fragment_option_todo_picker, null, false);
        dialog.setContentView(binding.getRoot());
        // The activity marks bit 1 and the event bit 2 of mDirtyFlags. Both are set before the
        // single executePendingBindings, so the views refresh once with both values.
        binding.activity = activity;
        synchronized (binding) {
            binding.mDirtyFlags |= 1L;
        }
        binding.notifyChange();
        binding.invalidateAll();
        binding.event = event;
        synchronized (binding) {
            binding.mDirtyFlags |= 2L;
        }
        binding.notifyChange();
        binding.invalidateAll();
        binding.setLifecycleOwner(this);
        binding.executePendingBindings();

        // The behavior comes from the sheet container, which is the root's parent only after
        // setContentView.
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
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
    }

    @Override
    public final void onPause() {
        super.onPause();
        behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
    }



}

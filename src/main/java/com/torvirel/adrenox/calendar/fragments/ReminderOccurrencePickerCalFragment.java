/*
 * Shows occurrence options for one event in a bottom sheet, binding both the hosting
 * CalendarActivity and an optional EventDM read from the "eventDM" argument. getInstance caches
 * one fragment and stores the activity statically. onCreateDialog fills the binding and finds the
 * sheet behavior. The sheet is expanded in onStart and collapsed in onPause.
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
import com.torvirel.adrenox.databinding.CalendarEventItemBinding;
import com.torvirel.bluesensepluscv.R;

public class ReminderOccurrencePickerCalFragment extends BottomSheetDialogFragment {
    public BottomSheetDialog dialog;
    public CalendarEventItemBinding binding;
    public BottomSheetBehavior behavior;

    public ReminderOccurrencePickerCalFragment() {
    }

    public static ReminderOccurrencePickerCalFragment instance;
    /**
     * Shared by every instance and set by each getInstance call. It is the value onCreateDialog
     * hands to the binding.
     */
    public static CalendarActivity activity;

    public static ReminderOccurrencePickerCalFragment getInstance(CalendarActivity act) {
        activity = act;
        // Arguments belong on the returned fragment before it is shown; a cached instance comes
        // back with whatever arguments it already had.
        if (instance == null)
            instance = new ReminderOccurrencePickerCalFragment();
        return instance;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (instance == this)
            instance = null;
        // The reference is nulled only when this fragment's own host is finishing; during a
        // configuration change it keeps pointing at that host.
        if (activity == getActivity() && activity.isFinishing())
            activity = null;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);
        requireActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.fragment_occurrence_picker_cal, null, false);
        dialog.setContentView(binding.getRoot());
        // With arguments, the event is bound first under dirty bit 2, then the activity under bit
        // 1. Each step ends in executePendingBindings, so the views refresh twice when an event is
        // present.
        if(getArguments()!=null) {
            EventDM event = getArguments().getParcelable("eventDM");
            binding.mItem = event;
            synchronized (binding) {
                binding.dirtyFlags |= 2L;
            }
            binding.notifyChange();
            binding.invalidateAll();
            binding.executePendingBindings();
        }
        // The activity is bound whether or not arguments exist, taking whatever value getInstance
        // last left in the static field.
        binding.mActivity = activity;
        synchronized (binding) {
            binding.dirtyFlags |= 1L;
        }
        binding.notifyChange();
        binding.invalidateAll();
        binding.setLifecycleOwner(this);
        binding.executePendingBindings();
        // The behavior is looked up on the container that setContentView gave the root, so this
        // must follow that call.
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
        // onCreateDialog has run by now, so behavior is non-null when it is forced to expanded.
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
    }

    @Override
    public final void onPause() {
        super.onPause();
        behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
    }



}

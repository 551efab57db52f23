/*
 * Shows a bottom sheet with an "on" and an "off" button for a single remote command and returns
 * the chosen numeric command code to the parent fragment manager as fragment result
 * "remote_command". onCreateDialog reads the "remote_command" int argument, which is a view id
 * from the caller's layout, and sets one matching pending flag. If a "read_model" parcelable is
 * also present, it swaps in that command's icons and title. onClick combines the pending flag with
 * the pressed button to build the code, clears the flag, removes the sheet and publishes the
 * result. onStart expands the sheet each time it starts.
 */
package com.torvirel.adrenox.remote.fragments;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.torvirel.adrenox.remote.model.ReadModel;
import com.torvirel.bluesensepluscv.R;

public class RemoteCommandBottomSheet extends BottomSheetDialogFragment implements View.OnClickListener {
    /**
     * Taken from the content view's parent in onCreateDialog; onStart and onClick both call it, so
     * it must be set before either runs.
     */
    public BottomSheetBehavior behaviorSheet;
    public View rootView;
    public ReadModel readModel;
    public ImageView commandOnView;
    public ImageView commandOffView;
    public TextView nameView;
    public TextView descriptionView;
    /**
     * Holds the caller's view id, such as R.id.iv_hazard_w601. If the argument is absent it stays
     * 0, no switch case matches, no flag is set, and both buttons then publish an empty bundle.
     */
    public int pendingCommand;
    /**
     * At most one of these five flags is set per dialog. onClick tests them in a fixed order
     * (window, hazard, central lock, sunroof, headlamp) and clears the one it uses.
     */
    public boolean centralLockPending;
    public boolean hazardPending;
    public boolean sunroofPending;
    public boolean headlampPending;
    public boolean windowPending;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run in onCreate, before the dialog is built, so the dialog is created with the
        // custom bottom-sheet theme.
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        super.onCreateDialog(savedInstanceState);
        // Only an existing key is read, so pendingCommand keeps its default 0 when the caller
        // passed no command.
        if (getArguments().containsKey("remote_command")) {
            pendingCommand = getArguments().getInt("remote_command");
        }
        BottomSheetDialog dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
        rootView = View.inflate(getContext(), R.layout.fragment_remote_command_bottom_sheet, null);
        dialog.setContentView(rootView);
        // getParent is non-null only after setContentView has attached rootView to the sheet
        // container, and BottomSheetBehavior.from needs that container. These two steps cannot be
        // reordered.
        View layout = (View) rootView.getParent();
        behaviorSheet = BottomSheetBehavior.from(layout);
        dialog.setContentView(rootView);

        ImageView commandBackgroundView = rootView.findViewById(R.id.iv_command_on_background);
        commandBackgroundView = rootView.findViewById(R.id.iv_command_on_background);
        commandOffView = rootView.findViewById(R.id.iv_remote_command_off);
        commandOnView = rootView.findViewById(R.id.iv_remote_command_on);
        // Both buttons route to onClick, which tells them apart by view id.
        commandOnView.setOnClickListener(this);
        commandOffView.setOnClickListener(this);
        nameView = rootView.findViewById(R.id.tv_remote_command_name);
        descriptionView = rootView.findViewById(R.id.tv_remote_command_description);
        // Without "read_model", the pending flag below is still set, but the layout's default
        // images and texts stay in place.
        if (getArguments() != null) {
            if (getArguments().containsKey("read_model")) {
                readModel = getArguments().getParcelable("read_model");
            }
            // For example, R.id.iv_window_w601 sets windowPending. It is the only case that makes
            // descriptionView visible and takes its texts from string resources.
            switch (pendingCommand) {
                case R.id.iv_hazard_w601:
                    //Hazard lamp commands
                    hazardPending = true;
                    if (readModel != null) {
                        commandOnView.setImageResource(R.drawable.ic_command_hazard_on);
                        commandOffView.setImageResource(R.drawable.ic_command_hazard_off);
                        nameView.setText("Hazard Control");
                    }
                    break;
                case R.id.iv_central_lock_w601:
                    //Door Commands
                    centralLockPending = true;
                    if (readModel != null) {
                        commandOnView.setImageResource(R.drawable.ic_command_door_lock);
                        commandOffView.setImageResource(R.drawable.ic_command_door_unlock);
                        nameView.setText("Central Lock Control");
                    }
                    break;
                case R.id.iv_sunroof_w601:
                    //Skyroof Commands
                    sunroofPending = true;
                    if (readModel != null) {
                        commandOnView.setImageResource(R.drawable.ic_command_sunroof_open);
                        commandOffView.setImageResource(R.drawable.ic_command_sunroof_close);
                        nameView.setText("Skyroof Control");
                    }
                    break;
                case R.id.iv_window_w601:
                    //Window Commands
                    windowPending = true;
                    if (readModel != null) {
                        commandOnView.setImageResource(R.drawable.ic_command_window_open);
                        commandOffView.setImageResource(R.drawable.ic_command_window_close);
                        descriptionView.setVisibility(View.VISIBLE);
                        nameView.setText(R.string.text_window_command);
                        descriptionView.setText(R.string.text_window_command_description);
                    }
                    break;
                case R.id.iv_headlamp_w601:
                    //Headlamp Commands
                    headlampPending = true;
                    if (readModel != null) {
                        commandOnView.setImageResource(R.drawable.ic_command_headlamp_on);
                        commandOffView.setImageResource(R.drawable.ic_command_headlamp_off);
                        nameView.setText("Head Lamp Control");
                    }
                    break;
            }
        }
        return dialog;
    }

    @Override
    public void onClick(View v) {
        // Example: a sheet opened for R.id.iv_hazard_w601 publishes 22 for "on" and 23 for "off".
        // The other pairs are window 26/27, central lock 20/21, sunroof 31/32 and headlamp 33/34.
        int ID = v.getId();
        Bundle bundle;
        switch (ID) {
            case R.id.iv_remote_command_on:
                bundle = new Bundle();
                if (windowPending) {
                    windowPending = false;
                    bundle.putInt("remote_command", 26);
                } else if (hazardPending) {
                    hazardPending = false;
                    bundle.putInt("remote_command", 22);
                } else if (centralLockPending) {
                    centralLockPending = false;
                    bundle.putInt("remote_command", 20);
                } else if (sunroofPending) {
                    sunroofPending = false;
                    bundle.putInt("remote_command", 31);
                } else if (headlampPending) {
                    headlampPending = false;
                    bundle.putInt("remote_command", 33);
                }

                // The sheet is collapsed and removed with commitAllowingStateLoss, which does not
                // throw if state was already saved. The result is then posted under the
                // "remote_command" key for whatever listener the parent fragment manager holds for
                // that key.
                behaviorSheet.setState(BottomSheetBehavior.STATE_COLLAPSED);
                FragmentManager fragmentManager1 = getParentFragmentManager();
                androidx.fragment.app.FragmentTransaction transaction = fragmentManager1.beginTransaction();
                transaction.remove(this);
                transaction.commitAllowingStateLoss();
                getParentFragmentManager().setFragmentResult("remote_command", bundle);
                break;
            case R.id.iv_remote_command_off:
                bundle = new Bundle();
                // Same flag order as the "on" branch, so the same command family is chosen. Only
                // the code in each pair differs.
                if (windowPending) {
                    windowPending = false;
                    bundle.putInt("remote_command", 27);
                } else if (hazardPending) {
                    hazardPending = false;
                    bundle.putInt("remote_command", 23);
                } else if (centralLockPending) {
                    centralLockPending = false;
                    bundle.putInt("remote_command", 21);
                } else if (sunroofPending) {
                    sunroofPending = false;
                    bundle.putInt("remote_command", 32);
                } else if (headlampPending) {
                    headlampPending = false;
                    bundle.putInt("remote_command", 34);
                }

                behaviorSheet.setState(BottomSheetBehavior.STATE_COLLAPSED);
                FragmentManager fragmentManager2 = getParentFragmentManager();
                androidx.fragment.app.FragmentTransaction transaction2 = fragmentManager2.beginTransaction();
                transaction2.remove(this);
                transaction2.commitAllowingStateLoss();
                getParentFragmentManager().setFragmentResult("remote_command", bundle);
                break;
            // These four cases ignore the pending flags and always send a fixed code: headlamp
            // 33/34 and ambient 37/38. Each still collapses, removes the sheet and publishes the
            // result in the same order as above.
            case R.id.iv_headlamp_on:
                bundle = new Bundle();
                bundle.putInt("remote_command", 33);
                behaviorSheet.setState(BottomSheetBehavior.STATE_COLLAPSED);
                FragmentManager fragmentManager3 = getParentFragmentManager();
                androidx.fragment.app.FragmentTransaction transaction3 = fragmentManager3.beginTransaction();
                transaction3.remove(this);
                transaction3.commitAllowingStateLoss();
                getParentFragmentManager().setFragmentResult("remote_command", bundle);
                break;
            case R.id.iv_headlamp_off:
                bundle = new Bundle();
                bundle.putInt("remote_command", 34);
                behaviorSheet.setState(BottomSheetBehavior.STATE_COLLAPSED);
                FragmentManager fragmentManager4 = getParentFragmentManager();
                androidx.fragment.app.FragmentTransaction transaction4 = fragmentManager4.beginTransaction();
                transaction4.remove(this);
                transaction4.commitAllowingStateLoss();
                getParentFragmentManager().setFragmentResult("remote_command", bundle);
                break;
            case R.id.iv_ambient_on:
                bundle = new Bundle();
                bundle.putInt("remote_command", 37);
                behaviorSheet.setState(BottomSheetBehavior.STATE_COLLAPSED);
                FragmentManager fragmentManager5 = getParentFragmentManager();
                androidx.fragment.app.FragmentTransaction transaction5 = fragmentManager5.beginTransaction();
                transaction5.remove(this);
                transaction5.commitAllowingStateLoss();
                getParentFragmentManager().setFragmentResult("remote_command", bundle);
                break;
            case R.id.iv_ambient_off:
                bundle = new Bundle();
                bundle.putInt("remote_command", 38);
                behaviorSheet.setState(BottomSheetBehavior.STATE_COLLAPSED);
                FragmentManager fragmentManager7 = getParentFragmentManager();
                androidx.fragment.app.FragmentTransaction transaction7 = fragmentManager7.beginTransaction();
                transaction7.remove(this);
                transaction7.commitAllowingStateLoss();
                getParentFragmentManager().setFragmentResult("remote_command", bundle);
                break;
        }

    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, after onCreateDialog has set behaviorSheet, so the sheet always
        // opens fully expanded rather than peeking.
        behaviorSheet.setState(BottomSheetBehavior.STATE_EXPANDED);
    }
}

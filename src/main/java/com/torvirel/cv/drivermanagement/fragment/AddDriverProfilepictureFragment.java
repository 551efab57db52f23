/*
 * Shows a bottom sheet with three options for a driver's picture: gallery, take photo and remove.
 * It reports the option picked through PairResultListener. The constructor sets the listener and
 * the header title, and the "profile" argument sets profileType. setupDialog builds the sheet,
 * wires the three rows to onClick and decides whether the remove row can be seen. onClick passes a
 * fixed action word and profileType to the listener and closes the dialog. The title is kept
 * across recreation in the saved state, and onAttach restores the listener from the host.
 */
package com.torvirel.cv.drivermanagement.fragment;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.cashfree.pg.ui.hidden.seamless.dialog.HiddenSheetDismissCallback;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.torvirel.bluesensepluscv.R;
import com.torvirel.cv.drivermanagement.listener.PairResultListener;

public class AddDriverProfilepictureFragment extends BottomSheetDialogFragment
        implements View.OnClickListener {
    public View sheetView;
    public String profileType;
    public Dialog dialog;
    public CoordinatorLayout.Behavior behavior;
    public PairResultListener listener;
    public String title;

    /**
     * A sheet that the framework recreates has no listener yet: the host activity, which showed it
     * as its listener, takes that part again.
     */
    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        if (this.listener == null) {
            // If the host activity does not implement PairResultListener, this cast throws
            // ClassCastException.
            this.listener = (PairResultListener) context;
        }
    }

    @Override
    public final void onClick(View v) {
        // The gallery row reports "gallery", the take-photo row reports "camera" and the remove
        // row reports "remove", each with profileType. Other ids are ignored. The dialog field is
        // set in setupDialog, which runs before any row can be clicked.
        int id = v.getId();
        if (id != R.id.choose_from_gallery) {
            if (id != R.id.cv_dm_take_photo) {
                if (id == R.id.cv_remove) {
                    this.listener.onPairResult("remove", this.profileType);
                    this.dialog.dismiss();
                }
            } else {
                this.listener.onPairResult("camera", this.profileType);
                this.dialog.dismiss();
            }
        } else {
            this.listener.onPairResult("gallery", this.profileType);
            this.dialog.dismiss();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Style 0 is STYLE_NORMAL. It has to be set before the dialog is created to take effect.
        setStyle(0, R.style.CustomBottomSheetDialogTheme);
        if (getArguments() != null) {
            // Without arguments, profileType stays null and is passed to the listener as null.
            this.profileType = getArguments().getString("profile");
        }
        if (savedInstanceState != null) {
            // A recreated sheet starts with a null title from the no-arg constructor, so the value
            // saved in onSaveInstanceState is read back here.
            this.title = savedInstanceState.getString("title");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // This key must match the one that onCreate reads.
        outState.putString("title", this.title);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public final void setupDialog(Dialog dialog, int style) {
        super.setupDialog(dialog, style);
        // The layout is inflated without a parent because the dialog gives it one in
        // setContentView.
        this.sheetView = LayoutInflater.from(getContext()).inflate(R.layout.bottomsheet_add_profile_picture, null);
        dialog.setContentView(this.sheetView);
        dialog.setCanceledOnTouchOutside(true);
        this.dialog = dialog;
        // The parent exists only after setContentView. Its layout params must be CoordinatorLayout
        // params or the cast fails.
        View viewParent = (View)sheetView.getParent();
        this.behavior = ((CoordinatorLayout.LayoutParams) viewParent.getLayoutParams()).getBehavior();
        TextView cvAddDrivingLicenseHeader = sheetView.findViewById(R.id.add_driving_license_header);
        TextView choose_from_gallery = sheetView.findViewById(R.id.choose_from_gallery);
        TextView cvDmTakePhoto = sheetView.findViewById(R.id.cv_dm_take_photo);
        TextView tvRemove = sheetView.findViewById(R.id.cv_remove);
        View view2 = sheetView.findViewById(R.id.view2);
        ImageView imageHolder = sheetView.findViewById(R.id.image_holder2);
        cvDmTakePhoto.setOnClickListener(this);
        choose_from_gallery.setOnClickListener(this);
        tvRemove.setOnClickListener(this);
        // A null title leaves the header empty.
        cvAddDrivingLicenseHeader.setText(this.title);
        // The remove row, the view2 divider and image_holder2 are shown only when the title
        // matches the add_profile_pic string, ignoring case. For example, a null title, an empty
        // title or any other text hides all three, so "remove" cannot be clicked on that sheet.
        if (!TextUtils.isEmpty(this.title) && this.title.equalsIgnoreCase(this.getString(R.string.add_profile_pic))) {
            tvRemove.setVisibility(View.VISIBLE);
            view2.setVisibility(View.VISIBLE);
            imageHolder.setVisibility(View.VISIBLE);
        } else {
            tvRemove.setVisibility(View.GONE);
            view2.setVisibility(View.GONE);
            imageHolder.setVisibility(View.GONE);
        }
        CoordinatorLayout.Behavior behavior = this.behavior;
        // Only a BottomSheetBehavior gets the callback, which is built with this fragment and the
        // code 7.
        if (behavior instanceof BottomSheetBehavior<?>) {
            ((BottomSheetBehavior<?>)behavior).addBottomSheetCallback(new HiddenSheetDismissCallback(this,7));
        }
    }

    /**
     * The framework recreates the sheet through this one; onAttach and onCreate give it back its
     * listener and title.
     */
    public AddDriverProfilepictureFragment() {
        this(null, null);
    }

    /**
     * The listener may be null here, in which case onAttach takes the host activity instead. The
     * title sets the header text and also decides whether the remove row is shown.
     */
    public AddDriverProfilepictureFragment(
            PairResultListener listener,
            String title
    ) {
        this.listener = listener;
        this.title = title;
    }
}

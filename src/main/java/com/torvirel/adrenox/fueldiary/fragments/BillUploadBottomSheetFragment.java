/*
 * Shows a bottom sheet with two image-source options, gallery or camera, and reports the user's
 * choice to the host activity. onAttach keeps the host as listener and fails if the host does not
 * implement FragmentInteractionListener; onDetach clears it. setupDialog inflates the sheet layout
 * into the dialog, stores the dialog, and registers this fragment as the click listener for both
 * options. onClick passes the host a localized string naming the chosen source, then dismisses the
 * sheet.
 */
package com.torvirel.adrenox.fueldiary.fragments;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.torvirel.adrenox.fueldiary.activities.FuelInfoEditActivity;
import com.torvirel.bluesensepluscv.R;

public class  BillUploadBottomSheetFragment extends BottomSheetDialogFragment implements View.OnClickListener {

    public FragmentInteractionListener listener;
    public Dialog dialog;
    public View rootView, galleryOption, cameraOption;

    public BillUploadBottomSheetFragment() {
        // Required empty public constructor
    }



    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);

        // Throws at attach time when the host lacks the interface, so a wrong host fails at once
        // rather than on the first click.
        if (context instanceof FragmentInteractionListener) {
            listener = (FragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }

    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Applies the custom sheet theme. setStyle only takes effect if it is called before the
        // dialog is created, which is why it runs in onCreate.
        setStyle(BottomSheetDialogFragment.STYLE_NORMAL,R.style.CustomBottomSheetDialogTheme);

        if (getArguments() != null) {
            getArguments().getInt("image_count");
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public final void onDetach() {
        super.onDetach();
        listener = null;
    }

    @Override
    public final void setupDialog(Dialog dialog, int style) {
        super.setupDialog(dialog, style);
        rootView = LayoutInflater.from(getContext()).inflate(R.layout.bottom_sheet_receipt_upload,null);
        dialog.setContentView(rootView);
        dialog.setCanceledOnTouchOutside(true);
        // Kept so that onClick can dismiss this same dialog after a choice is made.
        this.dialog = dialog;
        CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) ((View) rootView.getParent()).getLayoutParams();
        CoordinatorLayout.Behavior behavior = layoutParams.getBehavior();
        getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        galleryOption = rootView.findViewById(R.id.cl_from_gallery);
        cameraOption = rootView.findViewById(R.id.cl_from_camera);
        galleryOption.setOnClickListener(this);
        cameraOption.setOnClickListener(this);

    }

    @Override
    public final void onClick(View view) {
        // The cast requires the host to be FuelInfoEditActivity, not just a
        // FragmentInteractionListener; any other host passes onAttach but throws
        // ClassCastException here.
        switch (view.getId()) {
            case R.id.cl_from_gallery: {
                ((FuelInfoEditActivity) listener).onImageSourceChosen(getString(R.string.choose_from_gallery));
                dialog.dismiss();
            }break;
            case R.id.cl_from_camera:{
                ((FuelInfoEditActivity) listener).onImageSourceChosen(getString(R.string.take_photo));
                dialog.dismiss();
            }
        }
    }
}

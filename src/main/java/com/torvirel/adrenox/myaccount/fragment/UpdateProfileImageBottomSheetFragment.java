/*
 * Shows a bottom sheet with three profile-image actions: choose from gallery, take a photo, or
 * remove the photo. The host must implement ProfileImageListener, which onAttach checks. The
 * remove row appears only when the image_count argument is non-zero. A tap passes the chosen
 * action's string resource text to the host, cast to EditUserProfileActivity, and then dismisses
 * the sheet. The content view is built in setupDialog, while onCreateView just returns the
 * superclass result.
 */
package com.torvirel.adrenox.myaccount.fragment;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.torvirel.adrenox.myaccount.activity.EditUserProfileActivity;
import com.torvirel.bluesensepluscv.R;

public class UpdateProfileImageBottomSheetFragment extends BottomSheetDialogFragment implements View.OnClickListener {
    
    /**
     * Set in onAttach and cleared in onDetach, so it holds the host only while the fragment is
     * attached.
     */
    public ProfileImageListener mListener;
    public int imageCount;
    
    /**
     * Kept from setupDialog so that onClick can dismiss the same dialog.
     */
    public Dialog dialog;
    public View sheetView;
    
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        setStyle(BottomSheetDialogFragment.STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);
        
        // With no arguments bundle, imageCount stays 0, which hides the remove-photo row.
        if (getArguments() != null) {
            imageCount = getArguments().getInt("image_count");
        }
    }
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = super.onCreateView(inflater, container, savedInstanceState);
        
        return v;
    }
    
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host without ProfileImageListener makes attach throw a RuntimeException, rather than
        // failing later on a tap.
        if (context instanceof ProfileImageListener) {
            mListener = (ProfileImageListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }
    
    @Override
    public void setupDialog(Dialog dialog, int style) {
        super.setupDialog(dialog, style);
        
        // Inflated with a null parent, then set as the dialog content, so getParent() below
        // returns the container the dialog wraps it in.
        sheetView = LayoutInflater.from(getContext()).inflate(R.layout.bottom_sheet_image_upload, null);
        dialog.setContentView(sheetView);
        
        dialog.setCanceledOnTouchOutside(true);
        
        this.dialog = dialog;
        
        View bottomSheet = (View) sheetView.getParent();
        CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) bottomSheet.getLayoutParams();
        
        getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        
        View fromGallery = sheetView.findViewById(R.id.cl_from_gallery);
        View fromCamera = sheetView.findViewById(R.id.cl_from_camera);
        View removePhoto = sheetView.findViewById(R.id.cl_remove_photo);
        
        // Example: image_count 0, or no arguments, hides the remove row, while image_count 3 shows
        // it.
        if (imageCount == 0) {
            removePhoto.setVisibility(View.GONE);
        } else {
            removePhoto.setVisibility(View.VISIBLE);
        }
        
        fromGallery.setOnClickListener(this);
        fromCamera.setOnClickListener(this);
        removePhoto.setOnClickListener(this);
    }
    
    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }
    
    @Override
    public void onClick(View v) {
        // Each branch sends the localized label text rather than an id, then closes the sheet.
        switch (v.getId()) {
            case R.id.cl_from_gallery:
                ((EditUserProfileActivity) mListener).onImageOptionSelected(getString(R.string.choose_from_gallery));
                dialog.dismiss();
                break;
            case R.id.cl_from_camera:
                ((EditUserProfileActivity) mListener).onImageOptionSelected(getString(R.string.take_photo));
                dialog.dismiss();
                break;
            case R.id.cl_remove_photo:
                ((EditUserProfileActivity) mListener).onImageOptionSelected(getString(R.string.remove_photo));
                dialog.dismiss();
                break;
        }
    }
}

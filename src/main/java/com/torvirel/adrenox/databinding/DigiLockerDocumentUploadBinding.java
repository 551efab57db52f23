/*
 * Turns three text views of a document upload layout into camera, gallery and file choices and
 * carries out the chosen one. The constructor builds three listeners with indexes 2, 1 and 3,
 * matching the cases of onIndexSelected, and invalidateAll sets dirty bit 0x2 so the next
 * executeBindings attaches them. onIndexSelected first hands the index to the fragment's activity
 * if that activity implements IndexCallback. Otherwise it dismisses the option picker of mActivity
 * and starts an activity for result with code 100, 201 or 500.
 */
package com.torvirel.adrenox.databinding;

import android.view.View;

import com.torvirel.adrenox.generated.callback.IndexCallback;
import com.torvirel.bluesensepluscv.R;
import com.torvirel.cv.digilocker.adapter.VehicleClickListener;

public final class DigiLockerDocumentUploadBinding extends DocumentUploadBinding implements IndexCallback {
	
	/**
	 * Puts the header and information views in slots 4 and 5 of the six-slot array from
	 * mapBindings; the constructor reads only slots 0 to 3.
	 */
	public static final android.util.SparseIntArray VIEW_ID_MAP = new android.util.SparseIntArray();
	public final VehicleClickListener cameraClickListener;
	public final VehicleClickListener fileClickListener;
	public final VehicleClickListener galleryClickListener;
	/**
	 * Starts with every bit set; the constructor's invalidateAll narrows it to 0x2.
	 */
	public long mDirtyFlags = -1L;
	
	static {
		VIEW_ID_MAP.put(R.id.header, 4);
		VIEW_ID_MAP.put(R.id.information, 5);
	}
	
	public DigiLockerDocumentUploadBinding(View root) {
		this(root, androidx.databinding.ViewDataBinding.mapBindings(null, root, 6, null, VIEW_ID_MAP));
	}
	
	// Receives the views mapped once from the layout root
	private DigiLockerDocumentUploadBinding(View root, Object[] views) {
		// Slot 2 becomes the title, slot 1 the subtitle and slot 3 the upload status text; slot 0
		// is the LinearLayout.
		super(null, root, (android.widget.TextView) views[2], (android.widget.TextView) views[1],
				(android.widget.TextView) views[3]);
		this.titleText.setTag(null);
		this.subtitleText.setTag(null);
		this.uploadStatusText.setTag(null);
		((android.widget.LinearLayout) views[0]).setTag(null);
		setRootTag(root);
		// Indexes 3, 1 and 2 match the file, gallery and camera cases in onIndexSelected; the
		// listeners are created before invalidateAll, so executeBindings never attaches a null.
		fileClickListener = new VehicleClickListener(this, 3, 2);
		galleryClickListener = new VehicleClickListener(this, 1, 2);
		cameraClickListener = new VehicleClickListener(this, 2, 2);
		invalidateAll();
	}
	
	@Override
	protected final void executeBindings() {
		long dirtyFlags = 0;
		synchronized (this) {
			// Copying and clearing the flags under the lock means a bit set by invalidateAll after
			// this point stays set for the next pass.
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		// Listeners are attached only while bit 0x2 is pending, which invalidateAll() sets.
		if ((dirtyFlags & 0x2L) != 0) {
			this.titleText.setOnClickListener(cameraClickListener);
			this.subtitleText.setOnClickListener(galleryClickListener);
			this.uploadStatusText.setOnClickListener(fileClickListener);
		}
	}
	
	@Override
	public final boolean hasPendingBindings() {
		synchronized (this) {
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}
	
	@Override
	public final void invalidateAll() {
		synchronized (this) {
			mDirtyFlags = 0x2L;
		}
		requestRebind();
	}
	
	@Override
	public final void onIndexSelected(int fileType) {
		// A host that takes the choices itself (the document wallet) starts its own requests.
		if (mFragment.getActivity() instanceof IndexCallback) {
			((IndexCallback) mFragment.getActivity()).onIndexSelected(fileType);
			return;
		}
		// Indexes other than 1, 2 and 3 do nothing, and in every case a null mActivity also means
		// nothing happens.
		switch (fileType) {
			case 1: {
				com.torvirel.cv.digilocker.activity.CVDigiLockerDocumentUploadActivity callbackArg_0 = this.mActivity;
				boolean activityJavaLangObjectNull = false;
				
				activityJavaLangObjectNull = (callbackArg_0) != (null);
				if (activityJavaLangObjectNull) {
					
					{
						androidx.fragment.app.Fragment optionFragment = callbackArg_0.optionPicker;
						
						// The picker is dismissed only when it exists and is visible, so a hidden
						// or absent picker is left alone.
						if (optionFragment != null && optionFragment.isVisible()) {
							callbackArg_0.optionPicker.dismiss();
						}
					}
					
					// Asks for an image from internal media storage; the result comes back to the
					// activity with request code 100.
					android.content.Intent gallery = new android.content.Intent(android.content.Intent.ACTION_PICK,
							android.provider.MediaStore.Images.Media.INTERNAL_CONTENT_URI);
					gallery.setType("image/*");
					callbackArg_0.startActivityForResult(gallery, 100);
				}
				
				break;
			}
			case 2: {
				com.torvirel.cv.digilocker.activity.CVDigiLockerDocumentUploadActivity callbackArg_0 = this.mActivity;
				boolean activityJavaLangObjectNull = false;
				
				activityJavaLangObjectNull = (callbackArg_0) != (null);
				if (activityJavaLangObjectNull) {
					
					{
						androidx.fragment.app.Fragment optionFragment = callbackArg_0.optionPicker;
						
						if (optionFragment != null && optionFragment.isVisible()) {
							callbackArg_0.optionPicker.dismiss();
						}
					}
					
					android.content.Intent cameraIntent = new android.content.Intent(
							android.provider.MediaStore.ACTION_IMAGE_CAPTURE);
					// capturedImagePath is static and is recorded only when a file was created and
					// an upload was requested. cameraUri is derived and put in EXTRA_OUTPUT either
					// way.
					java.io.File photoFile = okhttp3.internal.platform.AppHelpers.newCameraFile(callbackArg_0.getApplicationContext(), 1);
					if (null != photoFile) {
						
						{
							boolean isUploadRequested = callbackArg_0.isUploadRequested;
							
							if (isUploadRequested) {
								com.torvirel.cv.digilocker.activity.CVDigiLockerDocumentUploadActivity.capturedImagePath = photoFile.getAbsolutePath();
							}
						}
					}
					{
						android.net.Uri photoURI = okhttp3.internal.platform.AppHelpers.contentUri(callbackArg_0.getApplicationContext(), photoFile);
						callbackArg_0.cameraUri = photoURI;
					}
					cameraIntent.putExtra(android.provider.MediaStore.EXTRA_OUTPUT, callbackArg_0.cameraUri);
					// The camera app is asked to write the photo to cameraUri, and the activity
					// receives request code 201.
					callbackArg_0.startActivityForResult(cameraIntent, 201);
				}
				
				break;
			}
			case 3: {
				com.torvirel.cv.digilocker.activity.CVDigiLockerDocumentUploadActivity callbackArg_0 = this.mActivity;
				boolean activityJavaLangObjectNull = false;
				
				activityJavaLangObjectNull = (callbackArg_0) != (null);
				if (activityJavaLangObjectNull) {
					
					{
						androidx.fragment.app.Fragment optionFragment = callbackArg_0.optionPicker;
						
						if (optionFragment != null && optionFragment.isVisible()) {
							callbackArg_0.optionPicker.dismiss();
						}
					}
					// For Filter Specific file to select
					final String[] FILE_TYPE = {"image/*", "application/pdf"};
					
					android.content.Intent filterIntent = new android.content.Intent(android.content.Intent.ACTION_GET_CONTENT);
					filterIntent.setType("*/*");
					filterIntent.putExtra(android.content.Intent.EXTRA_MIME_TYPES, FILE_TYPE);
					callbackArg_0.startActivityForResult(filterIntent, 500);
				}
				
				break;
			}
		}
	}
}

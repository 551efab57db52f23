/*
 * Abstract base for the document upload binding, holding three text views. It also carries two
 * variables, the upload activity and an option-picker fragment. Neither variable is bound through
 * setVariable(); the fragment has a plain setter and the activity field is assigned directly.
 */
package com.torvirel.adrenox.databinding;

import android.view.View;
import android.widget.TextView;

import com.torvirel.cv.digilocker.activity.CVDigiLockerDocumentUploadActivity;

public abstract class DocumentUploadBinding extends androidx.databinding.ViewDataBinding {
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView uploadStatusText;
    public CVDigiLockerDocumentUploadActivity mActivity;
    public com.torvirel.adrenox.documentwallet.fragments.DocumentOptionPickerFragment mFragment;

    /**
     * The 0 passed to the base means no observable fields are tracked, which fits onFieldChange()
     * always returning false.
     */
    public DocumentUploadBinding(Object _bindingComponent, View _root,
         TextView titleText,
         TextView subtitleText,
         TextView uploadStatusText) {
            super(_bindingComponent, _root, 0);
            this.titleText = titleText;
            this.subtitleText = subtitleText;
            this.uploadStatusText = uploadStatusText;
    }

    /**
     * Only stores the reference; no rebind is requested, so views do not refresh from this call.
     */
    public void setFragment(com.torvirel.adrenox.documentwallet.fragments.DocumentOptionPickerFragment fragment) {
        this.mFragment = fragment;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}

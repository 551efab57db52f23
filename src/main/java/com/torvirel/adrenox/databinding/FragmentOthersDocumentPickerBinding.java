package com.torvirel.adrenox.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import com.torvirel.cv.vehicledocuments.activities.CVAddOtherDocumentActivity;

/**
 * Base binding of fragment_others_document_picker: the gallery, camera and file choices for a document.
 */
public abstract class FragmentOthersDocumentPickerBinding extends ViewDataBinding {
    public final TextView textOne;
    public final TextView textTwo;
    public final TextView textThree;
    public CVAddOtherDocumentActivity activity;

    protected FragmentOthersDocumentPickerBinding(Object bindingComponent, View root, TextView textOne, TextView textTwo, TextView textThree) {
        super(bindingComponent, root, 0);
        this.textOne = textOne;
        this.textTwo = textTwo;
        this.textThree = textThree;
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

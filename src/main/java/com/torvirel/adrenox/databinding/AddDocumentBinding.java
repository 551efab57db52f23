/*
 * Holds the add-document screen's views in public final fields, so callers reach them without
 * findViewById. The constructor only stores the views it is given and tells ViewDataBinding there
 * are 0 observable fields. AddDocumentBindingImpl locates the views and handles rebinding. No
 * binding variables exist: setVariable() and onFieldChange() always return false.
 */
package com.torvirel.adrenox.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputLayout;
import com.torvirel.adrenox.common.views.TitleBarView;

public abstract class AddDocumentBinding extends androidx.databinding.ViewDataBinding {

    /**
     * Set to 0 in the static block below, the same count the constructor passes to the superclass.
     */
    public static final int LOCAL_FIELD_COUNT;

    public final Button buttonSave;

    public final ImageView deleteFirstImage;

    public final ImageView deleteSecondImage;

    public final TitleBarView docTitlebarview;

    public final TextView errorTextView;

    public final EditText etDisplayName;

    public final EditText etDocTitle;

    public final TextInputLayout expiryDateInputLayout;

    public final ImageView pageOneSource;

    public final ImageView pageTwoSource;

    public final ConstraintLayout cmVdOthersTitlebar;

    public final ImageView scannedImgOne;

    public final ImageView scannedImgTwo;

    static {
        LOCAL_FIELD_COUNT = 0;
    }

    public AddDocumentBinding(Object bindingComponent, View root
        , Button buttonSave
        , ImageView deleteFirstImage
        , ImageView deleteSecondImage
        , TitleBarView docTitlebarview
        , TextView errorTextView
        , EditText etDisplayName
        , EditText etDocTitle
        , TextInputLayout expiryDateInputLayout
        , ImageView pageOneSource
        , ImageView pageTwoSource
        , ConstraintLayout cmVdOthersTitlebar
        , ImageView scannedImgOne
        , ImageView scannedImgTwo
        ) {
        // The third argument is the number of observable local fields. With 0, the superclass has
        // no field listeners to keep for this binding.
        super(bindingComponent, root, 0);
        this.buttonSave = buttonSave;
        this.deleteFirstImage = deleteFirstImage;
        this.deleteSecondImage = deleteSecondImage;
        this.docTitlebarview = docTitlebarview;
        this.errorTextView = errorTextView;
        this.etDisplayName = etDisplayName;
        this.etDocTitle = etDocTitle;
        this.expiryDateInputLayout = expiryDateInputLayout;
        this.pageOneSource = pageOneSource;
        this.pageTwoSource = pageTwoSource;
        this.cmVdOthersTitlebar = cmVdOthersTitlebar;
        this.scannedImgOne = scannedImgOne;
        this.scannedImgTwo = scannedImgTwo;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id, so nothing is stored and the caller learns that no variable
        // with that id exists here.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every change, so no field change ever asks for a rebind.
        return false;
    }
}

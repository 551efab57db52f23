/*
 * Abstract binding with three text lines, plus static inflate helpers that build it from a layout
 * resource through DataBindingUtil.
 */
package com.torvirel.adrenox.databinding;

import com.torvirel.bluesensepluscv.R;
import androidx.databinding.DataBindingUtil;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractSummaryTextBinding extends ViewDataBinding {
    public static final int bindingVersion = 0;
    public final AppCompatTextView firstLine;
    public final AppCompatTextView secondLine;
    public final AppCompatTextView thirdLine;

    public AbstractSummaryTextBinding(Object obj, View view, AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView2, AppCompatTextView appCompatTextView3) {
        super(obj, view, 0);
        this.firstLine = appCompatTextView;
        this.secondLine = appCompatTextView2;
        this.thirdLine = appCompatTextView3;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public static AbstractSummaryTextBinding inflate(LayoutInflater inflater) {
        // Passes a null parent and false, so the inflated root has no parent and is not attached.
        return inflate(inflater, null, false);
    }

    public static AbstractSummaryTextBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates R.layout.adapter_dealer_item. DataBindingUtil returns the binding generated for
        // that layout, and returning it as this type requires that binding to extend this class,
        // otherwise a ClassCastException is thrown here.
        return DataBindingUtil.inflate(inflater, R.layout.adapter_dealer_item, parent, attachToParent);
    }
}

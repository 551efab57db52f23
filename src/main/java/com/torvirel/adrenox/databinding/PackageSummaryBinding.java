/*
 * Declares the views and variables of a package summary row. A subclass supplies the root layout,
 * two dividers, an action button and two texts. packageModel and activity are public fields. Only
 * activity gets an abstract setter. setVariable() handles no id and onFieldChange() reacts to no
 * change.
 */
package com.torvirel.adrenox.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.torvirel.adrenox.servicelistmanager.activities.SLMHomeActivity;
import com.torvirel.adrenox.servicelistmanager.models.PackageModel;

public abstract class PackageSummaryBinding extends ViewDataBinding {
    
    public static final int NO_FLAGS;
    
    public final ConstraintLayout rootLayout;
    
    public final View topDivider;
    
    public final Button actionButton;
    
    public final TextView packageNameText;
    
    public final TextView featuresText;
    
    public final View bottomDivider;
    
    public PackageModel packageModel;
    
    public SLMHomeActivity activity;
    
    static {
        NO_FLAGS = 0;
    }
    
    /**
     * The 0 passed to ViewDataBinding is the count of observed local fields, matching
     * onFieldChange() always returning false.
     */
    public PackageSummaryBinding(Object _bindingComponent, View root,
        ConstraintLayout rootLayout, View topDivider, Button actionButton, TextView packageNameText,
        TextView featuresText, View bottomDivider) {
        super(_bindingComponent, root, 0);
        this.rootLayout = rootLayout;
        this.topDivider = topDivider;
        this.actionButton = actionButton;
        this.packageNameText = packageNameText;
        this.featuresText = featuresText;
        this.bottomDivider = bottomDivider;
    }
    
    /**
     * packageModel has no setter here and is assigned through the public field.
     */
    public abstract void setActivity(SLMHomeActivity activity);

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}

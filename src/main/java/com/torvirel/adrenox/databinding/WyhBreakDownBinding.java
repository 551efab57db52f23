/*
 * Declares the views and variables of the breakdown help layout and inflates that layout.
 * inflate() hands the layout resource to DataBindingUtil, which builds the concrete binding and
 * returns it typed as this class. getViewModel() and setViewModel() read and write helpFragment
 * and request no rebind. getIsMultiVehicle() reads isLoading. setIsMultiVehicle() forwards to the
 * abstract setIsLoading(), so the two property names work on the same state.
 */
package com.torvirel.adrenox.databinding;

import com.torvirel.bluesensepluscv.R;
import androidx.databinding.DataBindingUtil;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torvirel.adrenox.common.views.TitleBarView;
import com.torvirel.cv.m4u.fragments.WyhBreakDownHelpFragment;

public abstract class WyhBreakDownBinding extends ViewDataBinding {
    
    public static final int NO_FLAGS;
    
    public final ImageView backButton;
    
    public final ImageView helpButton;
    
    public final AppCompatEditText searchInput;
    
    public final TitleBarView titleBar;
    
    public final AppCompatTextView headerText;
    
    public final RecyclerView breakdownList;
    
    public final AppCompatTextView countText;
    
    public final AppCompatTextView emptyText;
    
    public final AppCompatEditText remarksInput;
    
    public final AppCompatButton submitButton;
    
    public final AppCompatTextView helpText;
    
    public final AppCompatButton cancelButton;
    
    public WyhBreakDownHelpFragment helpFragment;
    
    public Boolean isLoading;
    
    static {
        NO_FLAGS = 0;
    }
    
    /**
     * The 0 passed on is the number of observed local fields, consistent with onFieldChange()
     * never reacting.
     */
    public WyhBreakDownBinding(Object _bindingComponent, View root,
        ImageView backButton, ImageView helpButton, AppCompatEditText searchInput,
        TitleBarView titleBar, AppCompatTextView headerText, RecyclerView breakdownList,
        AppCompatTextView countText, AppCompatTextView emptyText, AppCompatEditText remarksInput,
        AppCompatButton submitButton, AppCompatTextView helpText, AppCompatButton cancelButton) {
        super(_bindingComponent, root, 0);
        this.backButton = backButton;
        this.helpButton = helpButton;
        this.searchInput = searchInput;
        this.titleBar = titleBar;
        this.headerText = headerText;
        this.breakdownList = breakdownList;
        this.countText = countText;
        this.emptyText = emptyText;
        this.remarksInput = remarksInput;
        this.submitButton = submitButton;
        this.helpText = helpText;
        this.cancelButton = cancelButton;
    }
    
    /**
     * Implemented by the concrete binding. setIsMultiVehicle() forwards here, null included.
     */
    public abstract void setIsLoading(Boolean isLoading);

    // The fragment binds the layout as its view model, and isLoading shows the chosen vehicle's
    // details instead of the remarks field.
    public WyhBreakDownHelpFragment getViewModel() {
        return helpFragment;
    }

    /**
     * Only swaps the field. No dirty bit is set and no rebind is requested.
     */
    public void setViewModel(WyhBreakDownHelpFragment fragment) {
        helpFragment = fragment;
    }

    /**
     * Returns isLoading as it is, which may be null.
     */
    public Boolean getIsMultiVehicle() {
        return isLoading;
    }

    public void setIsMultiVehicle(Boolean isMultiVehicle) {
        setIsLoading(isMultiVehicle);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Inflates with no parent and without attaching, so the caller must add the returned root to a
     * view group itself.
     */
    public static WyhBreakDownBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * With a non-null parent, the root's XML layout parameters are generated from that parent.
     * attachToParent then decides whether the root is also added to it.
     */
    public static WyhBreakDownBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_wyh_break_down_help, parent, attachToParent);
    }
}

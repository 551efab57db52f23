/*
 * Keeps references to the title bar, four step texts, three labels, the footer text and three
 * buttons of a progress view, and lets the owning fragment be stored through setFragment.
 * Instances come from the inflate methods, which use DataBindingUtil with
 * fragment_wyh_view_progress. There are no binding variables or observed fields, so setVariable
 * and onFieldChange both return false.
 */
package com.torvirel.adrenox.databinding;

import com.torvirel.bluesensepluscv.R;
import androidx.databinding.DataBindingUtil;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.torvirel.adrenox.common.views.TitleBarView;
import com.torvirel.cv.m4u.fragments.WyhViewProgressFragment;

public abstract class WyhViewProgressBinding extends androidx.databinding.ViewDataBinding {
	
	public static final int NO_INCLUDE_LAYOUT = 0;
	public final AppCompatButton btnFooter;
	public final AppCompatButton btnPrimary;
	public final AppCompatButton btnSecondary;
	public final androidx.constraintlayout.widget.ConstraintLayout clRoot;
	/**
	 * Not final and left null by the constructor; setFragment is the shown way to fill it.
	 */
	public WyhViewProgressFragment progressFragment;
	public final com.torvirel.adrenox.common.views.TitleBarView titleBar;
	public final AppCompatTextView tvFooter;
	public final AppCompatTextView tvLabelOne;
	public final AppCompatTextView tvLabelThree;
	public final AppCompatTextView tvLabelTwo;
	public final AppCompatTextView tvStepFour;
	public final AppCompatTextView tvStepOne;
	public final AppCompatTextView tvStepThree;
	public final AppCompatTextView tvStepTwo;
	public final View vDivider;
	
	/**
	 * Each view is stored in the field of the same name; with so many AppCompatTextView
	 * parameters, a swapped argument still compiles and binds the wrong view.
	 */
	public WyhViewProgressBinding(Object bindingComponent, View root, TitleBarView titleBar,
			AppCompatTextView tvStepOne, AppCompatTextView tvStepTwo, AppCompatTextView tvStepThree,
			AppCompatTextView tvStepFour, ConstraintLayout clRoot, View vDivider,
			AppCompatTextView tvLabelOne, AppCompatTextView tvLabelTwo,
			AppCompatTextView tvLabelThree, AppCompatButton btnPrimary,
			AppCompatButton btnSecondary, AppCompatTextView tvFooter, AppCompatButton btnFooter) {
		super(bindingComponent, root, 0);
		this.titleBar = titleBar;
		this.tvStepOne = tvStepOne;
		this.tvStepTwo = tvStepTwo;
		this.tvStepThree = tvStepThree;
		this.tvStepFour = tvStepFour;
		this.clRoot = clRoot;
		this.vDivider = vDivider;
		this.tvLabelOne = tvLabelOne;
		this.tvLabelTwo = tvLabelTwo;
		this.tvLabelThree = tvLabelThree;
		this.btnPrimary = btnPrimary;
		this.btnSecondary = btnSecondary;
		this.tvFooter = tvFooter;
		this.btnFooter = btnFooter;
	}

    /**
     * Assigns directly rather than through setVariable, which rejects every id.
     */
    public void setFragment(WyhViewProgressFragment fragment) {
        this.progressFragment = fragment;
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
     * Inflates with no parent and unattached, so the caller places the returned root view.
     */
    public static WyhViewProgressBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * With attachToParent true, the root is added to parent during inflation.
     */
    public static WyhViewProgressBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_wyh_view_progress, parent, attachToParent);
    }
}

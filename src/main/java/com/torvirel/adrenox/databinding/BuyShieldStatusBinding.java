/*
 * Holds the views of the buy-shield status layout, three Boolean state fields and a
 * WyhBuyShieldStatusFragment reference for a concrete subclass to use. The constructor only stores
 * the views it is given. The static inflate methods create the layout through DataBindingUtil,
 * which returns the binding registered for that layout. setVariable and onFieldChange return false
 * at this level, so no variable id is recognised and no observed field change asks for a rebind.
 * The click handlers and setShieldEnabled are left to the subclass.
 */
package com.torvirel.adrenox.databinding;

import com.torvirel.bluesensepluscv.R;
import androidx.databinding.DataBindingUtil;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import com.torvirel.adrenox.common.views.TitleBarView;
import com.torvirel.cv.m4u.fragments.WyhBuyShieldStatusFragment;

public abstract class BuyShieldStatusBinding extends androidx.databinding.ViewDataBinding {

    public static final int NO_FLAGS = 0;

    public final AppCompatButton cancelButton;

    public final AppCompatButton submitButton;

    public final TitleBarView titleBar;

    public final AppCompatTextView policyText;

    public final AppCompatTextView dateText;

    public final AppCompatTextView amountText;

    public final AppCompatEditText searchEditText;

    public final AppCompatTextView titleText;

    public final AppCompatTextView statusText;

    public final AppCompatTextView priceText;

    public final AppCompatTextView durationText;

    public final AppCompatTextView fuelText;

    public final AppCompatTextView premiumText;

    public final AppCompatTextView vinText;

    public final AppCompatTextView expiryText;

    public final AppCompatTextView dealerText;

    public final AppCompatTextView noteText;

    /**
     * Boxed Boolean, so it reads null until something assigns it; the same holds for the two
     * fields below.
     */
    public Boolean shieldActive;

    public Boolean shieldPending;

    public Boolean shieldExpired;

    public WyhBuyShieldStatusFragment statusFragment;

    /**
     * Parameter order differs from field order: the edit text comes third and the title bar and
     * binding component come last. The 0 passed to super means this binding observes no local
     * fields.
     */
    public BuyShieldStatusBinding(View view, AppCompatButton button, AppCompatButton button2, AppCompatEditText editText, AppCompatTextView textView, AppCompatTextView textView2, AppCompatTextView textView3, AppCompatTextView textView4, AppCompatTextView textView5, AppCompatTextView textView6, AppCompatTextView textView7, AppCompatTextView textView8, AppCompatTextView textView9, AppCompatTextView textView10, AppCompatTextView textView11, AppCompatTextView textView12, AppCompatTextView textView13, TitleBarView titleBarView, Object _bindingComponent) {
        super(_bindingComponent, view, 0);
        this.cancelButton = button;
        this.submitButton = button2;
        this.titleBar = titleBarView;
        this.policyText = textView;
        this.dateText = textView2;
        this.amountText = textView3;
        this.searchEditText = editText;
        this.titleText = textView4;
        this.statusText = textView5;
        this.priceText = textView6;
        this.durationText = textView7;
        this.fuelText = textView8;
        this.premiumText = textView9;
        this.vinText = textView10;
        this.expiryText = textView11;
        this.dealerText = textView12;
        this.noteText = textView13;
    }

    public abstract void onCancelClick();

    public abstract void onSubmitClick();

    public abstract void setShieldEnabled(Boolean z);

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returning false tells the data-binding framework that this class did not handle the
        // variable id.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public static BuyShieldStatusBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the inflated root gets no layout
        // parameters from a container.
        return inflate(inflater, null, false);
    }

    public static BuyShieldStatusBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The layout id decides which concrete binding DataBindingUtil builds. A layout mapped to
        // a different binding class would fail the generic cast to this type when the value is
        // returned.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_wyh_buy_shield_status, parent, attachToParent);
    }
}

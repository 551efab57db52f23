/*
 * Base binding that keeps seventeen layout views as final fields, a settable fragment reference
 * and three nullable Boolean flags. The abstract methods setStatusFlag, updateStatusView and
 * updateActionView leave the flag setter and the view updates to a subclass. The base registers no
 * observable fields and rejects every variable in setVariable.
 */
package com.torvirel.adrenox.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import com.torvirel.adrenox.common.views.TitleBarView;
import com.torvirel.cv.m4u.fragments.WyhRsaStatusFragment;

public abstract class WyhRsaStatusBinding extends androidx.databinding.ViewDataBinding {
    public final AppCompatButton statusView;
    public final AppCompatButton actionView;
    public final TitleBarView titleBar;
    public final AppCompatTextView secondButton;
    public final AppCompatTextView firstButton;
    public final AppCompatTextView text3;
    public final AppCompatTextView text4;
    public final AppCompatTextView text5;
    public final AppCompatTextView rsaActiveStatus;
    public final AppCompatTextView text7;
    public final AppCompatTextView text8;
    public final AppCompatTextView rsaExpiryTitle;
    public final AppCompatTextView vehicleSelectionRow;
    public final AppCompatTextView descriptionTitle;
    public final AppCompatTextView buyRsaTitle;
    public final AppCompatTextView vehicleSelectionLabel;
    public final AppCompatEditText vehicleNumberText;
    /**
     * The constructor does not set this field, so it starts null.
     */
    public WyhRsaStatusFragment fragment;

    /**
     * flagOne, flagTwo and flagThree are boxed Booleans that start null, and this class declares
     * no setter for any of them.
     */
    public Boolean flagOne;

    public Boolean flagTwo;

    public Boolean flagThree;

    /**
     * The binding component comes last and vehicleNumberText comes third, unlike the field order. All
     * thirteen text arguments share one type, so a misordered call still compiles.
     */
    public WyhRsaStatusBinding(View _root, AppCompatButton statusView, AppCompatButton actionView,
                               AppCompatEditText vehicleNumberText, AppCompatTextView secondButton, AppCompatTextView firstButton, AppCompatTextView text3,
                               AppCompatTextView text4, AppCompatTextView text5, AppCompatTextView rsaActiveStatus, AppCompatTextView text7,
                               AppCompatTextView text8, AppCompatTextView rsaExpiryTitle, AppCompatTextView vehicleSelectionRow,
                               AppCompatTextView descriptionTitle, AppCompatTextView buyRsaTitle, AppCompatTextView vehicleSelectionLabel,
                               TitleBarView titleBar, Object _bindingComponent) {
        // A local field count of 0 means nothing is observed, and the binding component is passed
        // first to ViewDataBinding even though it arrives last here.
        super(_bindingComponent, _root, 0);
        this.statusView = statusView;
        this.actionView = actionView;
        this.titleBar = titleBar;
        this.secondButton = secondButton;
        this.firstButton = firstButton;
        this.text3 = text3;
        this.text4 = text4;
        this.text5 = text5;
        this.rsaActiveStatus = rsaActiveStatus;
        this.text7 = text7;
        this.text8 = text8;
        this.rsaExpiryTitle = rsaExpiryTitle;
        this.vehicleSelectionRow = vehicleSelectionRow;
        this.descriptionTitle = descriptionTitle;
        this.buyRsaTitle = buyRsaTitle;
        this.vehicleSelectionLabel = vehicleSelectionLabel;
        this.vehicleNumberText = vehicleNumberText;
    }

    /**
     * Its argument is separate from the three flag fields, and which field it updates, if any, is
     * up to the subclass.
     */
    public abstract void setStatusFlag(Boolean statusFlag);

    /**
     * These update methods take no arguments, so whatever they change must come from state already
     * held on the binding, such as the flag fields or the fragment.
     */
    public abstract void updateStatusView();

    public abstract void updateActionView();

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every id is rejected, so the flags can only change through setStatusFlag or by direct
        // field writes.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}

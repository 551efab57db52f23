package com.torvirel.adrenox.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import com.torvirel.adrenox.common.views.TitleBarView;
import com.torvirel.cv.m4u.fragments.WyhRsaStatusFragment;

/**
 * Binding for the RSA status screen, with thirteen numbered text views, two buttons and one edit
 * text.
 */
public abstract class WyhRsaStatusBinding extends androidx.databinding.ViewDataBinding {
    public final AppCompatButton primaryButton;
    public final AppCompatButton secondaryButton;
    public final TitleBarView titleBar;
    public final AppCompatTextView text1;
    public final AppCompatTextView text2;
    public final AppCompatTextView text3;
    public final AppCompatTextView text4;
    public final AppCompatTextView text5;
    public final AppCompatTextView text6;
    public final AppCompatTextView text7;
    public final AppCompatTextView text8;
    public final AppCompatTextView text9;
    public final AppCompatTextView text10;
    public final AppCompatTextView text11;
    public final AppCompatTextView text12;
    public final AppCompatTextView text13;
    public final AppCompatEditText editText;
    public WyhRsaStatusFragment fragment;

    /**
     * These three Boolean flags are public, mutable and may be null.
     */
    public Boolean flagOne;

    public Boolean flagTwo;

    public Boolean flagThree;

    /**
     * The binding component comes last and editText comes third, unlike the field order. All
     * thirteen text arguments share one type, so a misordered call still compiles.
     */
    public WyhRsaStatusBinding(View _root, AppCompatButton primaryButton, AppCompatButton secondaryButton,
                               AppCompatEditText editText, AppCompatTextView text1, AppCompatTextView text2, AppCompatTextView text3,
                               AppCompatTextView text4, AppCompatTextView text5, AppCompatTextView text6, AppCompatTextView text7,
                               AppCompatTextView text8, AppCompatTextView text9, AppCompatTextView text10,
                               AppCompatTextView text11, AppCompatTextView text12, AppCompatTextView text13,
                               TitleBarView titleBar, Object _bindingComponent) {
        super(_bindingComponent, _root, 0);
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.titleBar = titleBar;
        this.text1 = text1;
        this.text2 = text2;
        this.text3 = text3;
        this.text4 = text4;
        this.text5 = text5;
        this.text6 = text6;
        this.text7 = text7;
        this.text8 = text8;
        this.text9 = text9;
        this.text10 = text10;
        this.text11 = text11;
        this.text12 = text12;
        this.text13 = text13;
        this.editText = editText;
    }

    /**
     * setStatusFlag, updateStatusView and updateActionView are abstract, and a subclass supplies
     * their behaviour.
     */
    public abstract void setStatusFlag(Boolean statusFlag);

    public abstract void updateStatusView();

    public abstract void updateActionView();

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}

/*
 * Abstract base binding for the service tracking details screen, holding final references to its
 * title bar, approval status list, detail texts, three separators and approve button. A subclass
 * passes these views into the constructor, which stores them in fields, and may read the fragment
 * field when the approve button is tapped. It accepts no binding variables and reacts to no
 * observable fields.
 */
package com.torvirel.adrenox.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.torvirel.adrenox.common.views.TitleBarView;
import com.torvirel.cv.m4u.fragments.WyhTrackServiceDetailsFragment;

public abstract class ServiceTrackDetailsBaseBinding extends androidx.databinding.ViewDataBinding {
    public static final int DEFAULT_INDEX = 0;
    public final TitleBarView titleBar;
    public final RecyclerView approveStatusList;
    public final AppCompatTextView advisorNameText;
    public final AppCompatTextView advisorNumberText;
    public final AppCompatTextView regNumberText;
    public final AppCompatTextView rqNumberText;
    public final AppCompatTextView dateTimerText;
    public final View detailsSeparator;
    public final View separatorOne;
    public final View separatorTwo;
    public final AppCompatTextView centerText;
    public final AppCompatTextView centerTitleText;
    public final AppCompatTextView kmsText;
    public final AppCompatTextView typeText;
    public final AppCompatButton approveButton;
    /**
     * Not set by this class or its constructor; while it is null, the approve-button handler in
     * ServiceTrackDetailsBinding does nothing.
     */
    public WyhTrackServiceDetailsFragment fragment;

    public ServiceTrackDetailsBaseBinding(Object component,
            View view,
            TitleBarView titleBarView,
            RecyclerView recyclerView,
            AppCompatTextView appCompatTextView,
            AppCompatTextView appCompatTextView2,
            AppCompatTextView appCompatTextView3,
            View view2,
            View view3,
            View view4,
            AppCompatTextView appCompatTextView4,
            AppCompatTextView appCompatTextView5,
            AppCompatButton appCompatButton,
            AppCompatTextView appCompatTextView6,
            AppCompatTextView appCompatTextView7,
            AppCompatTextView appCompatTextView8,
            AppCompatTextView appCompatTextView9) {
        // DEFAULT_INDEX, 0, is the local field count given to ViewDataBinding.
        super(component, view, DEFAULT_INDEX);
        this.titleBar = titleBarView;
        this.approveStatusList = recyclerView;
        // Fields are assigned by parameter position, not by declared order: text views 1 to 3
        // become reg, rq and date timer, 4 and 5 the advisor name and number, and 6 to 9 center,
        // center title, kms and type.
        this.regNumberText = appCompatTextView;
        this.rqNumberText = appCompatTextView2;
        this.dateTimerText = appCompatTextView3;
        this.detailsSeparator = view2;
        this.separatorOne = view3;
        this.separatorTwo = view4;
        this.advisorNameText = appCompatTextView4;
        this.advisorNumberText = appCompatTextView5;
        this.approveButton = appCompatButton;
        this.centerText = appCompatTextView6;
        this.centerTitleText = appCompatTextView7;
        this.kmsText = appCompatTextView8;
        this.typeText = appCompatTextView9;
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

/*
 * Abstract data-binding base for the time fence main screen, exposing a button, a
 * ConstraintLayout, a TitleBarView and a RecyclerView, plus two public variables. setVariable()
 * returns false for every id, so dialog and fragment can be set only by direct assignment, and
 * onFieldChange() watches no observable fields.
 */
package com.torvirel.adrenox.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.cashfree.pg.ui.hidden.checkout.dialog.DialogMultiListAdapter;
import com.torvirel.adrenox.common.views.TitleBarView;
import com.torvirel.cv.timefence.fragments.TimeFenceMainFragment;

public abstract class TimeFenceMainBindingBase extends androidx.databinding.ViewDataBinding {
    /**
     * Nothing in this class reads dialog or fragment; they are plain mutable fields that stay null
     * until assigned.
     */
    public DialogMultiListAdapter dialog;
    public TimeFenceMainFragment fragment;
    public final AppCompatButton button;
    public final ConstraintLayout layout;
    public final TitleBarView titleBar;
    public final RecyclerView recyclerView;

    public TimeFenceMainBindingBase(Object bindingComponent, View mRoot, AppCompatButton button,
                                    ConstraintLayout constraintLayout, TitleBarView titleBar,
                                    RecyclerView recyclerView) {
        // The 0 tells ViewDataBinding that no observable local fields are tracked.
        super(bindingComponent, mRoot, 0);
        this.button = button;
        layout = constraintLayout;
        this.titleBar = titleBar;
        this.recyclerView = recyclerView;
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

/*
 * Holds the home screen's root layout and four text views as final fields, plus a homeActivity
 * field that is set by direct assignment. setVariable returns false for every id and onFieldChange
 * ignores all changes, so nothing here schedules a rebind.
 */
package com.torvirel.adrenox.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.torvirel.adrenox.requestaccess.activities.HomeActivity;

public abstract class HomeBaseBinding extends androidx.databinding.ViewDataBinding {
    /**
     * tvFirst to tvFourth are stored as firstTextView to fourthTextView in the same order.
     */
    public HomeBaseBinding(Object _bindingComponent, View _root, ConstraintLayout rootLayout, TextView tvFirst, TextView tvSecond, TextView tvThird, TextView tvFourth) {
        super(_bindingComponent, _root, 0);
        this.rootLayout = rootLayout;
        this.firstTextView = tvFirst;
        this.secondTextView = tvSecond;
        this.thirdTextView = tvThird;
        this.fourthTextView = tvFourth;
    }

    public final ConstraintLayout rootLayout;public final TextView firstTextView;public final TextView secondTextView;public final TextView thirdTextView;public final TextView fourthTextView;public HomeActivity homeActivity;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}

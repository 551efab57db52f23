/*
 * Abstract binding for a journey planner get-started screen. It holds a button, the root layout
 * and a title bar set once at construction, plus a mutable mActivity reference.
 */
package com.torvirel.adrenox.databinding;

import android.view.View;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.torvirel.adrenox.common.views.TitleBarView;
import com.torvirel.adrenox.journeyplanner.activities.JourneyPlannerGetStartedActivity;

public abstract class AbstractJourneyPlannerGetStartedBinding extends ViewDataBinding {
    public final Button getStartedButton;
    /**
     * Not final and not assigned here, so it stays null until code outside this class sets it.
     */
    public JourneyPlannerGetStartedActivity mActivity;
    public final ConstraintLayout rootLayout;
    public final TitleBarView titleBar;

    public AbstractJourneyPlannerGetStartedBinding(Object obj, View view, Button button, ConstraintLayout constraintLayout, TitleBarView titleBarView) {
        super(obj, view, 0);
        this.getStartedButton = button;
        this.rootLayout = constraintLayout;
        this.titleBar = titleBarView;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every variable id, so mActivity cannot be set through setVariable.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}

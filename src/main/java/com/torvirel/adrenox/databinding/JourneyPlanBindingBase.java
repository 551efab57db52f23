/*
 * Holds the journey plan views that subclasses need by name, plus the activity that receives trip
 * type changes. A subclass such as JourneyPlanBinding passes views from its mapped array into the
 * constructor, which stores each one unchanged. setVariable() and onFieldChange() both refuse
 * everything, so the activity arrives only through direct assignment of the public field.
 */
package com.torvirel.adrenox.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.torvirel.adrenox.common.views.TitleBarView;
import com.torvirel.adrenox.journeyplanner.activities.ViewJourneyPlanActivity;

public abstract class JourneyPlanBindingBase extends androidx.databinding.ViewDataBinding {

    public final ImageView startIcon;
    public final ImageView endIcon;
    public final ImageView categorySignIcon;
    public final ConstraintLayout journeyTypeLayout;
    public final TitleBarView titleBar;
    public final TextView daysValue;
    public final TextView hoursValue;
    public final TextView distanceValue;
    public final TextView endPointText;
    public final TextView startPointText;
    public final TextView minutesValue;
    public final TextView daysSelector;
    public final TextView stopsSelector;
    public final TextView selectedCategoryText;
    public final TextView stopsValue;
    /**
     * Null until assigned. JourneyPlanBinding checks it before each call, so clicks made before
     * assignment have no effect.
     */
    public ViewJourneyPlanActivity activity;

    public JourneyPlanBindingBase(final Object _bindingComponent, final View _root, final ImageView startIcon, final ImageView endIcon, final ImageView categorySignIcon, final ConstraintLayout journeyTypeLayout, final TitleBarView titleBar, final TextView daysValue, final TextView hoursValue, final TextView distanceValue, final TextView endPointText, final TextView startPointText, final TextView minutesValue, final TextView daysSelector, final TextView stopsSelector, final TextView selectedCategoryText, final TextView stopsValue) {
        // The 0 passed on is the count of observed local fields, consistent with onFieldChange()
        // never reporting a change.
        super(_bindingComponent, _root, 0);
        this.startIcon = startIcon;
        this.endIcon = endIcon;
        this.categorySignIcon = categorySignIcon;
        this.journeyTypeLayout = journeyTypeLayout;
        this.titleBar = titleBar;
        this.daysValue = daysValue;
        this.hoursValue = hoursValue;
        this.distanceValue = distanceValue;
        this.endPointText = endPointText;
        this.startPointText = startPointText;
        this.minutesValue = minutesValue;
        this.daysSelector = daysSelector;
        this.stopsSelector = stopsSelector;
        this.selectedCategoryText = selectedCategoryText;
        this.stopsValue = stopsValue;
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

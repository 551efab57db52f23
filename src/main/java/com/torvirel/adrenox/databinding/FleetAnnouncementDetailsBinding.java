/*
 * Base binding for a fleet announcement details screen that keeps eighteen layout views as final
 * fields and a settable reference to the details activity. The constructor passes 0 as the local
 * field count to ViewDataBinding, so no observable fields are registered. setVariable and
 * onFieldChange both return false, so this class itself never changes a view.
 */
package com.torvirel.adrenox.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.torvirel.adrenox.common.views.TitleBarView;
import com.torvirel.cv.fleetannouncement.activity.CVFleetAnnouncementDetailsActivity;

public abstract class FleetAnnouncementDetailsBinding extends androidx.databinding.ViewDataBinding {
    public final AppCompatTextView titleText;
    public final ConstraintLayout contentLayout;
    public final AppCompatTextView dateText;
    public final AppCompatTextView timeText;
    public final View divider;
    public final TitleBarView titleBar;
    public final AppCompatTextView statusText;
    public final TextView descriptionText;
    public final AppCompatTextView authorText;
    public final AppCompatTextView dateLabel;
    public final RecyclerView attachmentsRecycler;
    public final AppCompatTextView textOne;
    public final AppCompatTextView textTwo;
    public final AppCompatTextView textThree;
    public final AppCompatTextView textFour;
    public final AppCompatTextView textFive;
    public final AppCompatTextView textSix;
    public final View footerDivider;
    /**
     * The constructor does not set this field, so it stays null until it is assigned, and any code
     * that reads it must handle null.
     */
    public CVFleetAnnouncementDetailsActivity activity;

    /**
     * Each argument is stored in the field of the same name. Many arguments share the
     * AppCompatTextView type, textOne to textSix among them, so a call with arguments in the wrong
     * order still compiles and fills the wrong views.
     */
    public FleetAnnouncementDetailsBinding(Object _bindingComponent, View _root, AppCompatTextView titleText,
                                           ConstraintLayout contentLayout, AppCompatTextView dateText, AppCompatTextView timeText,
                                           View divider, TitleBarView titleBar, AppCompatTextView statusText,
                                           TextView descriptionText, AppCompatTextView authorText, AppCompatTextView dateLabel,
                                           RecyclerView attachmentsRecycler, AppCompatTextView textOne,
                                           AppCompatTextView textTwo, AppCompatTextView textThree, AppCompatTextView textFour,
                                           AppCompatTextView textFive, AppCompatTextView textSix, View footerDivider) {
        // No dirty-flag state is kept here. invalidateAll(), hasPendingBindings() and
        // executeBindings() belong to the concrete subclass.
        super(_bindingComponent, _root, 0);
        this.titleText = titleText;
        this.contentLayout = contentLayout;
        this.dateText = dateText;
        this.timeText = timeText;
        this.divider = divider;
        this.titleBar = titleBar;
        this.statusText = statusText;
        this.descriptionText = descriptionText;
        this.authorText = authorText;
        this.dateLabel = dateLabel;
        this.attachmentsRecycler = attachmentsRecycler;
        this.textOne = textOne;
        this.textTwo = textTwo;
        this.textThree = textThree;
        this.textFour = textFour;
        this.textFive = textFive;
        this.textSix = textSix;
        this.footerDivider = footerDivider;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Unless a subclass overrides this, every variable id is rejected and false is returned.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is never a field change to report, and
        // returning false requests no rebind.
        return false;
    }
}

/*
 * Holds the views of one service history row and the serviceHistory model it shows. setVariable
 * returns false for every id and onFieldChange ignores all changes, so serviceHistory is set by
 * direct assignment, and this class alone binds nothing to the views.
 */
package com.torvirel.adrenox.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.torvirel.cv.m4u.models.ServiceHistoryModel;

public abstract class ServiceHistoryBaseBinding extends androidx.databinding.ViewDataBinding {
    public static final int DEFAULT_VALUE = 0;
    /**
     * Arguments are stored by position under different names: jobCardNameText becomes
     * serviceTypeText, ddosDateText becomes serviceDateText and lineView2 becomes bottomLineView.
     * serviceTypeIcon becomes iconImage, jobCardDescriptionText becomes descriptionText,
     * advisorNameText becomes locationText, mobileNumberText becomes mileageText, serviceCostText
     * becomes costText and detailsBtn becomes detailsButton. Go by this mapping, not by the field
     * name.
     */
    public ServiceHistoryBaseBinding(Object _bindingComponent, View _root, ConstraintLayout rootLayout, View separatorView, AppCompatTextView jobCardNameText, AppCompatTextView ddosDateText, View lineView, View lineView2, AppCompatTextView statusText, AppCompatTextView amountText, AppCompatImageView serviceTypeIcon, AppCompatTextView jobCardDescriptionText, AppCompatTextView advisorNameText, AppCompatTextView mobileNumberText, AppCompatTextView serviceCostText, AppCompatButton detailsBtn) {
        // Zero observable fields, matching the empty onFieldChange.
        super(_bindingComponent, _root, 0);
        this.rootLayout = rootLayout;
        this.separatorView = separatorView;
        this.serviceTypeText = jobCardNameText;
        this.serviceDateText = ddosDateText;
        this.lineView = lineView;
        this.bottomLineView = lineView2;
        this.statusText = statusText;
        this.amountText = amountText;
        this.iconImage = serviceTypeIcon;
        this.descriptionText = jobCardDescriptionText;
        this.locationText = advisorNameText;
        this.mileageText = mobileNumberText;
        this.costText = serviceCostText;
        this.detailsButton = detailsBtn;
    }

    public final ConstraintLayout rootLayout;public final View separatorView;public final AppCompatTextView serviceTypeText;public final AppCompatTextView serviceDateText;public final View lineView;
    public final View bottomLineView;public final AppCompatTextView statusText;public final AppCompatTextView amountText;public final AppCompatImageView iconImage;public final AppCompatTextView descriptionText;public final AppCompatTextView locationText;
    public final AppCompatTextView mileageText;public final AppCompatTextView costText;public final AppCompatButton detailsButton;public ServiceHistoryModel serviceHistory;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}

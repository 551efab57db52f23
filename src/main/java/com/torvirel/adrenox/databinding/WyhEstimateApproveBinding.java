package com.torvirel.adrenox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.torvirel.adrenox.common.views.TitleBarView;
import com.torvirel.bluesensepluscv.R;

/**
 * Base binding of fragment_wyh_track_estimate_approve: the repair estimate with its labour, parts and demand-repair lists.
 */
public abstract class WyhEstimateApproveBinding extends ViewDataBinding {
    public final TitleBarView titleBar;
    public final RecyclerView trackApproveList;
    public final RecyclerView trackJoinList;
    public final RecyclerView trackRepairList;
    public final AppCompatTextView deliveryDateText;
    public final AppCompatTextView mileageText;
    public final AppCompatTextView labourChargeText;
    public final AppCompatTextView grandTotalText;
    public final AppCompatTextView partsChargeText;
    public final AppCompatTextView roDateText;
    public final AppCompatTextView roNumberText;
    public final View viewServiceApprove;
    public final View viewServiceTrackApprove1;
    public final View viewServiceTrackApprove2;
    public final View viewServiceTrackApprove3;
    public final View viewServiceTrackApprove4;
    public final View viewServiceTrackApprove5;
    public final AppCompatTextView advisorText;
    public final AppCompatButton approveButton;
    public RecyclerView.Adapter labourAdapter;
    public RecyclerView.Adapter partsAdapter;
    public RecyclerView.Adapter demandRepairAdapter;

    protected WyhEstimateApproveBinding(Object bindingComponent, View root, TitleBarView titleBar, RecyclerView trackApproveList, RecyclerView trackJoinList, RecyclerView trackRepairList, AppCompatTextView deliveryDateText, AppCompatTextView mileageText, AppCompatTextView labourChargeText, AppCompatTextView grandTotalText, AppCompatTextView partsChargeText, AppCompatTextView roDateText, AppCompatTextView roNumberText, View viewServiceApprove, View viewServiceTrackApprove1, View viewServiceTrackApprove2, View viewServiceTrackApprove3, View viewServiceTrackApprove4, View viewServiceTrackApprove5, AppCompatTextView advisorText, AppCompatButton approveButton) {
        super(bindingComponent, root, 0);
        this.titleBar = titleBar;
        this.trackApproveList = trackApproveList;
        this.trackJoinList = trackJoinList;
        this.trackRepairList = trackRepairList;
        this.deliveryDateText = deliveryDateText;
        this.mileageText = mileageText;
        this.labourChargeText = labourChargeText;
        this.grandTotalText = grandTotalText;
        this.partsChargeText = partsChargeText;
        this.roDateText = roDateText;
        this.roNumberText = roNumberText;
        this.viewServiceApprove = viewServiceApprove;
        this.viewServiceTrackApprove1 = viewServiceTrackApprove1;
        this.viewServiceTrackApprove2 = viewServiceTrackApprove2;
        this.viewServiceTrackApprove3 = viewServiceTrackApprove3;
        this.viewServiceTrackApprove4 = viewServiceTrackApprove4;
        this.viewServiceTrackApprove5 = viewServiceTrackApprove5;
        this.advisorText = advisorText;
        this.approveButton = approveButton;
    }

    public static WyhEstimateApproveBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static WyhEstimateApproveBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_wyh_track_estimate_approve, parent, attachToParent);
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

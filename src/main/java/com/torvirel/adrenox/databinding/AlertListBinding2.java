package com.torvirel.adrenox.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torvirel.adrenox.common.views.TitleBarView;

public abstract class AlertListBinding2 extends androidx.databinding.ViewDataBinding {

    public final RecyclerView alertListRecycler;

    public final TitleBarView cvTitleBar;

    public final TextView tvAlertCount;

    public final TextView tvNoAlerts;

    public com.torvirel.adrenox.alerts.adapter.MultiViewAdapter mAlertsAdapter;

    /**
     * tvNoAlerts comes before tvAlertCount, unlike the field order. Both are TextView, so swapping
     * them compiles but shows the count in the wrong view.
     */
    public AlertListBinding2(Object bindingComponent, View root
        , RecyclerView alertListRecycler
        , TitleBarView cvTitleBar
        , TextView tvNoAlerts
        , TextView tvAlertCount
        ) {
        super(bindingComponent, root, 0);
        this.alertListRecycler = alertListRecycler;
        this.cvTitleBar = cvTitleBar;
        this.tvNoAlerts = tvNoAlerts;
        this.tvAlertCount = tvAlertCount;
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

/*
 * Holds the handles for a screen with an alert list, a title bar, and price, validity and
 * subscription texts, plus a public adapter field. The constructor stores the views it is given.
 * Nothing is observed and setVariable() always returns false, so adapter has to be assigned
 * directly.
 */
package com.torvirel.adrenox.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torvirel.adrenox.common.views.TitleBarView;

public abstract class SlmHomeBinding extends androidx.databinding.ViewDataBinding {

    public final RecyclerView alertListRecycler;

    public final TitleBarView titleBar;

    public final TextView priceText;

    public final TextView validTillText;

    public final TextView subscriptionInfoView;

    /**
     * A plain field: assigning it sets no flag and schedules no rebind here.
     */
    public com.torvirel.adrenox.alerts.adapter.MultiViewAdapter adapter;

    /**
     * The service-list home (activity_slm_home). validTillText comes before priceText, unlike the
     * field order. Both are TextView, so swapping them compiles but shows the price in the wrong
     * view.
     */
    public SlmHomeBinding(Object bindingComponent, View root
        , RecyclerView alertListRecycler
        , TitleBarView titleBar
        , TextView validTillText
        , TextView priceText
        , TextView subscriptionInfoView
        ) {
        // 0 observable local fields, so the superclass keeps no field listeners.
        super(bindingComponent, root, 0);
        this.alertListRecycler = alertListRecycler;
        this.titleBar = titleBar;
        this.validTillText = validTillText;
        this.priceText = priceText;
        this.subscriptionInfoView = subscriptionInfoView;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id; assign adapter directly.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}

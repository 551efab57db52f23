/*
 * Abstract binding for an alert list screen. It holds the header text, recycler and title bar that
 * a subclass passes in, plus a favourite flag and an adapter reference kept as plain mutable
 * fields. Generic variable setting and observable field changes are both left unhandled.
 */
package com.torvirel.adrenox.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.torvirel.adrenox.alerts.adapter.MultiViewAdapter;
import com.torvirel.adrenox.common.views.TitleBarView;

public abstract class AlertListBinding extends androidx.databinding.ViewDataBinding

{

    public static final int DEFAULT_VALUE;

    public final AppCompatTextView headerText;

    public final RecyclerView alertsRecycler;

    public final TitleBarView titleBar;

    public Boolean favourite;

    public MultiViewAdapter alertAdapter;

    static {
        DEFAULT_VALUE = 0;
    }

    public AlertListBinding(Object obj, View view,AppCompatTextView headerText, RecyclerView alertsRecycler,TitleBarView titleBar) {
        // The 0 tells the base class that this binding observes no local fields, so
        // onFieldChange() never has a change to react to.
        super(obj, view, 0);

        this.headerText = headerText;

        this.alertsRecycler = alertsRecycler;

        this.titleBar = titleBar;
    }

    public abstract void setFavourite(Boolean favourite);

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}

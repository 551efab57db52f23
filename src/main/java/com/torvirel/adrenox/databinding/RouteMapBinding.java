/*
 * Abstract binding for a route screen. It holds the next button, recycler, info layout, title bar,
 * and the distance, hours and minutes texts, plus a CreateEditRouteActivity reference as handlers.
 * setVariable() accepts no variable id, so the handlers can only be set through setHandlers().
 */
package com.torvirel.adrenox.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.torvirel.adrenox.common.views.TitleBarView;
import com.torvirel.adrenox.routeandplace.activity.CreateEditRouteActivity;

public abstract class RouteMapBinding extends androidx.databinding.ViewDataBinding

{

    public final Button nextButton;
    public final RecyclerView routeRecycler;
    public final ConstraintLayout routeInfoLayout;
    public final TitleBarView titleBar;
    public final TextView distanceText;
    public final TextView hoursText;
    public final TextView minutesText;
    /** The screen bound as the layout's handlers. */
    public CreateEditRouteActivity mHandlers;

    public RouteMapBinding(Object obj, View view, Button nextButton, RecyclerView routeRecycler
            , ConstraintLayout routeInfoLayout, TitleBarView titleBar
            , TextView distanceText, TextView hoursText, TextView minutesText) {
        // No local fields are observed, so onFieldChange() never has a change to handle.
        super(obj, view, 0);
        this.nextButton = nextButton;
        this.routeRecycler = routeRecycler;
        this.routeInfoLayout = routeInfoLayout;
        this.titleBar = titleBar;
        this.distanceText = distanceText;
        this.hoursText = hoursText;
        this.minutesText = minutesText;
    }

    /**
     * Only stores the reference. It does not mark the binding dirty or request a rebind.
     */
    public void setHandlers(CreateEditRouteActivity handlers) {
        mHandlers = handlers;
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

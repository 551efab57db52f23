/*
 * Holds the navigation plan screen's views, including the wrapped send-to-car include, and the
 * activity it serves. setActivity and mActivity only store the reference; setVariable returns
 * false for every id and onFieldChange ignores all changes, so storing it triggers no binding.
 */
package com.torvirel.adrenox.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.torvirel.adrenox.common.views.TitleBarView;
import com.torvirel.adrenox.tbtnavigation.activity.TBTMultiWayPointActivity;

public abstract class NavPlanBaseBinding extends androidx.databinding.ViewDataBinding {
    /**
     * includeNavPlanJourneySendToCar is a ResponseCallbackHandler wrapping the included layout,
     * not a plain view, and NavPlanBinding passes null when that include is absent.
     */
    public NavPlanBaseBinding(Object _bindingComponent, View _root, ResponseCallbackHandler includeNavPlanJourneySendToCar, ImageView ivCurrentLoc, ImageView ivCarLoc, RecyclerView recyclerView, TitleBarView titleBarSearch) {
        super(_bindingComponent, _root, 0);
        this.sendToCarInclude = includeNavPlanJourneySendToCar;
        this.currentLocImage = ivCurrentLoc;
        this.carLocImage = ivCarLoc;
        this.startEndRecycler = recyclerView;
        this.titleBarSearch = titleBarSearch;
    }

    public final ResponseCallbackHandler sendToCarInclude;
    public final ImageView currentLocImage;public final ImageView carLocImage;public final RecyclerView startEndRecycler;public final TitleBarView titleBarSearch;
    /** The screen bound as the layout's activity. */
    public TBTMultiWayPointActivity mActivity;

    public void setActivity(TBTMultiWayPointActivity activity) {
        mActivity = activity;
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

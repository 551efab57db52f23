package com.torvirel.adrenox.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.torvirel.adrenox.common.views.TitleBarView;

/**
 * Base for the journey planning screen. The recycler parameter is kept as startEndRecycler, and
 * the include binding is kept as sendToCarInclude.
 */
public abstract class NavPlanBaseBinding extends androidx.databinding.e {
    public NavPlanBaseBinding(Object _bindingComponent, View _root, ResponseCallbackHandler includeNavPlanJourneySendToCar, ImageView ivCurrentLoc, ImageView ivCarLoc, RecyclerView recyclerView, TitleBarView titleBarSearch) {
        super(0, _root, _bindingComponent
        );
        this.sendToCarInclude = includeNavPlanJourneySendToCar;
        this.currentLocImage = ivCurrentLoc;
        this.carLocImage = ivCarLoc;
        this.startEndRecycler = recyclerView;
        this.titleBarSearch = titleBarSearch;
    }

    public final ResponseCallbackHandler sendToCarInclude;
    public final ImageView currentLocImage;public final ImageView carLocImage;public final RecyclerView startEndRecycler;public final TitleBarView titleBarSearch;
}

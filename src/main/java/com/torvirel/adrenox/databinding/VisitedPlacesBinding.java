package com.torvirel.adrenox.databinding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.torvirel.adrenox.common.views.TitleBarView;

public abstract class VisitedPlacesBinding extends androidx.databinding.e {

    public final RecyclerView recyclerView;
    public final TitleBarView titleBar;

    /**
     * The view comes first and the component last, unlike in the other bindings. Both are passed
     * on in the superclass's order.
     */
    public VisitedPlacesBinding(View view, RecyclerView recyclerView,
                                TitleBarView titleBarView, Object component) {
        super(0, view, component);
        this.recyclerView = recyclerView;
        this.titleBar = titleBarView;
    }
}

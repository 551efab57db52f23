/*
 * Holds direct references to a list's RecyclerView and its TitleBarView, without extending
 * ViewDataBinding. Both constructors store the same two fields but take them in opposite argument
 * orders, and the ConstraintLayout argument is accepted but not kept.
 */
package com.torvirel.adrenox.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.torvirel.adrenox.common.views.TitleBarView;

public final class ListWithTitleBarBinding {
    public final RecyclerView recyclerView;
    public final TitleBarView titleBar;

    public ListWithTitleBarBinding(ConstraintLayout constraintLayout, RecyclerView recyclerView, TitleBarView titleBarView) {
        this.recyclerView = recyclerView;
        this.titleBar = titleBarView;
    }

    public ListWithTitleBarBinding(ConstraintLayout constraintLayout, TitleBarView titleBarView, RecyclerView recyclerView) {
        this.titleBar = titleBarView;
        this.recyclerView = recyclerView;
    }
}

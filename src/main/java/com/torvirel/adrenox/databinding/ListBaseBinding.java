package com.torvirel.adrenox.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ListBaseBinding extends androidx.databinding.e {
    public static final int DEFAULT_INDEX = 0;
    /**
     * Not set by the constructor, so it is null until assigned.
     */
    public androidx.recyclerview.widget.c0 adapter;
    public final RecyclerView listView;
    public final AppCompatTextView messageText;

    public ListBaseBinding(Object obj, View view, RecyclerView recyclerView, AppCompatTextView appCompatTextView) {
        // This 0 is the same value as DEFAULT_INDEX.
        super(0, view, obj);
        this.listView = recyclerView;
        this.messageText = appCompatTextView;
    }
}

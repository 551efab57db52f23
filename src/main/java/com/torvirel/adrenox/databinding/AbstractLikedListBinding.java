package com.torvirel.adrenox.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.e;
import androidx.recyclerview.widget.RecyclerView;

public abstract class AbstractLikedListBinding extends e {
    public final TextView noDataText;
    public final RecyclerView likedRecyclerView;

    /**
     * The text view comes before the recycler view. LikedListBindingImpl passes slot 2 and then
     * slot 1 to match.
     */
    public AbstractLikedListBinding(Object obj, View view, TextView textView, RecyclerView recyclerView) {
        super(0, view, obj);
        this.noDataText = textView;
        this.likedRecyclerView = recyclerView;
    }
}

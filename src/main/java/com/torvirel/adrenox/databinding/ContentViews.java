/*
 * Groups a constraint layout, a recycler view and a text view in one immutable holder. Its
 * constructor takes the text view first, which differs from the field order.
 */
package com.torvirel.adrenox.databinding;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class ContentViews {
    public final ConstraintLayout layout;
    public final RecyclerView recyclerView;
    public final TextView textView;

    public ContentViews(TextView text, ConstraintLayout root, RecyclerView recycler) {
        this.layout = root;
        this.recyclerView = recycler;
        this.textView = text;
    }
}

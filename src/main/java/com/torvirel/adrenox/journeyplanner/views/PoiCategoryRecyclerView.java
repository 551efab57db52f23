/*
 * A RecyclerView that lays POI category items out in a single horizontal row. It answers the base
 * class's first and last visible position queries from its own LinearLayoutManager.
 */
package com.torvirel.adrenox.journeyplanner.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torvirel.adrenox.common.views.ScrollableRecyclerView;

public class PoiCategoryRecyclerView extends ScrollableRecyclerView {
    /**
     * Kept as a field so the position queries don't need to cast getLayoutManager().
     */
    public final LinearLayoutManager layoutManager;

    public PoiCategoryRecyclerView(Context context, AttributeSet attributeSet) {
        // The default style attribute is 0, so no theme style is applied.
        super(context, attributeSet, 0);
        // The categories scroll sideways.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false);
        this.layoutManager = linearLayoutManager;
        setLayoutManager(linearLayoutManager);
    }

    @Override
    public int getFirstVisiblePosition() {
        // Returns RecyclerView.NO_POSITION (-1) when no item is visible, for example with an empty
        // adapter.
        return layoutManager.findFirstVisibleItemPosition();
    }

    @Override
    public int getLastVisiblePosition() {
        return layoutManager.findLastVisibleItemPosition();
    }

    @Override
    public void setAdapter(RecyclerView.Adapter adapter) {
        super.setAdapter(adapter);
    }
}
